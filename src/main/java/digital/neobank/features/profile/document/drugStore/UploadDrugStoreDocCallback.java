/*
 * Adapts two static ProfileDocumentUploadDrugStoreFragment handlers to a single-argument Kotlin
 * function bound to a fragment. One handler takes a loaded document list; the other takes a
 * successful upload response.
 */
package digital.neobank.features.profile.document.drugStore;

import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UploadDrugStoreDocCallback implements Function1 {
    // Selects which fragment handler receives the value
    public final int kind;
    public final ProfileDocumentUploadDrugStoreFragment fragment;

    public UploadDrugStoreDocCallback(ProfileDocumentUploadDrugStoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 casts the value to List; every other kind casts it to the upload response. A
        // value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ProfileDocumentUploadDrugStoreFragment.onBatchDocumentsLoaded(this.fragment, (List)value);
            default:
                return ProfileDocumentUploadDrugStoreFragment.onUploadSucceeded(this.fragment, (UploadDocumentChangeUserDocumentResponse)value);
        }
    }
}
