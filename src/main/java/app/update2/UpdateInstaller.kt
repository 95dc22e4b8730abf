/*
 * Finds, pre-downloads and installs update APKs kept in the app cache directory, and on Android
 * 8.0 and later asks for the unknown-sources permission before installing. A pending APK path is
 * kept in shared storage under one key. requestInstallThenInstall writes it before sending the
 * user to the permission screen, installPendingApk reads it back to resume, and installApk
 * overwrites it with null before handing the file to the installer. preDownloadUpdate fetches a
 * newer build in the background, but only when the update bean allows it and no copy of that
 * version is cached.
 */
package app.update2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.group.download.DownloadRepositoryImpl
import app.ui.ext.AppUtils
import app.ui.ext.observeOnMain
import app.util.ApkUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.DownloadInfo
import com.dorlalio.group.bean.update.UpdateBean
import com.dorlalio.group.utils.EGetSSPUtils
import app.ui.ext.findActivity
import app.ui.ext.logWithTag
import java.io.File

/**
 * **@Description:** 安装更新工具类。
 */
object UpdateInstaller {
    /**
     * 获取指定版本的 APK 存储路径。
     *
     * @param  context 上下文
     * @param  ver     版本号
     * @return APK 文件路径
     */
    fun resolveApkFile(context: Context, ver: String?): String? {
        // Searches the same cache directory that preDownloadUpdate saves into, so a pre-downloaded
        // build can be found here by its version string.
        val apkDir: String = AppUtils.getAppCacheDir()
        return ApkUtils.findApkByVersion(context, apkDir, ver)
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    fun deleteFile(path: String?) {
        // Null or empty paths are ignored, and any exception from the delete is printed rather
        // than thrown to the caller.
        if (path.isNullOrEmpty()) return
        try {
            File(path).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取保存的 APK 路径。
     *
     * @return APK 文件路径
     */
    fun getSavedApkPath(): String? {
        // Reads the key written by saveApkPath, with null as the default when nothing was stored.
        return EGetSSPUtils.getStringWithDefault("install_apk_path", null)
    }

    /**
     * 获取当前应用的包名。
     *
     * @param  context 上下文
     * @return 包名
     */
    fun getAppPackageName(context: Context): String {
        return context.packageName
    }

    /**
     * 安装 APK 文件。
     *
     * @param context 上下文
     * @param file    APK 文件
     */
    fun installApk(context: Context, file: File?) {
        logWithTag("请求安装权限回来", "当前uriFile = " + file?.absoluteFile)
        // Writes null over the pending path before installing, because this install consumes the
        // path that requestInstallThenInstall saved.
        saveApkPath(null)
        ApkUtils.installApk(context, file) // 调用工具类进行安装
    }

    /**
     * 打开安装权限设置页面。
     *
     * @param context 上下文
     */
    fun openInstallSettings(context: Context) {
        val packageName = getAppPackageName(context)
        ApkUtils.openAppStore(context, packageName)
    }

    /**
     * 安装待处理的 APK 文件。
     *
     * @param context 上下文
     */
    fun installPendingApk(context: Context) {
        // Resumes an install after the permission screen; on 8.0 and later, if permission is still
        // missing, it opens the settings path again instead of installing.
        val path = getSavedApkPath()
        val file = File(path!!)
        if (!file.exists()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                val packageName = getAppPackageName(context)
                ApkUtils.openAppStore(context, packageName)
            } else {
                installApk(context, file)
            }
        } else {
            installApk(context, file)
        }
    }

    /**
     * 保存 APK 文件路径。
     *
     * @param path APK 文件路径
     */
    fun saveApkPath(path: String?) {
        EGetSSPUtils.putString("install_apk_path", path)
    }

    /**
     * 执行预下载逻辑。
     *
     * @param  context 上下文
     * @param  bean    更新信息
     */
    fun preDownloadUpdate(context: Context, bean: UpdateBean?) {
        // Each guard below returns early, so a download starts only when the bean exists,
        // pre-download is on, a URL is present, a newer pre-download version exists and no APK for
        // that version is cached yet.
        if (bean == null) return
        // 是否开启预下载
        if (!bean.isOpenPreDownload()) return
        // 是否有获取到下载链接
        if (bean.pre_down_url.isNullOrEmpty() == true) return
        // 是否有新预下载版本
        if (!bean.isHasNewPreVersion()) return
        // 是否有历史下载的apk
        val lastDownApkPath = resolveApkFile(context, bean.pre_down_ver)
        if (lastDownApkPath.isNullOrEmpty() == false) return

        // 开始下载
        // 创建DownloadInfo对象并设置属性
        val info: DownloadInfo = DownloadInfo()
        info.downloadUrl = bean.pre_down_url
        info.saveFilePath = AppUtils.getAppCacheDir()
        info.reDownloadWhenExists = true // 如果本地存在文件，则删除重新下载
        // The file is named after the version, so pre_down_ver "2.3.1" is saved as "2.3.1.apk" in
        // the cache directory.
        info.saveFileName = bean.pre_down_ver + ".apk"

        // 调用下载仓库的下载方法
        DownloadRepositoryImpl().download(info).observeOnMain()
            .subscribe(
                { result -> onPreDownloadSuccess(result) },
                { e -> onPreDownloadError(e) }
            )
    }

    /**
     * 预下载成功回调。
     *
     * @param result 下载结果
     */
    private fun onPreDownloadSuccess(result: DorlaLioResult<DownloadInfo>) {
        // 预下载成功后无需额外处理
    }

    /**
     * 预下载失败回调。
     *
     * @param e 异常信息
     */
    private fun onPreDownloadError(e: Throwable?) {
        // 预下载失败后无需额外处理
    }

    /**
     * 请求安装权限后安装 APK。
     *
     * @param context 上下文
     * @param file    APK 文件
     */
    fun requestInstallThenInstall(context: Context, file: File?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                // The package: URI opens the unknown-sources toggle for this app only.
                val packageURI = Uri.parse("package:" + context.packageName)
                val installSettingIntent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI
                )
                val activity = context.findActivity()
                // 保存待安装的 APK 路径，授权成功后恢复安装
                saveApkPath(file?.absolutePath)
                // Without an activity, the path is still saved but no settings screen opens; when
                // the screen does open, its result returns to that activity's onActivityResult
                // with request code 6553.
                if (activity != null) {
                    activity.startActivityForResult(
                        installSettingIntent,
                        6553
                    )
                }
            } else {
                installApk(context, file)
            }
        } else {
            installApk(context, file)
        }
    }

    /**
     * 如果有已下载的安装包则进行安装。
     *
     * @param  context 上下文
     * @param  bean    更新信息
     * @return 是否找到已下载的 APK
     */
    fun installUpdateIfAvailable(context: Context, bean: UpdateBean?): Boolean {
        if (bean == null) return false
        // Looks up the APK by bean.version, not pre_down_ver.
        val apkPath = resolveApkFile(context, bean.version)
        if (apkPath.isNullOrEmpty()) return false
        val apkFile = File(apkPath)
        // Returns true once a path resolves, whether or not the file still exists; installation
        // starts only when the file does exist.
        if (apkFile.exists()) requestInstallThenInstall(context, apkFile)
        return true
    }
}
