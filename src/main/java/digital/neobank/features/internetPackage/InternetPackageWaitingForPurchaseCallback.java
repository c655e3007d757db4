/*
 * Adapts one ValueCallback to one of three static handlers on the waiting-for-purchase fragment,
 * picked by the kind given at construction. 0 takes a GeneralServerError, 1 takes a Failure, and
 * any other kind takes a PurchaseResponse; each handler's result is returned unchanged.
 */
package digital.neobank.features.internetPackage;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class InternetPackageWaitingForPurchaseCallback implements ValueCallback {
    public final int kind;
    public final InternetPackageWaitingForPurchaseFragment fragment;

    public InternetPackageWaitingForPurchaseCallback(InternetPackageWaitingForPurchaseFragment internetPackageWaitingForPurchaseFragment, int kind) {
        this.kind = kind;
        this.fragment = internetPackageWaitingForPurchaseFragment;
    }

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        // The cast matches the kind, so passing the wrong value type for a kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return InternetPackageWaitingForPurchaseFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return InternetPackageWaitingForPurchaseFragment.onFailure(this.fragment, (Failure) obj);
            default:
                return InternetPackageWaitingForPurchaseFragment.onPurchaseResponse(this.fragment, (PurchaseResponse) obj);
        }
    }
}
