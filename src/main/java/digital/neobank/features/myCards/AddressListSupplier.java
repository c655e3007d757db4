/*
 * Holds a fragment, an address and a list reference captured at construction. When invoked with no
 * arguments, it passes all three to showCityDialog or showProvinceDialog, so the handler gets the
 * list object stored then rather than one looked up at call time.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AddressListSupplier implements Function0 {
    public final List addresses;
    public final AddressInfoDto address;
    public final RenewCardAddEditAddressFragment fragment;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public AddressListSupplier(RenewCardAddEditAddressFragment fragment, AddressInfoDto address, List addresses, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.address = address;
        this.addresses = addresses;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects showCityDialog. Any other index, negative ones included, selects
        // showProvinceDialog.
        switch (this.caseIndex) {
            case 0:
                return RenewCardAddEditAddressFragment.showCityDialog(fragment, this.address, addresses);
            default:
                {
                    AddressInfoDto address = this.address;
                    return RenewCardAddEditAddressFragment.showProvinceDialog(fragment, address, addresses);
                }
        }
    }
}
