/*
 * Adapts the transaction filter fragment's checked-change handlers to
 * CompoundButton.OnCheckedChangeListener. Selector 0 forwards to the direct-transaction handler,
 * and every other value forwards to the refund handler, passing along the fragment, the button and
 * its new state.
 */
package digital.neobank.features.carServices.transactions;

import android.widget.CompoundButton;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    public final int selector;
    public final CarServicesTransactionFilterFragment fragment;
    
    public FilterCheckedListener(final CarServicesTransactionFilterFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.selector) {
            case 0: {
                CarServicesTransactionFilterFragment.onDirectCheckChanged(this.fragment, compoundButton, isChecked);
                return;
            }
            default: {
                CarServicesTransactionFilterFragment.onRefundCheckChanged(this.fragment, compoundButton, isChecked);
                return;
            }
        }
    }
}
