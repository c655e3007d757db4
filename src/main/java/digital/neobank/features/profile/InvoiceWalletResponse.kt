/*
 * Response carrying a single url string, which defaults to empty.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class InvoiceWalletResponse(
    val url: String = "",
)
