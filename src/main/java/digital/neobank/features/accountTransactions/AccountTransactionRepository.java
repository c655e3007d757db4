package digital.neobank.features.accountTransactions;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.W_2;

/**
 * Calls return Either through a Continuation, so failures come back as values rather than
 * exceptions.
 */
public interface AccountTransactionRepository {
    kotlinx.coroutines.flow.i_2 fetchTurnoverFlow(AccountTransactionReportRequestDto accountTransactionReportRequestDto);

    W_2 getTransactionsFlow();

    /**
     * This reflects the pagination state of the turnover flow, so it is meaningful only after
     * fetchTurnoverFlow has run.
     */
    boolean hasNextPage();

    Object fetchTags(Continuation<? super Either> continuation);

    Object fetchBarChart(long accountId, Continuation<? super Either> continuation);

    Object fetchMonthlyAmounts(long accountId, Continuation<? super Either> continuation);

    Object updateTransactionDescription(String transactionId, TransactionTagRequestDto transactionTagRequestDto, Continuation<? super Either> continuation);

    Object requestReceipt(ReceiptRequest receiptRequest, Continuation<? super Either> continuation);

    Object fetchBanks(Continuation<? super Either> continuation);
}
