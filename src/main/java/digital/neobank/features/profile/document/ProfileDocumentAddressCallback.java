/*
 * Adapts two list callbacks of ProfileDocumentAddressAndDescriptionFragment as one Function1, each
 * bound to a fragment and a current address. The index is not passed in; the constructor overload
 * chooses it. Fragment-first gives index 0, which calls handleCurrentAddressList. Address-first
 * gives index 1, which calls onIntroAddressesLoaded. Both handlers receive the incoming list.
 */
package digital.neobank.features.profile.document;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.AddressInfoDto;

import java.util.List;

// ----- ProfileDocumentAddressAndDescriptionFragment: 2 × Function1 -----
public final class ProfileDocumentAddressCallback implements Function1 {

    public final int    index;
    public final ProfileDocumentAddressAndDescriptionFragment fragment;
    public final AddressInfoDto currentAddress;

    public ProfileDocumentAddressCallback(ProfileDocumentAddressAndDescriptionFragment f, AddressInfoDto currentAddress) {
        this.index = 0;
        this.fragment = f;
        this.currentAddress = currentAddress;
    }

    /**
     * Both overloads take the same two types, so swapping the argument order at a call site
     * switches the handler without any compile error.
     */
    public ProfileDocumentAddressCallback(AddressInfoDto currentAddress, ProfileDocumentAddressAndDescriptionFragment f) {
        this.index = 1;
        this.fragment = f;
        this.currentAddress = currentAddress;
    }

    @Override
    public Object invoke(Object data) {
        switch (index) {
            // The List cast is unchecked, so a list with other element types gets through here and
            // fails only when an element is used.
            case 0: return ProfileDocumentAddressAndDescriptionFragment.handleCurrentAddressList(currentAddress, fragment, (List<AddressInfoDto>) data);
            default: return invoke1((List<AddressInfoDto>) data);
        }
    }

    private Object invoke1(List<AddressInfoDto> list) {
        return ProfileDocumentAddressAndDescriptionFragment.onIntroAddressesLoaded(currentAddress, fragment, list);
    }
}
