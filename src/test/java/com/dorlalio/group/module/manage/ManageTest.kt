package com.dorlalio.group.module.manage

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.group.manage.goods.GoodsManageAdapter
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.R
import com.dorlalio.group.module.detail.DetailActivity
import com.dorlalio.group.module.manage.item.ManageGoodsItemView
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * Goods management of the seeded shop 855 12345678 (shop 101): the status lists, pausing and
 * resuming a sale, the stock and the sort order, the goods detail; and the server's rules behind them.
 */
@RunWith(RobolectricTestRunner::class)
class ManageTest {

    @Before
    fun setUp() {
        StubServer.reset()
    }

    /** A returning shop on the main screen, then the menu's goods management. */
    private fun openManage(): AppDriver {
        EGetSSPUtils.putBoolean("agree_privacy", true)
        AppUtils.saveUserInfo(LoginModel().login("12345678", "shop855pass", "855").blockingFirst().data)
        AppUtils.saveReviewStatus("1")
        val driver = AppDriver().launch()
        driver.tap("updateVersionSkip")
        driver.tapText("Deal management")
        assertTrue(driver.top is ManageActivity)
        return driver
    }

    /** The server's answer to a form post by the signed-in shop. */
    private fun post(path: String, form: String): JsonObject {
        val connection = URL(System.getProperty("shop.server") + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("KT-TOKEN", AppUtils.getToken())
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
    }

    private fun serverNames(status: String) = post("/shop/groupon/list", "shop_id=101&status=$status&page=1&page_size=20")
        .getAsJsonObject("data").getAsJsonArray("items").map { it.asJsonObject.get("groupon_name").asString }

    private fun serverGroupon(id: String) = post("/shop/groupon/info", "shop_id=101&id=$id").getAsJsonObject("data")

    /** The rows of the tab on show. */
    private fun rows(driver: AppDriver): List<ManageGoodsItemView> {
        val pager = driver.find("manageVpContent") as ViewPager2
        val fragment = (driver.top as ManageActivity).fragments[pager.currentItem]
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.manage_goods_item_info) }
    }

    private fun row(driver: AppDriver, name: String) = rows(driver).first {
        it.findViewById<TextView>(R.id.manageGoodsItemTitle).text == name
    }

    /** The names the tab on show holds, laid out or not. */
    private fun names(driver: AppDriver): List<String> {
        val pager = driver.find("manageVpContent") as ViewPager2
        val fragment = (driver.top as ManageActivity).fragments[pager.currentItem]
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvRecyclerView)
        return (list.adapter as GoodsManageAdapter).data.map { it.groupon_name.orEmpty() }
    }

    private fun selectTab(driver: AppDriver, position: Int) {
        (driver.find("manageVpContent") as ViewPager2).currentItem = position
        driver.settle()
    }

    @Test
    fun pausingResumingAndStockChangeTheShopsGoodsOnTheServer() {
        val driver = openManage()
        assertEquals(serverNames("2"), names(driver))
        val name = serverGroupon("1").get("groupon_name").asString
        assertTrue(name in names(driver))

        // pause: confirm, the row leaves the on-sale tab and the server has it paused
        row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn1).performClick()
        driver.settle().tap("commonConfirmConfirm")
        assertTrue(name !in names(driver))
        assertTrue(name in serverNames("3"))
        selectTab(driver, 1)
        assertEquals(serverNames("3"), names(driver))

        // resume from the paused tab
        row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn1).performClick()
        driver.settle().tap("commonConfirmConfirm")
        assertTrue(name !in names(driver))
        assertTrue(name in serverNames("2"))

        // stock, on the on-sale tab again
        selectTab(driver, 0)
        row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn2).performClick()
        driver.settle().type("manageGoodsUpdateStockInput", "77").tap("manageGoodsUpdateStockConfirm")
        assertEquals("77", serverGroupon("1").get("stock").asString)
        assertTrue(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemData).text.contains("77"))

        // the row opens its detail, loaded from the server
        row(driver, name).performClick()
        driver.settle()
        assertTrue(driver.top is DetailActivity)
        assertTrue(driver.texts(driver.top!!.window.decorView).contains(name))
    }
}
