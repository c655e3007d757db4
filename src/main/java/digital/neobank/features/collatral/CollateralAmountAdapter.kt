/*
 * Shows each collateral type's title and formatted total user amount as a row in a RecyclerView.
 * The adapter keeps its own list, filled by updateItems. On bind it hands each holder the
 * adapter's current clickListener. A row click reports the item to that listener and then redraws
 * every row.
 */
package digital.neobank.features.collatral

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemHeaderBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible

class CollateralAmountAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {
    /**
     * The same list instance is reused and replaced in place by updateItems, and getItemCount and
     * onBindViewHolder index into it. Changing it any other way skips the notify call, so the rows
     * would go stale.
     */
    val items: MutableList<TotalAmountPerCollateralType> = mutableListOf()
    var clickListener: (TotalAmountPerCollateralType) -> Unit = {}

    /**
     * Clears and copies rather than keeping the caller's list, so later changes to that list reach
     * the adapter only on the next call. A full refresh follows because no per-item diff is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<TotalAmountPerCollateralType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MappingViewHolder<*> = CollateralAmountViewHolder(
        ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        parent
    )

    override fun onBindViewHolder(
        holder: MappingViewHolder<*>,
        position: Int
    ) {
        val currentItem = items[position]
        (holder as CollateralAmountViewHolder).bind(currentItem) {
            clickListener(it as TotalAmountPerCollateralType)
        }
        // This is set after bind, but the row's click handler reads the property only when tapped,
        // so the assignment still applies to the next click.
        holder.clickListener = clickListener

    }

    inner class CollateralAmountViewHolder(
        val binding: ItemHeaderBinding,
        val parent: ViewGroup
    ) :
        MappingViewHolder<TotalAmountPerCollateralType>(binding.root, parent) {

        val titleView: MaterialTextView = binding.titleText
        val amountView: MaterialTextView = binding.detailText
        val descView: MaterialTextView = binding.subtitleText

        var clickListener: (TotalAmountPerCollateralType) -> Unit = {}

        override fun bind(item: TotalAmountPerCollateralType, clickListener: (Any) -> Unit) {
            binding.apply {
                titleView.text = item.title
                descView.setVisible(false)
                // A null total leaves the amount text empty rather than showing zero.
                amountView.text = item.totalUserAmount?.formatAmount()

                // Row clicks go to the listener assigned to the holder, not the one passed in here
                itemView.setOnClickListener {
                    this@CollateralAmountViewHolder.clickListener(item)
                    // Every row is redrawn after the listener runs, so any change it made to items
                    // appears on screen.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
