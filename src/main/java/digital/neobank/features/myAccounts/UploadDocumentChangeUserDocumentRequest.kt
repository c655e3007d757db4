/*
 * Wraps a mutable list of document items that starts empty rather than null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UploadDocumentChangeUserDocumentRequest(
    var items : MutableList<SubmitChangeUserDocumentRequestItem> = ArrayList()
)
