/*
 * Lets one View.OnClickListener class serve two click targets on a fragment. Each instance stores
 * the fragment, a list and a selector, and onClick passes all three plus the clicked view to the
 * chosen static handler.
 */
package digital.neobank.features.chargePackage;

import android.view.View;

import java.util.List;

// Forwards a click to the fragment handler picked by selector.
public final class ChargePackageSelectTypeFragmentClickListener implements View.OnClickListener {

    public final int selector;
    public final ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment;
    public final List list;

    public ChargePackageSelectTypeFragmentClickListener(ChargePackageSelectTypeChargeAndAmountIranCellFragment fragment, List list, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.list = list;
    }


    @Override
    public final void onClick(final View view) {
        // Selector 0 runs onNormalClick; every other value runs onAmazingClick.
        switch (selector) {
            case 0: {
                ChargePackageSelectTypeChargeAndAmountIranCellFragment.onNormalClick(fragment, list, view);
                return;
            }

            default:
                ChargePackageSelectTypeChargeAndAmountIranCellFragment.onAmazingClick(fragment, list, view);
                return;
        }

    }
}
