/*
 * Adapts two of a fragment's static no-argument callbacks to the Kotlin Function0 type. invoke
 * calls the one picked by the stored selector, passing the stored fragment, and returns its
 * result.
 */
package digital.neobank.features.chargePackage;

import kotlin.jvm.functions.Function0;

// Runs one of the fragment's no-argument callbacks, picked by selector.
public final class ChargePackageTransactionHistoryInvoker    implements Function0 {

    public final int selector;
    public final ChargePackageTransactionHistoryFragment fragment;

    public ChargePackageTransactionHistoryInvoker(ChargePackageTransactionHistoryFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Selector 0 runs handleDismiss; every other value runs handleFilterClick.
        switch (selector) {
            case 0: {
                return ChargePackageTransactionHistoryFragment.handleDismiss(fragment);
            }
            default:
                return ChargePackageTransactionHistoryFragment.handleFilterClick(fragment);
        }
    }
}
