/*
 * The country code takes one to three digits after its prefix, the first not 0: "+1" and "00441"
 * fit, "+0" does not.
 */
package app.phone.input.validation

/**
 * Patterns the phone field is checked with: a country code with its "+" or "00" prefix, and a
 * mobile number as grouped by PhoneNumberFormatWatcher ("912  345  6789", with or without a
 * leading 0).
 */
object PhonePatterns {
    val countryCode = Regex("(\\+|00)[1-9][0-9]{0,2}")
    val phoneNumber = Regex("0?9[0-9]{2}\\s*[0-9]{3}\\s*[0-9]{4}")
}
