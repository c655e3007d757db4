/*
 * Wraps a LoanVaminoInfoFragment as a one-argument ValueCallback that unboxes an Integer and
 * passes it to one of two static link handlers chosen by kind.
 */
package digital.neobank.features.loans;

import callbacktypes.ValueCallback;

public final class LoanVaminoInfoIntCallback implements ValueCallback {
    public final LoanVaminoInfoFragment fragment;
    public final int kind;

    public LoanVaminoInfoIntCallback(LoanVaminoInfoFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0) {
        // Unboxing runs before the switch, so both kinds throw NullPointerException on null and
        // ClassCastException on a non-Integer.
        int value = ((Integer) arg0).intValue();
        switch (kind) {
            case 0:
                return LoanVaminoInfoFragment.onLinkClicked(fragment, value);
            default:
                return LoanVaminoInfoFragment.onRequirementLinkClicked(fragment, value);
        }
    }
}
