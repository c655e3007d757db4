/*
 * Routes one value delivered to a ValueCallback to one of five static handlers on
 * BillPaymentInvoiceFragment, chosen by the id fixed at construction. Ids 0 to 3 select the
 * failure, server-error, loading and URL handlers, and any other id reaches the exit handler.
 */
package digital.neobank.features.billPayment.payment;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class BillPaymentInvoiceFragmentCallback implements ValueCallback {
    public final int id;
    public final BillPaymentInvoiceFragment fragment;

    public BillPaymentInvoiceFragmentCallback(BillPaymentInvoiceFragment billPaymentInvoiceFragment, int i) {
        this.id = i;
        this.fragment = billPaymentInvoiceFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BillPaymentInvoiceFragment.onFailure(this.fragment, (Failure) obj);
            case 1:
                return BillPaymentInvoiceFragment.handleServerError(this.fragment, (GeneralServerError) obj);
            case 2:
                // Unboxing means a null payload for id 2 throws NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return BillPaymentInvoiceFragment.onLoadingChanged(this.fragment, booleanValue);
            case 3:
                return BillPaymentInvoiceFragment.onInvoiceUrl(this.fragment, (String) obj);
            default:
                // The Boolean is passed boxed here, so a null reaches the handler instead of
                // failing on unboxing.
                return BillPaymentInvoiceFragment.onExitFlag(this.fragment, (Boolean) obj);
        }
    }
}
