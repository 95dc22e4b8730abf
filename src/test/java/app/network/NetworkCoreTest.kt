/*
 * Runs the app under Robolectric with the stub server reset and privacy already agreed. Requests
 * go through the real HttpHelper and error consumers, and each test checks what reaches the
 * screen. The shared subscriber lets the default failure handling run, then records the code and
 * message, and the tests check both the toast and that no dialog opened.
 */
package app.network

import app.error.HttpErrorConsumer
import app.mvp.BaseView
import app.shop.api.ShopApi
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.testing.AppDriver
import com.dorlalio.group.testing.StubServer
import com.dorlalio.group.utils.EGetSSPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException

/** How a request's failure reaches the user: a refused status, an HTTP error, no connection. */
@RunWith(RobolectricTestRunner::class)
class NetworkCoreTest {
    private lateinit var driver: AppDriver
    private lateinit var view: BaseView
    private var failure: Pair<Int, String?>? = null

    @Before
    fun start() {
        StubServer.reset()
        // Stored before the app launches so that startup already reads it.
        EGetSSPUtils.putBoolean("agree_privacy", true)
        driver = AppDriver().launch()
        view = driver.top as BaseView
    }

    private fun subscriber() = object : ResultSubscriber<User>(true, true, view) {
        override fun onFail(code: Int, msg: String?) {
            // super runs first, so the base subscriber's toast or dialog is already shown when the
            // failure is recorded.
            super.onFail(code, msg)
            failure = code to msg
        }
    }

    @Test
    fun refusedStatusShowsTheServersMessage() {
        HttpHelper.createService(ShopApi::class.java).login("12345678", "wrong", "855", "en")
            .bindEventOnIo(view).subscribe(subscriber())
        driver.settle()

        // The stub refuses the wrong password with status 1, and the toast must show exactly the
        // message the server sent.
        assertEquals(1, failure!!.first)
        assertEquals(failure!!.second, driver.toast)
        assertNull(driver.dialog)
    }

    @Test
    fun httpErrorShowsTheMessageOfItsBody() {
        HttpHelper.createService(ShopApi::class.java).getShopUser(0)
            .bindEventOnIo(view).subscribe(subscriber())
        driver.settle()

        // An HTTP error reaches onFail with code -1, and the toast shows the message taken from
        // the error body.
        assertEquals(-1, failure!!.first)
        assertEquals("Please sign in again", driver.toast)
        assertNull(driver.dialog)

        // An error page that is not JSON (a proxy's) shows no message; the caller still hears of it.
        var reported: String? = null
        val toasts = ShadowToast.shownToastCount()
        HttpErrorConsumer(view, true).apply { errorCallback = { reported = it } }
            .accept(HttpException(Response.error<User>(502, "<html>Bad Gateway</html>".toResponseBody())))
        driver.settle(200)
        assertTrue(reported!!.startsWith("HTTP 502"))
        // The toast count is the same before and after, so the non-JSON body caused no toast even
        // though the callback heard of the error.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun noConnectionAsksToCheckTheNetwork() {
        val text = driver.app.getString(R.string.check_network)
        // A refused connection and an unknown host must each show the same check-network text.
        for (error in listOf(ConnectException(), UnknownHostException())) {
            HttpErrorConsumer(view, true).accept(error)
            driver.settle(200)
            assertEquals(text, driver.toast)
        }
    }
}
