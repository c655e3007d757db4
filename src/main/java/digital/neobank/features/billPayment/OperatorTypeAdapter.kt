/*
 * Shows bill operators as selectable rows and tracks which one is picked. submitOperators and
 * setSelectedOperator fill or re-mark the items and redraw the list, and each row is drawn from
 * its item's selected flag. A row click runs selectOnly and then the listener the adapter handed
 * to the holder during binding, so clickListener must be set before rows are bound.
 */
package digital.neobank.features.billPayment

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible

class OperatorTypeAdapter : RecyclerView.Adapter<MappingViewHolder<OperatorTypeAdapter.OperatorItem>>() {

    /**
     * These items' selected flags are the adapter's only selection state.
     */
    private val operatorItems: MutableList<OperatorItem> = ArrayList()

    override fun getItemCount(): Int = operatorItems.size

    /**
     * Copied into each holder when it is bound, so replacing it later reaches only rows bound
     * afterwards.
     */
    var clickListener: (OperatorItem) -> Unit = { }

    /**
     * Clears every flag, marks the tapped item and redraws all rows so the old highlight goes
     * away.
     */
    private fun selectOnly(item: OperatorItem) {
        for (it in operatorItems) it.selected = false
        item.selected = true
        notifyDataSetChanged()
    }

    fun getSelectedItem(): OperatorItem? {
        // Returns the first item whose flag is true; a null flag counts as unselected.
        operatorItems.forEach { if (it.selected == true) return it }
        return null
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<OperatorItem>,
        position: Int
    ) {
        try {
            val item = operatorItems[position]
            (holder as OperatorViewHolder).bind(item) {
                clickListener(it as OperatorItem)
            }
            // The holder's click handler reads this field at click time.
            holder.clickListener = clickListener
        } catch (e: Exception) {
            // A failure while binding is only printed, and the row keeps whatever it showed
            // before.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<OperatorItem> {
        return OperatorViewHolder(
            SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent
        )
    }

    fun submitOperators(operators: ArrayList<BillType>, selectedOperatorName: String?) {
        operatorItems.clear()
        operators.forEach {
            // An item is selected when its name equals selectedOperatorName; if both are null,
            // null == null also selects it.
            operatorItems.add(
                OperatorItem(
                    title = it.org,
                    name = it.name,
                    selected = selectedOperatorName == it.name,
                    selectedIcon = it.image?.first()?.url,
                    unSelectedInon = it.deactivateImage.first().url,
                )
            )
        }
        notifyDataSetChanged()
    }

    fun setSelectedOperator(operators: MobileOperators?) {
        // A null operators gives a null name, so only items whose name is null end up selected.
        operatorItems.forEach { it.selected = it.name == operators?.name }
        notifyDataSetChanged()
    }

    /**
     * Inner so the click handler can call the adapter's selectOnly.
     */
    inner class OperatorViewHolder(
        val binding: SummaryRowBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<OperatorItem>(binding.root, parent) {

        var clickListener: (OperatorItem) -> Unit = {}

        val iconView: AppCompatImageView = binding.iconImage
        /**
         * The divider view serves as the row's background box.
         */
        val backgroundView: View = binding.divider
        val activeTitle: TextView = binding.titleText
        val inactiveTitle: TextView = binding.subtitleText
        override fun bind(item: OperatorItem, clickListener: (Any) -> Unit) {
            // The holder's own listener is called on click, not the one passed in
            itemView.setOnDebouncedClickListener {
                selectOnly(item)
                this@OperatorViewHolder.clickListener(item)
            }
            backgroundView.setBackgroundResource(
                if (item.selected == true) R.drawable.bg_box_selected else R.drawable.bg_box_unselected
            )
            // The selected icon is shown for a selected item, the unselected icon otherwise.
            iconView.loadUrlImageWithLoading(
                (if (item.selected == true) item.selectedIcon else item.unSelectedInon).orEmpty(),
                placeholderResId = R.drawable.ic_operator_placeholder
            )
            activeTitle.text = item.title
            inactiveTitle.text = item.title
            activeTitle.setVisible(item.selected == true)
            // A null flag hides both titles, since neither check passes.
            inactiveTitle.setVisible(item.selected == false)
        }
    }

    @Keep
    class OperatorItem(
        var title: String? = null,
        var name: String?,
        var selected: Boolean?,
        var selectedIcon: String?,
        var unSelectedInon: String?
    )

}
