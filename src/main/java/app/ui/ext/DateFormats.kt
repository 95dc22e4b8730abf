package app.ui.ext

/** Date patterns the app shows and parses. */
object DateFormats {
    /**
     * AppUtils.formatDate parses server times with this pattern.
     */
    const val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    const val shortCompactDateFormat = "yyyyMMdd"

    fun getDateFormat(): String = "yyyy-MM-dd"
}
