/*
 * Drives the registration screen, opened from the sign-in screen's settle-in link after StubServer
 * is reset and the privacy flag and English are saved. fillForm types an unregistered number,
 * requests its code, reads that code back from StubServer and fills both passwords. It leaves the
 * agreement unticked, so each test decides what it submits. One test shows a registered number
 * raising a dialog that leads back to sign-in; the other checks the order of the two refusals on
 * submit.
 */
package com.dorlalio.group.module.login.activity

import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registration, from the sign-in screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettleInActivityTest {

    private lateinit var driver: AppDriver

    @Before
    fun openSettleIn() {
        StubServer.reset()
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        driver = AppDriver().launch().tap("tvSettleIn")
        assertTrue(driver.top is SettleInActivity)
    }

    /** Types a new number, gets its code and fills the form but the agreement. */
    private fun fillForm(password: String, confirmation: String) {
        // settle lets the check on the typed number finish before the code is requested; 87654321
        // is not registered, so no dialog opens.
        driver.type("inputMobile", "87654321").settle()
        driver.tap("inputCaptcha/tvCaptcha")
        driver.type("inputCaptcha", StubServer.smsCode("85587654321"))
            .type("inputNew", password).type("inputSure", confirmation)
        // Submit is already enabled with the agreement unticked, so the agreement is only checked
        // when submitting.
        assertTrue(driver.find("tvSubmit").isEnabled)
    }

    @Test
    fun aRegisteredPhoneIsSentBackToSignIn() {
        // 12345678 is the seeded shop's number, so the check on the typed number opens the
        // registered dialog.
        driver.type("inputMobile", "12345678").settle()

        assertEquals(driver.app.getString(com.dorlalio.group.R.string.dialog_registered_msg),
            driver.texts(driver.dialog?.window?.decorView).first())
        driver.tap("commonConfirmConfirm")

        assertNull(driver.dialog)
        assertTrue(driver.top is LoginActivity)
    }

    @Test
    fun mismatchedPasswordsAndAnUntickedAgreementAreRefused() {
        fillForm("newshop855", "newshop856")
        driver.tap("tvSubmit")
        assertEquals("The two passwords do not match", driver.toast)

        // Once the passwords match, the agreement is the next refusal, and the screen stays open.
        driver.type("inputSure", "newshop855").tap("tvSubmit")
        assertEquals("Please agree to the Merchant Registration Agreement first", driver.toast)

        assertTrue(driver.top is SettleInActivity)
    }
}
