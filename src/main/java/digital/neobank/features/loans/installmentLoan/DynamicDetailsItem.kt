/*
 * Holds one title and details row, with an optional image type and a switch for a dash line.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class DynamicDetailsItem(
    val imageType: DynamicImageTypeUi = DynamicImageTypeUi.NOTHING,
    var dashLineVisibility: Boolean = false,
    val titleText: String,
    val detailsText: String
)
