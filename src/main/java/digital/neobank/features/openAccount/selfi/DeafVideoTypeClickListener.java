/*
 * Sends view clicks to the deaf video type fragment, index 0 to the first type handler and any
 * other index to the second, passing the clicked view along.
 */
package digital.neobank.features.openAccount.selfi;

import android.view.View;

public final class DeafVideoTypeClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountDeafVideoTypeFragment fragment;

    public DeafVideoTypeClickListener(OpenAccountDeafVideoTypeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OpenAccountDeafVideoTypeFragment.onFirstTypeClick(this.fragment, view);
                return;
            // Any index but 0 lands here.
            default:
                OpenAccountDeafVideoTypeFragment.onSecondTypeClick(this.fragment, view);
                return;
        }
    }
}
