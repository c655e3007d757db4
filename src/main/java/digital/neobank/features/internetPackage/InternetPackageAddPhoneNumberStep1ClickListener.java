/*
 * Routes clicks from the step-1 fragment's views to one of two static handlers, picked by the kind
 * given at construction: 0 goes to onConfirmClick and any other value, such as 1, goes to
 * onEndIconClick, with the clicked View passed on unchanged.
 */
package digital.neobank.features.internetPackage;

import android.view.View;

public final class InternetPackageAddPhoneNumberStep1ClickListener implements View.OnClickListener {
    public final int kind;
    public final InternetPackageAddPhoneNumberStep1Fragment fragment;

    public InternetPackageAddPhoneNumberStep1ClickListener(InternetPackageAddPhoneNumberStep1Fragment internetPackageAddPhoneNumberStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = internetPackageAddPhoneNumberStep1Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InternetPackageAddPhoneNumberStep1Fragment.onConfirmClick(this.fragment, view);
                return;
            default:
                InternetPackageAddPhoneNumberStep1Fragment.onEndIconClick(this.fragment, view);
                return;
        }
    }
}
