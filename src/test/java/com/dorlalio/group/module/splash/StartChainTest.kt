/*
 * Covers the start sequence from SplashActivity. On a first run the privacy dialog appears:
 * agreeing stores "agree_privacy" and moves on to the language screen, while disagreeing leaves no
 * activity open. The later tests set the stored flag, user and review status before launch, so
 * that start skips ahead to sign-in or, for a saved user whose review passed, to MainActivity.
 */
package com.dorlalio.group.module.splash

import android.widget.TextView
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.module.language.ChooseLanguageActivity
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.main.MainActivity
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

/** The app's start: privacy consent, language choice, and where a returning user lands. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Before
    fun reset() = StubServer.reset()

    @Test
    fun firstRunAgreeingLeadsToTheLanguageChoice() {
        val driver = AppDriver().launch()
        assertTrue(driver.top is SplashActivity)
        // The dialog's texts are read from its own window's decor view, because the dialog is not
        // part of the activity's view tree.
        assertTrue(driver.texts(driver.dialog?.window?.decorView).contains("Agree"))

        driver.tap("privacyAgree")

        assertTrue(driver.top is ChooseLanguageActivity)
        assertTrue(EGetSSPUtils.getBoolean("agree_privacy", false))
    }

    @Test
    fun firstRunDisagreeingLeavesTheApp() {
        val driver = AppDriver().launch()

        driver.tap("privacyDisagree")

        // A null top means no activity remains open after disagreeing.
        assertNull(driver.top)
        assertFalse(EGetSSPUtils.getBoolean("agree_privacy", false))
    }

    @Test
    fun chosenLanguageIsSavedAndShownOnSignIn() {
        val driver = AppDriver().launch().tap("privacyAgree")

        driver.tap("chooseLanguageCa")
        // The title changes to the chosen language before confirmation, so the choice takes effect
        // at once on this screen.
        assertEquals("ជ្រើសរើសភាសារបស់អ្នក", (driver.find("chooseLanguageTitle") as TextView).text.toString())
        driver.tap("chooseLanguageOk")

        assertTrue(driver.top is LoginActivity)
        // The stored code "ca" and the applied locale "km" differ: the app saves its own code and
        // maps it to the locale it sets.
        assertEquals("ca", EGetSSPUtils.getString("language"))
        assertEquals("km", driver.top!!.resources.configuration.locales[0].language)
    }

    @Test
    fun returningUserLoadsTheConfigThenGoesToSignIn() {
        EGetSSPUtils.putBoolean("agree_privacy", true)

        val driver = AppDriver().launch()

        assertTrue(driver.top is LoginActivity)
        // hasGdMap is expected to be true only if the start sequence fetched the config before
        // showing sign-in.
        assertTrue(AppUtils.hasGdMap())
    }

    @Test
    fun returningUserWithPassedReviewGoesToTheMainScreen() {
        EGetSSPUtils.putBoolean("agree_privacy", true)
        // A token and a shop id are saved directly, with no server sign-in; with review status
        // "1", this is enough for launch to reach MainActivity.
        AppUtils.saveUserInfo(User().apply { token = "saved-token"; shop_id = "101" })
        AppUtils.saveReviewStatus("1")

        val driver = AppDriver().launch()

        assertTrue(driver.top is MainActivity)
    }
}
