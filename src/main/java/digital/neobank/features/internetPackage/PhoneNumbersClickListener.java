/*
 * Turns a view click into a static call on InternetPackageMyPhoneNumbersFragment, passing the
 * stored fragment and the clicked view.
 */
package digital.neobank.features.internetPackage;

import android.view.View;

public final class PhoneNumbersClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final InternetPackageMyPhoneNumbersFragment fragment;

    public PhoneNumbersClickListener(InternetPackageMyPhoneNumbersFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only caseIndex 0 reaches forwardOnSelectAllChanged after the switch; every other value
        // is handled by forwardOnSelectAllToggled.
        switch (caseIndex) {
            default: {
                InternetPackageMyPhoneNumbersFragment.forwardOnSelectAllToggled(this.fragment, view);
                return;
            }
            case 0:
        }
        InternetPackageMyPhoneNumbersFragment.forwardOnSelectAllChanged(this.fragment, view);
    }
}
