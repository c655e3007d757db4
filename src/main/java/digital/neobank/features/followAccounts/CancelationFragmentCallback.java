/*
 * Routes one value to one of three static handlers on FollowOpenAccountRequestCancelationFragment.
 * The integer tag fixed at construction picks the handler, and the handler's return value is
 * passed back to the caller.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class CancelationFragmentCallback implements CallbackTypes.ValueCallback {

    public final int tag;
    public final FollowOpenAccountRequestCancelationFragment fragment;

    public CancelationFragmentCallback(FollowOpenAccountRequestCancelationFragment followOpenAccountRequestCancelationFragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountRequestCancelationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tag 0 expects a Failure and tag 1 a String, while every other tag expects a
        // GeneralServerError. A value of the wrong type for its tag throws ClassCastException at
        // the cast.
        switch (this.tag) {
            case 0:
                 return FollowOpenAccountRequestCancelationFragment.onFailure(this.fragment, (Failure) obj);
            case 1:
                 return FollowOpenAccountRequestCancelationFragment.onShebaChanged(this.fragment, (String) obj);
            default:
                 return FollowOpenAccountRequestCancelationFragment.onServerError(this.fragment, (GeneralServerError) obj);
        }
    }
}
