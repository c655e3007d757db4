/*
 * Turns a Material chip's checked-state change into a call on NewPointingSystemFilterFragment. The
 * call carries the fragment and chip captured at construction, along with the button and its new
 * checked state.
 */
package digital.neobank.features.newPointingSystem.history;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final /* synthetic */ class NewPointingSystemFilterChipListener
implements CompoundButton.OnCheckedChangeListener {
    // Chooses which fragment callback this instance runs
    public final /* synthetic */ int selector;
    public final /* synthetic */ Chip chip;
    public final /* synthetic */ NewPointingSystemFilterFragment fragment;

    public /* synthetic */ NewPointingSystemFilterChipListener(NewPointingSystemFilterFragment newPointingSystemFilterFragment, Chip chip, int n) {
        this.selector = n;
        this.fragment = newPointingSystemFilterFragment;
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        // Selector 0 falls out of the empty case to onStatusChipToggledListener; any other value,
        // such as 1, runs onStatusChipCheckedListener instead.
        switch (this.selector) {
            default: {
                NewPointingSystemFilterFragment.onStatusChipCheckedListener(this.fragment, this.chip, compoundButton, bl);
                return;
            }
            case 0: 
        }
        NewPointingSystemFilterFragment.onStatusChipToggledListener(this.fragment, this.chip, compoundButton, bl);
    }
}
