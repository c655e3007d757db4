/*
 * Zero-argument action bound to one LifeStyleInvoiceFragment and receipt. It forwards both to the
 * fragment's share or image handler and returns that handler's result.
 */
package digital.neobank.features.lifeStyle;

import digital.neobank.core.util.ReceiptDto;

// Dispatches to the invoice fragment action selected by kind.
public final class LifeStyleInvoiceAction implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final LifeStyleInvoiceFragment fragment;
    public final ReceiptDto receipt;

    public LifeStyleInvoiceAction(LifeStyleInvoiceFragment fragment, ReceiptDto receipt, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.receipt = receipt;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 shares; every other value, not just 1, falls through to onImageClick.
        switch (kind) {
            case 0:
                return LifeStyleInvoiceFragment.onShareClick(fragment, receipt);
            default:
                return LifeStyleInvoiceFragment.onImageClick(fragment, receipt);
        }
    }
}
