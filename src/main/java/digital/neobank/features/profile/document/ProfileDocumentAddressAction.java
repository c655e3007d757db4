/*
 * Wraps two no-argument address callbacks of ProfileDocumentAddressAndDescriptionFragment as one
 * Function0. The fragment, the current address and the address list are bound when the object is
 * made. Index 0 calls showAddressSelection and any other index calls showAddressDescription. Both
 * receive the same three captured values, so the list passed is the reference held at
 * construction.
 */
package digital.neobank.features.profile.document;

import kotlin.jvm.functions.Function0;

import digital.neobank.core.util.AddressInfoDto;

import java.util.List;

public final class ProfileDocumentAddressAction implements Function0 {

    public final int               index;
    public final ProfileDocumentAddressAndDescriptionFragment fragment;
    public final AddressInfoDto    currrentAddress;
    public final List<AddressInfoDto> addressInfoList;

    public ProfileDocumentAddressAction(ProfileDocumentAddressAndDescriptionFragment f, AddressInfoDto currrentAddress, List<AddressInfoDto> addressInfoList, int i) {
        this.fragment = f;
        this.currrentAddress = currrentAddress;
        this.addressInfoList = addressInfoList;
        this.index = i;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0: return invoke0();
            default: return invoke1();
        }
    }

    private Object invoke0() {
        return ProfileDocumentAddressAndDescriptionFragment.showAddressSelection(currrentAddress, fragment, addressInfoList);
    }

    private Object invoke1() {
        return ProfileDocumentAddressAndDescriptionFragment.showAddressDescription(currrentAddress, fragment, addressInfoList);
    }
}
