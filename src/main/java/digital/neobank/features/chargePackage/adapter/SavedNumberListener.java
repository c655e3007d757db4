/*
 * Callback with one method that passes a chosen SavedNumberResponse on to its implementer.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.internetPackage.SavedNumberResponse;

public interface SavedNumberListener {
    void onSavedNumberSelected(SavedNumberResponse result);
}
