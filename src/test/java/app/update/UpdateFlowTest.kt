/*
 * Drives the app's update path under Robolectric: each test resets StubServer, opens the app as a
 * returning shop through AppDriver and follows what the version check on the main screen leads to.
 * The version the server answers decides the case. The default answer shows UpdateVersionDialog
 * for v1.1.0. The same version shows no dialog. cal_upgrade 2 hides the skip button and keeps the
 * dialog up. A package the server does not hold makes the download fail. Outgoing intents are read
 * from driver.outside in the order they were sent, so the last() and single() checks depend on how
 * many intents a flow has sent by then.
 */
package app.update

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.module.update.UpdateVersionDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app update: version check at the main screen, update dialog, download, install. */
@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {

    /**
     * Runs before every test so a version set by one test's setVersion does not leak into the
     * next; the first test relies on the default answer.
     */
    @Before
    fun reset() = StubServer.reset()

    /** Opens the app as a signed-in user whose store passed review: it lands on the main screen. */
    private fun returningUser(): AppDriver = AppDriver.returningShop()

    /** The last intent the app sent out opens the package installer on [apk], through the file provider. */
    private fun assertInstallerOpens(driver: AppDriver, apk: File) {
        // In the first test the unknown-sources settings intent was sent before this one, so
        // last() is what picks the install intent.
        val install = driver.outside.last()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The data must equal the URI FileProvider builds for this authority and the cached file,
        // so changing the authority or the file's folder breaks the install.
        assertEquals(FileProvider.getUriForFile(driver.app, "com.dorlalio.group.fileprovider", apk), install.data)
    }

    @Test
    fun newerVersionIsDownloadedAndInstalledOnceInstallsAreAllowed() {
        val driver = returningUser()
        assertTrue(driver.top is MainActivity)
        val dialog = driver.dialog as UpdateVersionDialog
        // The dialog's texts come back in layout order: title, version, release notes, then the
        // skip and confirm buttons.
        assertEquals(
            listOf("New version", "v1.1.0", "1. Verification records can be filtered by date\n2. Bug fixes", "Later", "Update now"),
            driver.texts(dialog.window!!.decorView)
        )

        driver.tap("updateVersionConfirm")

        assertFalse(dialog.isShowing)
        assertEquals("Downloading…", driver.toast)
        // The package is written to the app cache folder and named after the version, and the
        // length check proves the whole body was written.
        val apk = File(AppUtils.getAppCacheDir(), "1.1.0.apk")
        assertEquals(307200L, apk.length())
        // Installing from the app is not allowed yet: the system settings page for it opens.
        val settings = driver.outside.single()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)

        // The permission is granted first, then the result for the settings intent is delivered to
        // the top activity, so the app's retry finds installs allowed; settle runs the queued
        // main-thread work.
        shadowOf(driver.app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(driver.top).receiveResult(settings, Activity.RESULT_OK, null)
        driver.settle()

        assertInstallerOpens(driver, apk)
    }

    @Test
    fun withoutNewerVersionNoDialogShowsAndAManualCheckSaysSo() {
        // The server's version equals the installed one, so the check on opening finds nothing
        // newer.
        StubServer.setVersion("""{"version": "1.0.0", "cal_upgrade": 0}""")
        val driver = returningUser()
        assertTrue(driver.top is MainActivity)
        assertNull(driver.dialog)

        // The check the About screen runs on a tap.
        val presenter = UpdatePresenterImpl(driver.top as MainActivity)
        // The callback would show the dialog only for a newer version; here it must not run, so
        // the toast is the only outcome.
        presenter.checkUpdate(true, true, false) { presenter.showUpdateVersionDialog(it, true) }
        driver.settle()

        assertNull(driver.dialog)
        assertEquals("You already have the latest version", driver.toast)
    }

    @Test
    fun forcedUpdateCannotBeSkippedAndStaysWhileItInstalls() {
        // With language cn the dialog takes the zh_cn entry of the upgrade map instead of en_us.
        EGetSSPUtils.putString("language", "cn")
        StubServer.setVersion("""{"version": "1.1.0", "cal_upgrade": 2, "upgrade": {"zh_cn": "必须更新", "en_us": "Required"}}""")
        // The permission is granted before the app starts, so confirming goes straight to the
        // installer without the settings detour.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        val driver = returningUser()
        val dialog = driver.dialog as UpdateVersionDialog
        assertTrue(driver.texts(dialog.window!!.decorView).contains("必须更新"))
        assertEquals(View.GONE, driver.find("updateVersionSkip").visibility)

        // A back press must not dismiss a forced update.
        dialog.onBackPressed()
        driver.settle()
        assertTrue(dialog.isShowing)

        driver.tap("updateVersionConfirm")

        assertTrue(dialog.isShowing)
        // Installs are allowed: the installer opens at once.
        assertInstallerOpens(driver, File(AppUtils.getAppCacheDir(), "1.1.0.apk"))
        // Exactly one outgoing intent means the settings page was never opened.
        assertEquals(1, driver.outside.size)
    }

    @Test
    fun failedDownloadDeletesThePackageFileAndOpensTheStore() {
        // A version whose package the server does not hold.
        StubServer.setVersion("""{"version": "1.2.0", "cal_upgrade": 1, "upgrade": {"en_us": "Fixes"}, "file": "shop-1.2.0.apk"}""")
        // A 1024-byte file is left where the download would write, so the test can see that the
        // failure path deletes it.
        val leftover = File(AppUtils.getAppCacheDir(), "1.2.0.apk").apply { writeBytes(ByteArray(1024)) }
        val driver = returningUser()

        driver.tap("updateVersionConfirm")

        assertFalse(leftover.exists())
        // The toast carries the HTTP status of the missing package.
        assertTrue(driver.toast!!.contains("404"))
        assertNull(driver.dialog)
        // After the failure the dialog is gone, and the only intent sent is the app's store page.
        assertEquals("market://details?id=com.dorlalio.group", driver.outside.single().data.toString())
    }
}
