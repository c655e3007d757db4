/*
 * Dispatches five single-argument callbacks of ProfileDocumentAddressAndDescriptionFragment by the
 * index set at construction. Index 0 hands a list of AddressInfoDto to handleAddressList. Indexes
 * 1 to 3 take a request id string and call openAddressDescriptionScreen, openAddressPhotoScreen or
 * openMileViaPhotoScreen. Any higher index treats the data as an AddUserResidenceInfoResponse and
 * calls onResidenceInfoAdded.
 */
package digital.neobank.features.profile.document;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.features.profile.AddUserResidenceInfoResponse;

import java.util.List;

public final class ProfileDocumentAddressAndDescriptionCallback implements Function1 {

    public final int                                    index;
    public final ProfileDocumentAddressAndDescriptionFragment fragment;

    public ProfileDocumentAddressAndDescriptionCallback(ProfileDocumentAddressAndDescriptionFragment f, int i) {
        this.fragment = f;
        this.index = i;
    }

    @Override
    public Object invoke(Object data) {
        switch (index) {
            // The List cast is unchecked: a list of another element type passes here and fails
            // only where an element is read as AddressInfoDto.
            case 0: return invoke0((List<AddressInfoDto>) data);
            // Three indexes take the same String type, so the index alone decides which screen
            // opens for a given request id; a wrong index raises no cast error.
            case 1: return invoke1((String) data);
            case 2: return invoke2((String) data);
            case 3: return invoke3((String) data);
            default: return invoke4((AddUserResidenceInfoResponse) data);
        }
    }

    private Object invoke0(List<AddressInfoDto> list) {
        return ProfileDocumentAddressAndDescriptionFragment.handleAddressList(fragment, list);
    }

    private Object invoke1(String requestId) {
        return ProfileDocumentAddressAndDescriptionFragment.openAddressDescriptionScreen(fragment, requestId);
    }

    private Object invoke2(String requestId) {
        return ProfileDocumentAddressAndDescriptionFragment.openAddressPhotoScreen(fragment, requestId);
    }

    private Object invoke3(String requestId) {
        return ProfileDocumentAddressAndDescriptionFragment.openMileViaPhotoScreen(fragment, requestId);
    }

    private Object invoke4(AddUserResidenceInfoResponse response) {
        return ProfileDocumentAddressAndDescriptionFragment.onResidenceInfoAdded(fragment, response);
    }
}
