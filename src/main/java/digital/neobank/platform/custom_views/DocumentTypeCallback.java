/*
 * Single-method callback that receives one GetAllowedOtherChangeDocumentTypeItemResponse when a
 * document type is selected.
 */
package digital.neobank.platform.custom_views;

import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypeItemResponse;

public interface DocumentTypeCallback {
    void onDocumentTypeSelected(GetAllowedOtherChangeDocumentTypeItemResponse item);
}
