/*
 * Forwards LiveData changes to one of three static handlers on EmptyDefaultFragment, chosen by the
 * id fixed at construction. Ids 0 and 1 expect a ProductInfo, and every other id treats the value
 * as a retry Boolean.
 */
package digital.neobank.features.advanceMoney;

import androidx.lifecycle.Observer;

import digital.neobank.features.points.ProductInfo;

public final class EmptyDefaultFragmentObserver implements Observer {
    public final int observerId;
    public final EmptyDefaultFragment target;

    public EmptyDefaultFragmentObserver(EmptyDefaultFragment emptyDefaultFragment, int i) {
        this.observerId = i;
        this.target = emptyDefaultFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                EmptyDefaultFragment.loadSelectedProductInfo(this.target, (ProductInfo) obj);
                return;
            case 1:
                EmptyDefaultFragment.loadProductInfo(this.target, (ProductInfo) obj);
                return;
            default:
                // Any id besides 0 and 1 lands here, so the observed value must be a Boolean or
                // the cast throws.
                EmptyDefaultFragment.onRetryRequested(this.target, (Boolean) obj);
                return;
        }
    }
}
