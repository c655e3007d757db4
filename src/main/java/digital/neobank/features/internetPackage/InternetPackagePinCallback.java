/*
 * Adapts the single-argument ValueCallback interface to five static handlers of
 * InternetPackageTransactionPinFragment, chosen by an index fixed at construction. invoke casts
 * its argument to the type that handler takes and returns whatever the handler returns.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class InternetPackagePinCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final InternetPackageTransactionPinFragment fragment;

    public InternetPackagePinCallback(InternetPackageTransactionPinFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a GeneralServerError, 1 and 3 a Boolean, 2 a PurchaseResponse, and any
        // other index a Failure. An argument of the wrong type throws ClassCastException before
        // the handler runs.
        switch (this.index) {
            case 0:
                return InternetPackageTransactionPinFragment.onServerErrorCallback(this.fragment, (GeneralServerError) obj);
            case 1:
                return InternetPackageTransactionPinFragment.onLoadingChangedCallback(this.fragment, (Boolean) obj);
            case 2:
                return InternetPackageTransactionPinFragment.onPurchaseResultCallback(this.fragment, (PurchaseResponse) obj);
            case 3:
                return InternetPackageTransactionPinFragment.onPinResultCallback(this.fragment, (Boolean) obj);
            default:
                return InternetPackageTransactionPinFragment.onFailureCallback(this.fragment, (Failure) obj);
        }
    }
}
