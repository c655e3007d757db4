/*
 * Shows standing-order transactions as one date row each and reports a tapped row to a listener.
 * Lists given to submitList are diffed off the main thread by an AsyncListDiffer. Its currentList
 * is the only source for the item count and for the item bound at each position. Each view holder
 * sets the date text and attaches a debounced click that forwards the bound item to the callback
 * held by the adapter.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.OrderDateItemBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse

class OrderDateAdapter :
    RecyclerView.Adapter<OrderDateAdapter.OrderDateViewHolder>() {

    /**
     * Null until setListener is called, so taps before then do nothing. The click lambda reads
     * this field at tap time, so a later setListener also reaches rows already on screen.
     */
    private var listener: NotDoneResponseCallback? = null

    fun setListener(listener: NotDoneResponseCallback?) {
        this.listener = listener
    }

    class OrderDateDiffCallback : DiffUtil.ItemCallback<StandingOrderTransactionClientResponse>() {

        override fun areItemsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            // Rows with the same id and scheduleType count as the same item, so a changed date is
            // shown as an update in place rather than a removal plus an insertion.
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType
        }

        override fun areContentsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            // Contents compare the identity fields plus scheduledDate, so a changed scheduledDate
            // on a kept row triggers a rebind.
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType &&
                    oldItem.scheduledDate == newItem.scheduledDate
        }
    }

    val differ =
        AsyncListDiffer(
            this,
            OrderDateDiffCallback()
        )

    fun submitList(list: List<StandingOrderTransactionClientResponse>) {
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: OrderDateViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderDateViewHolder {
        val binding = OrderDateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderDateViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size
    inner class OrderDateViewHolder(val binding: OrderDateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StandingOrderTransactionClientResponse) {
            // When scheduledDate is null the text is set to null and shows empty, so a recycled
            // row does not keep the previous date.
            binding.dateText.text = data.scheduledDate?.persianDateWithDayOfWeek
            binding.root.setOnDebouncedClickListener { listener?.onResponse(data) }
        }
    }
}
