/*
 * Shows a list of recent bills in a RecyclerView, one row per RecentBillResponse. updateItems
 * replaces the whole backing list and redraws every row. onCreateViewHolder inflates a
 * ConstraintImageTextBinding into a BillViewHolder, and onBindViewHolder fills it and routes row
 * taps to onItemClick. onItemClick does nothing until the caller assigns a handler.
 */
package digital.neobank.features.billPayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintImageTextBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible

class BillPaymentAdapter : RecyclerView.Adapter<MappingViewHolder<RecentBillResponse>>() {

    private val items = mutableListOf<RecentBillResponse>()

    var onItemClick: (RecentBillResponse) -> Unit = ::ignoreItemClick

    override fun getItemCount(): Int = items.size

    /**
     * The list is cleared and refilled rather than diffed, so notifyDataSetChanged rebinds all
     * visible rows.
     */
    fun updateItems(newData: List<RecentBillResponse>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<RecentBillResponse> {

        val itemBinding: ConstraintImageTextBinding =
            ConstraintImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BillViewHolder(itemBinding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<RecentBillResponse>, position: Int) {

        // The cast relies on onCreateViewHolder building only BillViewHolder. Any exception during
        // binding is printed and swallowed, so that row stays as it was.
        try {
            val item = items[position]
            val viewHolder = holder as BillViewHolder
            // The lambda reads onItemClick at tap time, so a handler assigned after binding still
            // receives the click.
            viewHolder.bind(item) { onItemClick.invoke(it as RecentBillResponse) }
            // The divider is hidden below the last item
            viewHolder.decorationView.setVisible(position < items.size - 1)
            viewHolder.clickListener = onItemClick
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun ignoreItemClick(item: RecentBillResponse) {
    }

    class BillViewHolder(val view: ConstraintImageTextBinding, val parent: ViewGroup) :
        MappingViewHolder<RecentBillResponse>(view.root, parent) {

        val nameView = view.idTitle
        val numberView = view.idSubtitle
        val logoView = view.idCardIcon
        val autoPaymentView = view.idCaption
        val decorationView = view.idOverlay

        var clickListener: (RecentBillResponse) -> Unit = ::ignoreItemClick

        override fun bind(item: RecentBillResponse, clickListener: (Any) -> Unit) {
            itemView.setOnSafeClick {
                clickItem(clickListener, item)
            }
            // The name falls back from the billing response's name to the item's own name, then to
            // an empty string.
            nameView.text = item.myBillingResponse?.name ?: item.name ?: ""
            // The caption shows only when enable is true. A missing billing response or a null
            // flag hides it.
            item.myBillingResponse?.autoPaymentResponse?.enable.let {
                autoPaymentView.setVisible(it ?: false)
            }
            numberView.text = item.billIdentifier
            // Without a bill type, resource id 0 is passed.
            logoView.setImageResource(item.billType?.icon ?: 0)
        }

        private fun clickItem(
            clickListener: (Any) -> Unit,
            item: RecentBillResponse
        ) {
            clickListener.invoke(item)
        }

        private fun ignoreItemClick(item: RecentBillResponse) {
        }

    }
}
