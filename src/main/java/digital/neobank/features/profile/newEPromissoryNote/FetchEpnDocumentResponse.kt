/*
 * Carries a fetched document's content URL and its type.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class FetchEpnDocumentResponse constructor(

    val documentContentUrl: String?,
    val documentType: EPNDocumentType?,
) {
    companion object {
        /**
         * Returns a placeholder with a blank URL and a null document type.
         */
        fun createEmpty(): FetchEpnDocumentResponse {
            return FetchEpnDocumentResponse("", null)
        }
    }
}
