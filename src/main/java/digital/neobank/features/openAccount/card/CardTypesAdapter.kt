/*
 * Shows a list of card types in radio rows: updateItems replaces the held list and redraws every
 * row, each row is bound through CardTypeViewHolder, and taps go to itemClickListener, which
 * callers assign after construction.
 */
package digital.neobank.features.openAccount.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.util.CardTypesDtoItem

class CardTypesAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    /**
     * Defaults to a no-op, so taps before assignment are ignored.
     */
    var itemClickListener: (CardTypesDtoItem) -> Unit = { _ -> }

    private val items = arrayListOf<CardTypesDtoItem>()

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        // Any failure, such as a holder of another type, is printed and the row stays unbound.
        try {
            val item = items[position]
            val h = (holder as CardTypeViewHolder)
            h.bind(item) { itemClickListener.invoke(it as CardTypesDtoItem) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CardTypeViewHolder(binding, parent)
    }


    fun updateItems(newData: List<CardTypesDtoItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
