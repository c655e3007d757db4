/*
 * Runs one of three no-argument handlers on FollowOpenAccountSetNewPin1Fragment, chosen by the tag
 * fixed at construction, and returns that handler's result.
 */
package digital.neobank.features.followAccounts;

public final class SetNewPin1ActionCallback implements CallbackTypes.NoArgCallback {

    public final int tag;
    public final FollowOpenAccountSetNewPin1Fragment fragment;

    public SetNewPin1ActionCallback(FollowOpenAccountSetNewPin1Fragment followOpenAccountRequestCancelationFragment, int i) {
        this.tag = i;
        this.fragment = followOpenAccountRequestCancelationFragment;
    }

    @Override
    public final Object invoke() {
        // Tag 0 calls exitRequestedCallback and tag 1 popBackPinSavedCallback; every other tag,
        // negatives included, calls popBackCardSavedCallback.
        switch (this.tag) {
            case 0:
                 return FollowOpenAccountSetNewPin1Fragment.exitRequestedCallback(this.fragment);
            case 1:
                 return FollowOpenAccountSetNewPin1Fragment.popBackPinSavedCallback(this.fragment);
            default:
                 return FollowOpenAccountSetNewPin1Fragment.popBackCardSavedCallback(this.fragment);
        }
    }
}
