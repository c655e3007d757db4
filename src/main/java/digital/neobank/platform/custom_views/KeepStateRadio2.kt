/*
 * Holds a row position together with a GetAllowedOtherChangeDocumentTypeItemResponse value.
 */
package digital.neobank.platform.custom_views

import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse

data class KeepStateRadio2(
    val position: Int,
    val data: GetAllowedOtherChangeDocumentTypeItemResponse
)
