/*
 * Shows wage items from a transaction report in a RecyclerView, each as the item's title and its
 * formatted amount. The list lives in an AsyncListDiffer: submitList hands a new list to it, and
 * it works out the changes off the main thread before notifying this adapter. getItemCount and
 * onBindViewHolder both read the differ's current list, so they always agree on size and order.
 */
package digital.neobank.features.accountTransactionReportExport.wage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentHeaderBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.accountTransactionReportExport.TransactionReportWageItemResponse

class TransactionReportWageAdapter() :
    RecyclerView.Adapter<TransactionReportWageAdapter.TransactionReportWageViewHolder>() {

    inner class TransactionReportWageViewHolder(private val binding: FragmentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: TransactionReportWageItemResponse) {
            // The shared header layout is reused: the item's title fills its subtitle view and the
            // formatted amount fills its title view.
            binding.subtitle.text = dto.title

            binding.title.text = dto.amount.formatAmount()
        }

    }

    val differ = AsyncListDiffer(this, WageItemDiffCallback())

    /**
     * Both checks compare amount and title, so an item whose amount changes is handled as a
     * removal plus an insertion, not a rebind.
     */
    class WageItemDiffCallback : DiffUtil.ItemCallback<TransactionReportWageItemResponse>() {
        override fun areItemsTheSame(
            oldItem: TransactionReportWageItemResponse,
            newItem: TransactionReportWageItemResponse,
        ): Boolean {
            return (oldItem.amount == newItem.amount && oldItem.title == newItem.title)
        }

        override fun areContentsTheSame(
            oldItem: TransactionReportWageItemResponse,
            newItem: TransactionReportWageItemResponse,
        ): Boolean {
            return (oldItem.amount == newItem.amount
                    && oldItem.title == newItem.title)
        }
    }

    /**
     * The differ ignores a second call with the same list instance, so changed data must arrive as
     * a new list.
     */
    fun submitList(list: MutableList<TransactionReportWageItemResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: TransactionReportWageViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionReportWageViewHolder {
        return TransactionReportWageViewHolder(
            FragmentHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
