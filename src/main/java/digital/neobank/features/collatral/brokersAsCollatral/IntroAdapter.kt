/*
 * Lists intro items and shows each item's description in a label row. AsyncListDiffer diffs the
 * lists passed to submitList off the main thread, and both the item count and binding read
 * differ.currentList, so the adapter keeps no list of its own.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding

class IntroAdapter : RecyclerView.Adapter<IntroAdapter.IntroViewHolder>() {

    /**
     * The differ sends the insert, remove and change updates it computes straight to this adapter.
     */
    val differ = AsyncListDiffer(this, IntroDiffCallback())

    class IntroViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IntroItemResponse) {
            binding.messageText.text = item.description
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<IntroItemResponse>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        val binding = LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IntroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        holder.bind(currentItem)
    }

    class IntroDiffCallback : DiffUtil.ItemCallback<IntroItemResponse>() {
        override fun areItemsTheSame(oldItem: IntroItemResponse, newItem: IntroItemResponse): Boolean {
            // Identity and contents use the same test, so any change in description or itemType
            // shows as a removal plus an insertion rather than an in-place rebind.
            return oldItem.description == newItem.description && oldItem.itemType == newItem.itemType
        }

        override fun areContentsTheSame(oldItem: IntroItemResponse, newItem: IntroItemResponse): Boolean {
            return oldItem.description == newItem.description && oldItem.itemType == newItem.itemType
        }
    }
}
