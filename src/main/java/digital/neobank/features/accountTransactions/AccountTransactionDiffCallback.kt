/*
 * Tells DiffUtil when two transaction rows are the same entry and when their shown data changed.
 * Identity is the core transaction id together with the indicator.
 */
package digital.neobank.features.accountTransactions

import androidx.recyclerview.widget.DiffUtil

class AccountTransactionDiffCallback : DiffUtil.ItemCallback<AccountTransactionDto>() {

    override fun areItemsTheSame(
        oldItem: AccountTransactionDto,
        newItem: AccountTransactionDto
    ): Boolean {
        return oldItem.coreUniqueTrnId == newItem.coreUniqueTrnId
                && oldItem.indicator == newItem.indicator
    }

    override fun areContentsTheSame(
        oldItem: AccountTransactionDto,
        newItem: AccountTransactionDto
    ): Boolean {
        if (oldItem.coreUniqueTrnId != newItem.coreUniqueTrnId) return false
        if (oldItem.indicator != newItem.indicator) return false
        // Tags and description are compared through safe calls, so a missing description on both
        // sides counts as equal. No field besides these four is checked, so changes elsewhere in
        // the DTO do not rebind the row.
        if (oldItem.transactionDescription?.tags != newItem.transactionDescription?.tags) return false
        if (oldItem.transactionDescription?.description != newItem.transactionDescription?.description) return false
        return true
    }
}
