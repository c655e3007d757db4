/*
 * Callback with one method that hands the path of a selected document to whoever implements it.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument;

public interface EpnDocumentCallback {
    void onDocumentSelected(String docPath);
}
