/*
 * Shows operators as icon cards in a RecyclerView and keeps at most one of them selected.
 * setOperators replaces the list with unselected items built from OperatorTypeDetail. A tap on a
 * card, or a call to selectOperatorType, clears every flag, marks one item and redraws the whole
 * list. Each bound card shows either the active or the deactivated image with its title in one of
 * two text views, and taps go on to clickListener.
 */
package digital.neobank.features.internetPackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.IconTextCardBinding

import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener

class OperatorTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The selection lives in each item's selected flag rather than in the adapter, so selectItem
     * must reset every item to keep a single true flag.
     */
    private val items = mutableListOf<OperatorItem>()
    /**
     * Set this before cards are bound: bindItem copies the current listener into each holder, so a
     * later change reaches only cards bound afterwards.
     */
    var clickListener: (OperatorItem) -> Unit = {}


    @Keep
    class OperatorItem(
        var title: String? = null,
        var name: OperatorType?,
        var selected: Boolean?,
        var selectedIcon: String?,
        var unSelectedInon: String?,
        var simCardType: SimCardType? = null
    )

    /**
     * notifyDataSetChanged rebinds every card, so the card that was selected before switches back
     * to its inactive look.
     */
    private fun selectItem(item: OperatorItem) {
        items.forEach { it.selected = false }
        item.selected = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first item whose flag is true, or null when nothing is selected, as right after
     * setOperators.
     */
    fun getSelectedItem(): OperatorItem? {
        items.forEach {
            if (it.selected == true)
                return it
        }
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    /**
     * Any exception, such as a failed cast, is printed and swallowed, and the card keeps whatever
     * it showed before.
     */
    fun bindItem(holder: MappingViewHolder<Any>, position: Int) = try {
        val item = items[position]
        (holder as OperatorItemViewHolder).bindOperator(item) { clickListener(it as OperatorItem) }
        (holder as OperatorItemViewHolder).clickListener = clickListener
    } catch (e: Exception) {
        e.printStackTrace()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = IconTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OperatorItemViewHolder(binding, parent)
    }

    override fun getItemCount() = items.count()


    /**
     * A null type does nothing. Only the first item with that operator gets the SIM card type and
     * the selection, and if no item matches, first() throws NoSuchElementException.
     */
    fun selectOperatorType(type: OperatorType?, simCardType: SimCardType? = null) {
        if (type == null) return
        items.filter { it.name == type }.let {
            it.first().simCardType = simCardType
            selectItem(it.first())
        }
    }

    /**
     * Rebuilds the list from scratch and drops any selection. The active icon is the first image's
     * url, or null. deactivateImage must not be empty, since first() throws on an empty list.
     */
    fun setOperators(operators: List<OperatorTypeDetail>) {
        items.clear()

        operators.forEach {
            items.add(
                OperatorItem(
                    title = it.title,
                    name = it.name,
                    selected = false,
                    selectedIcon = it.image?.first()?.url,
                    unSelectedInon = it.deactivateImage.let { it.first().url })
            )
        }
        notifyDataSetChanged()
    }


    inner class OperatorItemViewHolder(
        val binding: IconTextCardBinding,
        val parent: ViewGroup
    ) :
        MappingViewHolder<Any>(binding.root, parent) {

        override fun bind(payload: Any, listener: (Any) -> Unit) =
            bindOperator(payload as OperatorItem, listener)

        val icon = binding.iconView
        val activeText = binding.titleView
        val inactiveText = binding.subtitleView
        var clickListener: (OperatorItem) -> Unit = {}

        /**
         * On a click, the selection is updated first, which rebinds all cards, and the item is
         * then reported through this holder's clickListener.
         */
        fun bindOperator(item: OperatorItem, listener: (Any) -> Unit) {
            itemView.setOnDebouncedClickListener {
                selectItem(item)
                clickListener(item)
            }


            val context = itemView.context
            // A selected card writes its title to titleView and hides subtitleView; an unselected
            // card does the reverse, so exactly one text view is visible.
            if (item.selected == true) {
                icon.loadUrlImageWithCallback(item.selectedIcon)
                activeText.text = item.title
                activeText.visibility = View.VISIBLE
                inactiveText.visibility = View.GONE


            } else {
                icon.loadUrlImageWithCallback(item.unSelectedInon)
                inactiveText.text = item.title
                activeText.visibility = View.GONE
                inactiveText.visibility = View.VISIBLE
            }
        }

    }

}
