/*
 * Wraps two static AddDestinationAccountsFragment handlers behind one ValueCallback, picking the
 * handler by the kind fixed at construction and casting the argument to the type that handler
 * needs.
 */
package digital.neobank.features.mobileBankServices;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.BankAccountVerifyfDto;

public final class AddDestinationAccountCallback implements ValueCallback {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final AddDestinationAccountsFragment fragment;

    public AddDestinationAccountCallback(AddDestinationAccountsFragment addDestinationAccountsFragment, int kind) {
        this.kind = kind;
        this.fragment = addDestinationAccountsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 takes a BankAccountVerifyfDto and any other value takes a Boolean, so the caller
        // must pass the matching type or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AddDestinationAccountsFragment.onAccountVerified(this.fragment, (BankAccountVerifyfDto) obj);
            default:
                return AddDestinationAccountsFragment.onNavigateBackEvent(this.fragment, (Boolean) obj);
        }
    }
}
