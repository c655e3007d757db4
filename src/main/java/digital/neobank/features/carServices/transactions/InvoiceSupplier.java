/*
 * Wraps two receipt steps of the invoice fragment as no-argument callbacks that are bound to one
 * receipt response. Selector 0 runs the image-permission request for that response, and any other
 * value runs the receipt-ready step. Each call returns that step's result.
 */
package digital.neobank.features.carServices.transactions;

import callbacks.NoArgCallback;
import digital.neobank.features.carServices.GenerateCarServiceReceiptResponse;

public final class InvoiceSupplier implements NoArgCallback {
    public final int selector;
    public final CarServicesTransactionInvoiceFragment fragment;
    public final GenerateCarServiceReceiptResponse response;
    
    public InvoiceSupplier(final CarServicesTransactionInvoiceFragment fragment, final GenerateCarServiceReceiptResponse response, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.response = response;
    }
    
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return CarServicesTransactionInvoiceFragment.ReceiptCoroutine.requestImagePermission(this.fragment, this.response);
            }
            default: {
                return CarServicesTransactionInvoiceFragment.ReceiptCoroutine.onReceiptReady(this.fragment, this.response);
            }
        }
    }
}
