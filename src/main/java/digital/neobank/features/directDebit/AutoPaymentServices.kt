/*
 * Describes one auto-payment service: its name and texts, the lowest supported app versions on
 * each platform, its availability status and icons for light and dark themes.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

/**
 * Every field defaults to null, so an entry can be built with any field missing.
 */
@Keep
data class AutoPaymentServices(
    val name: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val minimumSupportedAndroidVersion: String? = null,
    val minimumSupportedIosVersion: String? = null,
    val status: AutoPaymentServiceAppStatus? = null,
    val type: Type? = null,
    val lightModeIconUrl: String? = null,
    val darkModeIconUrl: String? = null,
)
