/*
 * Binds a fragment and a ReceiptResponse captured at construction into an argument-free callback,
 * so a later invoke passes that exact receipt to one of two static fragment methods.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.accountTransactions.ReceiptResponse;

public final class InternalTransactionInvoiceSupplier implements NoArgCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final InternalTransactionInvoiceFragment fragment;
    /**
     * Held as given and handed to whichever handler runs; invoke never replaces it.
     */
    public final ReceiptResponse response;

    public InternalTransactionInvoiceSupplier(InternalTransactionInvoiceFragment fragment, ReceiptResponse response, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // kind 0 reaches shareReceipt, and any other value reaches requestImagePermission.
        switch (this.kind) {
            case 0:
                return InternalTransactionInvoiceFragment.shareReceipt(this.fragment, this.response);
            default:
                return InternalTransactionInvoiceFragment.requestImagePermission(this.fragment, this.response);
        }
    }
}
