/*
 * Wraps no-argument actions of SatnaPlusRejectedFragment as a NoArgCallback. The selector stored
 * at construction picks one of three static fragment methods, each given the stored fragment, and
 * invoke returns whatever that method returns.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import CallbackTypes.NoArgCallback;

public final class RejectedFragmentSupplier implements NoArgCallback {

    public final SatnaPlusRejectedFragment fragment;
    public final int selector;

    public RejectedFragmentSupplier(final SatnaPlusRejectedFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly, so every other selector, including negatives,
        // copies the IBAN.
        switch (selector) {
            case 0:
                return SatnaPlusRejectedFragment.onPaymentDetailsClicked(fragment);
            case 1:
                return SatnaPlusRejectedFragment.onDownloadFormClicked(fragment);
            default:
                return SatnaPlusRejectedFragment.copyIban(fragment);
        }
    }
}
