/*
 * Acts as an uncaught-exception handler that writes the exception's stack trace to a UTF-8 text
 * file. Files go under filePath in a folder for each day, created on demand, and are named by the
 * crash time down to milliseconds. uncaughtException builds the text; writeLog then resolves the
 * folder and name, writes the file, and skips empty text. Nothing here passes the exception on to
 * another handler.
 */
package app.crash

import com.blankj.utilcode.util.FileIOUtils

import kotlin.text.Charsets

import java.io.ByteArrayInputStream
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 程序异常日志记录处理器
 */
class CrashHandler(private var filePath: String) : Thread.UncaughtExceptionHandler {

    /**
     * 创建日志文件名称
     */
    protected fun createLogFileName(): String {
        val now = Date()
        // A crash at 14:03:07.042 gives 14-03-07-042.txt; two crashes in the same millisecond of
        // one day share a name, and the second overwrites the first because append is false.
        return SimpleDateFormat("HH-mm-ss-SSS").format(now) + ".txt"
    }

    /**
     * 获取日志文件输出目录
     */
    val logDirectory: String
        get() {
            val now = Date()
            // The folder name uses yyyy-MM-dd in the default time zone, so a day's crashes share
            // one folder.
            val directory = File(filePath, SimpleDateFormat("yyyy-MM-dd").format(now))
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory.absolutePath
        }

    /**
     * 获取异常堆栈文本
     *
     * @param throwable 异常对象
     */
    protected fun getStackTraceText(throwable: Throwable?): String {
        val stringWriter = StringWriter()
        var printWriter: PrintWriter? = null
        try {
            printWriter = PrintWriter(stringWriter)
            // A null throwable makes !! throw; that is caught below, so null input yields an empty
            // string, which writeLog then ignores.
            throwable!!.printStackTrace(printWriter)
        } catch (ex: Exception) {
            // NO-OP
        } finally {
            // Closing the PrintWriter flushes it into stringWriter before the text is read.
            printWriter?.close()
        }
        return stringWriter.toString()
    }

    /**
     * 写入错误日志
     *
     * @param log 日志文本内容
     */
    private fun writeLog(log: String?) {
        if (log == null || log.isEmpty()) {
            return
        }

        // 获取日志文件输出目录
        val directory = logDirectory
        // 创建日志文件名称
        val name = createLogFileName()

        // 写日志文件
        val file = File(directory, name)
        // The log is written as UTF-8; the final false flag (append) is passed as given.
        FileIOUtils.writeFileFromIS(file.absolutePath, ByteArrayInputStream(log.toByteArray(Charsets.UTF_8)), false)
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        writeLog(getStackTraceText(e))
    }
}
