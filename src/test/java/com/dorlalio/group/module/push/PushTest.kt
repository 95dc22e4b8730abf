/*
 * Drives push handling through PushService's delivery calls and checks the effect on the app's
 * screens and on StubServer. Each test resets the server and puts an AppDriver in some state: a
 * returning shop, a home-menu screen, or a user whose review has not passed. It then delivers a
 * message or notification whose extras come from link, or no extras at all. Finally it calls
 * settle so the app's handlers run before the asserts. For notifications, openNotification plays
 * the person tapping the newest one, and the top activity shows where the tap led.
 */
package com.dorlalio.group.module.push

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.group.manage.goods.GoodsManageAdapter
import app.login.mvp.LoginModel
import app.ui.ext.AppUtils
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JNotifyActivity
import cn.jpush.android.service.PushService
import com.dorlalio.group.R
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.group.module.evaluate.details.EvaluationDetailsActivity
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.manage.ManageActivity
import com.dorlalio.group.module.webview.WebViewActivity
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Push notifications, with the push client's stand-in playing the service: the device reported to
 * the shop server, a message refreshing the goods lists, an opened notification following its link.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun setUp() {
        // A fresh server state means each test starts from the same device records and goods
        // statuses.
        StubServer.reset()
    }

    /**
     * Reads the device record that the server holds for shop 101, which the app's registration is
     * expected to have written.
     */
    private fun serverDevice() = StubServer.get("/stub/push?shop_id=101", null).getAsJsonObject("data")

    /**
     * Builds extras of type "1" carrying the given link. An empty url still produces extras, which
     * differs from passing null.
     */
    private fun link(url: String) = """{"type":"1","link":"$url"}"""

    @Test
    fun theDeviceIsReportedToTheShopOnceTheMainScreenIsUp() {
        val driver = AppDriver.returningShop()

        val regId = JPushInterface.getRegistrationID(driver.app)
        assertTrue(regId.isNotEmpty())
        // The same registration id must appear in three places: the push client, the app's stored
        // id for that push type, and the server's device record.
        assertEquals(regId, AppUtils.getPushId(PushInfoBean.PUSH_TYPE_JG))
        assertEquals(regId, serverDevice().get("reg_id").asString)
        assertEquals("android", serverDevice().get("os").asString)
        // The stored "push_init" flag shows that the app completed its push setup.
        assertTrue(EGetSSPUtils.getBoolean("push_init", false))
    }

    @Test
    fun aMessageWithOrWithoutExtrasReloadsTheGoodsLists() {
        val driver = AppDriver.fromHomeMenu(R.string.团购管理)
        assertTrue(driver.describe(), driver.top is ManageActivity)
        val pager = driver.find("manageVpContent") as ViewPager2
        // The list under test belongs to the fragment on the pager's current page.
        val fragment = (driver.top as ManageActivity).fragments[pager.currentItem]
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvRecyclerView)
        fun names() = (list.adapter as GoodsManageAdapter).data.map { it.groupon_name }
        // The first goods name is saved before that goods is paused on the server, so its absence
        // can be checked after the reload.
        val paused = names().first()
        // paused elsewhere (another device of the shop): the list still shows it
        StubServer.post("/shop/groupon/status", "shop_id=101&id=${(list.adapter as GoodsManageAdapter).data.first().id}&status=3", AppUtils.getToken())

        // A message whose extras hold an empty link must make the app fetch the goods again, so
        // the item paused on the server drops out of the list.
        PushService.deliverMessage(driver.app, "Deals", "A deal changed", link(""))
        driver.settle()
        // The list is passed as the failure message so that a failed assert shows what was left.
        assertFalse(names().toString(), paused in names())

        // a message without extras reloads them as well
        val second = (list.adapter as GoodsManageAdapter).data.first()
        // A second item is paused in the same way, to show that a message with null extras also
        // triggers the reload.
        StubServer.post("/shop/groupon/status", "shop_id=101&id=${second.id}&status=3", AppUtils.getToken())
        PushService.deliverMessage(driver.app, "Deals", "No extras", null)
        driver.settle()
        assertFalse(names().toString(), second.groupon_name in names())
    }

    @Test
    fun anOpenedNotificationOpensItsPageOrScreen() {
        // Skips the update dialog so the screen the notification opens can come to the top.
        val driver = AppDriver.returningShop().tap("updateVersionSkip")
        val page = "https://takeaway.app.example/page/Newabout.html"

        PushService.deliverNotification(driver.app, "DorlaLio", "News", link(page))
        // settle lets the notification be posted before openNotification taps it.
        driver.settle().openNotification()
        assertTrue(driver.describe(), driver.top is WebViewActivity)
        assertEquals(page, driver.top!!.intent.getStringExtra("webview_url"))
        // The activity that handles the notification must not stay on top; the link's screen takes
        // its place.
        assertFalse(driver.describe(), driver.top is JNotifyActivity)

        // A link in the app's own scheme opens the evaluation details screen, which receives the
        // order_no query value as its "data" extra.
        PushService.deliverNotification(driver.app, "DorlaLio", "A new evaluation",
            link("dorlalio://evaluation?order_no=GO20260101000000000000005001"))
        driver.settle().openNotification()
        assertTrue(driver.describe(), driver.top is EvaluationDetailsActivity)
        assertEquals("GO20260101000000000000005001", driver.top!!.intent.getStringExtra("data"))

        // one without extras arrives and, opened, leads nowhere
        val shown = driver.top
        PushService.deliverNotification(driver.app, "DorlaLio", "News", null)
        driver.settle().openNotification()
        // assertSame means the very same activity instance is still on top, so opening a
        // notification without extras started nothing.
        assertSame(driver.describe(), shown, driver.top)
    }

    @Test
    fun beforeTheReviewHasPassedAnOpenedNotificationOpensSignIn() {
        EGetSSPUtils.putBoolean("agree_privacy", true)
        // A real sign-in through LoginModel saves the user, but review status "0" makes launch
        // stop at the sign-in screen.
        AppUtils.saveUserInfo(LoginModel().login("13800138000", "shop86pass", "86").blockingFirst().data)
        AppUtils.saveReviewStatus("0")
        val driver = AppDriver().launch()
        val signIn = driver.top
        assertTrue(driver.describe(), signIn is LoginActivity)

        PushService.deliverNotification(driver.app, "DorlaLio", "News", link("https://takeaway.app.example/page/Newabout.html"))
        driver.settle().openNotification()
        assertTrue(driver.describe(), driver.top is LoginActivity)
        // A new LoginActivity instance, rather than the web page, shows that while the review is
        // pending an opened notification leads back to sign-in.
        assertNotSame(signIn, driver.top)
    }
}
