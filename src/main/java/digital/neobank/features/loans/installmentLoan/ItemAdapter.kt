/*
 * Shows SecondaryPaymentInfo entries as rows of title, formatted cost and description, each
 * inflated from ItemHeaderBinding. submitItems replaces the whole list and redraws it.
 * onBindViewHolder passes each row to bindItem, which fills the holder and gives it the adapter's
 * current clickListener. Tapping a row calls that listener with the row's item, then redraws every
 * row.
 */
package digital.neobank.features.loans.installmentLoan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemHeaderBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.advanceMoney.SecondaryPaymentInfo

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    val items: MutableList<SecondaryPaymentInfo> = mutableListOf()
    /**
     * The default does nothing. bindItem copies the current value into each holder at bind time,
     * so a later change reaches a row only after that row is bound again.
     */
    var clickListener: (SecondaryPaymentInfo) -> Unit = { }

    /**
     * Clears the adapter's own list and copies the entries in, so later changes to the caller's
     * list are not shown.
     */
    fun submitItems(items: MutableList<SecondaryPaymentInfo>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(
            ItemHeaderBinding.inflate(
                inflater,
                parent,
                false
            ), parent
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<*>, position)
    }

    fun bindItem(holder: MappingViewHolder<*>, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val h = holder as ItemViewHolder
        h.bind(item, {
            clickListener(item)
        })
        h.clickListener = clickListener

    }

    inner class ItemViewHolder(
        val binding: ItemHeaderBinding,
        val parent: ViewGroup,
    ) : MappingViewHolder<SecondaryPaymentInfo>(binding.root, parent) {

        val tvTitle: MaterialTextView = binding.titleText
        val tvAmount: MaterialTextView = binding.subtitleText
        val tvDesc: MaterialTextView = binding.detailText


        var clickListener: (SecondaryPaymentInfo) -> Unit = {}
        override fun bind(item: SecondaryPaymentInfo, clickListener: (Any) -> Unit) {
            tvTitle.text = item.title
            // A null cost sets the text to null, which leaves the amount empty.
            tvAmount.text = item.cost?.formatAmount()
            tvDesc.text = item.description
            // Clicks go to the listener assigned by the adapter, then the list is refreshed
            itemView.setOnClickListener {
                this@ItemViewHolder.clickListener(item)
                notifyDataSetChanged()
            }

        }


    }
}
