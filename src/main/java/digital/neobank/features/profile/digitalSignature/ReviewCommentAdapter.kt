/*
 * Shows ReviewCommentWithTag items in a RecyclerView, each as a badge whose label shows the item's
 * reviewComment. Callers pass new lists to submitList, which hands them to an AsyncListDiffer. The
 * differ compares each new list with the current one off the main thread, then sends the resulting
 * inserts, removals and moves to this adapter. getItemCount and onBindViewHolder both read
 * differ.currentList, so they count and bind from the same list.
 */
package digital.neobank.features.profile.digitalSignature

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeBinding

class ReviewCommentAdapter : RecyclerView.Adapter<ReviewCommentAdapter.ReviewCommentViewHolder>() {

    val differ: AsyncListDiffer<ReviewCommentWithTag> =
        AsyncListDiffer(this, ReviewCommentDiffCallback())


    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ReviewCommentViewHolder, position: Int) {
        holder.bindItem(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewCommentViewHolder {
        val binding =
            BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewCommentViewHolder(binding, parent.context)
    }

    inner class ReviewCommentViewHolder(
        val binding: BadgeBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ReviewCommentWithTag) {
            binding.labelText.text = item.reviewComment
        }

    }

    class ReviewCommentDiffCallback : DiffUtil.ItemCallback<ReviewCommentWithTag>() {

        override fun areItemsTheSame(
            oldItem: ReviewCommentWithTag,
            newItem: ReviewCommentWithTag
        ): Boolean {
            // Items count as the same only when every field is equal. So an item whose comment
            // text changes is handled as a removal plus an insertion, not as an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ReviewCommentWithTag,
            newItem: ReviewCommentWithTag
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The list is shown only after the differ finishes its comparison, so currentList may still
     * hold the old list right after this call.
     */
    fun submitList(list: List<ReviewCommentWithTag>) {
        differ.submitList(list)
    }
}
