/*
 * Shows a single-choice list of ItemModel rows, each a radio button with an optional icon, and
 * keeps the checked state in each model's isSelected flag. replaceItems swaps the backing list. A
 * tap on a row or on its radio clears every flag, marks the tapped model, reports it through
 * onSelect and redraws the list. The adapter holds the caller's model objects, so whoever supplied
 * them sees these flag changes.
 */
package digital.neobank.platform.custom_views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ItemRadioBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class ItemSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedItem: ItemModel? = null
    /**
     * Defaults to a no-op, so taps report nothing until a real handler is assigned.
     */
    var onSelect: (ItemModel) -> Unit = { }

    private val items: ArrayList<ItemModel> = arrayListOf()


    fun replaceItems(newData: List<ItemModel>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Any exception here, such as an index outside items or a holder of another type, is caught
     * and printed, and the row is left unbound.
     */
    fun bindItem(holder: MappingViewHolder<Any>, position: Int) {
        try {
            val item = items[position]
            val viewHolder = holder as ItemViewHolder
            viewHolder.bind(item) { onSelect(it as ItemModel) }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> =
        ItemViewHolder(
            ItemRadioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parent
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    inner class ItemViewHolder(
        val view: ItemRadioBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<Any>(view.root, parent) {

        override fun bind(data: Any, clickListener: (Any) -> Unit) {
            bind(data as ItemModel, clickListener)
        }

        fun bind(item: ItemModel, clickListener: (Any) -> Unit) {
            view.radioOptionalRadioDailog.isChecked = item.isSelected
            itemView.setOnDebouncedClickListener { selectOnClick(item, clickListener) }
            view.radioOptionalRadioDailog.setOnDebouncedClickListener { selectOnRadioClick(item, clickListener) }
            view.radioOptionalRadioDailog.text = item.name
            // The icon is hidden when there is no image URL, so a recycled row doesn't keep
            // showing a previous row's icon.
            view.icon.setVisible(item.imageUrl != null)
            if (item.imageUrl != null) view.icon.loadUrlImageWithCallback(item.imageUrl)
        }

        private fun selectOnClick(item: ItemModel, clickListener: (Any) -> Unit) {
            // Clearing first leaves at most one model selected. For example, with A checked,
            // tapping B sets A to false and B to true before the redraw.
            clearSelection()
            item.isSelected = true
            clickListener(item)
            // Every row is redrawn because the position of the previously checked row isn't
            // tracked.
            notifyDataSetChanged()
        }

        private fun selectOnRadioClick(item: ItemModel, clickListener: (Any) -> Unit) {
            clearSelection()
            item.isSelected = true
            clickListener(item)
            notifyDataSetChanged()
        }

        fun clearSelection() {
            items.forEach {
                it.isSelected = false
            }
        }

    }
}
