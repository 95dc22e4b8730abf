package com.dorlalio.group.start

import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (./start): the app starts as Android starts it, from its launcher, under
 * Robolectric, against the stand-in server; then the steps given in start.steps run, each followed
 * by what the screen shows. Steps, separated by ';': "tap <view id>" ("parent/child" for a view inside
 * another), "tapText <shown text>", "type <view id> <text>", "typeSms <view id> <area code + phone>"
 * (types the code the stand-in server last sent to that phone, as a person reads it off the SMS),
 * "relaunch" (close the app and open it again). A screenshot of the last screen goes to
 * target/start/screen.png.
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
                else -> error("unknown step: $step")
            }
            println(driver.describe())
        }
        val shot = File("target/start/screen.png")
        driver.screenshot(shot)
        println("Screenshot: ${shot.absolutePath}")
    }
}
