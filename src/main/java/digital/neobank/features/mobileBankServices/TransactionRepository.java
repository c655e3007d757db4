package digital.neobank.features.mobileBankServices;

import androidx.lifecycle.LiveData;

import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.Either;
import digital.neobank.features.accountTransactions.ReceiptRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend operations return Either, presumably wrapping a failure or a mapped result.
 */
public interface TransactionRepository {
    /**
     * Confirm methods take no id here, unlike the API, so the request object or repository state
     * must carry it.
     */
    Object confirmInternalTransaction(InternalTransactionConfirmRequestDto internalTransactionConfirmRequestDto, Continuation<? super Either> continuation);

    Object confirmPayaTransaction(TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Either> continuation);

    Object confirmSatnaTransaction(TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Either> continuation);

    Object fetchAccountByNumber(String accountNumber, Continuation<? super Either> continuation);

    Object fetchBankAccountDetails(String id, Continuation<? super Either> continuation);

    Object fetchBankListWithDetails(Continuation<? super Either> continuation);

    Object fetchBanks(Continuation<? super Either> continuation);

    Object fetchDestinationsByType(String type, Continuation<? super Either> continuation);

    Object fetchIbanDetails(String ibanCode, Continuation<? super Either> continuation);

    Object fetchTransactionPinCheck(Continuation<? super Either> continuation);

    Object fetchTransactionReasons(Continuation<? super Either> continuation);

    Object fetchTransactionReasonsFromServer(Continuation<? super Either> continuation);

    LiveData<List<BankDto>> getBanksLiveData();

    List<BankDto> getBanks();

    String getTransactionType();

    /**
     * Confirmed, PIN-verified and saveDestination are plain flags held by the repository across
     * the transaction flow, not results of a server call.
     */
    boolean isConfirmed();

    boolean isPinVerified();

    Object saveBanks(List<BankDto> banks, Continuation<? super kotlin.Unit> continuation);

    void setConfirmed(boolean confirmed);

    void setPinVerified(boolean pinVerified);

    Object submitReceipt(ReceiptRequest receiptRequest, Continuation<? super Either> continuation);

    Object submitInternalTransaction(InternalTransactionRequestDto internalTransactionRequestDto, Continuation<? super Either> continuation);

    Object submitPayaTransaction(PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Either> continuation);

    Object submitSatnaTransaction(PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Either> continuation);

    boolean isSaveDestination();

    void setSaveDestination(boolean saveDestination);
}
