/* Stand-in for Mapbox Maps v10's localization extension (see com.mapbox.maps.MapView). */
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

/**
 * Only records the locale; Mapbox rewrites the style's label layers.
 */
fun Style.localizeLabels(locale: Locale) {
    labelLocale = locale
}
