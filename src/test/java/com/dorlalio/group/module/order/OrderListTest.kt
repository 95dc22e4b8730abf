/*
 * Checks that the order screen opened from the home menu lists the same orders as the server, in
 * the same order, for each status tab. Each expected list is fetched from StubServer with the
 * signed-in user's token, and the shown list comes from order numbers read off the visible tab's
 * rows. The default tab is compared with status "0" first, then the refunded tab is tapped and
 * compared with status "3".
 */
package com.dorlalio.group.module.order

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.R
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** The order list of a signed-in shop, opened from the home menu, one tab per order status. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Before
    fun setUp() {
        // Resets the server so that order changes made by other tests do not carry over.
        StubServer.reset()
    }

    /** The orders the stand-in server lists for the signed-in shop with that status. */
    private fun serverOrders(status: String): JsonArray =
        StubServer.post("/shop/order/list", "status=$status&page=1&pageSize=20&lang=en", AppUtils.getUser()!!.token)
            .getAsJsonArray("data")

    /** The order numbers the tab on show lists. */
    private fun shownOrders(driver: AppDriver): List<String> {
        val pager = driver.find("orderVpContent") as ViewPager2
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and the holder at
        // currentItem is the tab on show.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val list = page.findViewById<RecyclerView>(R.id.rvRecyclerView)
        return (0 until list.adapter!!.itemCount).map {
            // A row has a view holder only once it is laid out, so each position is scrolled to
            // and the list is laid out on a very tall frame before its holder is read; without
            // this, rows past the first screen would come back null.
            list.scrollToPosition(it)
            list.measure(0, 0); list.layout(0, 0, 1080, 100000)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvOrderNo).text.toString()
        }
    }

    @Test
    fun ordersListedPerStatus() {
        val driver = AppDriver.fromHomeMenu(R.string.home_orders)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(driver.top is GroupOrderActivity)

        val all = serverOrders("0").map { it.asJsonObject.get("order_no").asString }
        // A non-empty list is required, because two empty lists would make the comparison pass
        // without checking anything.
        assertTrue(all.isNotEmpty())
        assertEquals(all, shownOrders(driver))

        driver.tapText(app.getString(R.string.order_tab_refunded))
        val refunded = serverOrders("3").map { it.asJsonObject.get("order_no").asString }
        // A strictly smaller refunded list shows that the tap changed tabs, rather than leaving
        // the first tab's list on show.
        assertTrue(refunded.size < all.size)
        assertEquals(refunded, shownOrders(driver))
    }
}
