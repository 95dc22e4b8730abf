/*
 * Exercises the store application through AppDriver and StubServer. Helpers drive each part of the
 * form: the multi-language rows, the contact and phone fields, the category, the region picker and
 * the map location. application() reads what the server stored for the current token and returns
 * null while its data is not an object. The tests follow several paths: a new shop from
 * registration through pictures to the review status, a rejected application sent again, and a
 * pending cancellation met at sign-in, either withdrawn or left. They also cover refusals from the
 * form and from the server.
 */
package com.dorlalio.group.module.login.set

import android.Manifest
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import app.ui.ext.AppUtils
import com.dorlalio.group.module.destroy.DestroyAccountActivity
import com.dorlalio.group.module.location.SelectLocationActivity
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.login.set.activity.PersonalDetailsActivity
import com.dorlalio.group.module.login.set.activity.PersonalSetActivity
import com.dorlalio.group.module.login.set.activity.SettleInStatusActivity
import com.dorlalio.group.module.login.set.activity.StoreSetActivity
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The store application against the stand-in server: a new shop's base information from
 * registration to the review status, a rejected application sent again, and a pending account
 * cancellation met at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class StoreApplicationTest {

    private lateinit var driver: AppDriver

    @Before
    fun freshInstall() {
        // No driver is launched here, because tests start differently: some register a new shop,
        // others sign in with a saved phone.
        StubServer.reset()
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
    }

    /** Registers 855 87654321 from the sign-in screen; the new shop lands on the empty application. */
    private fun registerNewShop() {
        // settle lets the check on the typed number finish before the code label is tapped, as in
        // registration.
        driver = AppDriver().launch().tap("tvSettleIn").type("inputMobile", "87654321").settle()
        driver.tap("inputCaptcha/tvCaptcha").type("inputCaptcha", StubServer.smsCode("85587654321"))
            .type("inputNew", "newshop855").type("inputSure", "newshop855").tap("ivSelect").tap("tvSubmit")
        assertTrue(driver.describe(), driver.top is PersonalSetActivity)
    }

    /** Opens the app on sign-in with the phone last used (area code first) filled in, and signs in. */
    private fun signIn(phone: String, password: String) {
        // Saved before launch so the sign-in screen opens with this phone filled in; only the
        // password is typed.
        EGetSSPUtils.putString("login_phone", phone)
        driver = AppDriver().launch()
        driver.type("inputPassword", password).tap("ivSelect").tap("tvLogin")
    }

    /** Types one language's text of a multi-language row (the app's language comes first) and saves it. */
    private fun typeRow(row: String, text: String) {
        // The row's text opens an editor whose first language is the app's, English here, so the
        // saved text lands in the en_ fields such as en_address.
        driver.tap("$row/inputTextView").type("etContent", text).tap("common_tv_right")
    }

    /** The location row's map screen, with the device at the Night Market, confirms the place it found. */
    private fun pickLocation() {
        // Granted before the map opens, so the location screen can read the device position that
        // locate sets.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The map resolves 11.5745, 104.9262 to the place later shown as "Night Market, Street
        // 108, Phnom Penh".
        driver.locate(11.5745, 104.9262).tap("setLocation")
        assertTrue(driver.top is SelectLocationActivity)
        driver.tap("btnConfirm")
    }

    /** The name, contact, phone and category rows. */
    private fun fillRows(name: String) {
        typeRow("setStoreName", name)
        driver.type("setContacts/inputEdit", "Chea Vanna").type("setMobile/editContent", "87654321")
        driver.tap("setSort").tapText("Café & tea").tap("tvSave")
    }

    /** A city, then its district; the district tapped last is the one taken. */
    private fun pickRegion() {
        // Tuol Kouk is tapped and then replaced by Daun Penh, so the row shows Phnom PenhDaun Penh
        // and area_name is Daun Penh.
        driver.tap("setRegion").tapText("Phnom Penh").tapText("Tuol Kouk").tapText("Daun Penh").tap("tvConfirm")
    }

    private fun submitEnabled() = driver.find("tvSubmit").isEnabled

    private fun application(): JsonObject? =
        StubServer.post("/shop/store/applyInfo", "lang=en", AppUtils.getToken()).get("data").takeIf { it.isJsonObject }?.asJsonObject

    private fun texts() = driver.texts(driver.top!!.window.decorView)

    /**
     * The joined texts become the failure message, showing what the screen held when a text was
     * missing.
     */
    private fun assertShows(vararg expected: String) = assertTrue(texts().joinToString(), texts().containsAll(expected.toList()))

    @Test
    fun aNewShopAppliesAfterRegisteringAndFollowsItsReview() {
        registerNewShop()
        fillRows("Golden Lotus Cafe")
        typeRow("setAddress", "5 Street 178, Phnom Penh")
        pickLocation()
        pickRegion()
        assertTrue(submitEnabled())
        // The form's region row joins city and district with no separator.
        assertShows("Golden Lotus Cafe", "Café & tea", "Phnom PenhDaun Penh", "Night Market, Street 108, Phnom Penh")

        driver.tap("tvSubmit")

        val sent = application()!!
        assertEquals("0", sent.get("status").asString)
        // The phone is stored without its area code; the area code is stored separately as 00855.
        assertEquals(listOf("Golden Lotus Cafe", "Chea Vanna", "87654321", "00855", "Café & tea", "Phnom Penh", "Daun Penh", "5 Street 178, Phnom Penh"),
            listOf("en_shop_name", "contact", "mobile", "area_code", "cate_name", "city_name", "area_name", "en_address").map { sent.get(it).asString })
        // The stored latitude matches the position given to locate to within 1e-4.
        assertEquals(11.5745, sent.get("lat").asDouble, 1e-4)

        // Then the storefront and the logo, from the gallery; submitting them opens the status.
        assertTrue(driver.describe(), driver.top is StoreSetActivity)
        // Both read permissions are granted so the gallery opens whichever one the running SDK
        // requests.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        for ((row, picture) in listOf("setHeader" to "storefront", "setLOGO" to "logo")) {
            driver.tap("$row/addLayout").tap("tvSelectAlbum").pick(File("src/test/resources/pictures/$picture.png"))
        }
        driver.tap("tvSubmit")
        assertTrue(driver.describe(), driver.top is SettleInStatusActivity)
        // show_images holds a JSON array as a string; it has one entry, the single logo picked.
        assertEquals(1, JsonParser.parseString(application()!!.get("show_images").asString).asJsonArray.size())

        // The review has not passed: the next sign-in opens the application's status.
        driver.relaunch().type("inputMobile", "87654321").type("inputPassword", "newshop855").tap("ivSelect").tap("tvLogin")
        // With the review still pending, signing in lands on the status screen, not the main
        // screen.
        assertTrue(driver.describe(), driver.top is SettleInStatusActivity)
        assertShows("Under review", "Golden Lotus Cafe", "Customer service: +855 23 230 237")
        driver.tap("tvMobile")
        // outside records intents sent out of the app; the phone row dials the customer-service
        // number shown.
        assertEquals("tel:+855 23 230 237", driver.outside.last().data.toString())

        driver.tap("tvDetails")
        assertTrue(driver.top is PersonalDetailsActivity)
        // The details screen joins city and district with a hyphen, unlike the form row.
        assertShows("Golden Lotus Cafe", "Chea Vanna", "Café & tea", "Phnom Penh-Daun Penh", "Night Market, Street 108, Phnom Penh")
    }

    @Test
    fun aRejectedApplicationIsCorrectedAndSentAgain() {
        // The review is posted as rejected for shop 102, with its reason, before the sign-in that
        // reads it.
        StubServer.post("/stub/review", "shop_id=102&status=2&reason=The address is incomplete", null)
        signIn("8613800138000", "shop86pass")
        assertTrue(driver.describe(), driver.top is SettleInStatusActivity)
        assertShows("Not approved", "Lotus Tea Room", "The address is incomplete")

        driver.tapText("Apply again")

        assertTrue(driver.top is PersonalSetActivity)
        // The form is refilled from the rejected application, with the area code shown as +86
        // apart from the number.
        assertShows("Lotus Tea Room", "Wang Li", "+86", "13800138000", "Café & tea", "ShanghaiHuangpu", "88 Nanjing Road, Shanghai")
        // Every row is prefilled, so submit is enabled before any edit.
        assertTrue(submitEnabled())
        typeRow("setAddress", "88 Nanjing Road East, 2nd floor, Shanghai")
        driver.tap("tvSubmit")

        val sent = application()!!
        assertEquals("0", sent.get("status").asString)
        assertEquals("88 Nanjing Road East, 2nd floor, Shanghai", sent.get("en_address").asString)
        // The unedited mobile is sent as it was stored.
        assertEquals("13800138000", sent.get("mobile").asString)
        assertTrue(driver.top is StoreSetActivity)
    }

    @Test
    fun aPendingAccountCancellationIsWithdrawnAtSignIn() {
        // This seeded account has a pending account cancellation.
        signIn("85523456789", "shop855bake")

        assertTrue(driver.describe(), driver.top is DestroyAccountActivity)
        // Sign-in opens the cancellation screen with type 2; the request made from About opens it
        // with type 3.
        assertEquals(2, driver.top!!.intent.getIntExtra("type", 0))
        val requested = AppUtils.getUser()!!.cancel_audit!!.created_at!!
        // One text ends with the request's created_at from the saved user.
        assertTrue(texts().joinToString(), texts().any { it.endsWith(requested) })

        driver.tap("tvCancel")

        assertTrue(driver.describe(), driver.top is MainActivity)
        // After withdrawing, the server's user has cancel_audit null.
        assertTrue(StubServer.get("/shop/user/info?t=1", AppUtils.getToken()).getAsJsonObject("data").get("cancel_audit").isJsonNull)
        // the review had passed: the app opens at home from now on
        assertTrue(driver.relaunch().top is MainActivity)
    }

    @Test
    fun leavingThePendingCancellationSignsOut() {
        signIn("85523456789", "shop855bake")
        val toolbar = driver.find("base_toolbar") as Toolbar
        // The toolbar's navigation icon is its first ImageButton child; tapping it leaves the
        // cancellation screen.
        driver.tap((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })

        assertTrue(driver.top is LoginActivity)
        // Leaving signs out, so the saved token is cleared.
        assertNull(AppUtils.getToken())
    }

    @Test
    fun submitWaitsForEveryRowAndRefusesAWrongPhone() {
        registerNewShop()
        fillRows("Golden Lotus Cafe")
        pickRegion()
        pickLocation()
        // Every row but the address is filled, and submit stays disabled.
        assertFalse(submitEnabled())
        typeRow("setAddress", "5 Street 178, Phnom Penh")
        assertTrue(submitEnabled())
        // Clearing a filled row disables submit again, so the rule is checked on every change.
        driver.type("setContacts/inputEdit", "")
        assertFalse(submitEnabled())
        // Seven digits pass the form's fill rule but fail the phone check made on submit.
        driver.type("setContacts/inputEdit", "Chea Vanna").type("setMobile/editContent", "8765432")

        driver.tap("tvSubmit")

        assertEquals("Please enter a valid mobile number", driver.toast)
        assertTrue(driver.top is PersonalSetActivity)
        assertNull(application())
    }

    @Test
    fun anApplicationTheServerRefusesShowsItsMessage() {
        registerNewShop()
        fillRows("Riverside Noodle House")
        pickRegion()
        typeRow("setAddress", "5 Street 178, Phnom Penh")
        pickLocation()

        driver.tap("tvSubmit")

        // The seeded shop 855 12345678 already has this name, so the server refuses it and its
        // message becomes the toast; nothing is stored.
        assertEquals("A store named Riverside Noodle House already exists", driver.toast)
        assertTrue(driver.top is PersonalSetActivity)
        assertNull(application())
    }
}
