/*
 * Summarises one mandate; every field except commitments is nullable and defaults to null, while
 * commitments is a non-null mutable list that starts empty.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class MandateOverview(
    val id: String? = null,
    val merchantLogoId: String? = null,
    val merchantLogoUrl: String? = null,
    val loanAmount: Long? = null,
    val loanAmountTitle: String? = null,
    val warningText: String? = null,
    val overviewText: String? = null,
    val commitmentsTitle: String? = null,
    val commitments: ArrayList<String> = arrayListOf()
)
