/*
 * Shows a list of advance-money records in a RecyclerView. Each row shows a date, an amount and a
 * name label that depends on the record's status. setItems replaces the whole list and redraws it.
 * onCreateViewHolder inflates one pending-item layout per row. onBindViewHolder goes through
 * bindItem, which fills the holder and then gives it the adapter's current onItemClick, so a tap
 * reports the record bound to that row.
 */
package digital.neobank.features.loans.vamino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ItemAdvanceMoneyPendingBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo
import digital.neobank.R

class AdvanceMoneyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; it changes only through setItems and is read by position
     * in bindItem.
     */
    private val items = ArrayList<AdvanceMoneyResponseInfo>()
    /**
     * Copied into each holder at bind time, so a new value reaches a row only after that row is
     * bound again.
     */
    var onItemClick: (AdvanceMoneyResponseInfo) -> Unit = { _ -> }

    class AdvanceMoneyViewHolder(val binding: ItemAdvanceMoneyPendingBinding, val parentView: ViewGroup) : MappingViewHolder<Any>(binding.root, parentView) {

        private val dateView = binding.tvAdvanceMoneyDate
        private val amountView = binding.tvAdvanceMoneyAmount
        private val nameView = binding.tvAdvanceMoneyName
        /**
         * Captured once, from the freshly inflated layout, before any bind changes it, so a
         * recycled row can drop the waiting text and colour.
         */
        private val defaultNameText = nameView.text
        private val defaultNameColors = nameView.textColors

        var clickListener: (AdvanceMoneyResponseInfo) -> Unit = { _ -> }

        /**
         * Casts without a check; any item that is not an AdvanceMoneyResponseInfo throws
         * ClassCastException.
         */
        override fun bind(item: Any, clickListener: (Any) -> Unit) {
            bindAdvanceMoney(item as AdvanceMoneyResponseInfo, clickListener)

        }

        fun bindAdvanceMoney(item: AdvanceMoneyResponseInfo, clickListener: (Any) -> Unit) {
            // Row clicks go to the listener assigned to the holder, not the one passed in here
            itemView.setDebouncedClickListener { this@AdvanceMoneyViewHolder.clickListener(item) }

            dateView.text = item.createDate
            // A null amount is shown as 0.
            amountView.setLongAmountPlain(item.amount ?: 0)

            // Only WAIT_FOR_VERIFY sets the name text and colour; other statuses restore the
            // layout's original name text and colour.
            if(item.statusType == "WAIT_FOR_VERIFY"){
                nameView.text = itemView.context.resources.getString(R.string.text_waiting_confirm_by_user)
                nameView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_waiting))
            } else {
                nameView.text = defaultNameText
                nameView.setTextColor(defaultNameColors)
            }
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until setItems runs again.
     */
    fun setItems(pendingDataList: List<AdvanceMoneyResponseInfo>) {
        items.clear()
        items.addAll(pendingDataList)
       notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MappingViewHolder<Any>, position)
    }

    /**
     * Expects an AdvanceMoneyViewHolder, which onCreateViewHolder always returns, and a position
     * inside items.
     */
    fun bindItem(_holder: MappingViewHolder<Any>, position: Int) {
        val actionItem = items[position]
        (_holder as AdvanceMoneyViewHolder).bindAdvanceMoney(actionItem, { onItemClick(it as AdvanceMoneyResponseInfo) })
        // Assigned after bindAdvanceMoney, which is fine: the click lambda reads clickListener
        // only when the row is tapped.
        _holder.clickListener = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = ItemAdvanceMoneyPendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdvanceMoneyViewHolder(binding, parent)
    }

}
