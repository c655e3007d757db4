/*
 * Adapts one Observer class to three different LiveData streams of the settlement invoice
 * fragment. The constructor's int picks the stream, and onChanged casts the emitted value to that
 * stream's type before passing it to a static handler on the fragment.
 */
package digital.neobank.features.advanceMoney;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.ReceiptDto;

public final class AdvanceMoneySettlementInvoiceObserver implements Observer {
    public final int variant;
    public final AdvanceMoneySettlementInvoiceFragment fragment;

    public AdvanceMoneySettlementInvoiceObserver(AdvanceMoneySettlementInvoiceFragment advanceMoneySettlementInvoiceFragment, int i) {
        this.variant = i;
        this.fragment = advanceMoneySettlementInvoiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Variant 0 expects a Boolean and 1 an AdvanceMoneySettledDto; any other number is treated
        // as a ReceiptDto, so a mismatched value fails with ClassCastException.
        switch (this.variant) {
            case 0:
                AdvanceMoneySettlementInvoiceFragment.onBooleanStateObserved(this.fragment, (Boolean) obj);
                return;
            case 1:
                AdvanceMoneySettlementInvoiceFragment.onSettledDtoObserved(this.fragment, (AdvanceMoneySettledDto) obj);
                return;
            default:
                ReceiptDto receiptDto = (ReceiptDto) obj;
                AdvanceMoneySettlementInvoiceFragment advanceMoneySettlementInvoiceFragment = this.fragment;
                // The receipt handler takes the DTO first and the fragment second, unlike the
                // other two handlers.
                AdvanceMoneySettlementInvoiceFragment.onReceiptObserved(receiptDto, advanceMoneySettlementInvoiceFragment);
                return;
        }
    }
}
