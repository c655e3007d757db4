/*
 * Tells a DiffUtil-based list whether two buyer receipts match by comparing id, issuer, amount,
 * status, the four dates and factorNumber.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.recyclerview.widget.DiffUtil

class ReceiptDiffCallback : DiffUtil.ItemCallback<GetBuyerReceiptsResponseItem>() {
    override fun areItemsTheSame(
        oldItem: GetBuyerReceiptsResponseItem,
        newItem: GetBuyerReceiptsResponseItem
    ): Boolean {
        // Identity needs every listed field to match, so a receipt whose status or updateDate
        // changes is seen as removed and reinserted rather than updated in place.
        return oldItem.id == newItem.id &&
                oldItem.issuer == newItem.issuer &&
                oldItem.totalAmount == newItem.totalAmount &&
                oldItem.status == newItem.status &&
                oldItem.createDate == newItem.createDate &&
                oldItem.dueDate == newItem.dueDate &&
                oldItem.completeDate == newItem.completeDate &&
                oldItem.updateDate == newItem.updateDate &&
                oldItem.factorNumber == newItem.factorNumber
    }

    override fun areContentsTheSame(
        oldItem: GetBuyerReceiptsResponseItem,
        newItem: GetBuyerReceiptsResponseItem
    ): Boolean {
        // Repeats the identity test, so any pair that passed areItemsTheSame also counts as
        // unchanged.
        return oldItem.id == newItem.id &&
                oldItem.issuer == newItem.issuer &&
                oldItem.totalAmount == newItem.totalAmount &&
                oldItem.status == newItem.status &&
                oldItem.createDate == newItem.createDate &&
                oldItem.dueDate == newItem.dueDate &&
                oldItem.completeDate == newItem.completeDate &&
                oldItem.updateDate == newItem.updateDate &&
                oldItem.factorNumber == newItem.factorNumber
    }
}
