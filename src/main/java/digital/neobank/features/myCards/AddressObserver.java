/*
 * Listens as an androidx lifecycle Observer on behalf of the fragment. Each emitted value is cast
 * to AddressInfoDto and routed to one of three static fragment handlers chosen by the
 * constructor's index.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.AddressInfoDto;

public final class AddressObserver implements androidx.lifecycle.Observer {
    public final RenewCardAddEditAddressFragment fragment;
    // Selects the callback that onChanged() forwards to.
    public final int caseIndex;

    public AddressObserver(RenewCardAddEditAddressFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // 0 calls reloadAddress, 1 calls handleAddressUpdate, and every other index calls
        // handleAddressRefresh. A value that is not an AddressInfoDto throws ClassCastException
        // before any handler runs.
        switch (this.caseIndex) {
            case 0:
                RenewCardAddEditAddressFragment.reloadAddress(fragment, (AddressInfoDto) value);
                return;
            case 1:
                RenewCardAddEditAddressFragment.handleAddressUpdate(fragment, (AddressInfoDto) value);
                return;
            default:
                RenewCardAddEditAddressFragment.handleAddressRefresh(fragment, (AddressInfoDto) value);
                return;
        }
    }
}
