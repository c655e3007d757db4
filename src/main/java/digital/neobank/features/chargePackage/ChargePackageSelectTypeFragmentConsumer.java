/*
 * Adapts two of a fragment's static callbacks to the Kotlin Function1 type. The instance holds the
 * fragment and a selector, and invoke casts its one argument to the type the chosen callback
 * expects, calls it and returns its result.
 */
package digital.neobank.features.chargePackage;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs one of the fragment's one-argument callbacks, picked by selector.
public final class ChargePackageSelectTypeFragmentConsumer implements Function1 {

    public final int selector;
    public final ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment;

    public ChargePackageSelectTypeFragmentConsumer(ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(final Object p) {
        // Selector 0 needs a Boolean and any other value needs a List; an argument of the wrong
        // type throws ClassCastException.
        switch (selector) {
            case 0: {
                return ChargePackageSelectTypeChargeAndAmountIranCellFragment.onOperatorChangedStatic(fragment, (Boolean) p);
            }
            default:
                return ChargePackageSelectTypeChargeAndAmountIranCellFragment.bindChargeRange(fragment, (List) p);
        }

    }
}
