/*
 * Adapts a ChequeMyChequeListFragment to a one-argument callback; the constructor's selector
 * decides which static fragment method receives the value and which type it is cast to.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.ValueCallback;

import androidx.paging.Y_2;

import digital.neobank.features.collatral.ChequeRequest;

public final class ChequeMyChequeListConsumer
implements ValueCallback {
    public final int switching_field;
    public final ChequeMyChequeListFragment fragment;

    public ChequeMyChequeListConsumer(ChequeMyChequeListFragment chequeMyChequeListFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeMyChequeListFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // 0 reaches r5 and 1 reaches q5, both with a ChequeRequest; 2 sends a Boolean to s5, and
        // any other selector sends a Y_2 to n5, throwing ClassCastException on a mismatched type.
        switch (this.switching_field) {
            default: {
                return ChequeMyChequeListFragment.n5(this.fragment, (Y_2)object);
            }
            case 2: {
                return ChequeMyChequeListFragment.s5(this.fragment, (Boolean)object);
            }
            case 1: {
                return ChequeMyChequeListFragment.q5(this.fragment, (ChequeRequest)object);
            }
            case 0: 
        }
        return ChequeMyChequeListFragment.r5(this.fragment, (ChequeRequest)object);
    }
}
