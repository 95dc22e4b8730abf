package app.log.entry

/**
 * 消息
 */
data class Message constructor(val message: String)
