/*
 * Dispatches one observed value to the electricity inquiry screen's server-error, refresh or
 * failure handler, chosen by selector, and returns that handler's result.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class ElectricityInquiryResultHandler implements CallbackTypes.ValueCallback {
    // Chooses which fragment observer invoke() forwards to.
    public final int selector;

    public final BillElectricityInquiryFragment fragment;

    public ElectricityInquiryResultHandler(BillElectricityInquiryFragment billElectricityInquiryFragment, int i) {
        this.selector = i;
        this.fragment = billElectricityInquiryFragment;
    }

    @Override
    public final Object invoke(Object t) {
        // The value is cast to the type the chosen handler takes, so a value of any other type
        // throws ClassCastException. 0 expects a GeneralServerError, 1 a Boolean and any other
        // selector a Failure.
        switch (this.selector) {
            case 0:
                return BillElectricityInquiryFragment.onServerErrorObserved(this.fragment, (GeneralServerError) t);
            case 1:
                return BillElectricityInquiryFragment.onRefreshObserved(this.fragment, (Boolean) t);
            default:
                return BillElectricityInquiryFragment.onFailureObserved(this.fragment, (Failure) t);
        }
    }
}
