/*
 * Zero-argument action bound to one LifeStyleRejectedInquiryFragment. It forwards to the
 * fragment's understand or close handler and returns that handler's result.
 */
package digital.neobank.features.lifeStyle;

// Dispatches to the rejected-inquiry fragment action selected by kind.
public final class LifeStyleRejectedInquiryAction implements CallbackTypes.NoArgCallback {
    public final int kind;
    public final LifeStyleRejectedInquiryFragment fragment;

    public LifeStyleRejectedInquiryAction(LifeStyleRejectedInquiryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 triggers onUnderstandClick; every other value, not only 1, triggers onCloseClick.
        switch (kind) {
            case 0:
                return LifeStyleRejectedInquiryFragment.onUnderstandClick(fragment);
            default:
                return LifeStyleRejectedInquiryFragment.onCloseClick(fragment);
        }
    }
}
