/*
 * Relays check-state changes on the two national-card type options to the type-selection fragment.
 * It passes the button and its new state to onOptionOneCheckedChanged for selector 0 and to
 * onOptionTwoCheckedChanged for any other selector.
 */
package app.openAccount.callbacks;

import android.widget.CompoundButton;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectNationalCardTypeFragment;

public final class NationalCardTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final OpenAccountOtherDocumentSelectNationalCardTypeFragment fragment;

    public NationalCardTypeCheckedListener(OpenAccountOtherDocumentSelectNationalCardTypeFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.selector) {
            case 0:
                OpenAccountOtherDocumentSelectNationalCardTypeFragment.onOptionOneCheckedChanged(this.fragment, compoundButton, z);
                return;
            default:
                OpenAccountOtherDocumentSelectNationalCardTypeFragment.onOptionTwoCheckedChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
