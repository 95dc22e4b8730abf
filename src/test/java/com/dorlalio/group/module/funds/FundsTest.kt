package com.dorlalio.group.module.funds

import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.R
import com.dorlalio.group.module.funds.activity.BalanceRecordActivity
import com.dorlalio.group.module.funds.activity.BalanceRecordDetailActivity
import com.dorlalio.group.module.funds.activity.WithdrawActivity
import com.dorlalio.group.module.funds.reconciliation.activity.ReconciliationActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The funds screens of a signed-in shop, opened from the home menu: the summary, a withdrawal and
 * its record, the month statement, and the amount rules of the withdraw screen.
 */
@RunWith(RobolectricTestRunner::class)
class FundsTest {

    @Before
    fun setUp() {
        StubServer.reset()
    }

    /** What the stand-in server answers the signed-in shop for a funds route. */
    private fun server(path: String, form: String): JsonElement {
        val user = AppUtils.getUser()!!
        // Every funds route is asked as the signed-in shop, with its shop_id and token.
        return StubServer.post(path, "shop_id=${user.shop_id}&$form", user.token).get("data")
    }

    /** A returning signed-in user on the funds screen, opened from the home menu. */
    private fun openFunds(): AppDriver {
        val driver = AppDriver.fromHomeMenu(R.string.business_statistics)
        assertTrue(driver.top is FundsManageActivity)
        return driver
    }

    private fun text(driver: AppDriver, id: String) = (driver.find(id) as TextView).text.toString()

    private fun balance() = server("/shop/account/analysis", "").asJsonObject.get("balance").asString

    /** Types into the field key by key, as a user does, so its input filters see each key. */
    private fun typeKeys(driver: AppDriver, id: String, keys: String) {
        val field = driver.find(id) as EditText
        // Appending one character at a time makes the field's filters see every key.
        keys.forEach { field.text.append(it.toString()) }
        driver.settle()
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun summaryShowsTheServersFunds() {
        val driver = openFunds()
        val analysis = server("/shop/account/analysis", "").asJsonObject
        // The ids do not follow their figures: total_income shows in tvPerPrice and
        // yesterday_income in tvTotalIncome.
        assertEquals("$" + analysis.get("balance").asString, text(driver, "tvBalance"))
        assertEquals("$" + analysis.get("total_income").asString, text(driver, "tvPerPrice"))
        assertEquals("$" + analysis.get("yesterday_income").asString, text(driver, "tvTotalIncome"))
        // The day's figures shrink to fit between the layout's 10sp and 20sp.
        val income = driver.find("tvTotalIncome") as TextView
        // Auto size limits are read in pixels, so 10sp and 20sp are converted with the view's own
        // display metrics.
        fun px(sp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, income.resources.displayMetrics).toInt()
        assertEquals(listOf(px(10f), px(20f)), listOf(TextViewCompat.getAutoSizeMinTextSize(income), TextViewCompat.getAutoSizeMaxTextSize(income)))
    }

    @Test
    fun withdrawalLowersTheBalanceAndIsRecorded() {
        val driver = openFunds()
        // BigDecimal keeps the amounts exact through the arithmetic, for example 120.50 - 10 =
        // 110.50.
        val before = BigDecimal(balance())
        val frozenBefore = BigDecimal(server("/shop/withdraw/info", "").asJsonObject.get("withdraw").asString)
        driver.tap("tvWithdraw")
        assertTrue(driver.top is WithdrawActivity)
        // The maximum offered is the whole balance.
        assertEquals("$$before", text(driver, "tvMaxAmount"))
        driver.type("etAmount", "10").tap("tvConfirm")

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.withdraw_success), driver.toast)
        assertTrue(driver.top is BalanceRecordDetailActivity)
        // The record shows the amount with two decimals, so 10 reads 10.00.
        assertEquals("10.00", text(driver, "tvAmount"))

        // Closing the record returns to the funds screen, which must show the lowered balance.
        driver.top!!.finish()
        driver.settle()
        assertTrue(driver.top is FundsManageActivity)
        val after = before.subtract(BigDecimal("10"))
        assertEquals(after.toPlainString(), balance())
        assertEquals("$$after", text(driver, "tvBalance"))
        // The applied withdrawal is frozen until it is paid, as the withdraw page shows it too.
        val frozen = frozenBefore.add(BigDecimal("10")).setScale(2).toPlainString()
        assertEquals(frozen, server("/shop/withdraw/info", "").asJsonObject.get("withdraw").asString)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.format_blocked_balance, "$$frozen"), text(driver, "tvBlockedBalance"))

        driver.tap("tvDetails")
        assertTrue(driver.top is BalanceRecordActivity)
        val list = driver.find("recyclerView") as RecyclerView
        // The newest record comes first.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-$10.00", newest.findViewById<TextView>(R.id.tvMoney).text.toString())
        assertEquals("$$after", newest.findViewById<TextView>(R.id.tvBalance).text.toString())
    }

    @Test
    fun statementOfThisMonth() {
        val driver = openFunds()
        driver.tap("tvVerifyAll")
        assertTrue(driver.top is ReconciliationActivity)
        // The month is asked as yyyyMM of today, the month the screen opens on.
        val month = server("/shop/account/month", "month=" + SimpleDateFormat("yyyyMM").format(Date())).asJsonObject
        val sum = month.get("sum").asString
        // A blank sum shows as 0, without the dollar sign.
        assertEquals(if (sum.isBlank()) "0" else "$$sum", text(driver, "tvTotal"))
        val days = month.getAsJsonArray("list")
        val list = driver.find("recyclerView2") as RecyclerView
        assertEquals(days.size(), list.adapter!!.itemCount)
        // An empty month has no row to check.
        if (days.size() > 0) {
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("$" + days[0].asJsonObject.get("shop_income").asString,
                row.findViewById<TextView>(R.id.tvAmount).text.toString())
        }
    }

    @Test
    fun amountInputRules() {
        val driver = openFunds()
        driver.tap("tvWithdraw")
        val available = balance()

        // At most two decimals: a third one is refused as it is typed.
        typeKeys(driver, "etAmount", "1.234")
        // The third decimal key is refused, leaving 1.23.
        assertEquals("1.23", text(driver, "etAmount"))
        assertTrue(driver.find("tvConfirm").isEnabled)

        // A leading zero before a digit is dropped.
        driver.type("etAmount", "05")
        assertEquals("5", text(driver, "etAmount"))

        // More than the available balance is capped to it.
        driver.type("etAmount", "99999")
        // The cap is written as the balance's Double text, for example 120.5 for 120.50.
        assertEquals(available.toDouble().toString(), text(driver, "etAmount"))

        // Nothing to withdraw: confirm is off.
        driver.type("etAmount", "0")
        // Zero leaves confirm disabled.
        assertFalse(driver.find("tvConfirm").isEnabled)
    }

    @Test
    fun withdrawingMoreThanAvailableIsRefused() {
        val driver = openFunds()
        driver.tap("tvWithdraw")
        val shown = balance()
        // The balance drops after the screen loaded it (a withdrawal from elsewhere), so the whole
        // shown balance is now more than is available.
        server("/shop/withdraw/apply", "money=10")
        driver.type("etAmount", shown).tap("tvConfirm")

        // The refusal keeps the app on the withdraw screen. Only the direct withdrawal is taken
        // from the balance.
        assertTrue(driver.describe(), driver.top is WithdrawActivity)
        assertEquals(BigDecimal(shown).subtract(BigDecimal.TEN).toPlainString(), balance())
        assertFalse(driver.toast == RuntimeEnvironment.getApplication().getString(R.string.withdraw_success))
    }
}
