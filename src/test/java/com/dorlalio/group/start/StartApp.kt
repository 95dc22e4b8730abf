package com.dorlalio.group.start

import android.content.Intent
import android.os.Looper
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.dorlalio.group.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command (./start): the app starts as Android starts it, from its launcher, under
 * Robolectric, against the stand-in server; then the steps given in start.steps run, each followed
 * by what the screen shows. Steps, separated by ';': "tap <view id>", "type <view id> <text>",
 * "relaunch" (close the app and open it again), "open <activity class>" (started from the screen on
 * top, as a home menu entry does; ".module.x.Y" for the app's package), "scan <text>" (the scanner
 * view hands the decoded text to the screen), "wait <seconds>" (timers and animations run),
 * "grant <permission>..." (the person has allowed these before, e.g. android.permission.CAMERA). A
 * screenshot of the last screen goes to target/start/screen.png.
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
                "type" -> driver.type(words[1], words.getOrElse(2) { "" }).settle()
                "relaunch" -> driver.relaunch()
                "open" -> driver.top!!.let { top ->
                    val name = words[1].let { if (it.startsWith(".")) top.packageName + it else it }
                    top.startActivity(Intent(top, Class.forName(name)))
                    driver.settle()
                }
                "scan" -> (driver.top as QRCodeView.Delegate).onScanQRCodeSuccess(words[1]).also { driver.settle() }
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
