/*
 * Packs one of three contract-screen handlers into a no-argument Kotlin function. The index given
 * at construction picks which static handler runs on the held fragment each time invoke is called,
 * and invoke returns that handler's result.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function0;

public final class DirectDebitContractFragmentAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitContractFragment fragment;

    public /* synthetic */ DirectDebitContractFragmentAction(DirectDebitContractFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 map to their own handlers; any other value, not just 2, falls through to
        // the submit handler.
        switch (this.index) {
            case 0:
                return DirectDebitContractFragment.onTermsTitleClicked(this.fragment);
            case 1:
                return DirectDebitContractFragment.onDownloadClicked(this.fragment);
            default:
                return DirectDebitContractFragment.onSubmitClicked(this.fragment);
        }
    }
}
