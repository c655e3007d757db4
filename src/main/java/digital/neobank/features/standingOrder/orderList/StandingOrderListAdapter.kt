/*
 * Shows paged standing-order items as summary cards and passes card taps to one registered
 * callback. PagingDataAdapter compares pages with StandingOrderListDiffCallback.
 * onCreateViewHolder inflates a SummaryCardBinding for each holder, and onBindViewHolder passes
 * non-null items to the holder's bind, which fills the card and attaches a debounced click. That
 * click reaches the listener through the companion extension notifyItemClick, so taps do nothing
 * until setListener has been called.
 */
package digital.neobank.features.standingOrder.orderList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryCardBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextResource
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.standingOrder.StandingOrderDisplayStatus
import digital.neobank.features.standingOrder.StandingOrderListItem

class StandingOrderListAdapter :
    PagingDataAdapter<StandingOrderListItem, StandingOrderListAdapter.ViewHolder>(StandingOrderListDiffCallback()) {

    /**
     * Only one listener is held, so a later setListener call replaces the earlier one.
     */
    private var listener: StandingOrderItemCallback? = null

    fun setListener(standingOrderOrderListAdapterListener: StandingOrderItemCallback) {
        listener = standingOrderOrderListAdapterListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders, and then the holder is not rebound and keeps
        // whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SummaryCardBinding.inflateInto(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: SummaryCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: StandingOrderListItem) {
            // The lambda captures currentItem, so each bind replaces the click handler with one
            // for the newly bound item.
            binding.root.setOnDebouncedClickListener {
                this@StandingOrderListAdapter.notifyItemClick(currentItem)
            }

            // The title falls back to the destination holder name, and then to an empty string
            // when both are null.
            binding.statusText.text = currentItem.title ?: currentItem.destinationAccountHolderName.orEmpty()
            binding.labelText.text = currentItem.amount?.formatAmount()
            binding.currencyText.text = currentItem.scheduleTypeTitle

            // Show the unpaid badge only for active orders with a failed transaction
            binding.footerText.setVisible(currentItem.hasFailedTransaction == true && currentItem.status == StandingOrderDisplayStatus.ACTIVE)
            binding.valueText.text = currentItem.upcomingTransactionPersianDate
            currentItem.status?.let { binding.amountText.text = binding.amountText.context.getString(it.messageResId) }

            // Only ACTIVE, NEW and FINISHED show the status text, while FAILED, CANCELED, any
            // other value and a null status hide it.
            when (currentItem.status) {
                StandingOrderDisplayStatus.ACTIVE,
                StandingOrderDisplayStatus.NEW,
                StandingOrderDisplayStatus.FINISHED -> binding.amountText.setVisible(true)

                StandingOrderDisplayStatus.FAILED,
                StandingOrderDisplayStatus.CANCELED -> binding.amountText.setVisible(false)

                else -> binding.amountText.setVisible(false)
            }
            // The label resource is the text amountText ends up with, and a null status passes 0.
            binding.amountText.setTextResource(currentItem.status?.labelResId ?: 0)
        }
    }

    companion object {

        /**
         * Declared in the companion as an extension so it can reach the instance's private
         * listener, and a null listener turns the tap into a no-op.
         */
        private fun StandingOrderListAdapter.notifyItemClick(item: StandingOrderListItem) {
            listener?.onItem(item)
        }
    }
}
