/*
 * Shows the wage breakdown items of a promissory note, one row per item with its title and
 * formatted amount. The list lives inside an AsyncListDiffer: submitList hands new lists to it,
 * and the item count and binding both read its currentList, so rows always match the last list it
 * has applied.
 */
package digital.neobank.features.profile.newEPromissoryNote.wage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTwoLabelsBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.profile.newEPromissoryNote.WageItemResponse

class WageItemAdapter : RecyclerView.Adapter<WageItemAdapter.WageItemViewHolder>() {

    val differ = AsyncListDiffer(this, WageItemDiffCallback())

    fun submitList(list: List<WageItemResponse>) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): WageItemViewHolder {
        val layoutInflater = LayoutInflater.from(parentView.context)
        val binding = ImageTwoLabelsBinding.inflate(layoutInflater, parentView, false)
        return WageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WageItemViewHolder, itemIndex: Int) {
        holder.bind(differ.currentList[itemIndex])
    }

    class WageItemDiffCallback : DiffUtil.ItemCallback<WageItemResponse>() {

        /**
         * Identity and contents both compare amount and title. As a result, an item whose title
         * changes is treated as a removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: WageItemResponse, newItem: WageItemResponse): Boolean {
            return oldItem.amount == newItem.amount &&
                    oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: WageItemResponse, newItem: WageItemResponse): Boolean {
            return oldItem.amount == newItem.amount &&
                    oldItem.title == newItem.title
        }

    }

    inner class WageItemViewHolder(private val binding: ImageTwoLabelsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: WageItemResponse) {
            binding.subtitle.text = dto.title
            // The layout's title view shows the amount and its subtitle view shows the item's
            // title.
            binding.title.text = dto.amount.formatAmount()
        }

    }

}
