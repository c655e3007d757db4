/*
 * Adapts a one-argument callback for the new-phone-number screen. Selector 0 passes the argument
 * as a nullable Boolean to the screen's result handler. Any other selector unboxes it to a
 * primitive boolean for the nested text watcher's button-state update, so a null argument there
 * throws NullPointerException.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import kotlin.jvm.functions.Function1;

public final class NewEPNNewPhoneNumberCallback implements Function1 {
    public final int callType;
    public final NewEPNNewPhoneNumberFragment fragment;

    public NewEPNNewPhoneNumberCallback(NewEPNNewPhoneNumberFragment newEPNNewPhoneNumberFragment, int i) {
        this.callType = i;
        this.fragment = newEPNNewPhoneNumberFragment;
    }

    @Override
    public final Object invoke(Object bool) {
        switch (callType) {
            case 0:
                return NewEPNNewPhoneNumberFragment.onPhoneChangeResult(this.fragment, (Boolean) bool);
            default:
                return NewEPNNewPhoneNumberFragment.PhoneNumberTextWatcher.updateButtonState(this.fragment, (boolean) bool);
        }
    }
}
