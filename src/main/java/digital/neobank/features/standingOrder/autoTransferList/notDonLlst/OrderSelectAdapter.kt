/*
 * Shows standing-order transactions as tappable rows, each labelled with its scheduled date, and
 * hands the tapped item to a listener. submitList passes the list straight to an AsyncListDiffer.
 * Its currentList supplies the item count and the item for each bind. The inner view holder
 * reaches the adapter's listener, which stays null until setListener runs.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding4
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse

class OrderSelectAdapter :
    RecyclerView.Adapter<OrderSelectAdapter.OrderSelectViewHolder>() {

    /**
     * Read inside each click lambda at tap time, so replacing it through setListener also affects
     * rows already on screen.
     */
    private var listener: NotDoneResponseListener? = null

    fun setListener(listener: NotDoneResponseListener?) {
        this.listener = listener
    }

    class OrderSelectDiffCallback : DiffUtil.ItemCallback<StandingOrderTransactionClientResponse>() {

        override fun areItemsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType
        }

        /**
         * This compares the formatted text rather than scheduledDate itself. Two dates that format
         * to the same persianDateWithDayOfWeek string therefore count as unchanged and are not
         * rebound. A null date on both sides also counts as equal.
         */
        override fun areContentsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            // Contents include the shown date, so a new date on the same id and scheduleType is
            // redrawn.
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType &&
                    oldItem.scheduledDate?.persianDateWithDayOfWeek ==
                    newItem.scheduledDate?.persianDateWithDayOfWeek
        }
    }

    val differ =
        AsyncListDiffer(
            this,
            OrderSelectDiffCallback()
        )

    fun submitList(list: List<StandingOrderTransactionClientResponse>) {
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: OrderSelectViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderSelectViewHolder {
        val binding = IconLabelBinding4.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderSelectViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size
    inner class OrderSelectViewHolder(val binding: IconLabelBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StandingOrderTransactionClientResponse) {
            // When scheduledDate is null the title is set to null and shows empty, so a recycled
            // row does not keep an old date.
            binding.titleText.text = data.scheduledDate?.persianDateWithDayOfWeek
            binding.root.setOnDebouncedClickListener { listener?.onResponse(data) }
        }
    }
}
