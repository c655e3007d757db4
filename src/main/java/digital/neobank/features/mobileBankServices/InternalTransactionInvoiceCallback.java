/*
 * Forwards values to one of five static InternalTransactionInvoiceFragment handlers chosen by
 * kind, after casting each value to that handler's parameter type.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.ValueCallback;

import digital.neobank.features.accountTransactions.ReceiptResponse;

public final class InternalTransactionInvoiceCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final InternalTransactionInvoiceFragment fragment;

    public InternalTransactionInvoiceCallback(InternalTransactionInvoiceFragment internalTransactionInvoiceFragment, int kind) {
        this.kind = kind;
        this.fragment = internalTransactionInvoiceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 takes a Boolean loading flag, kinds 1 to 3 all take a TransactionConfrimResultDto
        // but reach different handlers, and any other value takes a ReceiptResponse. Because 1, 2
        // and 3 share a type, the cast does not catch a wrong kind among them.
        switch (this.kind) {
            case 0:
                return InternalTransactionInvoiceFragment.setLoading(this.fragment, (Boolean) obj);
            case 1:
                return InternalTransactionInvoiceFragment.submitTransactionResult(this.fragment, (TransactionConfrimResultDto) obj);
            case 2:
                return InternalTransactionInvoiceFragment.confirmTransaction(this.fragment, (TransactionConfrimResultDto) obj);
            case 3:
                return InternalTransactionInvoiceFragment.confirmTransactionResult(this.fragment, (TransactionConfrimResultDto) obj);
            default:
                return InternalTransactionInvoiceFragment.showInvoice(this.fragment, (ReceiptResponse) obj);
        }
    }
}
