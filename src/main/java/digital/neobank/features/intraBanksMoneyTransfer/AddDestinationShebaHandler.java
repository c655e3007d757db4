/*
 * Routes one callback from AddDestinationShebaFragment by kind. Kind 0 passes a Boolean result to
 * navigateBackOnResult. Any other kind passes a BankAccountBriefDto to onAccountSelected.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;
import digital.neobank.core.util.BankAccountBriefDto;

public final class AddDestinationShebaHandler implements ValueCallback {
    public final AddDestinationShebaFragment fragment;
    public final int kind;

    public AddDestinationShebaHandler(AddDestinationShebaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any kind other than 0, such as 1 or 7, takes the default branch, so the argument must be
        // a BankAccountBriefDto or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AddDestinationShebaFragment.navigateBackOnResult(this.fragment, (Boolean) p0);
            default:
                return AddDestinationShebaFragment.onAccountSelected(this.fragment, (BankAccountBriefDto) p0);
        }
    }
}
