/*
 * Binds a BrokerSejamInquiryFragment to one of two no-argument actions chosen by index, so the
 * fragment can hand out a Kotlin Function0 that calls back into it.
 */
package digital.neobank.features.broker;

import kotlin.jvm.functions.Function0;

public final class BrokerSejamInquiryCallback implements Function0 {
    // Selects which callback body to run
    public final int index;
    public final BrokerSejamInquiryFragment fragment;

    public BrokerSejamInquiryCallback(BrokerSejamInquiryFragment brokerSejamInquiryFragment, int i) {
        index = i;
        fragment = brokerSejamInquiryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 runs the primary action; every other index finishes the activity.
        switch (index) {
            case 0:
                return BrokerSejamInquiryFragment.onPrimaryAction(fragment);
            default:
                return BrokerSejamInquiryFragment.finishActivity(fragment);
        }
    }
}
