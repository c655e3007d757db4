/*
 * Wraps an InquirySejamSuccessFragment and an action number into a no-argument callback; invoke()
 * runs closeOnCheck for action 0 and proceedOnCheck for any other value, returning that handler's
 * result unchanged.
 */
package digital.neobank.features.broker.Inquiry;

import callbacks.NoArgCallback;

public final class InquirySejamSuccessFragmentInvoker implements NoArgCallback {
    public final int action;
    public final InquirySejamSuccessFragment fragment;

    public InquirySejamSuccessFragmentInvoker(InquirySejamSuccessFragment inquirySejamSuccessFragment, int i) {
        this.action = i;
        this.fragment = inquirySejamSuccessFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return InquirySejamSuccessFragment.closeOnCheck(this.fragment);
            default:
                return InquirySejamSuccessFragment.proceedOnCheck(this.fragment);
        }
    }
}
