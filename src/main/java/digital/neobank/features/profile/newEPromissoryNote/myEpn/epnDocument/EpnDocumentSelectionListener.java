/*
 * Listener with one method that is told the path of a document when that document is opened.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument;

public interface EpnDocumentSelectionListener {
  void onDocumentOpened(String path);
}
