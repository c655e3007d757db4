/*
 * Shows chance-history entries, each with a title, a date and its own nested list of conditions.
 * Lists given to submitList are diffed by an AsyncListDiffer, and rows are bound from its
 * currentList. Each bind builds a fresh ConditionsAdapter and vertical layout manager for the
 * row's inner RecyclerView, then submits that entry's lotteryConditions to it. A recycled row
 * therefore drops its previous inner list instead of diffing against it.
 */
package digital.neobank.features.campaign.pointLottery.chanceHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.ChanceHistoryItemBinding
import digital.neobank.features.campaign.LotteryChancesListResponse

class ChanceListAdapter : RecyclerView.Adapter<ChanceListAdapter.ChanceListViewHolder>() {

    val differ = AsyncListDiffer(this, ChanceListDiffCallback())

    fun submitList(list: List<LotteryChancesListResponse>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: ChanceListViewHolder, position: Int) {
        // The !! throws if the list holds a null element.
        holder.bind(differ.currentList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChanceListViewHolder(
            ChanceHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class ChanceListViewHolder(val binding: ChanceHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: LotteryChancesListResponse) {
            binding.emptyText.setText(dto.title)
            binding.countText.setText(dto.date)
            // A new inner adapter per bind keeps one entry's conditions from carrying over into a
            // recycled row that now shows another entry.
            val conditionsAdapter = ConditionsAdapter()

            binding.rcChance.apply {
                adapter = conditionsAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
            }

            // Submitted after the adapter and layout manager are attached, so the inner list can
            // lay out once the differ posts its result.
            conditionsAdapter.submitList(dto.lotteryConditions)
        }
    }

    class ChanceListDiffCallback : DiffUtil.ItemCallback<LotteryChancesListResponse>() {
        override fun areItemsTheSame(
            oldItem: LotteryChancesListResponse,
            newItem: LotteryChancesListResponse
        ): Boolean {
            // Identity rests on title alone, so two entries sharing a title are treated as the
            // same item when DiffUtil matches moves and changes.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: LotteryChancesListResponse,
            newItem: LotteryChancesListResponse
        ): Boolean {
            // Title, date and conditions are compared, so a change to any of them rebinds the row.
            return oldItem.title == newItem.title
                    && oldItem.date == newItem.date
                    && oldItem.lotteryConditions == newItem.lotteryConditions
        }
    }
}
