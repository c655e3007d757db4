/*
 * Lists allowed document types and falls back to an empty list when none are passed.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class GetAllowedOtherChangeDocumentTypesResponse(
    val allowedDocumentTypes: List<GetAllowedOtherChangeDocumentTypeItemResponse> = listOf()
)
