/*
 * Wrapper holding an UpdateBean in its nullable data field.
 */
package com.dorlalio.group.bean.update

import androidx.annotation.Keep

@Keep
class UpdatePack {
    var data: UpdateBean? = null
}
