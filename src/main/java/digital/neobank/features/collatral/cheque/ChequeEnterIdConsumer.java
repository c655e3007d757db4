/*
 * Adapts a ChequeEnterIdFragment to a one-argument callback that casts the value to the response
 * type expected by the static fragment method the selector picks.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.ValueCallback;

import digital.neobank.features.collatral.HintsChequesResponse;
import digital.neobank.features.collatral.InquiryChequeResponse;

public final class ChequeEnterIdConsumer
implements ValueCallback {
    public final int switching_field;
    public final ChequeEnterIdFragment fragment;

    public ChequeEnterIdConsumer(ChequeEnterIdFragment chequeEnterIdFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeEnterIdFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 passes an InquiryChequeResponse to b5; any other passes a
        // HintsChequesResponse to c5, and a value of the wrong type throws ClassCastException.
        switch (this.switching_field) {
            default: {
                return ChequeEnterIdFragment.c5(this.fragment, (HintsChequesResponse)object);
            }
            case 0: 
        }
        return ChequeEnterIdFragment.b5(this.fragment, (InquiryChequeResponse)object);
    }
}
