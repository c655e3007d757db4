/*
 * Declares account operations mostly mirroring the MyAccountsApi endpoints, each suspending
 * through a Continuation and yielding an Either, plus a local bank store exposed as LiveData. Most
 * results use a raw Either, so success types are fixed only by the implementation;
 * fetchServerBanks and getAccountBrief spell out Either<Failure, ...>.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.features.mobileBankServices.AddBankAccountDto;
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto;

import java.util.List;

public interface MyAccountsRepository {
    Object createProtectedCloseAccount(
            final CreateProtectedCloseAccountRequestDto protectedCloseAccountRequestDto,
            Continuation<? super Either> continuation);

    /**
     * action is the value the API places in the causes path.
     */
    Object getClosingCauses(
            final String action,
            Continuation<? super Either> continuation);

    /**
     * One of only two methods with a typed Either: Failure on the left, a list of BankDto on the
     * right.
     */
    Object fetchServerBanks(
            Continuation<? super Either<Failure, ? extends List<BankDto>>> continuation);

    Object getBankAccountList(
            Continuation<? super Either> continuation);

    Object getDigitalAccounts(
            Continuation<? super Either> continuation);

    Object getBankAccountsDetails(
            Continuation<? super Either> continuation);

    Object getAllAccounts(
            Continuation<? super Either> continuation);

    /**
     * String id, matching the API's {id} path for account details.
     */
    Object getBankAccountDetails(String accountId, Continuation<? super Either> continuation);

    Object updateShowBalanceSetting(
            final UpdateAccountShowBalanceSettingRequestDto updateAccountShowBalanceSettingRequestDto,
            final String bankAccountId,
            Continuation<? super Either> continuation);

    Object addBankAccount(final AddBankAccountDto addBankAccountDto,
                          Continuation<? super Either> continuation);

    /**
     * Takes a long id, as the API path does; setWithdrawalDefault follows the same pattern.
     */
    Object setDefaultBankAccount(long accountId, Continuation<? super Either> continuation);

    Object addDestination(final FavoriteDestiantionDto favoriteDestiantionDto,
                          Continuation<? super Either> continuation);

    Object setWithdrawalDefault(long accountId, Continuation<? super Either> continuation);

    Object getFavoriteDestinations(
            Continuation<? super Either> continuation);

    Object searchDestinations(final String query, final String type,
                              Continuation<? super Either> continuation);

    Object removeDestination(final long destinationId,
                             Continuation<? super Either> continuation);

    /**
     * Takes plain ids, while the API's bulk delete endpoint takes a DeleteDestinationRequest body
     * instead.
     */
    Object deleteDestinations(final List<Long> deleteDestinationRequest,
                              Continuation<? super Either> continuation);

    /**
     * Takes one String of ids, like the API's ids query; deleteAccountsByIds below takes a
     * List<Long> instead.
     */
    Object deleteBankAccounts(final String id,
                              Continuation<? super Either> continuation);

    Object addBankAccountKyc(final AddBankAccountKycDto addBankAccountKycDto,
                             Continuation<? super Either> continuation);

    Object getMobileBankServicesLayout(Continuation<? super Either> continuation);

    Object uploadClosingVideo(
            final ProtectedRequestUploadVideoDto videoRequestDto,
            Continuation<? super Either> continuation);

    /**
     * AccountBriefDefaults calls this with checkUserMatchesTheIban false when the flag is omitted
     * through its mask.
     */
    Object getAccountBrief(
           String ibanCode,
           boolean checkUserMatchesTheIban,
           Continuation<? super Either<Failure, BankAccountBriefDto>> continuation);

    /**
     * Observable bank list; the same store shape appears in AdvocacyNavigation, though there
     * getBanks does not suspend.
     */
    LiveData<List<BankDto>> getBanksLiveData();

    /**
     * Completes with Unit, not Either, so a save reports no Failure value through its result.
     */
    Object saveBanks(List<BankDto> it,Continuation<? super Unit> complete) ;

    /**
     * Suspends and yields the list directly, with no Either wrapper.
     */
    Object getBanks (Continuation<? super List<BankDto>> continuation) ;

    Object deleteAccountsByIds(
            List<Long> ids,
            Continuation<? super Either> continuation);

    /** A destination account's holder and bank by its number (a favourite account's add). */
    Object verifyBankAccount(String bankAccountNumber, Continuation<? super Either> continuation);

}
