/*
 * Routes a single incoming value to one of two invoice-screen handlers, picked by the index set at
 * construction. A Boolean goes to the progress handler and a receipt goes to the view builder.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.util.ReceiptDto;

import kotlin.jvm.functions.Function1;

public final class DirectDebitInvoiceCallback implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitInvoiceFragment fragment;

    public /* synthetic */ DirectDebitInvoiceCallback(DirectDebitInvoiceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a Boolean; any other index casts to ReceiptDto, so a mismatched value
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return DirectDebitInvoiceFragment.setProgressVisible(this.fragment, (Boolean) obj);
            default:
                return DirectDebitInvoiceFragment.initReceiptView(this.fragment, (ReceiptDto) obj);
        }
    }
}
