/*
 * Holds a bill's description, organization, mid and last terms, and optional billing and
 * settlement data. @Keep keeps it through code shrinking.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class BillTermResponseDto(
    val desc: String,
    val org: String,
    val midTerm: Term?,
    val lastTerm: Term?,
    val orgCode: String,
    val myBilling: MyBillingResponseDto?,
    val settlementModes: SettlementModeResponse?
) {
    companion object {
        /**
         * Arguments are positional in constructor order. Both terms get Term.empty() rather than
         * null.
         */
        fun createEmpty(): BillTermResponseDto {
            return BillTermResponseDto(
                "",
                "",
                Term.empty(),
                Term.empty(),
                "",
                null,
                null
            )
        }
    }
}
