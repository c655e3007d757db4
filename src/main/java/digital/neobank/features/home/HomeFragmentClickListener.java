/*
 * Turns a View click into a call on HomeFragment, passing the fragment and the clicked view to one
 * of two static handlers picked by caseId.
 */
package digital.neobank.features.home;

import android.view.View;

public final /* synthetic */ class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects inv$lambda$86, and any other value selects inv$lambda$168.
     */
    public final /* synthetic */ int caseId;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeFragmentClickListener(HomeFragment homeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                HomeFragment.inv$lambda$86(this.fragment, view);
                return;
            default:
                HomeFragment.inv$lambda$168(this.fragment, view);
                return;
        }
    }
}
