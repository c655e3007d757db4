/*
 * Dispatches one-argument callbacks for IntraBanksTransactionInvoiceFragment by kind. Kinds 0 and
 * 2 take Boolean success and loading flags, kind 1 takes the transfer confirmation response, and
 * every other kind takes a loaded ReceiptResponse.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.features.accountTransactions.ReceiptResponse;

public final class IntraBanksInvoiceHandler implements ValueCallback {
    public final IntraBanksTransactionInvoiceFragment fragment;
    public final int kind;

    public IntraBanksInvoiceHandler(IntraBanksTransactionInvoiceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 and 2 both cast to Boolean, so swapping them still runs but updates the other
        // flag.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionInvoiceFragment.onSuccessChanged(this.fragment, (Boolean) p0);
            case 1:
                return IntraBanksTransactionInvoiceFragment.onConfirmResponse(this.fragment, (IntraTransferConfirmResponseDto) p0);
            case 2:
                return IntraBanksTransactionInvoiceFragment.onLoadingChanged(this.fragment, (Boolean) p0);
            default:
                return IntraBanksTransactionInvoiceFragment.onReceiptLoaded(this.fragment, (ReceiptResponse) p0);
        }
    }
}
