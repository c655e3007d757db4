/*
 * Shows a list of Loans rows, each with the loan amount as primary text and the required points as
 * secondary text. Lists go through submitList into an AsyncListDiffer, which works out the
 * differences off the main thread and then updates currentList. Both the item count and binding
 * read currentList.
 */
package digital.neobank.features.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemImageTextBinding

class LoanAmountAdapter : RecyclerView.Adapter<LoanAmountAdapter.LoanViewHolder>() {
    /**
     * currentList is what is displayed. It can lag behind the most recently submitted list while
     * that list is still being diffed.
     */
    val differ = AsyncListDiffer(this, LoanDiffCallback())

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        val binding = ItemImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    fun submitList(list: List<Loans>) = differ.submitList(list)

    inner class LoanViewHolder(private val views: ItemImageTextBinding) : RecyclerView.ViewHolder(views.root) {
        fun bind(dto: Loans) {
            views.apply {
                secondaryText.text = dto.requiredPoints
                primaryText.text = dto.loanAmount
            }
        }
    }

    class LoanDiffCallback : DiffUtil.ItemCallback<Loans>() {

        /**
         * Both methods compare the same two fields, so a changed amount or points value always
         * counts as a different item, never as a content change.
         */
        override fun areItemsTheSame(oldItem: Loans, newItem: Loans): Boolean {
            return oldItem.loanAmount == newItem.loanAmount &&
                    oldItem.requiredPoints == newItem.requiredPoints
        }

        override fun areContentsTheSame(oldItem: Loans, newItem: Loans): Boolean {
            return oldItem.loanAmount == newItem.loanAmount &&
                    oldItem.requiredPoints == newItem.requiredPoints
        }
    }
}
