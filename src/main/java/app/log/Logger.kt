/*
 * Logging contract: one method reporting a tagged message with an optional throwable.
 */
package app.log

import app.log.entry.Message
import app.log.entry.Tag

interface Logger{
    /**
     * 上报日志
     */
    fun i(tag: Tag? = null, message: Message, throwable: Throwable? = null)
}
