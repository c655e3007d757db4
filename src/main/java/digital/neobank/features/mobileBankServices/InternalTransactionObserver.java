/*
 * Observes a LiveData for InternalTransactionFormFragment and forwards each emitted value to one
 * of two static fragment handlers chosen by kind.
 */
package digital.neobank.features.mobileBankServices;

import androidx.lifecycle.Observer;

public final class InternalTransactionObserver implements Observer {
    // Selects which fragment handler this instance forwards to.
    public final int kind;
    public final InternalTransactionFormFragment fragment;

    public InternalTransactionObserver(InternalTransactionFormFragment internalTransactionFormFragment, int kind) {
        this.kind = kind;
        this.fragment = internalTransactionFormFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 casts the value to Boolean; any other kind passes it on uncast, so that path
        // accepts a value of any type.
        switch (this.kind) {
            case 0:
                InternalTransactionFormFragment.forwardReload(this.fragment, (Boolean) obj);
                return;
            default:
                InternalTransactionFormFragment.forwardObserve(this.fragment, obj);
                return;
        }
    }
}
