/*
 * Registers this device's push ID for the current shop with the server, then emits the push info
 * stored in AppUtils. fetchPushInfo returns an empty PushInfoBean without a request when either ID
 * is missing. Otherwise the server response goes to handlePushResult, which sets the "push_init"
 * flag only on success.
 */
package app.push.api

import app.network.HttpHelper
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.group.utils.EGetSSPUtils
import io.reactivex.rxjava3.core.Observable

/**
 * 推送初始化服务
 *
 * 负责处理推送注册逻辑
 *
 */
class PushDeviceRegistrar {

    /**
     * 获取推送信息
     *
     * @return Observable<PushInfoBean?>
     */
    fun fetchPushInfo(): Observable<PushInfoBean?> {
        val regId = AppUtils.getPushId(PushInfoBean.PUSH_TYPE_JG)
        if (regId.isNullOrEmpty()) return Observable.just(PushInfoBean())

        val shopId = AppUtils.getShopId()
        if (shopId.isNullOrEmpty()) return Observable.just(PushInfoBean())

        val lang = LanguageUtils.getCurrentLanguage()

        return HttpHelper.createService(PushDeviceApi::class.java)
            .registerPushDevice(lang, "android", regId, shopId)
            .flatMap { handlePushResult(regId, it) }
    }

    companion object {
        /**
         * 处理推送注册结果
         *
         * @param regId 推送注册ID
         * @param result 注册结果
         * @return Observable<PushInfoBean?>
         */
        @JvmStatic
        fun handlePushResult(regId: String?, result: DorlaLioResult<*>): Observable<PushInfoBean?> {
            // Both branches end by emitting the same AppUtils.getPushInfo() value, so subscribers
            // cannot tell success from failure by what they receive.
            if (result.isSuccess) {
                if (!regId.isNullOrEmpty()) {
                    // The flag is written only for a successful result with a non-empty ID, and a
                    // failure leaves any earlier value as it was.
                    EGetSSPUtils.putBoolean("push_init", true)
                }
            }
            return Observable.just(AppUtils.getPushInfo())
        }
    }
}
