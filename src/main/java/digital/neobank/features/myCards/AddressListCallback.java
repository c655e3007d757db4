/*
 * Wraps a fragment and an address as a Kotlin one-argument function. The incoming value is treated
 * as a List and handed, with both stored objects, to one of two static fragment handlers picked by
 * the constructor's index.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddressListCallback implements Function1 {
    public final AddressInfoDto address;
    public final RenewCardAddEditAddressFragment fragment;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public AddressListCallback(RenewCardAddEditAddressFragment fragment, AddressInfoDto address, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                {
                    AddressInfoDto address = this.address;
                    // The cast throws ClassCastException for a non-list argument, while a null
                    // passes through as null.
                    List list = (List) value;
                    return RenewCardAddEditAddressFragment.handleProvinceList(fragment, address, list);
                }
            // Every index other than 0, including negative ones, reaches handleProvinceChanged.
            default:
                {
                    AddressInfoDto address = this.address;
                    List list = (List) value;
                    return RenewCardAddEditAddressFragment.handleProvinceChanged(fragment, address, list);
                }
        }
    }
}
