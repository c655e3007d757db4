package digital.neobank.features.standingOrder.orderList

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.standingOrder.StandingOrderListItem

/**
 * Items are matched by id; contents compare id, status and hasFailedTransaction. A change in
 * status or failure flag therefore counts as a content change of the same item and is animated
 * as an in-place change.
 */
class StandingOrderListDiffCallback : DiffUtil.ItemCallback<StandingOrderListItem>() {
    override fun areItemsTheSame(
        oldItem: StandingOrderListItem,
        newItem: StandingOrderListItem,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: StandingOrderListItem,
        newItem: StandingOrderListItem,
    ): Boolean = oldItem.id == newItem.id &&
        oldItem.status == newItem.status &&
        oldItem.hasFailedTransaction == newItem.hasFailedTransaction
}
