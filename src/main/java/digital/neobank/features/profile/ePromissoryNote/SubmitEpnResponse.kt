/*
 * Holds promissory note IDs, a signed-PDF URL and a status, each of which may be null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class SubmitEpnResponse(
    val epnId: String?,
    val promissoryTreasuryId: String?,
    val promissoryMultiSignedPdfUrl: String?,
    val statusType: EPNStatusType?

) {
    companion object
}
