package digital.neobank.platform.custom_views

import android.view.ViewGroup
import app.ui.binding.RadioItemBinding8
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnDebouncedClickListener

/**
 * Binds one KeepStateRadio row. The item's string becomes the radio button's label, and taps on
 * the whole row or on the button go through debounced listeners to the supplied callback with that
 * item. The untyped bind casts its data to KeepStateRadio before delegating.
 */
class RadioViewHolder(
    val view: RadioItemBinding8,
    val parent: ViewGroup
) : MappingViewHolder<Any>(view.root, parent) {
    override fun bind(data: Any, clickListener: (Any) -> Unit) {
        bindRadio(data as KeepStateRadio, clickListener)
    }

    fun bindRadio(item: KeepStateRadio, clickListener: (Any) -> Unit) {

        itemView.setOnDebouncedClickListener {
            onRadioClick(clickListener, item)
        }

        view.radioButton.setOnDebouncedClickListener {
            onRadioClick(clickListener, item)
        }
        view.radioButton.text = item.data
    }

    private fun onRadioClick(clickListener: (Any) -> Unit, item: KeepStateRadio) {
        // The callback receives the KeepStateRadio itself, not just its string.
        clickListener(item)
    }
}
