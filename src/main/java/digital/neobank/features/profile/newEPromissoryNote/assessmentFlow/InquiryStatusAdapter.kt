/*
 * Shows a list of inquiry results as rows, each with a title, a message, a status icon and a
 * divider. Callers pass new data to submitList, which hands it to an AsyncListDiffer. The differ
 * compares it with the previous list using DiffCallback and notifies this adapter of the changes.
 * Every item count and row lookup then reads differ.currentList. Each bound row takes its icon
 * from the item's status type and hides its divider when it is the last row.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding8
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.newEPromissoryNote.InquiryItems
import digital.neobank.features.profile.newEPromissoryNote.InquiryStatusType

class InquiryStatusAdapter : RecyclerView.Adapter<InquiryStatusAdapter.BindingViewHolder>() {
    /**
     * Holds the displayed list. Change it only through submitList so the diff results and the
     * adapter notifications stay in step with currentList.
     */
    val differ = AsyncListDiffer<InquiryItems>(this, DiffCallback())

    inner class BindingViewHolder(val binding: ImageTextBinding8) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InquiryItems, position: Int) {
            with(binding) {
                // The item's title goes into descriptionText and its message into titleText, which
                // is the reverse of what the view names suggest.
                descriptionText.text = item.title
                titleText.text = item.message
                // The last row has no separator below it
                divider.setVisible(position != differ.currentList.size - 1)
                iconView.setImageResource(statusIconOf(item.statusType))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(
            ImageTextBinding8.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(list: List<InquiryItems>?) {
        differ.submitList(list ?: emptyList())
    }

    /**
     * NOT_VERIFIED and FAILED map to their own drawables. Every other status gets 0 instead of a
     * drawable id.
     */
    private fun statusIconOf(type: InquiryStatusType) = when (type) {
        InquiryStatusType.NOT_VERIFIED -> {
            R.drawable.ic_not_verified
        }

        InquiryStatusType.FAILED -> {
            R.drawable.ic_failed
        }

        else -> {
            0
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<InquiryItems>() {

        /**
         * Rows are matched by status type alone, so two items with the same status count as the
         * same row.
         */
        override fun areItemsTheSame(
            oldItem: InquiryItems,
            newItem: InquiryItems
        ): Boolean {
            return oldItem.statusType == newItem.statusType
        }

        /**
         * This is called only for rows already matched by status type. A changed title or message
         * returns false, so that row is rebound with the new text.
         */
        override fun areContentsTheSame(
            oldItem: InquiryItems,
            newItem: InquiryItems
        ): Boolean {
            return oldItem.statusType == newItem.statusType &&
                oldItem.title == newItem.title &&
                oldItem.message == newItem.message
        }
    }
}
