/*
 * Binds one province or city entry to a radio row and reports taps to the adapter's callback. The
 * row and its radio button both forward the bound item through debounced click listeners, and the
 * button shows the item's name.
 */
package digital.neobank.platform.custom_views

import android.view.ViewGroup
import app.ui.binding.RadioRowBinding3
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.ProvinceCityDto

class RadioOptionViewHolder(
    val binding: RadioRowBinding3,
    val parent: ViewGroup
) : MappingViewHolder<ProvinceCityDto>(binding.root, parent) {

    /**
     * A function taking Any is accepted where one taking ProvinceCityDto is expected, because
     * function parameters are contravariant.
     */
    override fun bind(item: ProvinceCityDto, clickListener: (Any) -> Unit) {
        bindItem(item, clickListener)
    }

    fun bindItem(
        item: ProvinceCityDto,
        clickListener: (ProvinceCityDto) -> Unit
    ) {
        // Both listeners are replaced on every bind, so a recycled row reports the item it
        // currently shows.
        itemView.setDebouncedClickListener {
            onRadioClick(clickListener, item)
        }
        binding.radioButton.setDebouncedClickListener {
            onRadioSelected(clickListener, item)
        }

        with(binding) {
            radioButton.text = item.name
        }
    }

    companion object {

        private fun onRadioClick(
            clickListener: (ProvinceCityDto) -> Unit,
            item: ProvinceCityDto
        ) {
            clickListener.invoke(item)
        }


        private fun onRadioSelected(
            clickListener: (ProvinceCityDto) -> Unit,
            item: ProvinceCityDto
        ) {
            clickListener.invoke(item)
        }
    }
}
