/*
 * Supplies no-argument callbacks for the national-card type-selection fragment. It calls
 * onOptionOneSelected for selector 0 and onOptionTwoSelected for any other value, and returns that
 * call's result.
 */
package app.openAccount.callbacks;

import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectNationalCardTypeFragment;

public final class NationalCardTypeProvider implements CallbackTypes.NoArgCallback {
    public final int selector;
    public final OpenAccountOtherDocumentSelectNationalCardTypeFragment fragment;

    public NationalCardTypeProvider(OpenAccountOtherDocumentSelectNationalCardTypeFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountOtherDocumentSelectNationalCardTypeFragment.onOptionOneSelected(this.fragment);
            // Any selector besides 0 chooses option two, so this class cannot express a third
            // option.
            default:
                return OpenAccountOtherDocumentSelectNationalCardTypeFragment.onOptionTwoSelected(this.fragment);
        }
    }
}
