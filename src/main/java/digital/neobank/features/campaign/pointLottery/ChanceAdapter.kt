/*
 * Shows lottery condition rows in a RecyclerView, each giving a minimum balance, a loan amount and
 * the user's chance count. Lists go in through submitList to an AsyncListDiffer, which diffs
 * against the previous list off the main thread and then swaps currentList, the one list that both
 * getItemCount and onBindViewHolder read. ChanceDiffCallback decides which rows match.
 */
package digital.neobank.features.campaign.pointLottery

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoRowBinding2
import digital.neobank.core.extentions.toPersianWords
import digital.neobank.features.campaign.LotteryConditionDetails

class ChanceAdapter : RecyclerView.Adapter<ChanceAdapter.ChanceViewHolder>() {

    /**
     * Owns the shown list, so callers go through submitList; currentList changes only when a diff
     * finishes.
     */
    val differ = AsyncListDiffer(this, ChanceDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChanceViewHolder {
        val itemBinding =
            InfoRowBinding2.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        return ChanceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ChanceViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<LotteryConditionDetails>) {
        differ.submitList(list)
    }

    inner class ChanceViewHolder(
        val binding: InfoRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: LotteryConditionDetails) {
            binding.apply {
                // A dash replaces the count when it is null or the row is not enrolled; for
                // example, userChanceAmount 3 with isEnrolled false still shows -.
                valueText.text = if (dto.userChanceAmount == null || !dto.isEnrolled) "-"
                else dto.userChanceAmount.toString()
                titleText.apply {
                    // Each label is a localized prefix plus the amount spelled out by
                    // toPersianWords, padded with spaces; the loan label also gets a fixed
                    // trailing letter.
                    text =
                        " ${titleText.context.getString(R.string.minimumBalanceLabelRes)} " +
                                "${dto.minimumAccountBalance?.let { toPersianWords(it) }}"
                }
                subtitleText.apply {
                    text = " ${subtitleText.context.getString(R.string.loanLabelRes)} " +
                            "${dto.loanAmount?.let { toPersianWords(it) }}ی"

                }
            }
        }
    }

    class ChanceDiffCallback : DiffUtil.ItemCallback<LotteryConditionDetails>() {

        override fun areItemsTheSame(
            oldItem: LotteryConditionDetails,
            newItem: LotteryConditionDetails
        ): Boolean {
            // Identity uses the same four fields as content, so a row whose chance amount or
            // enrollment changes counts as one removed item and one inserted item, not as a
            // changed item.
            return oldItem.loanAmount == newItem.loanAmount &&
                    oldItem.minimumAccountBalance == newItem.minimumAccountBalance &&
                    oldItem.userChanceAmount == newItem.userChanceAmount &&
                    oldItem.isEnrolled == newItem.isEnrolled
        }

        override fun areContentsTheSame(
            oldItem: LotteryConditionDetails,
            newItem: LotteryConditionDetails
        ): Boolean {
            return oldItem.loanAmount == newItem.loanAmount &&
                    oldItem.minimumAccountBalance == newItem.minimumAccountBalance &&
                    oldItem.userChanceAmount == newItem.userChanceAmount &&
                    oldItem.isEnrolled == newItem.isEnrolled
        }
    }
}
