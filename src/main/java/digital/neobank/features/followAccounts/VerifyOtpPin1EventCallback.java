/*
 * Observes values for FollowOpenAccountVerifyOtpPin1Fragment and passes each one to one of two
 * static handlers, with the choice made by the tag fixed at construction.
 */
package digital.neobank.features.followAccounts;

import androidx.lifecycle.Observer;

import digital.neobank.features.cardPins.SetCardPin1OtpResult;

public final class VerifyOtpPin1EventCallback implements Observer {
    public final int tag;
    public final FollowOpenAccountVerifyOtpPin1Fragment fragment;

    public VerifyOtpPin1EventCallback(FollowOpenAccountVerifyOtpPin1Fragment followOpenAccountVerifyOtpPin1Fragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountVerifyOtpPin1Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Tag 0 casts the value to SetCardPin1OtpResult for showOtpSentAction, and any other tag
        // casts it to Long for countdownAction. Handler results are dropped because onChanged
        // returns void.
        switch (this.tag) {
            case 0:
                FollowOpenAccountVerifyOtpPin1Fragment.showOtpSentAction(this.fragment, (SetCardPin1OtpResult) obj);
                return;
            default:
                FollowOpenAccountVerifyOtpPin1Fragment.countdownAction(this.fragment, (Long) obj);
                return;
        }
    }
}
