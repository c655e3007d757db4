/*
 * Wraps a list of type strings; @Keep stops shrinkers removing or renaming it.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class GetBatchUserDocumentRequest(
    val types: List<String>
)
