/*
 * Adapts two of a fragment's static no-argument callbacks to the Kotlin Function0 type, so one
 * class can stand in for both. invoke calls the chosen callback with the stored fragment and
 * returns its result.
 */
package digital.neobank.features.chargePackage;

import kotlin.jvm.functions.Function0;

// Runs one of the fragment's no-argument callbacks, picked by selector.
public final class ChargePackageSelectTypeFragmentInvoker implements Function0 {

    public final int selector;
    public final ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment;

    public ChargePackageSelectTypeFragmentInvoker(ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs navigateOnBackStatic; any other value runs submitCharge.
        switch (selector) {
            case 0: {
                return ChargePackageSelectTypeChargeAndAmountIranCellFragment.navigateOnBackStatic(fragment);
            }

            default:
                return ChargePackageSelectTypeChargeAndAmountIranCellFragment.submitCharge(fragment);

        }
    }
}
