/*
 * Callback through which a chosen TransactionTagDto is passed to its receiver.
 */
package digital.neobank.features.accountTransactions;

public interface TransactionTagListener {
    void onTransactionTagSelected(TransactionTagDto tag);
}
