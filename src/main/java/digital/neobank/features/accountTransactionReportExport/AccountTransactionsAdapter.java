/*
 * Passes one callback value to one of five static handlers on AccountTransactionsFragment. The
 * integer kind, fixed when the adapter is built, picks the handler, so a single class can serve as
 * several differently typed one-argument callbacks for the same fragment. Whatever the handler
 * returns is returned unchanged.
 */
package digital.neobank.features.accountTransactionReportExport;

import callbacks.ValueCallback;
import digital.neobank.features.accountTransactions.AccountTransactionDto;
import digital.neobank.features.accountTransactions.AccountTransactionReportRequestDto;
import results.ReportRequestResult;

// One-argument callback that forwards to the fragment handler selected by kind
public final class AccountTransactionsAdapter implements ValueCallback {
    public final int kind;
    public final AccountTransactionsFragment fragment;

    public AccountTransactionsAdapter(AccountTransactionsFragment accountTransactionsFragment, int kind) {
        this.kind = kind;
        this.fragment = accountTransactionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its handler expects, so a value of another type throws
        // ClassCastException. Any kind other than 0 to 3, including negatives, falls through to
        // the String handler.
        switch (kind) {
            case 0:
                return AccountTransactionsFragment.onTransactionSelected(fragment, (AccountTransactionDto) obj);
            case 1:
                return AccountTransactionsFragment.onBooleanResult(fragment, (Boolean) obj);
            case 2:
                return AccountTransactionsFragment.onReportRequestResult(fragment, (ReportRequestResult) obj);
            case 3:
                return AccountTransactionsFragment.onReportRequest(fragment, (AccountTransactionReportRequestDto) obj);
            default:
                return AccountTransactionsFragment.onStringResult(fragment, (String) obj);
        }
    }
}
