/*
 * Turns one of two static ProfileDocumentSeeDrugStoreDocFragment actions into a no-argument Kotlin
 * function that is bound to a fragment instance.
 */
package digital.neobank.features.profile.document.drugStore;

import kotlin.jvm.functions.Function0;

public final class SeeDrugStoreDocAction implements Function0 {
    // Selects which fragment action is run
    public final int kind;
    public final ProfileDocumentSeeDrugStoreDocFragment fragment;

    public SeeDrugStoreDocAction(ProfileDocumentSeeDrugStoreDocFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects onPrimaryAction. Every other kind, including negative values, falls
        // through to onSecondaryAction.
        switch (this.kind) {
            case 0:
                return ProfileDocumentSeeDrugStoreDocFragment.onPrimaryAction(this.fragment);
            default:
                return ProfileDocumentSeeDrugStoreDocFragment.onSecondaryAction(this.fragment);
        }
    }
}
