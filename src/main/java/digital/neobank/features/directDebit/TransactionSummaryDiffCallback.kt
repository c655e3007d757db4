package digital.neobank.features.directDebit

import androidx.recyclerview.widget.DiffUtil

class TransactionSummaryDiffCallback : DiffUtil.ItemCallback<TransactionSummary>(){
    override fun areItemsTheSame(oldItem: TransactionSummary, newItem: TransactionSummary): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The whole item is compared, so an item whose fields change is redrawn.
     */
    override fun areContentsTheSame(oldItem: TransactionSummary, newItem: TransactionSummary): Boolean {
        return oldItem == newItem
    }
}
