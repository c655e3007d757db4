/*
 * Resolves the omitted checkUserMatchesTheIban flag from the mask, then forwards the IBAN lookup
 * to the repository and returns its suspend result unchanged.
 */
package digital.neobank.features.myAccounts;

import kotlin.coroutines.Continuation;

import digital.neobank.core.util.Either;

public abstract class AccountBriefDefaults {

    // Applies the default value of checkUserMatchesTheIban when bit 2 of the mask is set
    public static Object getAccountBrief(
            MyAccountsRepository repository,
            String ibanCode,
            boolean checkUserMatchesTheIban,
            Continuation<? super Either> c,
            int mask, Object reason) {

        // Any non-null reason aborts here, before the repository is ever called.
        if (reason != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountBrief");
        }

        // Mask 2 or 3 turns a passed true into false; mask 0 leaves the flag as the caller gave
        // it.
        if ((mask & 2) != 0) {
            checkUserMatchesTheIban = false;
        }

        return repository.getAccountBrief(ibanCode, checkUserMatchesTheIban, c);

    }

}
