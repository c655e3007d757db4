/*
 * Shows StateItemIntra rows in a RecyclerView, each with a title, a value text and an icon loaded
 * from a URL that can be hidden. New lists enter through submitList and are handed to an
 * AsyncListDiffer, which compares them with ItemDiffCallback off the main thread. Item count and
 * binding both read differ.currentList, so the rows that are shown follow whatever list the differ
 * has last published.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ItemStateIntraBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setVisible

class StateItemIntraAdapter : RecyclerView.Adapter<StateItemIntraAdapter.ItemViewHolder>() {

    /**
     * The differ sends its updates straight to this adapter, and its currentList is the only copy
     * of the data that the adapter keeps.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * The position must lie inside currentList, because an index out of range throws.
     */
    fun bindItem(holder: ItemViewHolder, position: Int) = holder.bind(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            ItemStateIntraBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * The diff runs asynchronously, so currentList can still hold the previous items right after
     * this call returns.
     */
    fun submitList(list: List<StateItemIntra>) {
        notifyDataSetChanged()
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<StateItemIntra>() {

        override fun areItemsTheSame(oldItem: StateItemIntra, newItem: StateItemIntra): Boolean =
            isSameItem(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: StateItemIntra,
            newItem: StateItemIntra
        ): Boolean = isSameContent(oldItem, newItem)

        /**
         * Rows are identified by value alone, so two rows with equal value count as the same item;
         * their content also compares title, icon and icon visibility.
         */
        fun isSameItem(oldItem: StateItemIntra, newItem: StateItemIntra): Boolean =
            oldItem.value == newItem.value

        /**
         * All four fields must match for the contents to be equal, so a row whose value stays the
         * same but whose title changes is rebound in place.
         */
        fun isSameContent(
            oldItem: StateItemIntra,
            newItem: StateItemIntra
        ): Boolean =
            oldItem.value == newItem.value &&
                oldItem.title == newItem.title &&
                oldItem.icon == newItem.icon &&
                oldItem.VisibleIcon == newItem.VisibleIcon
    }

    inner class ItemViewHolder(val binding: ItemStateIntraBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StateItemIntra) {
            binding.apply {
                // Visibility is set separately from loading, so the image is still requested even
                // while the icon is hidden.
                imgCardToCardSourceCard.setVisible(item.VisibleIcon)
                imgCardToCardSourceCard.loadUrlImageWithCallback(item.icon)
                tvDescription.text = item.value
                tvTitle.text = item.title
            }
        }
    }
}
