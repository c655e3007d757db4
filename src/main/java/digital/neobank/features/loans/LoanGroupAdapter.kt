/*
 * Shows loan history grouped by loan type, where each row holds a list of VaminoHistoryResponse
 * entries. The first entry supplies the row's title and icon, and a nested
 * InstallmentHistoryAdapter lists the entries. AsyncListDiffer compares groups by the first
 * entry's loanType. Both click listeners are lateinit, so they must be assigned before a row or
 * nested item is tapped, or the invoke throws.
 */
package digital.neobank.features.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintListBinding
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.VaminoHistoryResponse

class LoanGroupAdapter : RecyclerView.Adapter<LoanGroupAdapter.LoanGroupViewHolder>() {

    val differ = AsyncListDiffer(this, VaminoHistoryDiffCallback())

    /**
     * Receives the group's first entry and the row's current adapter position when the row
     * container is tapped.
     */
    lateinit var itemClickListener: (VaminoHistoryResponse, Int) -> Unit
    /**
     * Forwarded from the nested list and receives that list's tapped entry and its position there.
     */
    lateinit var itemLoanClickListener: (VaminoHistoryResponse, Int) -> Unit

    fun submitGroups(list: List<List<VaminoHistoryResponse>>) {
        differ.submitList(list)
    }

    inner class LoanGroupViewHolder(val binding: ConstraintListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * An empty group returns before touching the views, so a recycled holder keeps whatever it
         * showed before.
         */
        fun bindItems(items: List<VaminoHistoryResponse>, position: Int) {
            val model = items.firstOrNull() ?: return

            binding.apply {
                titleText.setText(model.title)
                subtitleText.setText(model.title)

                // Dark theme picks the dark icon, and a missing icon becomes an empty URL.
                val iconUrl = if (itemView.context.isDarkTheme()) {
                    model.loanTypeDarkIcon ?: ""
                } else model.loanTypeIcon ?: ""
                iconStart.loadUrlImageWithCallback(iconUrl)

                // The nested list is shown only when at least one entry has an advanceMoneyId.
                list.setVisible(items.any { it.advanceMoneyId != null })

                // Every bind creates a fresh inner adapter and rewires its click listener to the
                // outer one.
                val innerAdapter = InstallmentHistoryAdapter()
                list.adapter =innerAdapter
                innerAdapter.submitList(items)
                innerAdapter.itemClickListener={model,pos->
                    itemLoanClickListener.invoke(model,pos)

                }

                container.setOnDebouncedClickListener {
                    // The position is read when the row is tapped, so it reflects list changes.
                    val currentPosition = adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
                    itemClickListener.invoke(model, currentPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanGroupViewHolder {
        val binding = ConstraintListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoanGroupViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: LoanGroupViewHolder, position: Int) {
        holder.bindItems(differ.currentList[position], position)
    }


    /**
     * Two groups count as the same row when their first entries share a loanType, and two empty
     * groups also match because both give null. Contents match only when the whole lists are
     * equal.
     */
    class VaminoHistoryDiffCallback : DiffUtil.ItemCallback<List<VaminoHistoryResponse>>() {
        override fun areItemsTheSame(
            oldItem: List<VaminoHistoryResponse>,
            newItem: List<VaminoHistoryResponse>
        ): Boolean = oldItem.firstOrNull()?.loanType == newItem.firstOrNull()?.loanType

        override fun areContentsTheSame(
            oldItem: List<VaminoHistoryResponse>,
            newItem: List<VaminoHistoryResponse>
        ): Boolean = oldItem == newItem
    }
}
