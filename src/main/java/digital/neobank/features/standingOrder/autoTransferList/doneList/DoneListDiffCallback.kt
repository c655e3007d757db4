package digital.neobank.features.standingOrder.autoTransferList.doneList

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse

/**
 * Rows match when both id and scheduleType are equal, so one id under two schedule types gives two
 * rows.
 */
class DoneListDiffCallback : DiffUtil.ItemCallback<StandingOrderTransactionClientResponse>() {

    override fun areItemsTheSame(oldItem: StandingOrderTransactionClientResponse, newItem: StandingOrderTransactionClientResponse) = oldItem.id == newItem.id && oldItem.scheduleType == newItem.scheduleType

    /**
     * Compares the whole item, so a change in date or amount rebinds a row.
     */
    override fun areContentsTheSame(oldItem: StandingOrderTransactionClientResponse, newItem: StandingOrderTransactionClientResponse) = oldItem == newItem
}
