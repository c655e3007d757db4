/*
 * Routes a click on either card-type option of the national-card type selection screen to the
 * matching static handler on the fragment, chosen by the option number given at construction.
 */
package digital.neobank.features.profile.document.nationalCard;

import android.view.View;

public final class ProfileDocumentSelectNationalCardTypeClickListener implements View.OnClickListener {
    public final int option;
    public final ProfileDocumentSelectNationalCardTypeFragment fragment;

    public ProfileDocumentSelectNationalCardTypeClickListener(ProfileDocumentSelectNationalCardTypeFragment profileDocumentSelectNationalCardTypeFragment, int i) {
        this.option = i;
        this.fragment = profileDocumentSelectNationalCardTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the smart-card handler. Any other value, not just 1, goes to the receipt
        // handler.
        switch (this.option) {
            case 0:
                ProfileDocumentSelectNationalCardTypeFragment.onSmartOptionClick(this.fragment, view);
                return;
            default:
                ProfileDocumentSelectNationalCardTypeFragment.onReceiptOptionClick(this.fragment, view);
                return;
        }
    }
}
