/*
 * Dispatches a click to one of the four step handlers of FollowRenewCardStepsFragment, chosen by
 * the selector given at construction.
 */
package digital.neobank.features.myCards;

import android.view.View;

public final class FollowRenewCardStepsClickListener2 implements View.OnClickListener {

    public final int selector;
    public final FollowRenewCardStepsFragment fragment;

    public FollowRenewCardStepsClickListener2(FollowRenewCardStepsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0, 1 and 2 pick steps one to three; 3 or any other value, including a negative
        // one, goes to step four.
        switch (selector) {
            case 0 -> FollowRenewCardStepsFragment.onStepOneClick(fragment, view);
            case 1 -> FollowRenewCardStepsFragment.onStepTwoClick(fragment, view);
            case 2 -> FollowRenewCardStepsFragment.onStepThreeClick(fragment, view);
            default -> FollowRenewCardStepsFragment.onStepFourClick(fragment, view);
        }
    }


}
