/*
 * Holds one direct debit mandate's details; every field is nullable with a default, and
 * propertyGroups starts as an empty list yet may still be null.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class MandateDetailsResponse(
    val propertyGroups: List<DirectDebitPropertyGroup>? = emptyList(),
    val merchantName: String? = null,
    val merchantLogoUrl: String? = null,
    val merchantDarkLogoUrl: String? = null,
    val status: MandateStatus? = null,
    val icsDetail: IcsDetail? = null,
    val id: String? = null,
    val description: String? = null,
    val recentlyAddedMandateDescription: String? = null,
    val infoSectionTitle: String? = null,
    val infoSectionDescription: String? = null,
    val signingStatus: SigningStatus? = null,
    val creditTotalLimit: Double? = null,
    val debitTotalLimit: Double? = null
)
