/*
 * Shows BrokerMainItemDto entries as cards and passes taps to a callback that can be swapped.
 * replaceItems swaps in the whole list and redraws every row. onBindViewHolder fills each card and
 * then hands the adapter's current onItemClick to the holder. A callback set later reaches already
 * bound rows only once they are bound again. Until then, taps go to an empty default.
 */
package digital.neobank.features.broker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding6
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener

class BrokerMainAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    /**
     * Owned by the adapter and changed only through replaceItems, so row positions always match
     * what was last passed in.
     */
    private val items = mutableListOf<BrokerMainItemDto>()
    private var onItemClick: (BrokerMainItemDto) -> Unit = ::onItemDefaultClick

    fun getOnItemClick() = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = CardItemBinding6.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrokerMainViewHolder(binding, parent)
    }

    fun setOnItemClick(cb: (BrokerMainItemDto) -> Unit) {
        onItemClick = cb
    }

    fun replaceItems(newItems: List<BrokerMainItemDto>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        // If the cast or binding throws, the exception is printed and the row keeps whatever it
        // showed before.
        try {
            val item = items[position]
            val itemHolder = holder as BrokerMainAdapter.BrokerMainViewHolder
            itemHolder.bindItem(item, ::notifyItemClick)
            (holder as BrokerMainViewHolder).setItemClickListener(onItemClick)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyItemClick(it: Any) {
        onItemClick.invoke(it as BrokerMainItemDto)
    }

    private fun onItemDefaultClick(it: BrokerMainItemDto) {

    }

    class BrokerMainViewHolder(val binding: CardItemBinding6, val parent: ViewGroup) :
        MappingViewHolder<Any>(binding.root, parent) {
        /**
         * Stays a no-op until onBindViewHolder calls setItemClickListener right after bindItem.
         */
        private var itemClickListener: (BrokerMainItemDto) -> Unit = ::ignoreItemTap

        override fun bind(item: Any, listener: (Any) -> Unit) {
            bindItem(item as BrokerMainItemDto, listener)
        }

        fun bindItem(item: BrokerMainItemDto, clickListener: (Any) -> Unit) {
            // The lambda reads itemClickListener when the tap happens, not when it is bound, so
            // the listener set just after bindItem is the one that runs.
            itemView.setDebouncedClickListener {
                itemClickListener.invoke(item)
            }
            binding.caption.setText(item.title)
            binding.title.setText(item.description)
            // logo is used as a drawable resource id, and a null value throws here.
            binding.badge.setImageDrawable(binding.root.context.getDrawable(item.logo!!))
        }

        private fun ignoreItemTap(it: BrokerMainItemDto) { /* no-op */ }

        fun setItemClickListener(listener: (BrokerMainItemDto) -> Unit) {
            itemClickListener = listener
        }

        fun getItemClickListener(): (BrokerMainItemDto) -> Unit = itemClickListener

    }
}
