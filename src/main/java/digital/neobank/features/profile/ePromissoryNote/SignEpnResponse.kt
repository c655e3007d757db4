/*
 * Signing result for an EPN: its id, signature status from the collateral package, and EPN status,
 * all nullable.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType

@Keep
data class SignEpnResponse(
    val epnId: String? = null,
    val signStatusType: SignStatusType? = null,
    val statusType: EPNStatusType? = null,
) {
    /**
     * Empty, but lets extensions be declared on SignEpnResponse.Companion.
     */
    companion object
}
