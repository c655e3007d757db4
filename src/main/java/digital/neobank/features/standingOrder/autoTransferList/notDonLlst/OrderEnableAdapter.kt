/*
 * Shows a read-only list of standing-order transactions in which at most the first row is drawn
 * enabled. submitList recomputes each item's isEnable from its position and the isRetry flag. It
 * then hands the copies to an AsyncListDiffer, whose currentList drives the item count and
 * binding. The view holder also receives the position, because the value label is shown only on
 * the first row. No click handling is attached.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoLabelBinding2
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse

class OrderEnableAdapter :
    RecyclerView.Adapter<OrderEnableAdapter.OrderEnableViewHolder>() {


    class OrderEnableDiffCallback : DiffUtil.ItemCallback<StandingOrderTransactionClientResponse>() {

        override fun areItemsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType &&
                    oldItem.isEnable
        }

        override fun areContentsTheSame(
            oldItem: StandingOrderTransactionClientResponse,
            newItem: StandingOrderTransactionClientResponse
        ): Boolean {
            // Contents match when id, scheduleType, the isEnable flag and the shown date of both
            // rows are equal.
            return oldItem.id == newItem.id &&
                    oldItem.scheduleType == newItem.scheduleType &&
                    oldItem.isEnable == newItem.isEnable &&
                    oldItem.scheduledDate == newItem.scheduledDate
        }
    }

    val differ =
        AsyncListDiffer(
            this,
            OrderEnableDiffCallback()
        )

    fun submitList(
        list: List<StandingOrderTransactionClientResponse>,
        isRetry: Boolean
    ) {
        // only the first item is enabled, and only when isRetry is set
        val updatedList = if (list.isNotEmpty())
            // For three items with isRetry true this yields isEnable true, false, false. With
            // isRetry false all three are false. copy builds new item objects, so the items in the
            // caller's list are not modified.
            list.mapIndexed { index, item ->
                item.copy(isEnable = index == 0 && isRetry)
            }
        else emptyList()
        // An empty input is submitted as an empty list, which removes all rows.
        differ.submitList(updatedList)
    }

    override fun onBindViewHolder(holder: OrderEnableViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderEnableViewHolder {
        val binding = TwoLabelBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderEnableViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size
    class OrderEnableViewHolder(val binding: TwoLabelBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StandingOrderTransactionClientResponse, pos: Int) {
            binding.labelText.apply {
                text = data.scheduledDate?.persianDateWithDayOfWeek
                // This reflects the isEnable value computed in submitList, because currentList
                // only ever holds lists built there.
                isEnabled = data.isEnable
            }
            binding.valueText.apply {
                // The value label is visible only on the row bound at position 0, and it is given
                // the same isEnable flag as the label text.
                setVisible(pos == 0)
                setEnabledSelected(data.isEnable)
            }
        }
    }
}
