/*
 * Covers the picture step of the store application. Before each test, the seeded shop 102 is
 * marked rejected, signed in with its saved phone and taken through Apply again, and its prefilled
 * base information is submitted, leaving StoreSetActivity on top. Helpers grant permissions, add
 * pictures from a row's add box by album or camera, and read the activity's binding and the
 * application StubServer stored. The tests cover uploading and submitting into three fields, each
 * source's permissions, the submit rule, the six-picture interior limit and refused uploads.
 */
package com.dorlalio.group.module.login.set

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.AppUtils
import com.dorlalio.group.module.login.set.activity.SettleInStatusActivity
import com.dorlalio.group.module.login.set.activity.StoreSetActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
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
import java.net.URL

/**
 * The store's pictures against the stand-in server: picked in the gallery or taken with the
 * camera, cropped and compressed by the picture library, uploaded to the object store, shown and
 * submitted into the application; then the form's rules and the upload service's refusals.
 */
@RunWith(RobolectricTestRunner::class)
class StorePicturesTest {

    private lateinit var driver: AppDriver

    /** The seeded 86 shop's application, rejected and applied again: its pictures come next. */
    @Before
    fun reapplyOpensThePictures() {
        StubServer.reset()
        EGetSSPUtils.putBoolean("agree_privacy", true)
        EGetSSPUtils.putString("language", "en")
        EGetSSPUtils.putString("login_phone", "8613800138000")
        // The rejection is posted before sign-in, so sign-in opens the status screen offering
        // Apply again.
        StubServer.post("/stub/review", "shop_id=102&status=2&reason=Pictures missing", null)
        driver = AppDriver().launch().type("inputPassword", "shop86pass").tap("ivSelect").tap("tvLogin")
        // tvSubmit sends the unchanged base information, which opens the pictures screen.
        driver.tapText("Apply again").tap("tvSubmit")
        assertTrue(driver.describe(), driver.top is StoreSetActivity)
    }

    /**
     * All four are granted so neither source stops to ask; the permission test deliberately skips
     * this.
     */
    private fun allow() = shadowOf(driver.app).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE, CAMERA)

    /** Adds pictures through a row's add box: from the album, or the camera's photo (tvTakePhotos). */
    private fun add(addBox: String, vararg pictures: String, source: String = "tvSelectAlbum") {
        // Each name maps to a png under the test resources, and all of them are handed to the
        // picker as one selection.
        driver.tap(addBox).tap(source).pick(*pictures.map { File("src/test/resources/pictures/$it.png") }.toTypedArray())
    }

    private fun store() = (driver.top as StoreSetActivity).getBinding()!!

    private fun submitEnabled() = driver.find("tvSubmit").isEnabled

    private fun interiorCount() = store().setInside.imageList.size

    private fun addBoxShows(row: String) = driver.find("$row/addLayout").isShown

    private fun application() =
        StubServer.post("/shop/store/applyInfo", "lang=en", AppUtils.getToken()).getAsJsonObject("data")

    /**
     * The field is either JSON null, mapped to null, or a JSON array held as a string, parsed into
     * its URLs.
     */
    private fun list(field: String) = application().get(field).let { if (it.isJsonNull) null else JsonParser.parseString(it.asString).asJsonArray.map { url -> url.asString } }

    @Test
    fun picturesAreUploadedShownAndSubmittedIntoTheWaitingApplication() {
        allow()
        add("setHeader/addLayout", "storefront")
        add("setLOGO/addLayout", "logo", source = "tvTakePhotos")
        add("setInside/addLayout", "interior", "storefront")

        val head = store().setHeader.getShowImageBean()!!.imageUrl!!
        val logo = store().setLOGO.getShowImageBean()!!.imageUrl!!
        val interior = store().setInside.requestImageList
        assertEquals(2, interior.size)
        (interior + head + logo).forEach { url ->
            assertTrue(url, url.startsWith(System.getProperty("shop.server") + "/s/i/"))
            // Reading the URL back returns the stored bytes, so the upload reached the object
            // store.
            assertTrue(url, URL(url).readBytes().isNotEmpty())
        }
        // After one picture the header's add box hides and ivPicture shows, so the header holds a
        // single picture.
        assertFalse(addBoxShows("setHeader"))
        assertTrue(store().setHeader.bind.ivPicture.isShown)

        // Tapping the picture opens the picture library's preview, with exactly one preview
        // fragment.
        driver.tap("setHeader/ivPicture")
        val preview = driver.top as PictureSelectorTransparentActivity
        assertEquals(1, preview.supportFragmentManager.fragments.filterIsInstance<PictureSelectorPreviewFragment>().size)
        driver.tap("ps_iv_left_back")
        // This deletes the first interior picture, which is why the submitted shop_images is
        // interior.drop(1).
        driver.tap("setInside/ivDelete")
        driver.tap("tvSubmit")

        assertTrue(driver.describe(), driver.top is SettleInStatusActivity)
        assertEquals("0", application().get("status").asString)
        // The storefront row goes to license_images, the logo to show_images and the interior to
        // shop_images.
        assertEquals(listOf(head), list("license_images"))
        assertEquals(listOf(logo), list("show_images"))
        assertEquals(interior.drop(1), list("shop_images"))
    }

    @Test
    fun eachSourceAsksForItsPermissionsFirst() {
        driver.tap("setHeader/addLayout").tap("tvSelectAlbum")
        // With nothing granted, the album asks only for READ_EXTERNAL_STORAGE and the screen stays
        // open.
        assertEquals(listOf(READ_EXTERNAL_STORAGE), shadowOf(driver.top).lastRequestedPermission.requestedPermissions.toList())
        driver.tap("setHeader/addLayout").tap("tvTakePhotos")
        // The camera asks for WRITE_EXTERNAL_STORAGE and CAMERA, in that order.
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, CAMERA), shadowOf(driver.top).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(driver.top is StoreSetActivity)
    }

    @Test
    fun submitWaitsForTheStorefrontAndTheLogo() {
        allow()
        assertFalse(submitEnabled())
        add("setLOGO/addLayout", "logo")
        add("setInside/addLayout", "interior")
        // The logo and interior are not enough; submit also needs the storefront.
        assertFalse(submitEnabled())
        add("setHeader/addLayout", "storefront")
        assertTrue(submitEnabled())
        driver.tap("setHeader/ivDelete")
        // Deleting the storefront disables submit and brings its add box back.
        assertFalse(submitEnabled())
        assertTrue(addBoxShows("setHeader"))
    }

    @Test
    fun theInsideTakesSixPictures() {
        allow()
        add("setInside/addLayout", "interior", "interior", "interior", "interior", "interior")
        assertEquals(5, interiorCount())

        // one more fits: the gallery refuses a second
        add("setInside/addLayout", "interior", "storefront")

        // The second picture of the extra selection is dropped, so the count stops at six.
        assertEquals(6, interiorCount())
        // The row's list shows the same six pictures the row holds.
        assertEquals(6, (driver.find("setInside/recyclerView") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun refusedUploadsShowTheirMessageAndKeepNothing() {
        allow()
        // StubServer is told to refuse credentials, so the upload fails before any picture is
        // sent.
        StubServer.post("/stub/upload", "refuse=credentials", null)
        add("setLOGO/addLayout", "logo")
        assertTrue(driver.toast, driver.toast!!.contains("The upload service hands out no credentials now"))

        StubServer.post("/stub/upload", "refuse=pictures", null)
        add("setHeader/addLayout", "storefront")
        assertTrue(driver.toast, driver.toast!!.contains("The store takes no new pictures now."))

        // After both refusals the add boxes still show, no picture is kept, and submit stays
        // disabled.
        assertTrue(addBoxShows("setHeader") && addBoxShows("setLOGO"))
        assertNull(store().setHeader.getShowImageBean())
        assertFalse(submitEnabled())
    }
}
