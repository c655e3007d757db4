/*
 * Observer for Boolean flags. It carries a BaseNotificationAction and a
 * ProfileVerifyMailByCodeFragment that are fixed at construction. Variant 0 sends each value to
 * the code-sent handler, and any other value sends it to the verified handler. Both handlers take
 * the action first, then the fragment and the flag, so every change is handled with the same
 * action instance.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

import digital.neobank.core.util.BaseNotificationAction;

/* Routes observed flags to the fragment handler chosen by variant. */
public final class ProfileVerifyMailObserver implements Observer {
    public final int variant;
    /**
     * Passed unchanged to whichever handler runs.
     */
    public final BaseNotificationAction action;
    public final ProfileVerifyMailByCodeFragment fragment;

    public ProfileVerifyMailObserver(BaseNotificationAction action, ProfileVerifyMailByCodeFragment fragment, int variant) {
        this.variant = variant;
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (variant) {
            case 0:
                {
                    ProfileVerifyMailByCodeFragment fragment = this.fragment;
                    // A null emission stays null through the cast and reaches the handler as null.
                    Boolean value = (Boolean) obj;
                    ProfileVerifyMailByCodeFragment.onCodeSentChanged(this.action, fragment, value);
                    return;
                }
            default:
                {
                    ProfileVerifyMailByCodeFragment fragment = this.fragment;
                    Boolean value = (Boolean) obj;
                    ProfileVerifyMailByCodeFragment.onVerifiedChanged(this.action, fragment, value);
                    return;
                }
        }
    }
}
