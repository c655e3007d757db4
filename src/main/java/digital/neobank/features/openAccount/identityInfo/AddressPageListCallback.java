/*
 * Passes a list delivered by an observer, together with the address captured at construction, to
 * one of two province handlers on the address page fragment. Selector 0 picks the provinces-loaded
 * handler and any other number picks the province-list-loaded handler.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.ValueCallback;

import digital.neobank.features.openAccount.UserAddressDto;

import java.util.List;

public final class AddressPageListCallback implements ValueCallback {
    public final OpenAccountAddressPageFragment fragment;
    public final UserAddressDto address;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressPageListCallback(OpenAccountAddressPageFragment fragment, UserAddressDto dto, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.address = dto;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            // The list is cast to a raw List, so its element type is not checked here and is left
            // to the handler.
            case 0:
                return OpenAccountAddressPageFragment.onProvincesLoaded(this.fragment, this.address, ((List) value));
            default:
                return OpenAccountAddressPageFragment.onProvinceListLoaded(this.fragment, this.address, ((List) value));
        }
    }
}
