/*
 * Dispatches a click to one of two static handlers on CarServicesInquiryDetailsFragment, passing
 * the stored fragment, the stored request response and the clicked view.
 */
package digital.neobank.features.carServices.inquiry;

import android.view.View;

import digital.neobank.features.carServices.CarServiceRequestResponse;

public final class InquiryClickListener implements View.OnClickListener {
    public final int kind;
    public final CarServicesInquiryDetailsFragment fragment;
    public final CarServiceRequestResponse response;

    public InquiryClickListener(int i, CarServiceRequestResponse carServiceRequestResponse, CarServicesInquiryDetailsFragment carServicesInquiryDetailsFragment) {
        this.kind = i;
        this.fragment = carServicesInquiryDetailsFragment;
        this.response = carServiceRequestResponse;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the bills handler and any other value goes to the bill details handler.
        // The handlers take the fragment first, the reverse of the constructor's argument order.
        if (this.kind == 0) {
            CarServicesInquiryDetailsFragment.onBillsClick(this.fragment, this.response, view);
        } else {
            CarServicesInquiryDetailsFragment.onBillDetailsClick(this.fragment, this.response, view);
        }
    }
}
