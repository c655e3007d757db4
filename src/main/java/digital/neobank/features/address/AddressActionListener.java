/*
 * Callback pair telling a receiver that an address was selected or that it changed.
 */
package digital.neobank.features.address;

import digital.neobank.core.util.AddressInfoDto;

public interface AddressActionListener {
    void onAddressSelected(AddressInfoDto addressInfoDto);

    void onAddressChanged(AddressInfoDto addressInfoDto);
}
