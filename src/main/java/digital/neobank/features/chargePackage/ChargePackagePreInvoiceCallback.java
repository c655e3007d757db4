package digital.neobank.features.chargePackage;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/**
 * Forwards one value to a handler on ChargePackagePreInvoiceFragment, and the constructor's index
 * picks which handler. 0 goes to the server-error handler, 1 to the failure handler, 2 to the
 * balance-refresh handler, and anything else to the confirm-response handler. The caller must pass
 * a value of the type that handler expects.
 */
public final class ChargePackagePreInvoiceCallback implements CallbackTypes.ValueCallback {
    public final int stateIndex;
    public final ChargePackagePreInvoiceFragment fragment;

    public ChargePackagePreInvoiceCallback(ChargePackagePreInvoiceFragment fragment, int i) {
        this.stateIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index is fixed when the object is built, so one instance always routes to the same
        // handler.
        int i = this.stateIndex;
        if (i == 0) {
            return ChargePackagePreInvoiceFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
        if (i == 1) {
            return ChargePackagePreInvoiceFragment.onFailure(this.fragment, (Failure) obj);
        }
        if (i == 2) {
            return ChargePackagePreInvoiceFragment.onBalanceRefresh(this.fragment, (Boolean) obj);
        }
        // Any index other than 0, 1 or 2 ends here, for example 3 or -1. A value that is not a
        // ConfirmChargePackageResponseDto makes the cast throw ClassCastException.
        return ChargePackagePreInvoiceFragment.onConfirmResponse(this.fragment, (ConfirmChargePackageResponseDto) obj);
    }
}
