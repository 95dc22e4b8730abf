/*
 * Exercises coupon verification against StubServer, starting from a signed-in shop's main screen.
 * Private AppDriver extensions reach screens the way a person would: through the home menu from
 * MainActivity, or by a direct intent from any other screen. They also feed codes one keystroke at
 * a time or as a scan result, and advance the main looper for screens driven by timers. Each test
 * follows the chain from the entry screen to VerificationActivity and on to
 * VerificationResultActivity, or checks the toast and the screen left on top when a code is
 * refused. usedElsewhere changes server state in the middle of a flow, to test refusals that arise
 * only at confirmation.
 */
package com.dorlalio.group.module.verification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.widget.DatePicker
import android.widget.TextView
import app.network.HttpHelper
import app.shop.api.ShopApi
import app.ui.ext.AppUtils
import app.verification.VerificationRepository
import com.dorlalio.group.R
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.module.record.VerificationRecordActivity
import com.dorlalio.group.module.scan.EnterCodeActivity
import com.dorlalio.group.module.scan.ScanCodeActivity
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * Verifying customers' group-buy coupons, by a typed code or a scanned order, and the records of
 * the verifications, as the signed-in shop 101 (855 12345678) reaches them from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {

    @Before
    fun reset() = StubServer.reset()

    /** A returning shop user signed in through the server, whose review passed: the main screen. */
    private fun signedIn(): AppDriver = AppDriver.returningShop().also { assertTrue(it.top is MainActivity) }

    /** Opens a screen from the one on top, as the home menu's entries do. */
    private fun AppDriver.open(screen: Class<out Activity>): AppDriver {
        // Only MainActivity has the home menu; any other screen is opened with a direct intent
        // from the activity on top.
        if (top is MainActivity) {
            // from the main screen, as a person does: through the home menu
            if (dialog != null) tap("updateVersionSkip")
            // getValue throws for a class missing from the map, so from the main screen only these
            // three screens can be opened.
            val title = mapOf<Class<out Activity>, Int>(
                EnterCodeActivity::class.java to R.string.输码验证,
                ScanCodeActivity::class.java to R.string.扫码验证,
                VerificationRecordActivity::class.java to R.string.核销记录
            ).getValue(screen)
            return tapText(app.getString(title))
        }
        top!!.startActivity(Intent(top, screen))
        return settle()
    }

    /** Types a code into the code boxes one character at a time, as the keyboard does. */
    private fun AppDriver.typeCode(code: String): AppDriver {
        // For "3100" the field receives "3", "31", "310" and then "3100", so any per-keystroke
        // handling sees each partial code as a keyboard would deliver it.
        for (end in 1..code.length) type("codeView", code.substring(0, end))
        return this
    }

    /** A scanner's decoded text, handed to the scan screen as the scanner view does. */
    private fun AppDriver.scan(text: String): AppDriver {
        (top as ScanCodeActivity).onScanQRCodeSuccess(text)
        // settle lets the scan screen's response, whether a new screen or a toast, take effect
        // before the test reads it.
        return settle()
    }

    /** Lets the screen's timers and animations run for the given time. */
    private fun AppDriver.wait(seconds: Long): AppDriver {
        // Robolectric holds main-looper tasks until the clock moves, so idleFor runs everything
        // due within the given time, and settle then handles whatever those tasks started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return settle()
    }

    private fun AppDriver.text(id: String) = (find(id) as TextView).text.toString()

    private fun AppDriver.screenTexts() = texts(top!!.window.decorView)

    /** Another counter of the shop uses a coupon in the meantime. */
    private fun usedElsewhere(couponNo: String, orderId: String, userId: String) {
        // blockingFirst makes sure the server has marked the coupon used before the test goes on,
        // while the screen on show still holds its earlier state.
        VerificationRepository().checkCoupon("101", couponNo, orderId, userId).blockingFirst()
    }

    @Test
    fun typedCodeIsVerifiedAndTheNextCodeCanFollow() {
        val driver = signedIn().open(EnterCodeActivity::class.java)

        driver.typeCode("310000004").tap("nest")
        // An unused code that the shop knows leads to VerificationActivity, which shows the
        // coupon's goods.
        assertTrue(driver.top is VerificationActivity)
        assertTrue(driver.screenTexts().contains("Beef noodle set for two"))
        driver.tap("tvSure")

        assertTrue(driver.top is VerificationResultActivity)
        assertEquals("1 voucher(s) redeemed", driver.text("tvNumber"))
        driver.tap("BackToCon")
        assertTrue(driver.top is EnterCodeActivity)
        // The same code typed again after verification is refused.
        driver.typeCode("310000004").tap("nest")
        assertEquals("This coupon has already been used", driver.toast)
    }

    @Test
    fun scannedOrderIsVerifiedAndTheResultReturnsHome() {
        // Camera and storage permissions are granted before the scan screen opens, as for a person
        // who allowed them earlier.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val driver = signedIn().open(ScanCodeActivity::class.java)

        driver.scan("GO20260101000000000000005002")
        assertTrue(driver.top is VerificationActivity)
        // This order has 2 coupons left; one ivAdd tap raises the count to 2, so both are used.
        assertEquals("2", driver.text("tvAvailableNumber"))
        driver.tap("ivAdd").tap("tvSure")

        assertTrue(driver.top is VerificationResultActivity)
        assertEquals("2 voucher(s) redeemed", driver.text("tvNumber"))
        // The result screen returns to MainActivity on its own after a delay; six seconds of
        // looper time let that timer fire.
        driver.wait(6)
        assertTrue(driver.top is MainActivity)
    }

    @Test
    fun recordsOfADayShowItsVerifications() {
        val driver = signedIn()
        // A coupon used before the records screen opens must appear among today's verifications.
        usedElsewhere("330000001", "5005", "9004")

        driver.open(VerificationRecordActivity::class.java).wait(2)
        assertEquals("Today", driver.text("tvCalendar"))
        val today = driver.screenTexts()
        assertTrue(today.containsAll(listOf("Breakfast congee", "Voucher code: 330000001", "Family hot pot for four", "Voucher code: 320000002")))
        // The total covers every verification shown for today, including the one just made through
        // the repository.
        assertEquals("$31.50", driver.text("tvAllAmount"))
        // fewer than a page of 20: nothing more to load
        assertTrue(today.contains("No More Data"))

        val yesterday = LocalDate.now().minusDays(1)
        // DatePicker takes a zero-based month, so monthValue - 1 is passed when setting the date
        // in the next line.
        driver.tap("tvCalendar")
        (driver.find("datePicker") as DatePicker).updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        driver.tap("dialogSure").wait(2)
        assertTrue(driver.screenTexts().containsAll(listOf("Voucher code: 310000003", "Voucher code: 320000001")))
        assertEquals("$38.90", driver.text("tvAllAmount"))
    }

    @Test
    fun aChosenDayBeforeTheTenthIsAskedForInFull() {
        val driver = signedIn().open(VerificationRecordActivity::class.java).wait(2)
        // The fifth of the previous month gives a day below ten, so the request and the label both
        // need a zero-padded day.
        val day = LocalDate.now().minusMonths(1).withDayOfMonth(5)

        driver.tap("tvCalendar")
        (driver.find("datePicker") as DatePicker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        driver.tap("dialogSure").wait(2)

        // The label shows only month and day for a date in the current year, and the full
        // yyyy-MM-dd form otherwise; a run in January picks December of the year before, so the
        // full form is expected.
        val shown = if (day.year == LocalDate.now().year) "%02d-05".format(day.monthValue) else day.toString()
        assertEquals(shown, driver.text("tvCalendar"))
        // No toast means the request for that day went through without an error.
        assertNull(driver.toast)
    }

    @Test
    fun codesOfNoCouponAreRefused() {
        val driver = signedIn().open(EnterCodeActivity::class.java)
        // A code shorter than a voucher code is refused by the screen itself, and the entry screen
        // stays open.
        driver.typeCode("3100").tap("nest")
        assertEquals("Please enter a valid voucher code", driver.toast)
        assertTrue(driver.top is EnterCodeActivity)

        // The screen is finished and opened again so that the code boxes start out empty.
        driver.top!!.finish()
        driver.settle().open(EnterCodeActivity::class.java).typeCode("399999999").tap("nest")
        // A code of the right length that matches no coupon of this shop is refused by the server.
        assertEquals("No coupon of this shop has this code", driver.toast)
        assertTrue(driver.top is EnterCodeActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A voucher code scanned where an order number is expected is refused by the scan screen,
        // which stays open.
        driver.open(ScanCodeActivity::class.java).scan("310000004")
        assertEquals("This QR code does not match. Please scan again.", driver.toast)
        assertTrue(driver.top is ScanCodeActivity)
    }

    @Test
    fun usedCouponsAreRefused() {
        val driver = signedIn().open(EnterCodeActivity::class.java)
        // This coupon is already used in the server's initial data, so it is refused before the
        // confirm screen.
        driver.typeCode("310000003").tap("nest")
        assertEquals("This coupon has already been used", driver.toast)
        assertTrue(driver.top is EnterCodeActivity)

        // This coupon is still unused when it opens the confirm screen; it is used on the server
        // only afterwards, so the refusal comes at tvSure and the confirm screen stays on top.
        driver.typeCode("310000005").tap("nest")
        usedElsewhere("310000005", "5002", "9002")
        driver.tap("tvSure")
        assertEquals("This coupon has already been used", driver.toast)
        assertTrue(driver.top is VerificationActivity)
    }

    @Test
    fun usedCountStaysWithinTheCouponsLeft() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val driver = signedIn().open(ScanCodeActivity::class.java).scan("GO20260101000000000000005004")
        assertEquals("2", driver.text("tvAvailableNumber"))
        assertEquals("1", driver.text("currentNumber"))
        // The count starts at 1 out of 2 left. ivLess is disabled at 1 and ivAdd at the maximum,
        // which keeps the count between 1 and the number left.
        assertFalse(driver.find("ivLess").isClickable)

        driver.tap("ivAdd")
        assertEquals("2", driver.text("currentNumber"))
        assertFalse(driver.find("ivAdd").isClickable)
        assertTrue(driver.find("ivLess").isClickable)

        // One of the order's coupons is used on the server after the count was set to 2, so
        // confirming 2 is refused with the number actually left.
        usedElsewhere("310000006", "5004", "9001")
        driver.tap("tvSure")
        assertEquals("Only 1 coupons of this order are left", driver.toast)
        assertTrue(driver.top is VerificationActivity)
    }
}
