/*
 * Wraps one account and one fragment as a one-argument function. The constructor's parameter order
 * is the only thing that sets the variant: (account, fragment) gives 0, and (fragment, account)
 * gives 1. Both variants pass the same account and fragment to a fragment handler, along with the
 * cast argument.
 */
package digital.neobank.features.profile;

import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.CreateProtectedResultDto;

import java.util.List;

/* Variant is fixed by the constructor used: 0 for the list result, 1 for the create-protected result. */
public final class ProfileBankAccountFunction implements kotlin.jvm.functions.Function1 {
    public final int variant;
    /**
     * The account the result belongs to; it goes to both handlers unchanged.
     */
    public final BankAccountDetilDto account;
    public final ProfileBankAccountFragment fragment;

    public ProfileBankAccountFunction(BankAccountDetilDto account, ProfileBankAccountFragment fragment) {
        variant = 0;
        this.account = account;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    ProfileBankAccountFragment fragment = this.fragment;
                    // Variant 0 expects a List; the cast is raw, so element types are not checked
                    // here.
                    List list = (List) obj;
                    return ProfileBankAccountFragment.onProtectedAccountsLoaded(this.account, fragment, list);
                }
            default:
                {
                    BankAccountDetilDto account = this.account;
                    // Every variant other than 0 expects a CreateProtectedResultDto; any other
                    // type throws ClassCastException.
                    CreateProtectedResultDto dto = (CreateProtectedResultDto) obj;
                    return ProfileBankAccountFragment.onCreateProtectedResult(this.fragment, account, dto);
                }
        }
    }

    public ProfileBankAccountFunction(ProfileBankAccountFragment fragment, BankAccountDetilDto account) {
        variant = 1;
        this.fragment = fragment;
        this.account = account;
    }
}
