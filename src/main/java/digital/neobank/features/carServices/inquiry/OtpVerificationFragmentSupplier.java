/*
 * Puts four parameterless static methods of CarServicesInquiryOtpVerificationFragment behind one
 * NoArgCallback. Ids 0, 1 and 2 call validatePin, onVerifySuccess and resetVerifyButtonAfterError,
 * and any other id calls resetVerifyButton. Each call receives the stored fragment, and invoke
 * returns whatever that method returns.
 */
package digital.neobank.features.carServices.inquiry;

import callbacks.NoArgCallback;

public final class OtpVerificationFragmentSupplier implements NoArgCallback {
    // Selects which fragment callback this instance runs
    public final int id;
    public final CarServicesInquiryOtpVerificationFragment fragment;

    @Override // callbacks.NoArgCallback
    public final Object invoke() {
        // There is no range check; any id other than 0, 1 or 2, including a negative one, reaches
        // resetVerifyButton.
        switch (this.id) {
            case 0:
                return CarServicesInquiryOtpVerificationFragment.validatePin(this.fragment);
            case 1:
                return CarServicesInquiryOtpVerificationFragment.onVerifySuccess(this.fragment);
            case 2:
                return CarServicesInquiryOtpVerificationFragment.resetVerifyButtonAfterError(this.fragment);
            default:
                return CarServicesInquiryOtpVerificationFragment.resetVerifyButton(this.fragment);
        }
    }

    public OtpVerificationFragmentSupplier(CarServicesInquiryOtpVerificationFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
