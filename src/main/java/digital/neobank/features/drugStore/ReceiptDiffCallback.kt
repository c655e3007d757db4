/*
 * Tells Paging's diff which receipts stay the same between two loaded lists. It compares the same
 * nine fields for both identity and content.
 */
package digital.neobank.features.drugStore

import androidx.recyclerview.widget.DiffUtil
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem

class ReceiptDiffCallback : DiffUtil.ItemCallback<GetBuyerReceiptsResponseItem>() {
    /**
     * Identity needs every listed field to match, including status and the dates. A receipt whose
     * status changes therefore counts as one removed and one inserted item, not a changed row, and
     * areContentsTheSame only sees pairs already equal in those fields.
     */
    override fun areItemsTheSame(
        oldItem: GetBuyerReceiptsResponseItem,
        newItem: GetBuyerReceiptsResponseItem
    ): Boolean =
        oldItem.id == newItem.id && oldItem.issuer == newItem.issuer && oldItem.totalAmount == newItem.totalAmount && oldItem.status == newItem.status && oldItem.createDate == newItem.createDate && oldItem.dueDate == newItem.dueDate && oldItem.completeDate == newItem.completeDate && oldItem.updateDate == newItem.updateDate && oldItem.factorNumber == newItem.factorNumber

    override fun areContentsTheSame(
        oldItem: GetBuyerReceiptsResponseItem,
        newItem: GetBuyerReceiptsResponseItem
    ): Boolean =
        oldItem.id == newItem.id && oldItem.issuer == newItem.issuer && oldItem.totalAmount == newItem.totalAmount && oldItem.status == newItem.status && oldItem.createDate == newItem.createDate && oldItem.dueDate == newItem.dueDate && oldItem.completeDate == newItem.completeDate && oldItem.updateDate == newItem.updateDate && oldItem.factorNumber == newItem.factorNumber
}
