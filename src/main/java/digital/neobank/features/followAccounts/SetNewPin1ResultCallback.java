/*
 * Sends one incoming value to one of seven static handlers on FollowOpenAccountSetNewPin1Fragment,
 * with the handler picked by the tag fixed at construction.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class SetNewPin1ResultCallback implements CallbackTypes.ValueCallback {

    public final int tag;
    public final FollowOpenAccountSetNewPin1Fragment fragment;

    public SetNewPin1ResultCallback(FollowOpenAccountSetNewPin1Fragment followOpenAccountRequestCancelationFragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountRequestCancelationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tags 0 to 4 cast the value to String and call, in that order, the cvv2, expiry-month,
        // expiry-year, new-PIN and repeat-PIN handlers. Tag 5 expects a GeneralServerError, and
        // any other tag treats the value as a Failure. A mismatched value throws
        // ClassCastException.
        switch (this.tag) {

            case 0:
                 return FollowOpenAccountSetNewPin1Fragment.cvv2ChangedCallback(this.fragment, (String) obj);
            case 1:
                 return FollowOpenAccountSetNewPin1Fragment.expMonthChangedCallback(this.fragment,(String) obj);
            case 2:
                 return FollowOpenAccountSetNewPin1Fragment.expYearChangedCallback(this.fragment,(String) obj);
            case 3:
                 return FollowOpenAccountSetNewPin1Fragment.newPinChangedCallback(this.fragment,(String) obj);
            case 4:
                 return FollowOpenAccountSetNewPin1Fragment.repeatPinChangedCallback(this.fragment,(String) obj);
            case 5:
                 return FollowOpenAccountSetNewPin1Fragment.handleSetPinErrorCallback(this.fragment,(GeneralServerError) obj);
            default:
                 return FollowOpenAccountSetNewPin1Fragment.handleFailureCallback(this.fragment,(Failure) obj);
        }
    }
}
