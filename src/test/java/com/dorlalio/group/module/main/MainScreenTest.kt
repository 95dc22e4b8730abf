/*
 * Tests the signed-in main screen. Each test resets StubServer and gets a real token from the
 * server's login or register endpoint. returningUser then saves the privacy flag, English, a user
 * holding that token with shop name Saved Shop, and review status 1 before launching, so the app
 * opens on MainActivity. call unwraps the data object of a GET or POST, and serverUser reads what
 * the server keeps for a token. The tests cover the home refreshed from the server, sign-out, the
 * language switch, the menu and About, account cancellation and a refused token.
 */
package com.dorlalio.group.module.main

import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.module.about.AboutActivity
import com.dorlalio.group.module.destroy.DestroyAccountActivity
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.home.menu.HomeMenuAdapter
import java.net.URL

/**
 * The main screen of a signed-in shop: the home with the shop and its user from the server, the
 * language switch, sign-out, the menu and its about screen (with account cancellation), and a
 * refused token.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        // Resetting keeps other tests' language changes, registrations and cancellations from
        // carrying over.
        StubServer.reset()
    }

    private fun call(path: String, form: String? = null, token: String? = null): JsonObject =
        (if (form != null) StubServer.post(path, form, token) else StubServer.get(path, token)).getAsJsonObject("data")

    /** Signs the seeded shop 855 12345678 in on the server and returns its token. */
    private fun signIn(): String =
        call("/shop/login/login", "mobile=12345678&password=shop855pass&area_code=855&lang=en").get("token").asString

    /** The shop user the server keeps for the token. */
    private fun serverUser(token: String) = call("/shop/user/info?t=1", token = token)

    /** A returning user: privacy agreed, English, a saved user (with an outdated shop name) and review passed. */
    private fun returningUser(token: String): AppDriver {
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        // Saved Shop differs from the server's shop name, so the tests can tell whether the home
        // was refreshed from the server.
        AppUtils.saveUserInfo(User().apply {
            this.token = token
            shop_id = "101"
            shop_name = "Saved Shop"
            login_name = "saved"
        })
        AppUtils.saveReviewStatus("1")
        return AppDriver().launch()
    }

    private fun text(driver: AppDriver, id: String) = (driver.find(id) as TextView).text.toString()

    @Test
    fun homeShowsTheUserAndShopFromTheServer() {
        val token = signIn()
        val driver = returningUser(token)

        assertTrue(driver.describe(), driver.top is MainActivity)
        // The server's shop name replaces the saved Saved Shop.
        assertEquals("Riverside Noodle House", text(driver, "homeShopName"))
        assertEquals("riverside", text(driver, "homeUserInfoNick"))
        // The avatar view still has a drawable when the user has no avatar.
        assertNotNull("the placeholder stands for the missing avatar", (driver.find("homeUserInfoAvatar") as ImageView).drawable)
        assertEquals(token, AppUtils.getToken())
        // The saved user is overwritten with the server's data, keeping the same token.
        assertEquals("Riverside Noodle House", AppUtils.getUser()?.shop_name)
        // the update check ran: the server's newer version is offered
        assertTrue(driver.describe(), driver.texts(driver.dialog?.window?.decorView).any { "1.1.0" in it })
    }

    @Test
    fun logOutReturnsToSignInForGood() {
        val driver = returningUser(signIn())

        driver.tap("homeUserInfoLoginOut").tap("commonConfirmConfirm")

        assertTrue(driver.describe(), driver.top is LoginActivity)
        // Signing out clears both the saved user and the token, so a relaunch also opens on
        // sign-in.
        assertEquals(null, AppUtils.getUser())
        assertEquals(null, AppUtils.getToken())
        driver.relaunch()
        assertTrue(driver.describe(), driver.top is LoginActivity)
    }

    @Test
    fun languageSwitchSavesItAndRelaunchesTheMainScreen() {
        val token = signIn()
        val driver = returningUser(token)
        // The old instance is kept so the test can show the switch opens a new main screen.
        val before = driver.top

        driver.tap("homeChangeLanguage").tap("updateLanguageCn")

        val main = driver.top
        assertTrue(driver.describe(), main is MainActivity)
        assertNotSame(before, main)
        // The new main screen is started with update_language in its data extra.
        assertEquals("update_language", main!!.intent.getStringExtra("data"))
        // The switch is also sent to the server, which now keeps cn for this token.
        assertEquals("cn", serverUser(token).get("lang").asString)
        assertEquals("切换语言", text(driver, "homeChangeLanguage"))
    }

    @Test
    fun theMenuOpensAboutWhichShowsTheVersionAndRefusesCancellingWithOrdersInProgress() {
        val driver = returningUser(signIn())
        // Each menu entry with its screen; an entry shows only when its screen is in the app.
        val menu = listOf(
            "Scan to verify" to "com.dorlalio.group.module.scan.ScanCodeActivity",
            "Enter code" to "com.dorlalio.group.module.scan.EnterCodeActivity",
            "Redemption records" to "com.dorlalio.group.module.record.VerificationRecordActivity",
            "Deal management" to "com.dorlalio.group.module.manage.ManageActivity",
            "Business statistics" to "com.dorlalio.group.module.funds.FundsManageActivity",
            "Reviews" to "com.dorlalio.group.module.evaluate.EvaluationActivity",
            "Orders" to "com.dorlalio.group.module.order.GroupOrderActivity",
            "About us" to "com.dorlalio.group.module.about.AboutActivity",
        )
        // The activities declared in the manifest; a menu entry is expected only when its screen
        // is among them.
        val screens = driver.app.packageManager.getPackageInfo(driver.app.packageName, PackageManager.GET_ACTIVITIES).activities.map { it.name }
        val shown = ((driver.find("homeRvMenu") as RecyclerView).adapter as HomeMenuAdapter).data.map { driver.app.getString(it.titleRes) }
        // Filtering keeps the list's order, so the menu must show the entries in that order.
        assertEquals(menu.filter { it.second in screens }.map { it.first }, shown)

        driver.tapText("About us")
        assertTrue(driver.describe(), driver.top is AboutActivity)
        assertEquals("Version 1.0.0", text(driver, "aboutVersionName"))

        // The seeded shop has orders in progress, so the server refuses the cancellation and About
        // stays open.
        driver.tap("destory")
        assertEquals("This account cannot be cancelled right now", driver.toast)
        assertTrue(driver.describe(), driver.top is AboutActivity)
    }

    @Test
    fun aShopWithoutOrdersAsksFromAboutToCancelItsAccount() {
        // Registers a new shop directly on the server: it sends a code, then registers with the
        // code StubServer holds.
        call("/shop/login/sendCode", "mobile=85587654321&lang=en")
        val registered = call("/shop/login/register", "mobile=85587654321&code=${StubServer.smsCode("85587654321")}&password=newpass1&lang=en")
        val token = registered.get("token").asString
        val driver = returningUser(token)

        driver.tapText("About us").tap("destory")
        assertTrue(driver.describe(), driver.top is DestroyAccountActivity)
        driver.tap("tvCaptcha")
        // The code is typed, the agreement ticked, the request submitted and the confirm dialog
        // accepted, in that order.
        driver.type("editCaptcha", StubServer.smsCode("85587654321")).tap("agreementLayout").tap("tvSubmit").tap("commonConfirmConfirm")

        assertTrue(driver.describe(), driver.top is DestroyAccountActivity)
        // After submitting, the cancellation screen shows type 3, and the server keeps a
        // cancel_audit with status 0.
        assertEquals(3, driver.top!!.intent.getIntExtra("type", 0))
        assertEquals(0, serverUser(token).getAsJsonObject("cancel_audit").get("status").asInt)
    }

    @Test
    fun aRefusedTokenIsShownAndOverwritesNothing() {
        // A token the server does not know, saved as the user's token.
        val driver = returningUser("not-a-token")

        assertTrue(driver.describe(), driver.top is MainActivity)
        assertEquals("Please sign in again", driver.toast)
        // The refused refresh keeps the saved token and the saved shop name on the home.
        assertEquals("not-a-token", AppUtils.getToken())
        assertEquals("Saved Shop", text(driver, "homeShopName"))
    }
}
