/*
 * Rounds a nullable double half-up to the given scale, with null giving 0.0; for example, 2.675 at
 * precision 2 gives 2.68.
 */
package app.util

import java.math.BigDecimal

object NumberUtils {
    fun roundTo(value: Double?, precision: Int): Double {
        return value?.run {
            BigDecimal(value.toString()).setScale(precision, BigDecimal.ROUND_HALF_UP).toDouble()
        } ?: 0.0
    }
}
