/*
 * Binds a KeepStateRadio to a radio row: its data is shown as the button text, and taps on either
 * the row or the button report the same item.
 */
package digital.neobank.platform.custom_views

import android.view.ViewGroup
import app.ui.binding.RadioRowBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

class RadioItemViewHolder(val binding: RadioRowBinding3, val parent: ViewGroup) :
    MappingViewHolder<Any>(binding.root, parent) {
    override fun bind(data: Any, clickListener: (Any) -> Unit) {
        // Data that is not a KeepStateRadio throws a ClassCastException here.
        bindItem(data as KeepStateRadio, clickListener)
    }

    fun bindItem(item: KeepStateRadio, clickListener: (Any) -> Unit) {
        itemView.setOnDebouncedClickListener { clickListener(item) }
        binding.radioButton.setOnDebouncedClickListener { clickListener(item) }
        binding.radioButton.text = item.data
    }
}
