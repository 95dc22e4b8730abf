/*
 * Drives the password-reset screen with AppDriver under Robolectric. Before each test, StubServer
 * is reset, the privacy flag and English are saved, the app is launched, 12345678 is typed on
 * sign-in and the forget link is tapped. requestCode taps the code label and reads back the SMS
 * code StubServer holds for that phone, so a test must call it before typing a code. The tests
 * cover three cases: the full reset followed by sign-in, the code label's 60-second countdown
 * driven by the main looper's clock, and a refused code.
 */
package com.dorlalio.group.module.login.activity

import android.widget.TextView
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.login.view.InputItemView
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The forgotten password, from the sign-in screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {

    private lateinit var driver: AppDriver

    @Before
    fun openForgetPassword() {
        // Resetting first keeps other tests' codes and password changes out, so the seeded shop's
        // password is shop855pass again.
        StubServer.reset()
        // Both values are saved before launch, so the app skips the privacy prompt and shows
        // English, which every asserted text depends on.
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        driver = AppDriver().launch()
        driver.type("inputMobile", "12345678").tap("tvForget")
        assertTrue(driver.top is ForgetPasswordActivity)
    }

    /** Taps "get code" and reads the code the server "sent". */
    private fun requestCode(): String {
        driver.tap("inputCaptcha/tvCaptcha")
        // StubServer keys codes by area code plus number, so 855 comes before the 12345678 typed
        // on sign-in.
        return StubServer.smsCode("85512345678")
    }

    @Test
    fun resetPasswordThenOnlyTheNewOneSignsIn() {
        // The number typed on sign-in is carried over, read-only, into the reset screen.
        assertEquals("12345678", (driver.find("inputShow") as InputItemView).getOnlyText())
        val code = requestCode()
        val label = driver.find("inputCaptcha/tvCaptcha") as TextView
        // Right after the request the countdown starts at 60 and the label is disabled, so a
        // second tap cannot ask for another code.
        assertEquals("Resend in 60s", label.text.toString())
        assertFalse(label.isEnabled)

        driver.type("inputCaptcha", code).type("inputSure", "newpass855")
        assertTrue(driver.find("tvSubmit").isEnabled)
        driver.tap("tvSubmit")

        assertEquals("Password reset, please sign in", driver.toast)
        assertTrue(driver.top is LoginActivity)
        // The old password is now refused. The agreement box ticked here stays ticked, so the next
        // attempt only retypes the password.
        driver.type("inputPassword", "shop855pass").tap("ivSelect").tap("tvLogin")
        assertEquals("Wrong password", driver.toast)
        driver.type("inputPassword", "newpass855").tap("tvLogin")
        assertTrue(driver.describe(), driver.top is MainActivity)
    }

    @Test
    fun theCodeLabelOffersTheCodeAgainAfterSixtySeconds() {
        requestCode()
        val label = driver.find("inputCaptcha/tvCaptcha") as TextView

        // Moving the looper clock 30 seconds runs the countdown's posted ticks: 60 − 30 leaves 30.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("Resend in 30s", label.text.toString())
        // 31 more seconds, 61 in all, passes the 60-second end, so the label goes back to its idle
        // text and is enabled.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)

        assertEquals("Get code", label.text.toString())
        assertTrue(label.isEnabled)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val code = requestCode()
        // Adds one within six digits, so 123456 becomes 123457 and 999999 wraps to 000000; the
        // result always differs from the sent code.
        val wrong = String.format("%06d", (code.toInt() + 1) % 1_000_000)

        driver.type("inputCaptcha", wrong).type("inputSure", "newpass855").tap("tvSubmit")

        assertEquals("Wrong verification code", driver.toast)
        assertTrue(driver.top is ForgetPasswordActivity)
    }
}
