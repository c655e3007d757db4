/*
 * Wraps one of two SatnaPlusSuccessFragment actions as a NoArgCallback, chosen by the selector
 * given at construction and applied to the stored fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import CallbackTypes.NoArgCallback;

public final class SuccessFragmentSupplier implements NoArgCallback {

    public final SatnaPlusSuccessFragment fragment;
    public final int selector;

    public SuccessFragmentSupplier(final SatnaPlusSuccessFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 opens the receipt; every other value, including negatives, opens the request
        // form.
        switch (selector) {
            case 0:
                return SatnaPlusSuccessFragment.openReceipt(fragment);
            default:
                return SatnaPlusSuccessFragment.openRequestForm(fragment);
        }
    }
}
