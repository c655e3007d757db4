/*
 * One-argument callback bound to a LifeStyleInvoiceFragment. It forwards either a loading flag or
 * a ReceiptDto to the matching handler.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.core.util.ReceiptDto;

// Dispatches to the invoice fragment handler selected by kind.
public final class LifeStyleInvoiceCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    public final LifeStyleInvoiceFragment fragment;

    public LifeStyleInvoiceCallback(LifeStyleInvoiceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts obj to Boolean and every other kind casts it to ReceiptDto, so a value of
        // the wrong type fails here with ClassCastException.
        switch (kind) {
            case 0:
                return LifeStyleInvoiceFragment.onLoadingChanged(fragment, (Boolean) obj);
            default:
                return LifeStyleInvoiceFragment.onReceiptChanged(fragment, (ReceiptDto) obj);
        }
    }
}
