/*
 * Bottom dialog that offers an app update described by an UpdateBean, which must be set before the
 * view is created. It shows the version and notes and labels the confirm button install or update,
 * depending on whether an APK already resolves. Outside the Google channel, confirm installs an
 * existing package or starts an RxJava download that runs on the io scheduler, is observed on the
 * main thread and reports progress to a notification. Success installs the file or updates the
 * notification, and failure cleans up and opens install settings. disposable holds the running
 * download, and canDismiss decides everywhere whether closing means dismissing or exiting the app.
 */
package com.dorlalio.group.module.update

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.dorlalio.group.R
import app.base.BaseBottomDialog
import com.dorlalio.group.bean.common.DownloadInfo
import com.dorlalio.group.bean.update.UpdateBean
import app.ui.binding.UpdateVersionDialogBinding
import app.group.download.DownloadRepositoryImpl
import app.update2.UpdateInstaller
import com.dorlalio.group.module.update.helper.UpdateNotificationManager
import app.network.ResultSubscriber
import app.ui.ext.AppUtils
import app.ui.ext.ChannelUtils
import app.ui.ext.showToastText
import app.ui.ext.stringRes
import app.mvp.BaseView
import app.net.ProgressListener
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File

/**
 * 类描述：更新弹窗
 */
class UpdateVersionDialog(context: Context) :
    BaseBottomDialog<UpdateVersionDialogBinding>(context) {

    private var updateBean: UpdateBean? = null
    private var forceDismissible = false
    private var disposable: Disposable? = null
    private val downloadModel by lazy { DownloadRepositoryImpl() }

    fun setUpdateBean(updateBean: UpdateBean) {
        this.updateBean = updateBean
    }

    /**
     * A null bean or a null isForceUpdate result counts as not forced, since only an exact true
     * blocks dismissal, and forceDismissible overrides a forced update.
     */
    private fun canDismiss(): Boolean {
        return updateBean?.isForceUpdate() != true || forceDismissible
    }

    override fun isDialogCancelable(): Boolean {
        return canDismiss()
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return canDismiss()
    }

    override fun createBinding(): UpdateVersionDialogBinding {
        return UpdateVersionDialogBinding.inflate(layoutInflater)
    }

    override fun isTransparentBackground(): Boolean {
        return true
    }

    override fun onViewCreated() {
        super.onViewCreated()

        binding.updateVersionSkip.setOnClickListener { cancelDownloadAndDismiss() }
        // On the Google channel the button only opens install settings. Otherwise the buttons are
        // disabled for the download, and if an installable package already exists the installer
        // opens and the buttons are enabled again at once.
        binding.updateVersionConfirm.setOnClickListener {
            if (ChannelUtils.isGoogleChannel()) {
                UpdateInstaller.openInstallSettings(context)
            } else {
                setButtonsEnabled(false)
                if (!UpdateInstaller.installUpdateIfAvailable(context, updateBean)) {
                    startDownload()
                    showToastText(this, stringRes(R.string.download_ing))
                } else {
                    // The package was there and the installer opened; a confirm can open it again.
                    setButtonsEnabled(true)
                }
                // For an optional update the dialog closes without disposing the download, so it
                // keeps running with notification progress. A forced update keeps the dialog open
                // with the buttons disabled.
                if (canDismiss()) {
                    cancelDownloadAndDismiss(false)
                }
            }
        }
        binding.updateVersionMsg.movementMethod = ScrollingMovementMethod.getInstance()

        updateBean?.version?.let {
            binding.tvVersion.text = "v${updateBean?.getBigVersion(it)}"
        }
        binding.updateVersionMsg.text = updateBean?.upgrade?.getCurrentText()

        setButtonsEnabled(true)
        // A resolved, non-empty APK path switches the label from update to install.
        val apk = UpdateInstaller.resolveApkFile(context, updateBean?.version)
        binding.updateVersionConfirm.text =
            if (apk.isNullOrEmpty()) stringRes(R.string.update_now) else stringRes(R.string.install_now)

        if (canDismiss()) {
            binding.updateVersionSkip.visibility = View.VISIBLE
            binding.updateVersionLine2.visibility = View.VISIBLE
        } else {
            binding.updateVersionSkip.visibility = View.GONE
            binding.updateVersionLine2.visibility = View.GONE
        }
    }

    /**
     * By default the download is kept, so the skip button also leaves it running. When dismissal
     * is not allowed, closing means exiting the whole app.
     */
    private fun cancelDownloadAndDismiss(cancelDownload: Boolean=false) {
        if (cancelDownload) {
            disposable?.dispose()
            disposable = null
        }
        if (!canDismiss()) {
            com.blankj.utilcode.util.AppUtils.exitApp()
        } else {
            dismiss()
        }
    }

    private fun startDownload() {
        val info = DownloadInfo()
        info.downloadUrl = updateBean?.getDownloadUrl()
        info.saveFilePath = AppUtils.getAppCacheDir()
        // The file is named after the version, for example version 3.2.0 is saved as 3.2.0.apk in
        // the app cache directory.
        info.saveFileName = "${updateBean?.version}.apk"
        info.reDownloadWhenExists = true

        val call = downloadModel.download(info, UpdateDownloadProgressListener())
        call.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubscriber<DownloadInfo>(true, false, hostView) {
                override fun onFail(code: Int, msg: String?) {
                    onDownloadFailed(msg, info.fullFilePath)
                }

                // Any earlier download is disposed before the new one is stored, so disposable
                // holds at most the latest subscription.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable?.dispose()
                    disposable = d
                }

                override fun onSuccess(result: DownloadInfo?) {
                    if (result != null) {
                        if (result.isSuccess) {
                            installDownloadedFile(result)
                        } else {
                            onDownloadFailed(result.message, info.fullFilePath)
                        }
                    } else {
                        // result is null here, so the message is null and onDownloadFailed shows
                        // the download_fail text.
                        onDownloadFailed(result?.message, info.fullFilePath)
                    }
                }
            })
    }

    /**
     * Clears the finished subscription and enables the buttons before installing. In the
     * foreground, the installer starts from the top activity if the file exists. In the
     * background, the notification is set to 100 of 100 with the file path instead.
     */
    private fun installDownloadedFile(info: DownloadInfo) {
        disposable = null
        setButtonsEnabled(true)
        if (canDismiss()) {
            dismiss()
        }
        val path = info.fullFilePath
        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            val file = File(path)
            if (file.exists()) {
                val activity = ActivityUtils.getTopActivity()
                UpdateInstaller.requestInstallThenInstall(activity, file)
                UpdateNotificationManager.cancelNotification()
            }
        } else {
            UpdateNotificationManager.updateProgress(100, 100, path)
        }
    }

    /**
     * Runs in this order: the toast, deleting the file at path, cancelling the notification, then
     * cancelDownloadAndDismiss (which exits the app for a forced update), and opening install
     * settings last.
     */
    private fun onDownloadFailed(msg: String?, path: String?) {
        showToastText(this, msg ?: stringRes(R.string.download_fail))
        // 删除
        UpdateInstaller.deleteFile(path)
        UpdateNotificationManager.cancelNotification()
        disposable = null
        setButtonsEnabled(true)
        cancelDownloadAndDismiss()
        UpdateInstaller.openInstallSettings(context)
    }

    private fun setButtonsEnabled(enable: Boolean) {
        // Posted through the button's message queue, so the change is applied on the UI thread.
        binding?.updateVersionConfirm?.post {
            binding?.updateVersionConfirm?.isSelected = enable
            binding?.updateVersionConfirm?.isEnabled = enable
        }
    }

    /**
     * The dialog's context must resolve to an Activity that implements BaseView, or the cast
     * throws.
     */
    private val hostView: BaseView
        get() = ActivityUtils.getActivityByContext(context) as BaseView

    internal class UpdateDownloadProgressListener : ProgressListener {
        override fun onProgress(
            tag: String?, currentBytes: Long, totalBytes: Long,
            loadFinished: Boolean, extra: Any?
        ) {
            // Progress is reported only while bytes remain, so the 100% state is left to
            // installDownloadedFile. An unknown total such as -1 produces no updates.
            if (currentBytes < totalBytes) {
                UpdateNotificationManager.updateProgress(
                    currentBytes.toInt(), totalBytes.toInt(), ""
                )
            }
        }
    }

    companion object {
        /**
         * A null bean leaves updateBean unset, so the dialog can be dismissed and shows no version
         * text.
         */
        fun create(context: Context, updateBean: UpdateBean?): UpdateVersionDialog {
            val dialog = UpdateVersionDialog(context)
            if (updateBean != null) {
                dialog.setUpdateBean(updateBean)
            }
            return dialog
        }
    }
}
