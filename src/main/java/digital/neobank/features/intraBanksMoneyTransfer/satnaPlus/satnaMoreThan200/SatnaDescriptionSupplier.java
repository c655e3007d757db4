/*
 * Exposes SatnaDescriptionFragment's info and continue actions as a NoArgCallback; the
 * constructor's selector chooses which static method runs on the stored fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import CallbackTypes.NoArgCallback;

public final class SatnaDescriptionSupplier implements NoArgCallback {

    public final SatnaDescriptionFragment fragment;
    public final int selector;

    public SatnaDescriptionSupplier(final SatnaDescriptionFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 shows the description info; any other value continues.
        switch (selector) {
            case 0:
                return SatnaDescriptionFragment.showDescriptionInfo(fragment);
            default:
                return SatnaDescriptionFragment.onContinueClick(fragment);
        }
    }
}
