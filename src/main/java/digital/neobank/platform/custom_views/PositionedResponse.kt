package digital.neobank.platform.custom_views

import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse

/** A document type offered in the picker, with its index in the server's list. */
data class PositionedResponse(
    val position: Int,
    val response: GetAllowedOtherChangeDocumentTypeItemResponse
)
