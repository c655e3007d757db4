/*
 * Shows duration choices as selectable cards, with one selection at a time. setItems replaces the
 * list with a preselected default entry followed by the given items minus FAV durations. Binding
 * shows each card's selection and title. A tap clears every item's flag, marks the tapped one,
 * calls the holder's clickListener and redraws the whole list. The adapter's onItemClick is copied
 * into each holder on bind, so it should be set before rows are bound.
 */
package digital.neobank.features.internetPackage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding15
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

class InternetPackageCallbacks : RecyclerView.Adapter<MappingViewHolder<Any>>() {

    val items: MutableList<ItemView> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        CardItemBinding15.inflate(LayoutInflater.from(parent.context), parent, false).let {
            return InternetPackageItemMapper(it, parent)
        }
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<Any>,
        position: Int,
    ) {
        val item = items[position]
        (holder as InternetPackageItemMapper).bindDuration(item) { onItemClick(it as ItemView) }
        // The tap handler reads this field only when clicked, so assigning it after bindDuration
        // still takes effect.
        holder.clickListener = this@InternetPackageCallbacks.onItemClick
    }

    // region InternetPackageItemMapper itemview
    inner class InternetPackageItemMapper(
        val binding: CardItemBinding15,
        val parent: ViewGroup,
    ) : MappingViewHolder<Any>(binding.root, parent) {

        val card = binding.cardView
        val icon = binding.imageView
        val text = binding.textView
        var clickListener: (ItemView) -> Unit = {}

        override fun bind(
            o: Any,
            clickListener: (Any) -> Unit,
        ) {
            bindDuration(o as ItemView, clickListener)
        }

        fun bindDuration(
            item: ItemView,
            clickListener: (Any) -> Unit,
        ) {
            // Selection lives on the item itself, so it survives holder recycling; the icon and
            // the card state both follow it.
            icon.setVisible(item.isSelected)
            card.isSelected = item.isSelected
            val title = item.duration?.title.orEmpty()
            text.text = title
            itemView.setOnClickListener {
                selectItem(item)
            }
        }

        /**
         * Example: with three items and the first selected, tapping the third clears all flags,
         * sets the third, reports it, then rebinds every row.
         */
        private fun selectItem(item: ItemView) {
            deselectAll()
            item.isSelected = true

            // callback
            clickListener(item)

            // update ui
            this@InternetPackageCallbacks.notifyDataSetChanged()
        }

        private fun deselectAll() = items.forEach { it.isSelected = false }
    }
    // endregion

    // region callbacks
    var onItemClick: (ItemView) -> Unit = { }
    // endregion

    fun setItems(
        items: List<ItemView>,
        context: Context,
    ) {
        // The default entry starts selected, while incoming items keep their own isSelected value.
        this.items.clear()
        // a default entry first, then every item whose duration is not FAV
        val list = arrayListOf<ItemView>().apply {
            val fav = DetailedDuration(
                title = context.getString(R.string.defaultDurationTitle)
            )
            add(ItemView(true, fav))
        }
        val filter = items.filterNot { it.duration?.name == PeriodicDuration.FAV }
        list.addAll(filter)
        this.items.addAll(list)
        notifyDataSetChanged()
    }
}
