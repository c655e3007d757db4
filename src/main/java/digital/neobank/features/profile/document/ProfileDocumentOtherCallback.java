/*
 * Routes three single-argument callbacks of ProfileDocumentOtherFragment through one Function1,
 * selected by the index fixed at construction. Index 0 forwards a Boolean to onDocumentsReload.
 * Index 1 forwards a clicked IntoChangeUserDocumentIntoChangeUserDocument to
 * onDocumentItemClicked. Every other index treats the data as a GetIntroChangeUserDocumentResponse
 * and calls onIntroLoaded.
 */
package digital.neobank.features.profile.document;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.myAccounts.GetIntroChangeUserDocumentResponse;
import digital.neobank.features.myAccounts.IntoChangeUserDocumentIntoChangeUserDocument;

// ----- ProfileDocumentOtherFragment: 3 × Function1 -----
public final class ProfileDocumentOtherCallback implements Function1 {

    public final int               index;
    public final ProfileDocumentOtherFragment fragment;

    public ProfileDocumentOtherCallback(ProfileDocumentOtherFragment f, int i) {
        this.fragment = f;
        this.index = i;
    }

    @Override
    public Object invoke(Object data) {
        // Data of the wrong type for its index throws ClassCastException at the cast, before any
        // fragment code runs.
        switch (index) {
            case 0: return invoke0((Boolean) data);
            case 1: return invoke1((IntoChangeUserDocumentIntoChangeUserDocument) data);
            default: return invoke2((GetIntroChangeUserDocumentResponse) data);
        }
    }

    private Object invoke0(Boolean reload) {
        return ProfileDocumentOtherFragment.onDocumentsReload(fragment, reload);
    }

    private Object invoke1(IntoChangeUserDocumentIntoChangeUserDocument item) {
        return ProfileDocumentOtherFragment.onDocumentItemClicked(fragment, item);
    }

    private Object invoke2(GetIntroChangeUserDocumentResponse response) {
        return ProfileDocumentOtherFragment.onIntroLoaded(fragment, response);
    }
}
