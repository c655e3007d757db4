/*
 * Shows the renewal fee lines as title/amount rows. An AsyncListDiffer holds the current list, and
 * each submitList call diffs it against the previous one. The adapter only creates WageViewHolder
 * rows, and each row formats its amount with formatAmount.
 */
package digital.neobank.features.myCards.wage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.WageItemBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.myCards.RenewCardWageItemResponse

class RenewCardWageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs off the main thread and posts the updates. currentList is the source for the item
     * count and for binding.
     */
    val differ = AsyncListDiffer(this, WageDiffCallback())
    fun submitList(list: List<RenewCardWageItemResponse>) = differ.submitList(list)
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only WageViewHolder instances.
        bindItem(holder as WageViewHolder, position)
    }

    fun bindItem(holder: WageViewHolder, position: Int) {
        val dto = differ.currentList[position]
        holder.bind(dto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WageItemBinding.inflate(inflater, parent, false)
        return WageViewHolder(binding)
    }

    inner class WageViewHolder(private val views: WageItemBinding) :
        RecyclerView.ViewHolder(views.root) {
        fun bind(dto: RenewCardWageItemResponse) {
            with(views) {
                subtitleText.text = dto.title
                titleText.text = dto.amount.formatAmount()
            }
        }
    }

    class WageDiffCallback : DiffUtil.ItemCallback<RenewCardWageItemResponse>() {
        override fun areItemsTheSame(
            oldItem: RenewCardWageItemResponse,
            newItem: RenewCardWageItemResponse
        ): Boolean {
            // A row is identified by both amount and title. A fee whose amount changes therefore
            // counts as a removal plus an insertion, not an in-place update.
            return oldItem.amount == newItem.amount && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: RenewCardWageItemResponse,
            newItem: RenewCardWageItemResponse
        ): Boolean {
            return oldItem.amount == newItem.amount && oldItem.title == newItem.title
        }
    }
}
