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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        // R.string.团购管理 is the title of the menu entry that opens goods management.
        val driver = AppDriver.fromHomeMenu(R.string.团购管理)
        assertTrue(driver.top is ManageActivity)
        return driver
    }

    private fun post(path: String, form: String) = StubServer.post(path, form, AppUtils.getToken())

    /**
     * Tab positions map to server statuses: 0 to "2" (on sale), 1 to "3" (paused), 2 to "1", and 3
     * to "4", as the tests below assert.
     */
    private fun serverNames(status: String) = post("/shop/groupon/list", "shop_id=101&status=$status&page=1&page_size=20")
        .getAsJsonObject("data").getAsJsonArray("items").map { it.asJsonObject.get("groupon_name").asString }

    private fun serverGroupon(id: String) = post("/shop/groupon/info", "shop_id=101&id=$id").getAsJsonObject("data")

    /** The rows of the tab on show. */
    private fun rows(driver: AppDriver): List<ManageGoodsItemView> {
        val pager = driver.find("manageVpContent") as ViewPager2
        // The fragments are indexed by pager position. After recreate() they must still be the
        // pages the pager shows.
        val fragment = (driver.top as ManageActivity).fragments[pager.currentItem]
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvRecyclerView)
        // Only laid-out children are returned, so rows off screen are missed. names() reads the
        // adapter instead.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.manage_goods_item_info) }
    }

    /**
     * first() throws if no visible row carries that title.
     */
    private fun row(driver: AppDriver, name: String) = rows(driver).first {
        it.findViewById<TextView>(R.id.manageGoodsItemTitle).text == name
    }

    /** The list adapter of the tab on show. */
    private fun adapter(driver: AppDriver): GoodsManageAdapter {
        val pager = driver.find("manageVpContent") as ViewPager2
        val fragment = (driver.top as ManageActivity).fragments[pager.currentItem]
        return fragment.requireView().findViewById<RecyclerView>(R.id.rvRecyclerView).adapter as GoodsManageAdapter
    }

    /** The names the tab on show holds, laid out or not. */
    private fun names(driver: AppDriver): List<String> = adapter(driver).data.map { it.groupon_name.orEmpty() }

    private fun selectTab(driver: AppDriver, position: Int) {
        (driver.find("manageVpContent") as ViewPager2).currentItem = position
        // Settling lets the new page load its list before the test reads it.
        driver.settle()
    }

    @Test
    fun pausingResumingAndStockChangeTheShopsGoodsOnTheServer() {
        // the screen made anew, as after a rotation: its tabs are the pages it shows
        val driver = openManage().recreate()
        assertEquals(serverNames("2"), names(driver))
        val name = serverGroupon("1").get("groupon_name").asString
        val at = names(driver).indexOf(name)
        // The row must be present and not last. A single removal at its own index is then distinct
        // from a removal at the end.
        assertTrue(at in 0 until names(driver).size - 1)

        // pause: confirm, the row (one row, not the last) leaves the on-sale tab and the server has it paused
        val removed = mutableListOf<Pair<Int, Int>>()
        // A full reload would report onChanged rather than onItemRangeRemoved. The recorded
        // removals therefore show that only this row was taken out.
        adapter(driver).registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart to itemCount }
        })
        driver.tap(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn1)).tap("commonConfirmConfirm")
        assertEquals(listOf(at to 1), removed)
        assertTrue(name !in names(driver))
        assertTrue(name in serverNames("3"))
        selectTab(driver, 1)
        assertEquals(serverNames("3"), names(driver))

        // resume from the paused tab
        driver.tap(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn1)).tap("commonConfirmConfirm")
        assertTrue(name !in names(driver))
        assertTrue(name in serverNames("2"))

        // stock, on the on-sale tab again
        selectTab(driver, 0)
        // Sets the stock to 77 through the row's stock dialog; the server must then hold "77".
        driver.tap(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn2)).type("manageGoodsUpdateStockInput", "77").tap("manageGoodsUpdateStockConfirm")
        assertEquals("77", serverGroupon("1").get("stock").asString)
        assertTrue(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemData).text.contains("77"))

        // the row opens its detail, loaded from the server
        driver.tap(row(driver, name))
        assertTrue(driver.top is DetailActivity)
        assertTrue(driver.texts(driver.top!!.window.decorView).contains(name))
    }

    /** Which buttons a row shows, by tab: only on sale can be paused, stocked and sorted; paused can be resumed. */
    private fun buttons(driver: AppDriver) = rows(driver).first().let { row ->
        listOf(R.id.manageGoodsItemBtn1, R.id.manageGoodsItemBtn2, R.id.manageGoodsItemBtn3, R.id.manageGoodsItemBtn4)
            .map { row.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
    }

    @Test
    fun eachTabOffersOnlyTheChangesItsStateAllowsAndTheServerRefusesOthers() {
        val driver = openManage()
        assertEquals(listOf("Pause sale", "Set stock", "Sort order", "Details"), buttons(driver))
        selectTab(driver, 1)
        assertEquals(listOf("Resume sale", "Details"), buttons(driver))
        selectTab(driver, 2)
        assertEquals(serverNames("1"), names(driver))
        assertEquals(listOf("Details"), buttons(driver))
        selectTab(driver, 3)
        assertEquals(serverNames("4"), names(driver))
        assertEquals(listOf("Details"), buttons(driver))

        // an ended (6) or pending (5) sale cannot be resumed or paused; another shop's (7) is not found
        val ended = post("/shop/groupon/status", "shop_id=101&id=6&status=2")
        // A reply status of 1 is the refusal. Groupon 6 keeps its status "4".
        assertEquals(1, ended.get("status").asInt)
        assertEquals("4", serverGroupon("6").get("status").asString)
        assertEquals(1, post("/shop/groupon/status", "shop_id=101&id=5&status=3").get("status").asInt)
        assertEquals(1, post("/shop/groupon/status", "shop_id=101&id=7&status=3").get("status").asInt)
    }

    @Test
    fun stockMustBeAWholeNumberNotBelowZero() {
        val driver = openManage()
        val name = serverGroupon("1").get("groupon_name").asString
        driver.tap(row(driver, name).findViewById<TextView>(R.id.manageGoodsItemBtn2))
        // The dialog opens prefilled with the current stock of 120.
        assertEquals("120", (driver.find("manageGoodsUpdateStockInput") as TextView).text.toString())

        driver.type("manageGoodsUpdateStockInput", "").tap("manageGoodsUpdateStockConfirm")
        assertEquals("Please enter the stock quantity", driver.toast)
        driver.type("manageGoodsUpdateStockInput", "1.5").tap("manageGoodsUpdateStockConfirm")
        assertEquals("The number is not valid", driver.toast)
        // After an invalid entry the dialog stays open, and the server's stock is unchanged.
        assertTrue(driver.dialog != null)
        assertEquals("120", serverGroupon("1").get("stock").asString)

        // The server refuses -1 on its own, so the rule holds even without the dialog's check.
        val negative = post("/shop/groupon/stock", "shop_id=101&id=1&stock=-1")
        assertEquals(1, negative.get("status").asInt)
        assertEquals("120", serverGroupon("1").get("stock").asString)
    }
}
