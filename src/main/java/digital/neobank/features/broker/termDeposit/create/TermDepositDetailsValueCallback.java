/*
 * Lets TermDepositDetailsFragment expose two of its static handlers as ValueCallback objects. One
 * receives a loaded TermDepositAccountResponse and the other a DownloadContractResponse.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.features.broker.termDeposit.DownloadContractResponse;
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse;

public final class TermDepositDetailsValueCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final TermDepositDetailsFragment fragment;

    public TermDepositDetailsValueCallback(TermDepositDetailsFragment termDepositDetailsFragment, int i) {
        this.selector = i;
        this.fragment = termDepositDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only selector 0 routes to onAccountLoaded. Every other value routes to
        // onContractDownloaded and casts the argument to DownloadContractResponse, so the value
        // passed must match the chosen selector.
        switch (this.selector) {
            case 0:
                return TermDepositDetailsFragment.onAccountLoaded(this.fragment, (TermDepositAccountResponse) obj);
            default:
                return TermDepositDetailsFragment.onContractDownloaded(this.fragment, (DownloadContractResponse) obj);
        }
    }
}
