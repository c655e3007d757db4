/*
 * Holds a titled URL, and both fields are required and non-null.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class Link(val title: String, val url: String)
