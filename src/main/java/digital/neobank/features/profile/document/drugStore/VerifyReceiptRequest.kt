/*
 * Request body naming the chosen payment option type, null when unset.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class VerifyReceiptRequest(val paymentOptionType: OptionType? = null)
