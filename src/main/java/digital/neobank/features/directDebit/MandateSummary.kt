/*
 * Holds one mandate's display data: merchant, logos, properties, statuses and limits; isFirst,
 * isTag and tagTitle are vars, so they can be set after construction.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class MandateSummary(
    val id: Long? = null,
    val merchantName: String? = null,
    val properties: List<DirectDebitProperty>? = emptyList(),
    val status: MandateStatus? = null,
    val darkModeMerchantLogoUrl: String? = null,
    val merchantLogoUrl: String? = null,
    val SigningStatus: SigningStatus? = null,
    var isFirst: Boolean = false,
    val isHeader: Boolean = false,
    var isTag: Boolean = false,
    var tagTitle: Int? = null,
    val creditTotalLimit: Double? = null,
    val debitTotalLimit: Double? = null
)
