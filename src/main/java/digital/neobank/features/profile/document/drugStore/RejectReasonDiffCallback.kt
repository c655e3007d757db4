/*
 * Tells the list differ that two reject reasons are the same item, with the same contents, exactly
 * when both userEditable and text match. Because checked is not compared, a change to checked
 * alone does not count as a content change.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.recyclerview.widget.DiffUtil

class RejectReasonDiffCallback :
    DiffUtil.ItemCallback<GetReceiptRejectReasonItemResponse>() {

    override fun areItemsTheSame(
        oldItem: GetReceiptRejectReasonItemResponse,
        newItem: GetReceiptRejectReasonItemResponse
    ): Boolean {
        return oldItem.userEditable == newItem.userEditable && oldItem.text == newItem.text
    }

    override fun areContentsTheSame(
        oldItem: GetReceiptRejectReasonItemResponse,
        newItem: GetReceiptRejectReasonItemResponse
    ): Boolean {
        return oldItem.userEditable == newItem.userEditable && oldItem.text == newItem.text
    }
}
