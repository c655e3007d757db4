/*
 * Routes each index to a failure or success handler of the view model's coroutines: tagging,
 * transaction list, filter list, monthly aggregate, receipt and report list. The stored view model
 * and the incoming value are passed to that handler.
 */
package digital.neobank.features.accountTransactions;

import callbacks.ValueCallback;

import digital.neobank.core.exception.Failure;

import java.util.List;

public final /* synthetic */ class AccountTransactionResultLambda implements ValueCallback {
    public final /* synthetic */ int index;

    public final /* synthetic */ AccountTransactionViewModel owner;

    public AccountTransactionResultLambda(AccountTransactionViewModel owner, int index2) {
        this.index = index2;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            // Even indexes 0 to 8 receive a Failure and odd indexes 1 to 7 receive the matching
            // success value. Index 9 breaks this pairing and is also a failure.
            case 0:
                return AccountTransactionViewModel.TransactionTagCoroutine.onTagFailure(this.owner, (Failure) obj);
            case 1:
                return AccountTransactionViewModel.TransactionTagCoroutine.onTagSuccess(this.owner, (TransactionDescriptionDto) obj);
            case 2:
                return AccountTransactionViewModel.LoadTransactionListCoroutine.onLoadFailure(this.owner, (Failure) obj);
            case 3:
                return AccountTransactionViewModel.LoadTransactionListCoroutine.onLoadSuccess(this.owner, (List) obj);
            case 4:
                return AccountTransactionViewModel.LoadFilterListCoroutine.onFilterListFailure(this.owner, (Failure) obj);
            case 5:
                return AccountTransactionViewModel.LoadFilterListCoroutine.onFilterListSuccess(this.owner, (List) obj);
            case 6:
                return AccountTransactionViewModel.LoadMonthlyAggregateCoroutine.onMonthlyFailure(this.owner, (Failure) obj);
            case 7:
                return AccountTransactionViewModel.LoadMonthlyAggregateCoroutine.onMonthlySuccess(this.owner, (MonthlyAggregatedAccountTransactionResultDto) obj);
            case 8:
                // Index 8 covers only the receipt failure; the receipt success handler needs an
                // extra flag and is reached through the mixed callback class.
                return AccountTransactionViewModel.LoadReceiptCoroutine.onReceiptFailure(this.owner, (Failure) obj);
            case 9:
                return AccountTransactionViewModel.LoadReportListCoroutine.onReportListFailure(this.owner, (Failure) obj);
            // Any index above 9, or a negative one, reaches the report list success handler and
            // casts the value to List.
            default:
                return AccountTransactionViewModel.LoadReportListCoroutine.onReportListSuccess(this.owner, (List) obj);
        }
    }
}
