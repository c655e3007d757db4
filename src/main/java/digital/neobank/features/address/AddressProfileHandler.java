/*
 * Callback used by the view model's address-loading action. It carries a boolean captured at
 * creation into either the profile-loaded handler or the address-list-loaded handler.
 */
package digital.neobank.features.address;

import digital.neobank.features.openAccount.UserProfileDto;

import functions.ValueCallback;

import java.util.List;

public final class AddressProfileHandler implements ValueCallback {
    public final int caseIndex;
    public final boolean flag;
    public final AddressViewModel owner;

    public AddressProfileHandler(boolean flag, AddressViewModel addressViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.owner = addressViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 expects a UserProfileDto and any other index a List; a value of the other type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return AddressViewModel.LoadAddressesAction.onProfileLoaded(this.flag, this.owner, (UserProfileDto) obj);
            default:
                return AddressViewModel.LoadAddressesAction.onAddressListLoaded(this.flag, this.owner, (List) obj);
        }
    }
}
