/*
 * Callback with one method that passes a chosen TransactionHistoryItem on to its implementer.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.chargePackage.TransactionHistoryItem;

public interface TransactionHistoryListener {
    void onTransactionSelected(TransactionHistoryItem item);
}
