/*
 * Wraps the fragment's two initializers as a Kotlin Function0, with the index fixed at
 * construction.
 */
package digital.neobank.features.advanceMoney;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's lambdas, chosen by index
public final class RejectedInquiryCallback implements Function0 {
    /**
     * 0 selects initPrimaryLazy; any other value selects initSecondaryLazy.
     */
    public final int index;
    public final RejectedInquiryFragment fragment;

    public RejectedInquiryCallback(RejectedInquiryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RejectedInquiryFragment.initPrimaryLazy(this.fragment);
            default:
                return RejectedInquiryFragment.initSecondaryLazy(this.fragment);
        }
    }
}
