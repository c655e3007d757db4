/*
 * Routes one ValueCallback to one of three static handlers of
 * CarServicesInquiryOtpVerificationFragment, chosen by the id fixed at construction. Id 0 passes
 * the value on as a GeneralServerError to handleServerError, 1 passes it as a Failure to
 * onFailure, and any other id passes it as a Long to CountdownTimer.updateCountdown.
 */
package digital.neobank.features.carServices.inquiry;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class OtpVerificationCallback implements ValueCallback {
    // Selects which fragment callback this instance runs
    public final int id;
    public final CarServicesInquiryOtpVerificationFragment fragment;

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        // The cast follows the id, so the caller must pass a value of the matching type, or a
        // ClassCastException is thrown.
        switch (this.id) {
            case 0:
                return CarServicesInquiryOtpVerificationFragment.handleServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return CarServicesInquiryOtpVerificationFragment.onFailure(this.fragment, (Failure) obj);
            default:
                return CarServicesInquiryOtpVerificationFragment.CountdownTimer.updateCountdown(this.fragment, (Long) obj);
        }
    }

    public OtpVerificationCallback(CarServicesInquiryOtpVerificationFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
