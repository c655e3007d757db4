/*
 * Dispatches seven single-argument callbacks of ProfileDocumentFragment by the index given at
 * construction. Index 0 passes a Boolean to onDocumentsReload, and index 3 passes a
 * GetIntroChangeUserDocumentResponse to onIntroLoaded. Indexes 1, 2, 4, 5 and any index above 5
 * take a string id and call openDrivingLicencePhotoScreen, openSignaturePhotoScreen,
 * openPassportPhotoScreen, openDescriptionScreen or openDeafCardPickScreen in that order.
 */
package digital.neobank.features.profile.document;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;

public final class ProfileDocumentCallback implements Function1 {

    public final int               index;
    public final ProfileDocumentFragment fragment;

    public ProfileDocumentCallback(ProfileDocumentFragment f, int i) {
        this.fragment = f;
        this.index = i;
    }

    @Override
    public Object invoke(Object data) {
        // Five branches share the String type, so a wrong index opens a different screen without
        // any cast error; only indexes 0 and 3 fail fast on mismatched data.
        switch (index) {
            case 0: return invoke0((Boolean) data);
            case 1: return invoke1((String) data);
            case 2: return invoke2((String) data);
            case 3: return invoke3((GetIntroChangeUserDocumentResponse) data);
            case 4: return invoke4((String) data);
            case 5: return invoke5((String) data);
            default: return invoke6((String) data);
        }
    }
  private Object invoke0(Boolean reload) {
    return ProfileDocumentFragment.onDocumentsReload(fragment, (Boolean) reload);
  }

  private Object invoke1(String requestId) {
    return ProfileDocumentFragment.openDrivingLicencePhotoScreen(fragment, requestId);
  }

  private Object invoke2(String requestId) {
    return ProfileDocumentFragment.openSignaturePhotoScreen(fragment, requestId);
  }

  private Object invoke3(GetIntroChangeUserDocumentResponse getIntroChangeUserDocumentResponse){
    return ProfileDocumentFragment.onIntroLoaded(fragment, getIntroChangeUserDocumentResponse);
  }

  private Object invoke4(String id){
    return ProfileDocumentFragment.openPassportPhotoScreen(fragment, id);
  }

  private Object invoke5(String id){
    return ProfileDocumentFragment.openDescriptionScreen(fragment, id);
  }

    private Object invoke6(String id){
        return ProfileDocumentFragment.openDeafCardPickScreen(fragment, id);
    }

}
