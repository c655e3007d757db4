/*
 * Turns one CompoundButton checked-state callback into a call to one of two static handlers on
 * BrokerDecreaseFundFragment, passing the stored fragment, the button and its new state. The index
 * given at construction picks the handler.
 */
package digital.neobank.features.broker;

import android.widget.CompoundButton;

public final class BrokerDecreaseFundCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int callIndex;
    public final /* synthetic */ BrokerDecreaseFundFragment fragment;

    public /* synthetic */ BrokerDecreaseFundCheckedListener(BrokerDecreaseFundFragment fragment, int callIndex) {
        this.callIndex = callIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(this.callIndex) {
            case 0: BrokerDecreaseFundFragment.onAmountModeChanged(this.fragment, compoundButton, isChecked);
            break;

            // Every index except 0 lands here, not just 1.
            default: BrokerDecreaseFundFragment.onUnitModeChanged(this.fragment, compoundButton, isChecked);
            break;

        }
    }
}
