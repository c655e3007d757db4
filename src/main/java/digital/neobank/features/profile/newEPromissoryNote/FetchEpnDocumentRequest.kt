/*
 * Names the EPN document to fetch, along with the identity number and treasury id it applies to.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class FetchEpnDocumentRequest constructor(
    val documentType: EPNDocumentType?,
    val identityNumber: String?,
    val treasuryId: String,
)
