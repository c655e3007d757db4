/*
 * Records one mandate history entry: status, type, when it occurred, amount and released amount,
 * plus the plan and merchant it concerns; every field is read-only and may be null.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class ProxyAccountMandateHistoryItem(
    val mandateId: String? = null,
    val status: AdvocacyStatus? = null,
    val mandateType: MandateTypeStatus? = null,
    val occurredAt: String? = null,
    val amount: Long? = null,
    val releaseAmount: Long? = null,
    val planId: String? = null,
    val planName: String? = null,
    val merchantName: String? = null,
)
