/*
 * Settlement result for an EPN: its id, treasury id and status, each nullable and null by default.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class SettleEpnRequestResponse(
    val epnId: String? = null,
    val promissoryTreasuryId: String? = null,
    val statusType: EPNStatusType? = null,
)
