/*
 * Routes four single-argument callbacks of DigitalSignatureDocumentHistoryFragment through one
 * Function1, keyed by the index given at construction. invoke casts the incoming object to the
 * type the chosen handler expects and passes it along with the stored fragment. Index 0 takes a
 * clicked SignRequestItem, index 1 a Boolean for a cleared search, index 2 a
 * SignRequestTypeListResponse and the rest a Pair of paging data.
 */
package digital.neobank.features.profile.digitalSignature.history;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.profile.digitalSignature.SignRequestItem;
import digital.neobank.features.profile.digitalSignature.SignRequestTypeListResponse;

// ----- DigitalSignatureDocumentHistoryFragment: 4 × Function1 -----
@SuppressWarnings("unchecked")
public final class DigitalSignatureDocumentHistoryCallback implements Function1 {

    public final int index;
    public final DigitalSignatureDocumentHistoryFragment fragment;

    public DigitalSignatureDocumentHistoryCallback(DigitalSignatureDocumentHistoryFragment f, int i) {
        this.fragment = f;
        this.index = i;
    }

    @Override
    public Object invoke(Object data) {
        // Any index above 2 falls to the Pair handler. A value of the wrong type for its index
        // fails with ClassCastException at the cast, before the fragment is called.
        switch (index) {
            case 0: return invoke0((SignRequestItem) data);
            case 1: return DigitalSignatureDocumentHistoryFragment.handleSearchCleared(fragment, (Boolean) data);
            case 2: return invoke2((SignRequestTypeListResponse) data);
            default: return invoke3((Pair) data);
        }
    }

    private Object invoke0(SignRequestItem item) {
        return DigitalSignatureDocumentHistoryFragment.handleSignRequestClick(fragment, item);
    }

    private Object invoke2(SignRequestTypeListResponse response) {
        return DigitalSignatureDocumentHistoryFragment.handleSignTypesLoaded(fragment, response);
    }

    private Object invoke3(Pair pair) {
        return DigitalSignatureDocumentHistoryFragment.handlePagingData(fragment, pair);
    }
}
