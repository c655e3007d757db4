/*
 * Adapts three single-argument callbacks to the Kotlin Function1 type. invoke casts the argument
 * for the chosen callback and passes it along with the stored fragment. The default branch goes to
 * ItemClickHandler.handleUrl rather than to the fragment class.
 */
package digital.neobank.features.chargePackage;

import kotlin.jvm.functions.Function1;

// Runs one of the fragment's one-argument callbacks, picked by selector.
public final class ChargePackageTransactionHistoryConsumer implements Function1 {

    public final int selector;
    public final ChargePackageTransactionHistoryFragment fragment;

    public ChargePackageTransactionHistoryConsumer(ChargePackageTransactionHistoryFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(final Object p1) {
        // Selector 0 expects a Boolean, 1 expects an R3.j_2, and any other value expects a String;
        // a wrong type throws ClassCastException.
        switch (selector) {
            case 0: {
                return ChargePackageTransactionHistoryFragment.handleRefreshSignal(fragment, (Boolean) p1);
            }

            case 1: {
                return ChargePackageTransactionHistoryFragment.handlePagingResult(fragment, (R3.j_2) p1);
            }

            default:
                return ItemClickHandler.handleUrl(fragment, (String) p1);
        }
    }
}
