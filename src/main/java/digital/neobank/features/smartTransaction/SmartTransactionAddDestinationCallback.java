/*
 * Exposes three add-destination results of one fragment through the value-callback interface. The
 * kind picks the handler, and the value is cast to a Unit or a validation response to match it.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.ValueCallback;

import runtime.Unit;

public final class SmartTransactionAddDestinationCallback implements ValueCallback {
    public final int kind;
    public final SmartTransactionAddNewDestinationFragment fragment;

    public SmartTransactionAddDestinationCallback(SmartTransactionAddNewDestinationFragment smartTransactionAddNewDestinationFragment, int i) {
        this.kind = i;
        this.fragment = smartTransactionAddNewDestinationFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 both take a Unit but reach different handlers; kind 1 alone expects a
        // ValidateSmartDestinationNumberResponse.
        switch (this.kind) {
            case 0:
                return SmartTransactionAddNewDestinationFragment.onSaveCompleted(this.fragment, (Unit) obj);
            case 1:
                return SmartTransactionAddNewDestinationFragment.onDestinationValidated(this.fragment, (ValidateSmartDestinationNumberResponse) obj);
            // Kind 2 and every other value outside 0 and 1 call onAddCompleted.
            default:
                return SmartTransactionAddNewDestinationFragment.onAddCompleted(this.fragment, (Unit) obj);
        }
    }
}
