package digital.neobank.features.directDebit

import androidx.recyclerview.widget.DiffUtil

class TransactionSummaryDiffCallback : DiffUtil.ItemCallback<TransactionSummary>(){
    override fun areItemsTheSame(oldItem: TransactionSummary, newItem: TransactionSummary): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only the commit date is compared, so an item whose other fields change with the same date is
     * not redrawn.
     */
    override fun areContentsTheSame(oldItem: TransactionSummary, newItem: TransactionSummary): Boolean {
        return oldItem.commitDate == newItem.commitDate
    }
}
