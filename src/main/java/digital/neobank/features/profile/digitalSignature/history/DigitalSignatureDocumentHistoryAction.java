/*
 * Wraps two no-argument callbacks of DigitalSignatureDocumentHistoryFragment as one Kotlin
 * Function0, choosing the target by an index fixed at construction. Index 0 calls
 * handleDialogDismiss and any other index calls handleLoadSignTypes. Each call receives the stored
 * fragment and returns whatever that handler returns.
 */
package digital.neobank.features.profile.digitalSignature.history;

import kotlin.jvm.functions.Function0;

// ----- DigitalSignatureDocumentHistoryFragment: 2 × Function0 -----
public final class DigitalSignatureDocumentHistoryAction implements Function0 {

    public final int index;
    public final DigitalSignatureDocumentHistoryFragment fragment;

    public DigitalSignatureDocumentHistoryAction(DigitalSignatureDocumentHistoryFragment f, int i) {
        this.fragment = f;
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
        return DigitalSignatureDocumentHistoryFragment.handleDialogDismiss(fragment);
    }

    private Object invoke1() {
        return DigitalSignatureDocumentHistoryFragment.handleLoadSignTypes(fragment);
    }
}
