/*
 * Exposes the term-deposit operations as suspend methods whose results come back wrapped in the
 * project's Either type instead of a Retrofit Response. The methods mirror TermDepositApi and keep
 * its id types. getSummary is the only method without a same-named endpoint there. Either is used
 * raw, so the compiler does not check what type it holds.
 */
package digital.neobank.features.broker.termDeposit;

import digital.neobank.core.util.Either;
import kotlin.coroutines.Continuation;

public interface TermDepositRepository {

    Object getOpenAccountOverview(OpenAccountOverviewRequest accountOverviewRequest, Continuation<? super Either> openAccount);

    Object getWithdrawOverview(WithdrawOverviewRequest withdrawOverviewRequest, Continuation<? super Either> response);

    Object getSummary(Continuation<? super Either> either);

    Object createAccount(CreateAccountRequest createAccountRequest, Continuation<? super Either> either);

    Object getAccount(long accountId, Continuation<? super Either> either);

    Object getAccountDetails(long accountId, Continuation<? super Either> either);

    /**
     * signContract takes longs for both ids, while getSigningDigest and getContract take ints,
     * matching the API's parameter types.
     */
    Object signContract(long accountId, long contractId, ContractSignRequest digitalSignatureTokenRequest, Continuation<? super Either> either);

    Object getSigningDigest(int accountId, int contractId, Continuation<? super Either> either);

    Object getContract(int accountId, int contractId, Continuation<? super Either> either);

    Object confirmAccount(long accountId, PinTermDepositAccountRequest accountRequest, Continuation<? super Either> either);

    Object getDepositTypes(Continuation<? super Either> either);

    Object createWithdrawal(long accountId, CreateDepositWithdrawalRequest withdrawalRequest, Continuation<? super Either> either);

    Object confirmWithdrawal(long accountId, int withdrawalId, PinTermDepositAccountRequest accountRequest, Continuation<? super Either> either);

    Object getTransactions(long accountId, Continuation<? super Either> either);

    /**
     * Takes the String id that getContractCertificate in the API places into the certificate path.
     */
    Object getContractCertificate(String contractCertificate, Continuation<? super Either> either);

    Object getWithdrawal(long accountId, int withdrawalId, Continuation<? super Either> either);

    /**
     * The parameter is named depositId here, while the API method of the same name takes a
     * withdrawal id for its path.
     */
    Object getWithdrawalReceipt(String depositId, Continuation<? super Either> either);

    Object getTotalDeposit(Continuation<? super Either> either);

    Object getDebtStatus(Continuation<? super Either> either);
}
