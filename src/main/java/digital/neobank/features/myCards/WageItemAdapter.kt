/*
 * Shows wage items in a RecyclerView, each row with an amount title and a description subtitle.
 * Callers pass new lists to submitList. AsyncListDiffer diffs them against the current list off
 * the main thread and dispatches only the changed positions to the adapter, whose item count and
 * binding both read from differ.currentList.
 */
package digital.neobank.features.myCards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.WageItemBinding as ImageTextBinding
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.util.WageItemDto

class WageItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single source of the shown items; getItemCount and onBindViewHolder both read its
     * currentList, so they always agree on size and content.
     */
    private val differ: AsyncListDiffer<WageItemDto> =
        AsyncListDiffer(this, WageItemDiffCallback())

    fun submitList(list: List<WageItemDto>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only WageItemViewHolder is created by onCreateViewHolder, so this branch binds every
        // row.
        when (holder) {
            is WageItemViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WageItemViewHolder(
            ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class WageItemViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Items with a null amount show their description with an empty title.
         */
        fun bind(item: WageItemDto) {
            binding.subtitleText.text = item.description
            // The title is cleared first because recycled views keep the previous row's text.
            binding.titleText.text = ""
            item.amount?.run {
                // amount is converted to a Double for setAmountText; zero and negative values are
                // formatted just like positive ones.
                val amount = this.toDouble()
                binding.subtitleText.text = item.description

                if (amount > 0)
                    binding.titleText.setAmountText(amount)
                else
                    binding.titleText.setAmountText(amount)
            }

        }
    }

    private class WageItemDiffCallback : DiffUtil.ItemCallback<WageItemDto>() {
        /**
         * Rows are matched by title alone, so items that share a title are treated as the same row
         * across lists.
         */
        override fun areItemsTheSame(oldItem: WageItemDto, newItem: WageItemDto): Boolean {
            return oldItem.title == newItem.title
        }

        /**
         * Title, amount and description are compared, so a change to any of them rebinds the row.
         */
        override fun areContentsTheSame(oldItem: WageItemDto, newItem: WageItemDto): Boolean {
            return oldItem.title == newItem.title &&
                oldItem.amount == newItem.amount &&
                oldItem.description == newItem.description
        }
    }
}
