/*
 * Holds an advertising ID and an ad-tracking limit flag, both null by default.
 */
package ir.dorravo.utils.common

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
