/*
 * Supplies no-argument callbacks for the birth-certificate type-selection fragment. It calls
 * onOldTypeSelected for selector 0, onSelectNewTypeClick for 1 and onNoDocumentSelected for any
 * other value, then returns that call's result.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectBirthCertificateTypeFragment;

public final class BirthCertificateTypeProvider implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final OpenAccountOtherDocumentSelectBirthCertificateTypeFragment fragment;

    public BirthCertificateTypeProvider(OpenAccountOtherDocumentSelectBirthCertificateTypeFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The selector is read on every call but never changes, so one instance keeps calling the
        // same handler.
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onOldTypeSelected(this.fragment);
            case 1:
                return OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onSelectNewTypeClick(this.fragment);
            default:
                return OpenAccountOtherDocumentSelectBirthCertificateTypeFragment.onNoDocumentSelected(this.fragment);
        }
    }
}
