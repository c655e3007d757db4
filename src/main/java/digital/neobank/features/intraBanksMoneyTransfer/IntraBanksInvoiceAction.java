/*
 * No-argument callback that hands the ReceiptResponse captured at construction to
 * IntraBanksTransactionInvoiceFragment. Kind 0 calls onReceiptReady and any other kind calls
 * onSaveInvoiceClick.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.NoArgCallback;
import digital.neobank.features.accountTransactions.ReceiptResponse;

public final class IntraBanksInvoiceAction implements NoArgCallback {
    public final IntraBanksTransactionInvoiceFragment fragment;
    public final int kind;
    public final ReceiptResponse response;

    /**
     * The receipt is fixed when the callback is built, and invoke never reads a newer one.
     */
    public IntraBanksInvoiceAction(IntraBanksTransactionInvoiceFragment fragment, ReceiptResponse receiptResponse, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.response = receiptResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionInvoiceFragment.onReceiptReady(this.fragment, this.response);
            default:
                return IntraBanksTransactionInvoiceFragment.onSaveInvoiceClick(this.fragment, this.response);
        }
    }
}
