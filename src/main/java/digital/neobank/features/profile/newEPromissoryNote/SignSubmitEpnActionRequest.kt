package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

/**
 * Body of the epn-action sign call: the signed draft digest (NewEpnSettlementTransactionPinFragment,
 * NewEpnGuaranteeTransactionPinFragment).
 */
@Keep
data class SignSubmitEpnActionRequest(
    val signDigest: String?
)
