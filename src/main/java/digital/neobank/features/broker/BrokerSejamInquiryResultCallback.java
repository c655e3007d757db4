/*
 * Binds a BrokerSejamInquiryFragment to one of two one-argument callbacks chosen by index, casting
 * the argument before forwarding it to a static method of the fragment.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function1;

public final class BrokerSejamInquiryResultCallback implements Function1 {
    // Selects which callback body to run
    public final int index;
    public final BrokerSejamInquiryFragment fragment;

    public BrokerSejamInquiryResultCallback(BrokerSejamInquiryFragment brokerSejamInquiryFragment, int i) {
        index = i;
        fragment = brokerSejamInquiryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 expects a CheckSejamResponseDto and any other index a Boolean; an argument of
        // the wrong type throws ClassCastException.
        switch (index) {
            case 0:
                return BrokerSejamInquiryFragment.onCheckSejamResponse(fragment, (CheckSejamResponseDto) obj);
            default:
                return BrokerSejamInquiryFragment.onRetryRequested(fragment, (Boolean) obj);
        }
    }
}
