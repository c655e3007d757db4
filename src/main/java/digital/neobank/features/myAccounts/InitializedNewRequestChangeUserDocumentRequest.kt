/*
 * Mutable pair of a required flow type and a nullable reference number.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class InitializedNewRequestChangeUserDocumentRequest(
    var flowType: String,
    var melliCardReferenceNumber: String?
)
