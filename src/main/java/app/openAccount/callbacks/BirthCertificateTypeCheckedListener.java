/*
 * Listens for check-state changes on the birth-certificate type options. It forwards the button
 * and its new checked state to one of three handlers on the type-selection fragment, chosen by the
 * selector given at construction: 0 for the old type, 1 for the new type and anything else for the
 * no-document option.
 */
package app.openAccount.callbacks;

import android.widget.CompoundButton;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectBirthCertificateTypeFragment;

public final class BirthCertificateTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final OpenAccountOtherDocumentSelectBirthCertificateTypeFragment fragment;

    public BirthCertificateTypeCheckedListener(OpenAccountOtherDocumentSelectBirthCertificateTypeFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.selector) {
            case 0:
                OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onOldTypeCheckedChanged(this.fragment, compoundButton, z);
                return;
            case 1:
                OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onNewTypeCheckedChanged(this.fragment, compoundButton, z);
                return;
            default:
                OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onNoDocumentCheckedChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
