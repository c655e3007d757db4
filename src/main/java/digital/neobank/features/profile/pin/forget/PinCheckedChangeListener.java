/*
 * Routes a CompoundButton's checked-state changes to ProfileForgetPinTransactionFragment, passing
 * the button and its new state through unchanged.
 */
package digital.neobank.features.profile.pin.forget;

import android.widget.CompoundButton;

// Dispatches to one of the fragment's checked-change handlers, chosen by id.
public final class PinCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final ProfileForgetPinTransactionFragment fragment;

    public PinCheckedChangeListener(ProfileForgetPinTransactionFragment profileForgetPinTransactionFragment, int id) {
        this.id = id;
        this.fragment = profileForgetPinTransactionFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Id 0 goes to the SMS handler and every other id goes to the email handler, so only 0 and
        // one other value give distinct behaviour.
        switch (this.id) {
            case 0:
                ProfileForgetPinTransactionFragment.onSmsCheckedChanged$lambda$10(this.fragment, compoundButton, isChecked);
                break;
            default:
                ProfileForgetPinTransactionFragment.onEmailCheckedChanged$lambda$11(this.fragment, compoundButton, isChecked);
                break;
        }
    }
}
