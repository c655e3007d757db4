/*
 * Adapts three static ProfileDocumentSeeDrugStoreDocFragment handlers to one single-argument
 * Kotlin function bound to a fragment. Kind 0 handles an initialized request response, 1 handles a
 * loaded document list, and any other kind handles a boolean status.
 */
package digital.neobank.features.profile.document.drugStore;

import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SeeDrugStoreDocCallback implements Function1 {
    // Selects which fragment handler receives the value
    public final int kind;
    public final ProfileDocumentSeeDrugStoreDocFragment fragment;

    public SeeDrugStoreDocCallback(ProfileDocumentSeeDrugStoreDocFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value is cast to the type the chosen handler expects, so passing another
                // type for this kind throws ClassCastException.
                return ProfileDocumentSeeDrugStoreDocFragment.onRequestInitialized(this.fragment, (InitializedNewRequestChangeUserDocumentResponse)value);
            case 1:
                return ProfileDocumentSeeDrugStoreDocFragment.onDocumentsLoaded(this.fragment, (List)value);
            default:
                // Any kind other than 0 or 1 treats the value as a Boolean. A null passes this
                // cast unchanged.
                return ProfileDocumentSeeDrugStoreDocFragment.onStatusChanged(this.fragment, (Boolean)value);
        }
    }
}
