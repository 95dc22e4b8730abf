/*
 * Pins SettingsUtils.isValidPhone(code, number) for the country codes the sign-in screens offer.
 * China takes 86 or 0086 with eleven digits starting with 1. Cambodia (855) and Laos (856) take
 * eight to ten digits. Any other code, an empty number and a null number are refused.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The phone rules of each country code the sign-in screens offer. */
class SettingsUtilsTest {

    @Test
    fun chinaTakesElevenDigitsStartingWithOne() {
        assertTrue(SettingsUtils.isValidPhone("86", "13800138000"))
        assertTrue(SettingsUtils.isValidPhone("0086", "13800138000"))
        assertFalse(SettingsUtils.isValidPhone("86", "1380013800"))
        assertFalse(SettingsUtils.isValidPhone("86", "23800138000"))
    }

    @Test
    fun cambodiaTakesEightToTenDigitsWithAnOptionalLeadingZero() {
        assertTrue(SettingsUtils.isValidPhone("855", "12345678"))
        assertTrue(SettingsUtils.isValidPhone("855", "012345678"))
        assertTrue(SettingsUtils.isValidPhone("855", "1234567890"))
        assertFalse(SettingsUtils.isValidPhone("855", "1234567"))
        assertFalse(SettingsUtils.isValidPhone("855", "12345678901"))
        // A letter is refused even when the length fits.
        assertFalse(SettingsUtils.isValidPhone("855", "02345678a"))
    }

    @Test
    fun laosTakesEightToTenDigits() {
        assertTrue(SettingsUtils.isValidPhone("856", "20123456"))
        assertFalse(SettingsUtils.isValidPhone("856", "2012345"))
    }

    @Test
    fun otherCodesAndEmptyNumbersAreRefused() {
        assertFalse(SettingsUtils.isValidPhone("1", "2025550123"))
        assertFalse(SettingsUtils.isValidPhone("855", ""))
        // A null number returns false.
        assertFalse(SettingsUtils.isValidPhone("86", null))
    }
}
