/*
 * Each test starts with a reset StubServer, privacy agreed and English chosen, so the app opens on
 * LoginActivity. signIn fills number and password, ticks the agreement unless told not to, checks
 * that the button is enabled and taps it. The tests cover a shop whose review passed reaching
 * MainActivity, a +86 shop reaching SettleInStatusActivity with its phone remembered, the refusal
 * toasts, the policy links and the language choices.
 */
package com.dorlalio.group.module.login

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.text.style.ClickableSpan
import android.widget.TextView
import app.ui.ext.AppUtils
import com.contrarywind.view.WheelView
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.module.login.set.activity.SettleInStatusActivity
import com.dorlalio.group.module.login.view.InputItemView
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.module.webview.WebViewActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in on LoginActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var driver: AppDriver

    @Before
    fun openLogin() {
        StubServer.reset()
        // These two saved flags keep the privacy and language screens from opening before login.
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        driver = AppDriver().launch()
        assertTrue(driver.top is LoginActivity)
    }

    private fun signIn(number: String, password: String, tick: Boolean = true) {
        driver.type("inputMobile", number).type("inputPassword", password)
        if (tick) driver.tap("ivSelect")
        // The check makes sure a disabled button cannot make the tap silently do nothing.
        assertTrue(driver.find("tvLogin").isEnabled)
        driver.tap("tvLogin")
    }

    /** Turns the country-code picker's wheel to the second entry (+86) and confirms. */
    private fun pickSecondCountryCode() {
        // Walks the dialog's whole view tree depth first, and the wheel and the confirm button are
        // then picked by type.
        val views = mutableListOf<View>()
        fun walk(v: View) {
            views += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(driver.dialog!!.window!!.decorView)
        views.filterIsInstance<WheelView>().first().setCurrentItem(1)
        driver.tap(views.filterIsInstance<Button>().first { it.text == driver.app.getString(R.string.confirm) })
    }

    @Test
    fun signInSavesTheUserAndOpensHome() {
        signIn("12345678", "shop855pass")

        assertTrue(driver.describe(), driver.top is MainActivity)
        assertEquals("login", driver.top!!.intent.getStringExtra("come_from"))
        assertEquals("101", AppUtils.getUser()?.shop_id)
        // The token came back with the user and is sent by the next request (the review status).
        assertTrue(!AppUtils.getToken().isNullOrEmpty())
        assertTrue(AppUtils.isReviewPassed())
    }

    @Test
    fun theSignedInPhoneIsFilledInOnTheNextOpen() {
        // The path reaches the code picker inside the InputItemView.
        driver.tap("inputMobile/tvCode")
        pickSecondCountryCode()
        signIn("13800138000", "shop86pass")
        assertTrue(driver.describe(), driver.top is SettleInStatusActivity)
        // Clearing the user makes the relaunch land on login rather than home.
        AppUtils.saveUserInfo(null)

        driver.relaunch()

        val mobile = driver.find("inputMobile") as InputItemView
        assertTrue(driver.top is LoginActivity)
        // The saved phone is split back into its country code and number.
        assertEquals("86", mobile.getCountryCode())
        assertEquals("13800138000", mobile.getOnlyText())
    }

    @Test
    fun refusedSignInsShowTheirMessageAndSignNobodyIn() {
        driver.type("inputMobile", "12345678")
        // A number without a password leaves the button disabled.
        assertFalse(driver.find("tvLogin").isEnabled)
        // The button is enabled, but without the ticked agreement the sign-in is refused.
        signIn("12345678", "shop855pass", tick = false)
        assertEquals("Please read and agree to the agreements first", driver.toast)

        driver.tap("ivSelect")
        // Seven digits are too few, so the number is refused before any request.
        driver.type("inputMobile", "1234567").tap("tvLogin")
        assertEquals("Please enter a valid mobile number", driver.toast)

        driver.type("inputMobile", "87654321").tap("tvLogin")
        assertEquals("This phone number is not registered", driver.toast)

        driver.type("inputMobile", "12345678").type("inputPassword", "wrongpass").tap("tvLogin")
        assertEquals("Wrong password", driver.toast)

        assertTrue(driver.top is LoginActivity)
        // No refused attempt leaves a token behind.
        assertNull(AppUtils.getToken())
    }

    @Test
    fun policyLinksOpenTheirPages() {
        val text = driver.find("tvContent") as TextView
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)

        val opened = links.map { link ->
            link.onClick(text)
            driver.settle()
            assertTrue(driver.top is WebViewActivity)
            // Each link opens WebViewActivity; its URL is read, then the page is finished to
            // return to login.
            driver.top!!.intent.getStringExtra("webview_url").also { driver.top!!.finish(); driver.settle() }
        }

        assertEquals(listOf(BusinessHelper.registerUrl, BusinessHelper.privacy), opened)
        assertTrue(driver.top is LoginActivity)
    }

    @Test
    fun signingInAfterTheFirstLanguageChoiceClosesThatScreen() {
        // With privacy not agreed, the relaunch shows the privacy screen and then the language
        // chooser.
        EGetSSPUtils.putBoolean("agree_privacy", false)
        driver.relaunch().tap("privacyAgree").tap("chooseLanguageEn")
        val chooser = driver.top!!
        driver.tap("chooseLanguageOk")
        // The default of 1 makes a missing extra fail the check.
        assertEquals(0, driver.top!!.intent.getIntExtra("Extra_type", 1))

        signIn("12345678", "shop855pass")

        assertTrue(driver.top is MainActivity)
        // Signing in must also destroy the language chooser that opened login.
        assertTrue(chooser.isDestroyed)
    }

    @Test
    fun theLanguageRowReappliesTheChosenLanguage() {
        driver.tap("ivCn")

        assertTrue(driver.top is LoginActivity)
        assertEquals("cn", EGetSSPUtils.getString("language"))
        // The login button is relabelled in Chinese at once.
        assertEquals("登录", (driver.find("tvLogin") as TextView).text.toString())
    }
}
