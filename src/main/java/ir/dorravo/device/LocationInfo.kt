/*
 * Pairs nullable coordinates with an optional address for one location.
 */
package ir.dorravo.device

internal data class LocationInfo(
    val latitude: Double?,
    val longitude: Double?,
    val addressInfo: LocationAddressInfo?
)
