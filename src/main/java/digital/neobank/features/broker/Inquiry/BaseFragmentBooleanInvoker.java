/*
 * Packs one fragment, a boolean and an action number into a no-argument callback; invoke() passes
 * the fragment and the boolean to one of five static fragment handlers and returns that handler's
 * result unchanged.
 */
package digital.neobank.features.broker.Inquiry;

import callbacks.NoArgCallback;

import digital.neobank.features.followAccounts.FollowOpenAccountActiveAccountFragment;
import digital.neobank.features.openAccount.selfi.OpenAccountGuidFaceFragment;
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreWaitingForInquiryFragment;
import digital.neobank.features.profile.newEPromissoryNote.NewEPNSubmitFailedFragment;
import digital.neobank.platform.BaseFragment;

public final class BaseFragmentBooleanInvoker implements NoArgCallback {
    /**
     * Chooses the handler: 0 to 3 select their own cases, and any other value runs
     * NewEPNSubmitFailedFragment.onConfirmClicked.
     */
    public final int action;
    public final BaseFragment fragment;
    public final boolean flag;

    public BaseFragmentBooleanInvoker(BaseFragment baseFragment, boolean z, int i) {
        this.action = i;
        this.fragment = baseFragment;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        // Each branch casts fragment to its handler's type. An action number paired with a
        // fragment of another type throws ClassCastException when invoke runs, not at
        // construction.
        switch (this.action) {
            case 0:
                return InquirySejamFailedFragment.onBrokerActionClicked(this.flag, (InquirySejamFailedFragment) this.fragment);
            case 1:
                return FollowOpenAccountActiveAccountFragment.submitPinAction((FollowOpenAccountActiveAccountFragment) this.fragment, this.flag);
            case 2:
                return OpenAccountGuidFaceFragment.navigateToSelfieStep((OpenAccountGuidFaceFragment) this.fragment, this.flag);
            case 3:
                return IranianCreditScoreWaitingForInquiryFragment.onInquiryActionClicked(this.flag, (IranianCreditScoreWaitingForInquiryFragment) this.fragment);
            default:
                return NewEPNSubmitFailedFragment.onConfirmClicked((NewEPNSubmitFailedFragment) this.fragment, this.flag);
        }
    }

    /**
     * Sets the same three fields as the first constructor, with the fragment and boolean
     * parameters in reverse order.
     */
    public BaseFragmentBooleanInvoker(boolean z, BaseFragment baseFragment, int i) {
        this.action = i;
        this.flag = z;
        this.fragment = baseFragment;
    }
}
