/*
 * A single-method callback that receives a chosen TransactionTagDto.
 */
package digital.neobank.features.accountTransactions;

public interface TransactionTagCallback {
    void onTagSelected(TransactionTagDto transactionTagDto);
}
