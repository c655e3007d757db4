/*
 * Forwards one value delivered to a ValueCallback to one of five static handlers on
 * BillPaymentTransactionPinFragment, chosen by the id fixed at construction. Ids 0 to 3 select the
 * failure, loading, payment-response and PIN-verified handlers, with the payload cast to that
 * handler's type.
 */
package digital.neobank.features.billPayment.payment;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.billPayment.ExternalPaymentResponse;

public final class BillPaymentTransactionPinFragmentCallback implements ValueCallback {
    public final int id;
    public final BillPaymentTransactionPinFragment fragment;

    public BillPaymentTransactionPinFragmentCallback(BillPaymentTransactionPinFragment billPaymentTransactionPinFragment, int i) {
        this.id = i;
        this.fragment = billPaymentTransactionPinFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BillPaymentTransactionPinFragment.onFailureAction(this.fragment, (Failure) obj);
            case 1:
                return BillPaymentTransactionPinFragment.onLoadingAction(this.fragment, (Boolean) obj);
            case 2:
                return BillPaymentTransactionPinFragment.onPaymentResponseAction(this.fragment, (ExternalPaymentResponse) obj);
            case 3:
                return BillPaymentTransactionPinFragment.onPinVerifiedAction(this.fragment, (Boolean) obj);
            // Any id other than 0 to 3 ends up here, so an unexpected id treats the payload as a
            // GeneralServerError, and a payload of another type throws ClassCastException.
            default:
                return BillPaymentTransactionPinFragment.onServerErrorAction(this.fragment, (GeneralServerError) obj);
        }
    }
}
