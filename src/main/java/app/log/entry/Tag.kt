package app.log.entry

/**
 * 标签
 */
data class Tag constructor(val tag: String)
