/*
 * Binds one card-type choice into a radio row: the item's persianTitle and description fill the
 * subtitle and title, and taps on the row or its radio button report the item to the caller's
 * listener.
 */
package digital.neobank.features.openAccount.card

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.ui.binding.RadioRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.CardTypesDtoItem

class CardTypeViewHolder(val view: RadioRowBinding, val parent: ViewGroup) :
    MappingViewHolder<CardTypesDtoItem>(view.root, parent) {


    override fun bind(item: CardTypesDtoItem, clickListener: (Any) -> Unit) {
        itemView.setDebouncedClickListener {

            clickListener.invoke(item)
        }

        // A tap on the radio reports the same item as a row tap, and the checked mark is later
        // reset from item.selected, so the caller must update that flag and rebind for a choice to
        // stay shown.
        view.radioButton.setDebouncedClickListener {

            clickListener.invoke(item)
        }

        // Sync the radio button with the item's selection shortly after binding
        Handler(Looper.getMainLooper())
            .postDelayed({ view.radioButton.isChecked = item.selected }, 100)

        item.apply {
            // Null titles clear the text so the row shows only this item's text.
            if (persianTitle != null) {
                view.subtitle.text = persianTitle
            } else {
                view.subtitle.text = ""
            }
            if (description != null) {
                view.title.text = description
            } else {
                view.title.text = ""
            }
        }
    }


}
