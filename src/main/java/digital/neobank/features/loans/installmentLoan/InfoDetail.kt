/*
 * Holds the headers, descriptions, link and description list of a loan info page; only
 * topDescription is required, and every other field may be null.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class InfoDetail(
    val bottomDescription: String? = null,
    val bottomHeader: String? = null,
    val descriptionList: DescriptionList? = null,
    val header: String? = null,
    val info: String? = null,
    val link: Link? = null,
    val showPointingGuide: Boolean? = null,
    val topDescription: String
)
