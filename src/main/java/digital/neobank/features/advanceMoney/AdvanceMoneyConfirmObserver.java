/*
 * Forwards each value emitted by an observed LiveData to one of two static fragment callbacks,
 * passing along four objects captured at construction. Variant 0 sends a ProductInfo value to the
 * confirm-request fragment's handler. Every other variant sends an AdvanceMoneyHitsoryListDto
 * value, with three adapters, to the follow fragment's list updater.
 */
package digital.neobank.features.advanceMoney;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.points.ProductInfo;

public final class AdvanceMoneyConfirmObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdvanceMoneyConfirmObserver(int variant, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The casts are not checked at construction, so a variant paired with the wrong captured
        // objects or emitted type fails with ClassCastException only when a value arrives.
        switch (this.variant) {
            case 0:
                AdvanceMoneyConfirmRequestMoneyFragment.onRequestConfirmed((RequestAdvanceMoneyDto) this.first, (BankAccount) this.second, (AdvanceMoneyConfirmRequestMoneyFragment) this.third, (CalculateAdvanceMoneyDto) this.fourth, (ProductInfo) obj);
                return;
            default:
                FollowAdvanceMoneyFragment.updateLists((FollowAdvanceMoneyFragment) this.first, (AdvanceMoneyAdapter) this.second, (AdvanceMoneyAdapter) this.third, (AdvanceMoneyAdapter) this.fourth, (AdvanceMoneyHitsoryListDto) obj);
                return;
        }
    }
}
