/*
 * Describes a submitted e-promissory note by its id, treasury id, multi-signed PDF link and
 * status, all nullable.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class SubmitEpnResponse(
    val epnId: String?,
    val promissoryTreasuryId: String?,
    val promissoryMultiSignedPdfUrl: String?,
    val statusType: EPNStatusType?,
) {
    companion object {
        /**
         * Builds a placeholder whose three text fields are empty strings and whose status is null.
         */
        fun createEmpty(): SubmitEpnResponse = SubmitEpnResponse(
            "",
            "",
            "",
            null
        )
    }
}
