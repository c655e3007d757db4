/*
 * Wraps a CarServicesInquiryEnterDetailFragment and an id as a Kotlin two-argument function, so
 * one class can serve wherever a (String, Boolean) callback is expected. Both values are fixed at
 * construction, and each invoke call forwards its two arguments to one of the fragment's static
 * handlers.
 */
package digital.neobank.features.carServices.inquiry;

import kotlin.jvm.functions.Function2;

public final class InquiryEnterDetailCallback implements Function2 {
    public final int callbackId;
    public final CarServicesInquiryEnterDetailFragment fragment;

    public InquiryEnterDetailCallback(CarServicesInquiryEnterDetailFragment carServicesInquiryEnterDetailFragment, int id) {
        this.callbackId = id;
        this.fragment = carServicesInquiryEnterDetailFragment;
    }

    // Dispatches to one of the fragment's two (String, Boolean) handlers chosen by callbackId.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object textArg, Object flagArg) {
        int id = this.callbackId;
        CarServicesInquiryEnterDetailFragment carServicesInquiryEnterDetailFragment = this.fragment;
        String text = (String) textArg;
        // Unboxing throws NullPointerException if the flag argument is null. Passing a non-String
        // text throws ClassCastException.
        boolean flag = ((Boolean) flagArg).booleanValue();
        // Only id 0 reaches the primary handler. Every other value, negative or large, goes to the
        // secondary one without any error.
        switch (id) {
            case 0:
                return CarServicesInquiryEnterDetailFragment.onPrimaryInputChanged(carServicesInquiryEnterDetailFragment, text, flag);
            default:
                return CarServicesInquiryEnterDetailFragment.onSecondaryInputChanged(carServicesInquiryEnterDetailFragment, text, flag);
        }
    }
}
