/*
 * Passes single-argument callbacks for SignUpEnterNewPhoneNumberFragment through one ValueCallback
 * type. The caseId chosen at construction picks the loading update, the trusted-device result, or
 * the phone-number validation result.
 */
package digital.neobank.features.register;

import CallbackTypes.ValueCallback;

public final class SignUpEnterNewPhoneNumberHandler implements ValueCallback {
    public final int caseId;
    public final SignUpEnterNewPhoneNumberFragment fragment;

    public SignUpEnterNewPhoneNumberHandler(SignUpEnterNewPhoneNumberFragment signUpEnterNewPhoneNumberFragment, int i) {
        this.caseId = i;
        this.fragment = signUpEnterNewPhoneNumberFragment;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return SignUpEnterNewPhoneNumberFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                return SignUpEnterNewPhoneNumberFragment.onTrustedDeviceRequested(this.fragment, (RequestTrustedDeviceResult) obj);
            default:
                // Covers id 2 and any id not matched above. Unboxing makes obj mandatory, because
                // a null Boolean throws NullPointerException before the fragment method runs. The
                // boolean is then passed to a static method on the nested PhoneNumberTextWatcher
                // type.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SignUpEnterNewPhoneNumberFragment.PhoneNumberTextWatcher.onPhoneNumberValidated(this.fragment, booleanValue);
        }
    }
}
