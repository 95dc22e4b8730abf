/*
 * Checks the evaluations screen of shop 101 by comparing what the app shows with what StubServer
 * answers on the same routes under the signed-in token. serverEvaluations queries the list with
 * has_reply -1 for all, 0 for unreplied and 1 for replied, and listed reads the adapter's data. A
 * reply typed on the details screen is read back through the info route. A second reply posted
 * straight to the server leaves the first one in place.
 */
package com.dorlalio.group.module.evaluate

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.group.evaluate.adapter.EvaluateAdapter
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import com.dorlalio.group.R
import com.dorlalio.group.module.evaluate.details.EvaluationDetailsActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/**
 * Customer evaluations of the seeded shop 855 12345678 (shop 101): the list, a reply, and the
 * server's rules behind them.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationTest {

    @Before
    fun setUp() {
        StubServer.reset()
    }

    /** A returning shop on the main screen, then the menu's evaluations. */
    private fun openEvaluations(): AppDriver {
        // The screen is reached by tapping the home menu entry with this string resource.
        val driver = AppDriver.fromHomeMenu(R.string.home_evaluation)
        assertTrue(driver.top is EvaluationActivity)
        // the list starts with the refresh layout's own pull, which waits for the layout's first frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return driver.settle()
    }

    /**
     * The token comes from AppUtils.getToken, so this works only after openEvaluations has signed
     * the shop in.
     */
    private fun post(path: String, form: String) = StubServer.post(path, form, AppUtils.getToken())

    /**
     * Only page 1 with 20 items is fetched, so the comparisons assume the shop's evaluations fit
     * on one page.
     */
    private fun serverEvaluations(hasReply: Int) =
        post("/shop/comment/list", "shop_id=101&type=-1&has_comment=-1&has_reply=$hasReply&page=1&page_size=20&lang=en")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }

    private fun listed(driver: AppDriver) =
        ((driver.top as EvaluationActivity).findViewById<RecyclerView>(R.id.recycler).adapter as EvaluateAdapter).data

    @Test
    fun theListShowsTheShopsEvaluationsAndAReplyGoesToTheServer() {
        val driver = openEvaluations()
        // Comparing ordered lists also checks that the app keeps the server's order.
        assertEquals(serverEvaluations(-1).map { it.get("order_no").asString }, listed(driver).map { it.order_no })

        // the newest evaluation without a reply: its row offers a reply
        val open = serverEvaluations(0).first()
        val list = driver.find("recycler") as RecyclerView
        // A RecyclerView's children are only the rows laid out now, so the chosen evaluation must
        // be on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOrderNo).text.contains(open.get("order_no").asString) }
        driver.tap(row.findViewById<TextView>(R.id.tvEvaluateView))
        assertTrue(driver.top is EvaluationDetailsActivity)
        // The reply form shows only for an evaluation without a reply.
        assertTrue(driver.find("submitLayout").isShown)

        driver.type("editView", "Thank you for coming").tap("tvSubmit")
        assertFalse(driver.find("submitLayout").isShown)
        val replied = post("/shop/comment/info", "order_no=${open.get("order_no").asString}&lang=en").getAsJsonObject("data")
        assertEquals(1, replied.get("has_reply").asInt)
        assertEquals("Thank you for coming", replied.get("reply").asString)
    }

    @Test
    fun theReplyFilterNarrowsTheListAndAnEvaluationTakesOnlyOneReply() {
        val driver = openEvaluations()
        driver.tap("replayLayout")
        // The filter options appear in a popup window, so they are found through the application
        // shadow's latest popup, not the activity.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler)
        driver.tap((0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == "Not replied" })
        // Changing the filter starts the refresh layout's pull again, which waits for frames just
        // as opening the list does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        driver.settle()
        val open = serverEvaluations(0)
        // This guards the seed data: without both replied and unreplied evaluations the filter
        // check would prove nothing.
        assertTrue(open.isNotEmpty() && open.size < serverEvaluations(-1).size)
        assertEquals(open.map { it.get("order_no").asString }, listed(driver).map { it.order_no })

        // the replied evaluation: its reply is shown and cannot be edited; the server takes no second one
        val replied = serverEvaluations(1).first()
        // The details screen is opened directly with the order number instead of through a row.
        EvaluationDetailsActivity.start(driver.top!!, replied.get("order_no").asString)
        driver.settle()
        assertFalse(driver.find("submitLayout").isShown)
        assertEquals(replied.get("reply").asString, (driver.find("editView") as TextView).text.toString())
        assertFalse(driver.find("editView").isEnabled)
        val second = post("/shop/comment/reply", "shop_id=101&id=${replied.get("id").asString}&reply=Again&lang=en")
        assertEquals(1, second.get("status").asInt)
        // The stored reply is still the first one after the refused second post.
        assertEquals(replied.get("reply").asString, serverEvaluations(1).first().get("reply").asString)
    }
}
