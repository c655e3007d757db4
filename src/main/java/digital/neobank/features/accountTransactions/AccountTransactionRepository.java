/*
 * Declares the data operations behind the transaction screens. These are a paging flow of turnover
 * rows for a report request, a Boolean state flow and a next-page check. The rest are suspend
 * calls whose Either result holds either a Failure or the fetched value.
 */
package digital.neobank.features.accountTransactions;

import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.Either;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface AccountTransactionRepository {
    Flow<PagingData<AccountTransactionDto>> fetchTurnoverFlow(AccountTransactionReportRequestDto accountTransactionReportRequestDto);

    StateFlow<Boolean> getTransactionsFlow();

    boolean hasNextPage();

    Object fetchTags(Continuation<? super Either<Failure, List<TransactionTagDto>>> continuation);

    Object fetchBarChart(long accountId, Continuation<? super Either<Failure, List<AggregatedAccountTransaction>>> continuation);

    Object fetchMonthlyAmounts(long accountId, Continuation<? super Either<Failure, MonthlyAggregatedAccountTransactionResultDto>> continuation);

    Object updateTransactionDescription(String transactionId, TransactionTagRequestDto transactionTagRequestDto, Continuation<? super Either<Failure, TransactionDescriptionDto>> continuation);

    Object requestReceipt(ReceiptRequest receiptRequest, Continuation<? super Either<Failure, ReceiptResponse>> continuation);

    /**
     * Yields BankAccount items, a different type from the ServerBankDto and DigitalAccountDto
     * lists that the API endpoints return.
     */
    Object fetchBanks(Continuation<? super Either<Failure, List<BankAccount>>> continuation);
}
