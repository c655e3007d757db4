/*
 * Lists saved phone numbers with an operator icon, number and name, and reports taps through
 * onItemClick. setItems replaces the whole list and redraws it. Each bind copies onItemClick into
 * the holder, and the holder's debounced click handler reads it at tap time.
 */
package digital.neobank.features.internetPackage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSavedNumberBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import resources.AppResources

class SavedNumberAdapter : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    private val items = arrayListOf<SavedNumberResponse>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        ItemSavedNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            return SavedNumberViewHolder(it, parent)
        }
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<Any>,
        position: Int,
    ) {
        // Any exception during binding, such as a holder of another type, is printed, and the row
        // is left as it was.
        try {
            val item = items[position]
            (holder as SavedNumberViewHolder).bindItem(item) { onItemClick(it as SavedNumberResponse) }
            holder.clickListener = this@SavedNumberAdapter.onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region SavedNumberViewHolder itemview
    class SavedNumberViewHolder(
        val binding: ItemSavedNumberBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        private val icon = binding.icon
        private val number = binding.number
        private val name = binding.name
        /**
         * Starts as a no-op and is replaced by the adapter on every bind.
         */
        var clickListener: (SavedNumberResponse) -> Unit = {}

        override fun bind(
            o: Any,
            clickListener: (Any) -> Unit,
        ) {
            bindItem(o as SavedNumberResponse, clickListener)
        }

        fun bindItem(
            item: SavedNumberResponse,
            clickListener: (Any) -> Unit,
        ) {
            // The handler reads clickListener when tapped, not when bound, so it calls the
            // listener that onBindViewHolder assigns after bindItem.
            itemView.setDebouncedClickListener {
                this@SavedNumberViewHolder.clickListener(item)
            }
            val context = parent.context
            // With no operator type the resource id is 0, which setImageResource treats as no
            // image.
            icon.setImageResource(item.operatorType?.operatorIcon ?: 0)
            // A missing number or name falls back to the shared not-available text.
            number.text =
                item.phoneNumber ?: context.getString(AppResources.notAvailable)
            name.text = item.name ?: context.getString(AppResources.notAvailable)
        }
    }

    // endregion

    // region callbacks
    var onItemClick: (SavedNumberResponse) -> Unit = { }

    // endregion
    fun setItems(list: List<SavedNumberResponse>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

}
