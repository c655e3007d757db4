/*
 * Turns a View click into a call to one of the main-page fragment's static click handlers. The
 * index is fixed at construction, so one class can serve several buttons, each with its own
 * instance.
 */
package digital.neobank.features.smartTransaction;

import android.view.View;

public final class MainPageClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SmartTransactionsMainPageFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        // caseIndex selects which fragment click handler runs
        switch (i) {
            case 0:
                SmartTransactionsMainPageFragment.onPrimaryClick(fragment, view);
                return;
            case 1:
                SmartTransactionsMainPageFragment.onSecondaryClick(fragment, view);
                return;
            default:
                // Any index other than 0 or 1, including a negative one, falls through to the
                // dismiss handler.
                SmartTransactionsMainPageFragment.onDismissClick(fragment, view);
                return;
        }
    }

    /**
     * Both fields are final, so a given instance always dispatches to the same handler.
     */
    public MainPageClickListener(SmartTransactionsMainPageFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
