/*
 * Forwards checked-state changes of a compound button to the national card type selection
 * fragment. Index 0 goes to the old card handler and any other index to the new card handler, with
 * both the button and its new checked state passed unchanged.
 */
package digital.neobank.features.openAccount.nationalCard;

import android.widget.CompoundButton;

public final class NationalCardTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment callback this instance forwards to.
    public final int index;
    public final OpenAccountSelectNationalCardTypeFragment fragment;

    public NationalCardTypeCheckListener(OpenAccountSelectNationalCardTypeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.index) {
            case 0:
                OpenAccountSelectNationalCardTypeFragment.onOldCardChecked(this.fragment, buttonView, isChecked);
                return;
            // Any index but 0 lands here.
            default:
                OpenAccountSelectNationalCardTypeFragment.onNewCardChecked(this.fragment, buttonView, isChecked);
                return;
        }
    }
}
