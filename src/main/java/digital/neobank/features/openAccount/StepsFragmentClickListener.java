/*
 * Adapts a View click to one of four static button handlers on an OpenAccountStepsFragment, chosen
 * by the index fixed at construction, and passes both the fragment and the clicked view.
 */
package digital.neobank.features.openAccount;

import android.view.View;

public final class StepsFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final OpenAccountStepsFragment fragment;

    public StepsFragmentClickListener(OpenAccountStepsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The index is read on each click but never changes, so one listener instance is bound to
        // one handler. Separate buttons need separate instances.
        switch (index) {
            case 0:
                OpenAccountStepsFragment.onFirstButtonClick(fragment, view);
                return;
            case 1:
                OpenAccountStepsFragment.onSecondButtonClick(fragment, view);
                return;
            case 2:
                OpenAccountStepsFragment.onThirdButtonClick(fragment, view);
                return;
            // Index 3 and any unlisted value go to the fourth handler.
            default:
                OpenAccountStepsFragment.onFourthButtonClick(fragment, view);
                return;
        }
    }
}
