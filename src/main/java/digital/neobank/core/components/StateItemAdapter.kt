/*
 * A RecyclerView adapter for StateItem rows, each showing an icon, a primary value and a secondary
 * title, with list changes diffed asynchronously by AsyncListDiffer. A row flagged
 * visibleRefreshIcon gets a tinted icon, and tapping that icon calls dismiss on the assigned
 * Dismissible. submitList feeds the differ, and both getItemCount and binding read
 * differ.currentList.
 */
package digital.neobank.core.components

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemImageTextBinding
import digital.neobank.R

class StateItemAdapter : RecyclerView.Adapter<StateItemAdapter.StateViewHolder>() {

    /**
     * Read only inside the refresh icon's click handler, so assignContractor must run before a
     * refresh icon can be tapped; an earlier tap throws UninitializedPropertyAccessException.
     */
    lateinit var contractor: Dismissible

    class StateItemDiffCallback : DiffUtil.ItemCallback<StateItem>() {
        /**
         * Identity compares value and visibleRefreshIcon; contents also compare icon, title and
         * textColor, so a change to any of them rebinds the row.
         */
        override fun areItemsTheSame(oldItem: StateItem, newItem: StateItem): Boolean =
            oldItem.value == newItem.value
                    && oldItem.visibleRefreshIcon == newItem.visibleRefreshIcon

        /**
         * Called only for pairs that areItemsTheSame has already matched, so the two leading
         * checks always hold here.
         */
        override fun areContentsTheSame(oldItem: StateItem, newItem: StateItem): Boolean =
            oldItem.value == newItem.value
                    && oldItem.visibleRefreshIcon == newItem.visibleRefreshIcon
                    && oldItem.icon == newItem.icon
                    && oldItem.title == newItem.title
                    && oldItem.textColor == newItem.textColor

    }

    val differ = AsyncListDiffer(this, StateItemDiffCallback())

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        val item = differ.currentList[position]!!
        holder.bind(item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageTextBinding.inflate(inflater, parent, false)
        val context = parent.context
        return StateViewHolder(binding, context)
    }

    fun assignContractor(contractor: Dismissible) {
        this.contractor = contractor
    }

    fun submitList(list: List<StateItem>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    inner class StateViewHolder(val binding: ItemImageTextBinding, val ctx: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StateItem) {
            // A null icon passes resource 0, which leaves the view without a drawable instead of
            // showing the image from a recycled row.
            binding.icon.setImageResource(
                item.icon ?: 0
            )

            // Both branches set the tint and the click listener, so a recycled view never keeps
            // the previous row's refresh styling or dismiss action.
            if (item.visibleRefreshIcon) {
                binding.icon.setColorFilter(ContextCompat.getColor(ctx, R.color.refreshIconTint))
                binding.icon.setOnClickListener {
                    contractor.dismiss()
                }
            } else {
                binding.icon.clearColorFilter()
                binding.icon.setOnClickListener(null)
            }

            binding.primaryText.setText(item.value)
            binding.secondaryText.setText(item.title)
            // textColor is treated as a color resource id and resolved against the row's context.
            binding.primaryText.setTextColor(ContextCompat.getColor(ctx, item.textColor))
        }
    }
}
