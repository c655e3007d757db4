/*
 * Two-method callback: one method receives a loaded SavedNumberResponse, the other a new enabled
 * flag.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.internetPackage.SavedNumberResponse;

public interface SavedNumberStateListener {
    void onSavedNumberLoaded(SavedNumberResponse numberResult);

    void onEnabledChanged(boolean isEnabled);
}
