/*
 * Wraps the guide's open and close actions on SatnaPlusPositiveDocumentsGuidFragment as a
 * NoArgCallback; the selector set at construction picks which one runs.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.NoArgCallback;

public final class PositiveDocumentsGuidSupplier implements NoArgCallback {

    public final SatnaPlusPositiveDocumentsGuidFragment fragment;
    public final int selector;

    public PositiveDocumentsGuidSupplier(final SatnaPlusPositiveDocumentsGuidFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 opens the guide; all other values close it.
        switch (selector) {
            case 0:
                return SatnaPlusPositiveDocumentsGuidFragment.openGuide(fragment);
            default:
                return SatnaPlusPositiveDocumentsGuidFragment.onGuideClose(fragment);
        }
    }
}
