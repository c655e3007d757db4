/*
 * Captures an address and a raw list of address types so the address page fragment can later run
 * one of two handlers with no argument. Selector 0 runs the cities-loaded handler and any other
 * selector runs the province-select handler, and both receive the same fragment, address and list.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

import digital.neobank.features.openAccount.UserAddressDto;

import java.util.List;

public final class AddressPageListThunk implements NoArgCallback {
    public final OpenAccountAddressPageFragment fragment;
    public final List addressTypes;
    public final UserAddressDto address;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressPageListThunk(OpenAccountAddressPageFragment fragment, UserAddressDto dto, List list, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.address = dto;
        // Only the list reference is stored, so changes the caller makes to the list before invoke
        // are what the handler sees.
        this.addressTypes = list;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountAddressPageFragment.onCitiesLoaded(this.fragment, this.address, this.addressTypes);
            default:
                return OpenAccountAddressPageFragment.onProvinceSelectRequested(this.fragment, this.address, this.addressTypes);
        }
    }
}
