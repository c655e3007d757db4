/*
 * Binds a PositionedResponse to a radio row: the title goes on the radio button, and taps on
 * either the row or the button report the same item.
 */
package digital.neobank.platform.custom_views

import android.view.ViewGroup
import app.ui.binding.RadioItemBinding6
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

class DialogOptionViewHolder(val binding: RadioItemBinding6, val parent: ViewGroup) :
    MappingViewHolder<Any>(binding.root, parent) {
    override fun bind(data: Any, clickListener: (Any) -> Unit) {
        // Data of any other type throws a ClassCastException here.
        bindItem(data as PositionedResponse, clickListener)
    }

    fun bindItem(item: PositionedResponse, clickListener: (Any) -> Unit) {
        itemView.setOnDebouncedClickListener { clickListener(item) }
        binding.radioButton.setOnDebouncedClickListener { clickListener(item) }
        binding.radioButton.text = item.response.title
    }
}
