/*
 * Lets one View.OnClickListener class serve two handlers of
 * CarServicesInquiryOtpVerificationFragment. Id 0 calls onSmsResend, and any other id calls
 * onTtsResend; both receive the stored fragment and the clicked view.
 */
package digital.neobank.features.carServices.inquiry;

import android.view.View;

public final class OtpVerificationClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int id;
    public final CarServicesInquiryOtpVerificationFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CarServicesInquiryOtpVerificationFragment.onSmsResend(this.fragment, view);
                return;
            default:
                CarServicesInquiryOtpVerificationFragment.onTtsResend(this.fragment, view);
                return;
        }
    }

    /**
     * The listener keeps a strong reference to the fragment for as long as the view holds on to
     * it.
     */
    public OtpVerificationClickListener(CarServicesInquiryOtpVerificationFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
