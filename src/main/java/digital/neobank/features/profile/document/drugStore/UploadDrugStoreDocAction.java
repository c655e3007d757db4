/*
 * Turns the two static ProfileDocumentUploadDrugStoreFragment actions, guide click and submit
 * click, into a no-argument Kotlin function that is bound to a fragment.
 */
package digital.neobank.features.profile.document.drugStore;

import kotlin.jvm.functions.Function0;

public final class UploadDrugStoreDocAction implements Function0 {
    // Selects which fragment action is run
    public final int kind;
    public final ProfileDocumentUploadDrugStoreFragment fragment;

    public UploadDrugStoreDocAction(ProfileDocumentUploadDrugStoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects onGuideClicked. Every other kind, including negative values, runs
        // onSubmitClicked.
        switch (this.kind) {
            case 0:
                return ProfileDocumentUploadDrugStoreFragment.onGuideClicked(this.fragment);
            default:
                return ProfileDocumentUploadDrugStoreFragment.onSubmitClicked(this.fragment);
        }
    }
}
