/*
 * Routes one callback value from the invoice screen to one of six static CardToCardInvoiceFragment
 * handlers, chosen by kind, after casting it to the type that handler takes. Three kinds carry
 * Booleans; the others carry a receipt, a transfer result or a list.
 */
package digital.neobank.features.cardToCard;

import digital.neobank.core.util.CardToCardTransferResultDto;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a callback value to the fragment handler selected by kind.
public final class InvoiceCallback implements Function1 {
    public final int kind;
    public final CardToCardInvoiceFragment fragment;

    public InvoiceCallback(CardToCardInvoiceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // A value whose type does not match its kind throws ClassCastException here, before the
        // fragment sees it.
        switch (this.kind) {
            case 0:
                return CardToCardInvoiceFragment.onFirstFlag(this.fragment, (Boolean) p0);
            case 1:
                return CardToCardInvoiceFragment.onReceipt(this.fragment, (ReceiptResponse) p0);
            case 2:
                return CardToCardInvoiceFragment.onTransferResult(this.fragment, (CardToCardTransferResultDto) p0);
            case 3:
                return CardToCardInvoiceFragment.onSecondFlag(this.fragment, (Boolean) p0);
            case 4:
                return CardToCardInvoiceFragment.onListResult(this.fragment, (List) p0);
            // Kind 5 and any kind not listed go to the third flag handler.
            default:
                return CardToCardInvoiceFragment.onThirdFlag(this.fragment, (Boolean) p0);
        }
    }
}
