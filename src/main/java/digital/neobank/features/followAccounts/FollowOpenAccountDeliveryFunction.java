/*
 * Wraps a two-way choice as a no-argument callback. The constructor captures an account response,
 * its fragment and an index, and invoke passes both captured objects to one of two static handlers
 * on FollowOpenAccountDeliveryFragment.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.features.openAccount.GetLastOpenAccountResponse;

// Dispatches to the delivery action selected by index.
public final class FollowOpenAccountDeliveryFunction implements CallbackTypes.NoArgCallback {
    public final int index;
    public final GetLastOpenAccountResponse response;
    public final FollowOpenAccountDeliveryFragment fragment;

    public FollowOpenAccountDeliveryFunction(GetLastOpenAccountResponse response, FollowOpenAccountDeliveryFragment fragment, int index) {
        this.index = index;
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Only index 0 picks the first handler; every other value, negatives included, runs
            // the second.
            case 0: return FollowOpenAccountDeliveryFragment.onFirstAccountAction(this.response, this.fragment);
            default: return FollowOpenAccountDeliveryFragment.onSecondAccountAction(this.response, this.fragment);
        }
    }
}
