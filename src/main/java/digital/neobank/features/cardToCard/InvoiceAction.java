/*
 * No-argument callback that binds the invoice fragment to one ReceiptResponse. invoke sends both
 * to one of two static fragment handlers, chosen by kind, and returns that handler's result.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.features.accountTransactions.ReceiptResponse;

import kotlin.jvm.functions.Function0;

// Runs the receipt action selected by kind.
public final class InvoiceAction implements Function0 {
    public final int kind;
    public final CardToCardInvoiceFragment fragment;
    public final ReceiptResponse receipt;

    public InvoiceAction(CardToCardInvoiceFragment fragment, ReceiptResponse receipt, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.receipt = receipt;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CardToCardInvoiceFragment.onFirstReceiptAction(this.fragment, this.receipt);
            // Kind 0 gets the first handler. Any other value, such as 1 or -1, gets the second.
            default:
                return CardToCardInvoiceFragment.onSecondReceiptAction(this.fragment, this.receipt);
        }
    }
}
