package com.dorlalio.group.start

import android.os.Looper
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
 * "scan <text>" (the scanner view hands the decoded text to the screen), "wait <seconds>" (timers and
 * animations run), "grant <permission>..." (the person has allowed these before, e.g.
 * android.permission.CAMERA), "locate <lat> <lng>" (the device's location service reports that
 * position), "drag <lat> <lng>" (the person drags the map until that point is at its centre),
 * "review <shop id> <1 passed | 2 rejected> [reason]" (the platform reviews the store's application),
 * "relaunch" (close the app and open it again). A screenshot of the last
 * screen goes to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        println(driver.describe())
        System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val words = step.split(Regex("\\s+"), limit = 3)
            println("> $step")
            when (words[0]) {
                "tap" -> driver.tap(words[1])
                "tapText" -> driver.tapText(step.substringAfter(' ').trim())
                "type" -> driver.type(words[1], words.getOrElse(2) { "" }).settle()
                "typeSms" -> driver.type(words[1], StubServer.smsCode(words[2])).settle()
                "relaunch" -> driver.relaunch()
                "scan" -> (driver.top as QRCodeView.Delegate).onScanQRCodeSuccess(words[1]).also { driver.settle() }
                "locate" -> driver.locate(words[1].toDouble(), words[2].toDouble())
                "drag" -> driver.drag(words[1].toDouble(), words[2].toDouble())
                "review" -> step.split(Regex("\\s+"), limit = 4).let {
                    val reason = URLEncoder.encode(it.getOrElse(3) { "" }, "UTF-8")
                    println(StubServer.post("/stub/review", "shop_id=${it[1]}&status=${it[2]}&reason=$reason", null).get("msg"))
                }
                "grant" -> shadowOf(driver.app).grantPermissions(*step.split(Regex("\\s+")).drop(1).toTypedArray())
                "wait" -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(words[1].toLong()))
                    driver.settle()
                }
                else -> error("unknown step: $step")
            }
            println(driver.describe())
        }
        val shot = File("target/start/screen.png")
        driver.screenshot(shot)
        println("Screenshot: ${shot.absolutePath}")
    }
}
