/*
 * Validates phone numbers by calling code, opens the location settings screen with a fallback, and
 * applies a custom font scale to resources.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import java.util.regex.Pattern

object SettingsUtils {

    /**
     * The code may carry up to two leading zeros, so "86", "086" and "0086" select the same rule;
     * unlisted codes and null or empty phones give false.
     */
    fun isValidPhone(code: String, phone: String?): Boolean {
        if (phone.isNullOrEmpty()) return false

        return when {
            Pattern.compile("^([0]{0,2})?86$").matcher(code).matches() -> {
                // Exactly eleven digits starting with 1, e.g. "13812345678".
                return Pattern.compile("^(1)\\d{10}$").matcher(phone).matches()
            }
            Pattern.compile("^([0]{0,2})?855$").matcher(code).matches() -> {
                // An optional 0, a non-zero digit, then 7 to 9 more digits: "012345678" passes as
                // 0, 1, 2345678, while "0012345678" fails.
                return Pattern.compile("^([0]?)?([1-9])(\\d{7,9})$").matcher(phone).matches()
            }
            Pattern.compile("^([0]{0,2})?856$").matcher(code).matches() -> {
                // Eight to ten digits, with no rule on the first digit.
                return Pattern.compile("^\\d{8,10}$").matcher(phone).matches()
            }
            else -> return false
        }
    }

    /**
     * A null activity makes this do nothing. If the location screen cannot start, the general
     * settings screen is tried with the same request code, and a second failure is only logged.
     */
    fun openLocationSettings(activity: Activity?, requestCode: Int) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity?.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_SETTINGS
                activity?.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun applyFontScale(
        context: Context,
        res: Resources,
        customFontSizeScale: Float
    ): Resources {
        // Sets fontScale on the configuration object that res returns before choosing a branch.
        return res.configuration.apply {
            fontScale = customFontSizeScale
        }.let { config ->
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                res.updateConfiguration(config, res.displayMetrics)
                res
            } else {
                context.createConfigurationContext(config)
                    .resources
            }
        }
    }
}
