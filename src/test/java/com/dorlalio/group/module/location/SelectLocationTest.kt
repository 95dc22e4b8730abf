/*
 * Each test goes through picker, which rejects shop 102 through StubServer, signs in with the
 * saved phone, taps Apply again, and may grant location. It then sets the device position with
 * driver.locate and opens SelectLocationActivity from the setLocation row. Tests read the shown
 * address, the search results and their highlight, and what confirm returns. confirm keeps the
 * picker screen before tapping, because afterwards the top is PersonalSetActivity, and reads the
 * result code and the "data" string list from that screen's shadow. The location row is then
 * checked for the returned address.
 */
package com.dorlalio.group.module.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.group.R
import com.dorlalio.group.module.login.set.activity.PersonalSetActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Picking the store's place on the map (SelectLocationActivity), from the store application's
 * location row: the device's position fix, the map moved by a drag, the search of nearby places, and
 * the [lat, lng, address] handed back to the application. The application is shop 102's (86
 * 13800138000), rejected and applied again; the device stands at the seeded Riverside Noodle House in
 * Phnom Penh.
 */
@RunWith(RobolectricTestRunner::class)
class SelectLocationTest {
    /**
     * The address StubServer gives for the device position 11.5696, 104.931 that picker sets.
     */
    private val riverside = "Riverside Noodle House, 12 Sisowath Quay, Phnom Penh"

    @Before
    fun reset() = StubServer.reset()

    /** Signs in as the rejected shop, applies again and taps the location row. */
    private fun picker(grant: Boolean = true): AppDriver {
        // No token is sent, since nobody is signed in yet.
        StubServer.post("/stub/review", "shop_id=102&status=2&reason=The location is wrong", null)
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        // The saved phone joins country code and number, so only the password needs typing.
        EGetSSPUtils.putString("login_phone", "8613800138000")
        val driver = AppDriver().launch().type("inputPassword", "shop86pass").tap("ivSelect").tap("tvLogin").tapText("Apply again")
        assertTrue(driver.describe(), driver.top is PersonalSetActivity)
        // Granting before the picker opens lets it locate at once; with grant false the screen
        // must ask for the permission itself.
        if (grant) shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return driver.locate(11.5696, 104.931).tap("setLocation").also { assertTrue(it.top is SelectLocationActivity) }
    }

    private val AppDriver.address: String get() = (find("tvCurrentLocation") as TextView).text.toString()

    /** Confirms, and returns what the picker handed back to the application: its result code and data. */
    private fun AppDriver.confirm(): Pair<Int, List<String?>?> {
        val screen = top!!
        tap("btnConfirm")
        assertTrue(top is PersonalSetActivity)
        // With no result intent the second value is null rather than an empty list.
        return shadowOf(screen).resultCode to shadowOf(screen).resultIntent?.getStringArrayListExtra("data")
    }

    private val AppDriver.locationRow: List<String> get() = texts(find("setLocation"))

    @Test
    fun aPlaceFoundBySearchIsConfirmedWithItsPointAndAddress() {
        val driver = picker()
        assertEquals(riverside, driver.address)

        driver.tap("tvSearch").type("etSearch", "market").settle()
        val list = driver.find("searchView/recyclerView") as RecyclerView
        val names = (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.tvName)).text }
        assertEquals(listOf("Night Market", "Central Market"), names.map { it.toString() })
        // The highlight spans are read as start-to-end pairs; "Night " is six characters, so 6 to
        // 12 covers "Market", which the lower-case query matched.
        val highlight = (names[0] as Spanned).let { text -> text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) } }
        assertEquals(listOf(6 to 12), highlight)

        driver.tapText("Night Market")
        assertEquals(View.GONE, driver.find("searchView").visibility)
        assertEquals("Night Market, Street 108, Phnom Penh", driver.address)
        // The result holds lat, lng and address as strings in that order. These are the searched
        // place's coordinates, not the device's.
        assertEquals(Activity.RESULT_OK to listOf("11.5745", "104.9262", "Night Market, Street 108, Phnom Penh"), driver.confirm())
        assertTrue(driver.locationRow.toString(), driver.locationRow.contains("Night Market, Street 108, Phnom Penh"))
    }

    @Test
    fun aPointWithNoKnownAddressShowsTheFailureText() {
        // StubServer knows no address at 11.0, 103.0.
        val driver = picker().drag(11.0, 103.0)
        assertEquals(driver.app.getString(R.string.search_address_fail), driver.address)
    }

    @Test
    fun aSearchWithoutMatchesShowsAnEmptyListAndBackClosesTheSearchFirst() {
        val driver = picker().tap("tvSearch").type("etSearch", "zzz").settle()
        assertEquals(View.VISIBLE, driver.find("tvEmpty").visibility)
        assertEquals(View.GONE, driver.find("searchView/recyclerView").visibility)

        // Back first closes the open search view, and the picker screen stays.
        driver.top!!.onBackPressed()
        driver.settle()
        assertEquals(View.GONE, driver.find("searchView").visibility)
        assertTrue(driver.top is SelectLocationActivity)
    }

    @Test
    fun relocateBringsTheMapBackToTheDevicesPosition() {
        val driver = picker().drag(11.5564, 104.9282)
        assertEquals("Independence Monument, Norodom Blvd, Phnom Penh", driver.address)

        driver.tap("ivRelocation")
        assertEquals(riverside, driver.address)
        // After relocating, the returned point is the device position as set in picker, written as
        // "104.931".
        assertEquals(Activity.RESULT_OK to listOf("11.5696", "104.931", riverside), driver.confirm())
        assertTrue(driver.locationRow.contains(riverside))
    }

    @Test
    fun locatingAsksForThePermissionAndLocationServices() {
        // the permission refused on opening: no fix, and the dialog sends the person to the settings
        val driver = picker(grant = false)
        val screen = driver.top!!
        val request = shadowOf(screen).lastRequestedPermission!!
        // Two denials are given, one for each of the two requested permissions.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        driver.settle()
        assertTrue(driver.texts(driver.dialog?.window?.decorView).contains(driver.app.getString(R.string.location_permission_title)))
        // With no position the address keeps the searching text.
        assertEquals(driver.app.getString(R.string.in_search_address), driver.address)
        driver.tap("commonConfirmConfirm")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, driver.outside.last().action)

        // location services off: relocating asks for them instead, and no permission is asked
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Turning the GPS provider off makes relocating ask for location services instead of the
        // permission.
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        driver.tap("ivRelocation")
        assertTrue(driver.texts(driver.dialog?.window?.decorView).contains(driver.app.getString(R.string.location_title)))
        driver.tap("commonConfirmConfirm")
        // One settings intent from each of the two dialogs.
        assertEquals(2, driver.outside.count { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })
        assertEquals(driver.app.getString(R.string.in_search_address), driver.address)
    }
}
