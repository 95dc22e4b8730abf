package com.dorlalio.group.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.jpush.android.service.PushService
import com.dorlalio.group.R
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder
import java.time.Duration

/**
 * The start command (./start): the app starts as Android starts it, from its launcher, under
 * Robolectric, against the stand-in server; then the steps given in start.steps run, each followed
 * by what the screen shows. Steps, separated by ';': "tap <view id>" ("parent/child" for a view inside
 * another), "tapText <shown text>", "type <view id> <text>", "typeSms <view id> <area code + phone>"
 * (types the code the stand-in server last sent to that phone, as a person reads it off the SMS),
 * "scan <text>" (the scanner view hands the decoded text to the screen), "pick <picture file>..." (the
 * person picks these pictures in the gallery, or takes the first with the camera), "wait <seconds>" (timers and
 * animations run), "grant <permission>..." (the person has allowed these before, e.g.
 * android.permission.CAMERA), "locate <lat> <lng>" (the device's location service reports that
 * position), "drag <lat> <lng>" (the person drags the map until that point is at its centre),
 * "review <shop id> <1 passed | 2 rejected> [reason]" (the platform reviews the store's application),
 * "relaunch" (close the app and open it again), "notify <link> <text>" (the push service receives a
 * notification with that link and text), "openNotification" (the person taps the newest
 * notification). After each step it prints the screen, the notifications the app shows and the
 * intents it hands to other apps (installer, settings, dialer, store), and each toast once. A
 * screenshot of the last screen goes to target/start/screen.png. As for a person, a tap on a view
 * that is disabled or not shown, or typing into a disabled field, does nothing: the start says so
 * and goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartApp.Notifications::class])
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        println(driver.describe())
        var handedOut = 0
        var notified = 0
        // A missing property means no steps: only the first screen and the screenshot. Blank steps
        // between ';' are dropped.
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val words = step.split(Regex("\\s+"), limit = 3)
            println("> $step")
            try {
                when (words[0]) {
                    "tap" -> driver.tap(words[1])
                    "tapText" -> driver.tapText(step.substringAfter(' ').trim())
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" }).settle()
                    "typeSms" -> driver.type(words[1], StubServer.smsCode(words[2])).settle()
                    "relaunch" -> driver.relaunch()
                    "scan" -> (driver.top as QRCodeView.Delegate).onScanQRCodeSuccess(words[1]).also { driver.settle() }
                    "pick" -> driver.pick(*step.split(Regex("\\s+")).drop(1).map(::File).toTypedArray())
                    "locate" -> driver.locate(words[1].toDouble(), words[2].toDouble())
                    "drag" -> driver.drag(words[1].toDouble(), words[2].toDouble())
                    "review" -> step.split(Regex("\\s+"), limit = 4).let {
                        // The reason is URL-encoded for the form body; limit = 4 lets it hold
                        // spaces.
                        val reason = URLEncoder.encode(it.getOrElse(3) { "" }, "UTF-8")
                        println(StubServer.post("/stub/review", "shop_id=${it[1]}&status=${it[2]}&reason=$reason", null).get("msg"))
                    }
                    "grant" -> shadowOf(driver.app).grantPermissions(*step.split(Regex("\\s+")).drop(1).toTypedArray())
                    "notify" -> PushService.deliverNotification(driver.app, driver.app.getString(R.string.app_name),
                        words.getOrElse(2) { "" }, JsonObject().apply { addProperty("link", words[1]) }.toString()).also { driver.settle() }
                    "openNotification" -> driver.openNotification()
                    "wait" -> {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(words[1].toLong()))
                        driver.settle()
                    }
                    else -> error("unknown step: $step")
                }
            } catch (e: AppDriver.Untouchable) {
                println("${e.message}: nothing happens")
            }
            println(driver.describe())
            // posted is guarded by its own lock, the same the shadow takes when it adds.
            synchronized(Notifications.posted) {
                // Prints only entries after those already printed.
                Notifications.posted.drop(notified).forEach { println("Notification: ${it.second}") }
                notified = Notifications.posted.size
            }
            driver.outside.drop(handedOut).forEach { println("Handed to another app: " + handedOut(it)) }
            handedOut = driver.outside.size
        }
        // Relative to the working directory the tests run in.
        val shot = File("target/start/screen.png")
        driver.screenshot(shot)
        println("Screenshot: ${shot.absolutePath}")
    }

    /** What a person sees of an intent the app handed to another app (installer, settings, dialer, store). */
    private fun handedOut(intent: Intent): String =
        listOfNotNull(intent.action, intent.dataString, intent.type, intent.`package`).joinToString(" ")

    /**
     * Android's notification manager that also keeps, in order, what a person sees in the status
     * bar: each notification the app posts (title, text, progress) and each it takes away. A run of
     * updates to one notification (a download's progress) is kept as its first and last.
     */
    @Implements(NotificationManager::class)
    class Notifications : ShadowNotificationManager() {
        @Implementation
        override fun notify(tag: String?, id: Int, notification: Notification) {
            super.notify(tag, id, notification)
            val extras = notification.extras
            // getInt gives 0 when the extra is absent, so notifications without progress get no
            // progress part.
            val max = extras.getInt(Notification.EXTRA_PROGRESS_MAX)
            val text = listOfNotNull(
                extras.getCharSequence(Notification.EXTRA_TITLE),
                extras.getCharSequence(Notification.EXTRA_TEXT),
                if (max > 0) "progress ${extras.getInt(Notification.EXTRA_PROGRESS)}/$max" else null
            ).joinToString(" | ")
            synchronized(posted) {
                // When the last two entries are both this id, the newest replaces the last, so a
                // run keeps its first and latest: progress 0, 10, 50, 100 for one id leaves 0 and
                // 100.
                if (posted.size >= 2 && lastId == id && posted[posted.size - 2].first == id) posted.removeAt(posted.size - 1)
                posted += id to text
                lastId = id
            }
        }

        @Implementation
        override fun cancel(tag: String?, id: Int) {
            // Only a notification still shown is recorded as taken away; clearing lastId makes its
            // next post start a new run instead of replacing.
            getNotification(tag, id)?.let {
                val title = it.extras.getCharSequence(Notification.EXTRA_TITLE)
                synchronized(posted) { posted += id to "$title | taken away"; lastId = null }
            }
            // Read before super.cancel, after which getNotification no longer finds it.
            super.cancel(tag, id)
        }

        companion object {
            /**
             * Shared by every instance and kept for the whole process.
             */
            private var lastId: Int? = null
            val posted = mutableListOf<Pair<Int, String>>()
        }
    }
}
