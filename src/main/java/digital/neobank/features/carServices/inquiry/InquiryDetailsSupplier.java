/*
 * Defers one of four static fragment callbacks until invoke is called, holding the request
 * response and the fragment it will pass them. kind, fixed at construction, picks the callback: 0
 * the service id response handler, 1 the pay inquiry handler, 2 the open handler, and any other
 * value the inquiry response handler. invoke returns whatever that static method returns.
 */
package digital.neobank.features.carServices.inquiry;

import digital.neobank.features.carServices.CarServiceRequestResponse;

public final class InquiryDetailsSupplier implements Z3.a_2 {
    public final int kind;
    public final CarServiceRequestResponse response;
    public final CarServicesInquiryDetailsFragment fragment;

    public InquiryDetailsSupplier(int i, CarServiceRequestResponse carServiceRequestResponse, CarServicesInquiryDetailsFragment carServicesInquiryDetailsFragment) {
        this.kind = i;
        this.response = carServiceRequestResponse;
        this.fragment = carServicesInquiryDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CarServicesInquiryDetailsFragment.onCarServiceIdResponse(this.response, this.fragment);
            case 1:
                return CarServicesInquiryDetailsFragment.onPayInquiryClick(this.response, this.fragment);
            case 2:
                return CarServicesInquiryDetailsFragment.onCarServiceOpen(this.response, this.fragment);
            default:
                return CarServicesInquiryDetailsFragment.onInquiryResponse(this.response, this.fragment);
        }
    }
}
