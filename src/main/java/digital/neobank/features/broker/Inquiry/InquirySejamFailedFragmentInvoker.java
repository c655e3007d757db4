/*
 * Wraps an InquirySejamFailedFragment and an action number into a no-argument callback; invoke()
 * runs onBackClicked for action 0 and onRejectClicked for every other value, returning the
 * handler's result.
 */
package digital.neobank.features.broker.Inquiry;

import callbacks.NoArgCallback;

public final class InquirySejamFailedFragmentInvoker implements NoArgCallback {
    public final int action;
    public final InquirySejamFailedFragment fragment;

    public InquirySejamFailedFragmentInvoker(InquirySejamFailedFragment inquirySejamFailedFragment, int i) {
        this.action = i;
        this.fragment = inquirySejamFailedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return InquirySejamFailedFragment.onBackClicked(this.fragment);
            default:
                return InquirySejamFailedFragment.onRejectClicked(this.fragment);
        }
    }
}
