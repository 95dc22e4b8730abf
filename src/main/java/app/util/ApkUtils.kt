/*
 * Helpers for downloaded update packages: reading an archive's version, finding a stored archive
 * by version, launching the installer and opening a store page. findApkByVersion chains
 * isApkValid, getApkVersionName and isSameVersion over the files of one directory. The launchers
 * add FLAG_ACTIVITY_NEW_TASK, so they can be started from a non-activity context.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import java.io.File

object ApkUtils {
    /**
     * Returns "" when the file does not parse as a package archive, has no application info, or
     * has no version name.
     */
    fun getApkVersionName(context: Context, apkPath: String): String {
        val pm = context.packageManager
        val packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
                ?.takeIf { it.applicationInfo != null }
                ?.apply {
                    // Pointing the source paths at the archive lets the package manager read the
                    // label from the archive file itself.
                    applicationInfo!!.sourceDir = apkPath
                    applicationInfo!!.publicSourceDir = apkPath
                } ?: return ""

        @Suppress("UNUSED_VARIABLE")
        val appName = pm.getApplicationLabel(packageInfo.applicationInfo!!).toString()
        @Suppress("UNUSED_VARIABLE")
        val packageName = packageInfo.applicationInfo!!.packageName

        return packageInfo.versionName ?: ""
    }

    /**
     * On API 24 and later, downloadFile must be non-null and lie under a path set up for the
     * "<package>.fileprovider" authority, or getUriForFile throws. The installer is granted read
     * access to the content URI. Older releases pass a plain file URI.
     */
    fun installApk(context: Context, downloadFile: File?) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = context.packageName + ".fileprovider"
                val contentUri = FileProvider.getUriForFile(context, authority, downloadFile!!)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive")
            }
        }

        context.startActivity(intent)
    }

    /**
     * Returns null for a null version, a missing or non-directory path, or a failed listing.
     * Otherwise it returns the first file in listing order that parses and matches. The listing
     * order is unspecified, so when several files match, any one of them may be returned.
     */
    fun findApkByVersion(context: Context, fileDirPath: String, versionName: String?): String? {
        versionName ?: return null

        val storeDir = File(fileDirPath)
        if (!storeDir.exists() || !storeDir.isDirectory) return null

        val files = storeDir.listFiles() ?: return null
        for (file in files) {
            val apkPath = file.absolutePath
            if (isApkValid(context, apkPath) &&
                isSameVersion(versionName, getApkVersionName(context, apkPath))
            ) {
                return apkPath
            }
        }

        return null
    }

    /**
     * True only when the archive parses, has application info and a non-empty package name;
     * exceptions while parsing give false.
     */
    fun isApkValid(context: Context, apkPath: String): Boolean {
        val packageName = try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
                    ?.takeIf { it.applicationInfo != null }
                    ?.apply {
                        applicationInfo!!.sourceDir = apkPath
                        applicationInfo!!.publicSourceDir = apkPath
                    } ?: return false

            packageInfo.applicationInfo?.packageName
        } catch (e: Exception) {
            null
        }

        return !TextUtils.isEmpty(packageName)
    }

    // Versions are compared without "-Beta"/"-Pre" suffixes and "V"/"v" prefixes
    fun isSameVersion(versionName: String, otherVersionName: String): Boolean {
        // Every V or v is removed, not only a leading one. "V1.2.0-Beta" and "1.2.0" both become
        // "1.2.0" and match, while "1.2" and "1.2.0" do not.
        val localVerName = versionName.replace("-Beta", "")
            .replace("-Pre", "")
            .replace("V", "")
            .replace("v", "")

        val remoteVerName = otherVersionName.replace("-Beta", "")
            .replace("-Pre", "")
            .replace("V", "")
            .replace("v", "")

        // A compareTo result of zero is plain string equality; no numeric ordering of the version
        // parts is done.
        return localVerName.compareTo(remoteVerName) == 0
    }

    /**
     * Hands a market link to whichever app handles it; if none does, the exception is swallowed
     * and nothing opens.
     */
    fun openMarket(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tries the Play Store app with the web details link first. If that does not resolve, it opens
     * another store app when that app is installed, and otherwise the generic market link. Any
     * exception also falls back to openMarket.
     */
    fun openAppStore(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else if (AppUtils.isAppInstalled("com.sec.android.app.samsungapps")) {
                val goToMarket = Intent()
                val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
                goToMarket.setClassName(
                    "com.sec.android.app.samsungapps",
                    "com.sec.android.app.samsungapps.Main"
                )
                goToMarket.data = uri
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(goToMarket)
            } else {
                openMarket(context, packageName)
            }
        } catch (e: Exception) {
            openMarket(context, packageName)
        }
    }
}
