/*
 * Shows a list of strings as image-and-text rows in a RecyclerView. submitItems replaces the whole
 * list and redraws every row, and each row only sets its label text.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextRowBinding
import digital.neobank.core.base.MappingViewHolder

class EPromissoryNoteAdapter() : RecyclerView.Adapter<MappingViewHolder<Any>>() {
    private val items = arrayListOf<String>()
    /**
     * The cast holds because onCreateViewHolder builds a StringItemViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        (holder as StringItemViewHolder).bindText(items[position]) {  }
    }

    class StringItemViewHolder(
        val binding: ImageTextRowBinding, val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {
        /**
         * The item is cast to String, so a non-String item throws ClassCastException.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindText(item as String, clickListener)
        }

        fun bindText(item: String, onClick: (String) -> Unit) {
            binding.label.text = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageTextRowBinding.inflate(inflater, parent, false)
        return StringItemViewHolder(binding, parent)
    }

    fun submitItems(newItems: List<String>) {
        // Clearing before adding makes this a full replacement. An empty list leaves no rows.
        items.clear()
        items.addAll(newItems)
        // There is no diffing here, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
