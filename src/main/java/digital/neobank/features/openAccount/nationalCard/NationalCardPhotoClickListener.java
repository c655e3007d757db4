/*
 * Turns a view click into a call on the national card photo fragment, sending index 0 to the front
 * card handler and every other index to the back card handler, with the clicked view passed along.
 */
package digital.neobank.features.openAccount.nationalCard;

import android.view.View;

public final class NationalCardPhotoClickListener implements View.OnClickListener {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountPickNationalCardPhotoFragment fragment;

    public NationalCardPhotoClickListener(OpenAccountPickNationalCardPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OpenAccountPickNationalCardPhotoFragment.forwardFrontCardClick(this.fragment, view);
                return;
            // Any index other than 0, including a negative one, lands here.
            default:
                OpenAccountPickNationalCardPhotoFragment.forwardBackCardClick(this.fragment, view);
                return;
        }
    }
}
