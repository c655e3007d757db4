/*
 * Groups the last Epn response, needed collateral amount, product amounts and start destination
 * into one Serializable object.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse
import java.io.Serializable

@Keep
data class EpnDetailsDto(
    var ifEnableBankinoTypePopStack: Boolean? = false,
    var userNationalId: String? = null,
    val lastEpnDto: GetLastEpnResponse? = null,
    val neededCollateralAmount: Long? = 0L,
    val amounts: List<ProviderCollateralProductItemResponse>? = emptyList(),
    val epnStartDestination: EpnStartDestination = EpnStartDestination.HOME,
    val productType: String? = null
) : Serializable
