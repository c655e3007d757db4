/*
 * Declares the data layer for transfers. Each remote operation is a suspend function (Object
 * return plus Continuation) whose result is an Either holding either a Failure or the payload, so
 * a caller branches on one value. It also exposes the bank list as LiveData and as a plain list,
 * with a suspending save. A few getter/setter flags hold transfer state: the transaction type and
 * whether the transfer is confirmed, the PIN verified and the destination to be saved.
 */
package digital.neobank.features.mobileBankServices;

import androidx.lifecycle.LiveData;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.GeneralTransactionReasonsDto;
import digital.neobank.features.accountTransactions.ReceiptRequest;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TransactionRepository {
    /**
     * The three confirm methods take only a request DTO, with no separate id parameter, unlike the
     * matching TransactionApi calls.
     */
    Object confirmInternalTransaction(InternalTransactionConfirmRequestDto internalTransactionConfirmRequestDto, Continuation<? super Either<Failure, TransactionConfrimResultDto>> continuation);

    Object confirmPayaTransaction(TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Either<Failure, TransactionConfrimResultDto>> continuation);

    Object confirmSatnaTransaction(TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Either<Failure, TransactionConfrimResultDto>> continuation);

    /**
     * Looks up an account by number and yields BankAccountVerifyfDto, the same payload type as
     * TransactionApi.verifyBankAccount.
     */
    Object fetchAccountByNumber(String accountNumber, Continuation<? super Either<Failure, BankAccountVerifyfDto>> continuation);

    Object fetchBankAccountDetails(String id, Continuation<? super Either<Failure, BankAccountDetilDto>> continuation);

    Object fetchBankListWithDetails(Continuation<? super Either<Failure, List<FavoriteDestiantionDto>>> continuation);

    Object fetchBanks(Continuation<? super Either<Failure, List<BankDto>>> continuation);

    Object fetchDestinationsByType(String type, Continuation<? super Either<Failure, List<GeneralTransactionReasonsDto>>> continuation);

    Object fetchIbanDetails(String ibanCode, Continuation<? super Either<Failure, BankAccountBriefDto>> continuation);

    Object fetchTransactionPinCheck(Continuation<? super Either<Failure, TransactionPinCheckResultDto>> continuation);

    Object fetchTransactionReasons(Continuation<? super Either<Failure, List<FavoriteDestiantionDto>>> continuation);

    /**
     * Yields TransactionReason items, the element type of TransactionReasonsApi, whereas
     * fetchTransactionReasons above declares FavoriteDestiantionDto items.
     */
    Object fetchTransactionReasonsFromServer(Continuation<? super Either<Failure, List<TransactionReason>>> continuation);

    /**
     * These three members have the same signatures as BankListStore. This interface does not
     * extend it.
     */
    LiveData<List<BankDto>> getBanksLiveData();

    List<BankDto> getBanks();

    /**
     * No setter is declared for the transaction type, so this interface cannot change it, unlike
     * the three boolean flags below.
     */
    String getTransactionType();

    boolean isConfirmed();

    boolean isPinVerified();

    Object saveBanks(List<BankDto> banks, Continuation<? super kotlin.Unit> continuation);

    /**
     * The confirmed, PIN-verified and save-destination flags are plain synchronous setters, unlike
     * the suspending operations.
     */
    void setConfirmed(boolean confirmed);

    void setPinVerified(boolean pinVerified);

    Object submitReceipt(ReceiptRequest receiptRequest, Continuation<? super Either<Failure, ReceiptResponse>> continuation);

    Object submitInternalTransaction(InternalTransactionRequestDto internalTransactionRequestDto, Continuation<? super Either<Failure, InternalTransactionResultDto>> continuation);

    Object submitPayaTransaction(PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Either<Failure, InternalTransactionResultDto>> continuation);

    Object submitSatnaTransaction(PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Either<Failure, InternalTransactionResultDto>> continuation);

    boolean isSaveDestination();

    void setSaveDestination(boolean saveDestination);
}
