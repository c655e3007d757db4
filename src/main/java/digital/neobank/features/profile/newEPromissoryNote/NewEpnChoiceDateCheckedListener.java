/*
 * Forwards check-state changes from a CompoundButton to one of two static handlers of
 * NewEPNChoiceDateFragment. The index given at construction decides which handler gets the button
 * and its new checked flag.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import android.widget.CompoundButton;

public final class NewEpnChoiceDateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final NewEPNChoiceDateFragment fragment;

    public NewEpnChoiceDateCheckedListener(NewEPNChoiceDateFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.index) {
            case 0:
                NewEPNChoiceDateFragment.onFirstOptionChecked(this.fragment, compoundButton, z);
                return;
            // Every index except 0, including a negative one, goes to the second-option handler.
            default:
                NewEPNChoiceDateFragment.onSecondOptionChecked(this.fragment, compoundButton, z);
                return;
        }
    }
}
