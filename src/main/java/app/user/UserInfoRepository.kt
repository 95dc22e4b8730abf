/*
 * Fetches the shop user's info and, on success, stores it locally with the current token and posts
 * a refresh event.
 */
package app.user

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.RefreshUserInfoEvent
import com.dorlalio.group.bean.login.User
import app.mvp.BaseModel
import app.network.HttpHelper
import app.shop.api.ShopApi
import app.ui.ext.AppUtils
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus

class UserInfoRepository : BaseModel {

    companion object {
        fun saveUser(token: String?, result: DorlaLioResult<User>) {
            // Failed results are ignored, so nothing is saved and no event is posted.
            if (result.isSuccess) {
                // 获取服务器返回的用户信息，添加token保存到本地
                result.data?.token = token
                // 获取服务器返回的用户信息，保存到本地
                AppUtils.saveUserInfo(result.data)
                // 发送刷新用户信息事件
                EventBus.getDefault().post(RefreshUserInfoEvent())
            }
        }
    }

    /**
     * 获取店铺用户信息
     */
    fun fetchUserInfo(): Observable<DorlaLioResult<User>> {
        // The token is read when fetchUserInfo is called, not when the response arrives, and is
        // attached to the returned user before saving.
        val token = AppUtils.getToken()
        return HttpHelper.createService(ShopApi::class.java)
            .getShopUser(System.currentTimeMillis())
            .doOnNext {
                saveUser(token, it)
            }
    }
}
