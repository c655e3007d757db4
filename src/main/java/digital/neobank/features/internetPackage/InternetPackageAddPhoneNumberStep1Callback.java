/*
 * Adapts a single ValueCallback to one of two static handlers on the step-1 fragment, picked by
 * the kind given at construction: 0 sends a Boolean to onPermissionResult, and any other kind
 * sends an InternetValidationResponse to onValidationResponse.
 */
package digital.neobank.features.internetPackage;

import callbacks.ValueCallback;

public final class InternetPackageAddPhoneNumberStep1Callback implements ValueCallback {
    public final int kind;
    public final InternetPackageAddPhoneNumberStep1Fragment fragment;

    public InternetPackageAddPhoneNumberStep1Callback(InternetPackageAddPhoneNumberStep1Fragment internetPackageAddPhoneNumberStep1Fragment, int kind) {
        this.kind = kind;
        this.fragment = internetPackageAddPhoneNumberStep1Fragment;
    }

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if a null Boolean arrives, and the casts
                // throw ClassCastException if the value does not match the kind.
                return InternetPackageAddPhoneNumberStep1Fragment.onPermissionResult(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return InternetPackageAddPhoneNumberStep1Fragment.onValidationResponse(this.fragment, (InternetValidationResponse) obj);
        }
    }
}
