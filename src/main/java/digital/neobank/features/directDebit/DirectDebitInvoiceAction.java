/*
 * Binds a fragment and a receipt into a no-argument Kotlin function. Its index decides whether
 * invoke shares the invoice link or saves the invoice image for that receipt.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.ReceiptDto;

import kotlin.jvm.functions.Function0;

public final class DirectDebitInvoiceAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitInvoiceFragment fragment;
    /**
     * Captured once and final, so every invoke passes this same receipt to the handler.
     */
    public final /* synthetic */ ReceiptDto receipt;

    public /* synthetic */ DirectDebitInvoiceAction(DirectDebitInvoiceFragment fragment, ReceiptDto receiptDto, int index) {
        this.index = index;
        this.fragment = fragment;
        this.receipt = receiptDto;
    }

    @Override
    public final Object invoke() {
        // Only index 0 shares the link; any other index saves the image.
        switch (this.index) {
            case 0:
                return DirectDebitInvoiceFragment.shareInvoiceLink(this.fragment, this.receipt);
            default:
                return DirectDebitInvoiceFragment.saveInvoiceImage(this.fragment, this.receipt);
        }
    }
}
