/*
 * Adapts one ProfileBankAccountFragment to a one-argument function. The int fixed at construction
 * picks the target: 0 passes a Boolean loading flag, 1 passes a BankAccountDetilDto, 2 passes a
 * BalanceDto, and any other value passes a String to ProfileBankAccountFragment$Callbacks. The
 * argument is cast without a check, so a value of the wrong type throws ClassCastException.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankAccountDetilDto;

/* Routes a callback value to the fragment handler chosen by variant. */
public final class ProfileBankAccountCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final ProfileBankAccountFragment fragment;

    public ProfileBankAccountCallback(ProfileBankAccountFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // The fragment is passed first here, but after the dto in case 1, so each handler
                // gets its own parameter order.
                return ProfileBankAccountFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 1:
                {
                    ProfileBankAccountFragment fragment = this.fragment;
                    return ProfileBankAccountFragment.onAccountDetailLoaded((BankAccountDetilDto) obj, fragment);
                }
            case 2:
                return ProfileBankAccountFragment.onBalanceLoaded(this.fragment, (BalanceDto) obj);
            default:
                return ProfileBankAccountFragment$Callbacks.onTextReceived(this.fragment, (String) obj);
        }
    }
}
