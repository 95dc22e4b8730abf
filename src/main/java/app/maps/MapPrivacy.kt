/*
 * Tells the AMap maps SDK that its privacy notice was shown and agreed.
 */
package app.maps

import android.content.Context
import com.amap.api.maps.MapsInitializer

object MapPrivacy {

    fun updatePrivacy(context: Context) {
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
    }
}
