/*
 * Shows the conditions of one chance-history entry, each as a title-value pair. The title is the
 * loan amount turned into words by toPersianWords with a fixed character appended, and the value
 * is the chance count followed by a unit string. Lists pass through submitList into an
 * AsyncListDiffer, and rows are bound from its currentList. Identity and content both compare
 * chanceAmount and loanAmount, so rows that are equal in both fields are interchangeable to
 * DiffUtil.
 */
package digital.neobank.features.campaign.pointLottery.chanceHistory

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleValueBinding
import digital.neobank.core.extentions.toPersianWords
import digital.neobank.features.campaign.LotteryChancesConditions

class ConditionsAdapter : RecyclerView.Adapter<ConditionsAdapter.ConditionViewHolder>() {

    val differ = AsyncListDiffer(this, ConditionsDiffCallback())

    fun submitList(list: List<LotteryChancesConditions>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        // The !! throws if the list contains a null element.
        holder.bind(differ.currentList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ConditionViewHolder(
            TitleValueBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        )

    inner class ConditionViewHolder(val binding: TitleValueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: LotteryChancesConditions) {
            // With a null loanAmount toPersianWords is skipped, and the title holds only the
            // appended character.
            binding.titleText.text = "${dto.loanAmount?.let { toPersianWords(it) } ?: ""}\u06cc"
            // A null chanceAmount is shown as 0, so for example a null count shows as "0" followed
            // by a space and the unit string.
            binding.valueText.text = "${dto.chanceAmount ?: 0} ${binding.valueText.context.getString(R.string.chanceUnit)}"
        }
    }

    class ConditionsDiffCallback : DiffUtil.ItemCallback<LotteryChancesConditions>() {
        override fun areItemsTheSame(
            oldItem: LotteryChancesConditions,
            newItem: LotteryChancesConditions
        ): Boolean {
            // Since content repeats this identity check, a row matched as the same item is never
            // rebound for a content change.
            return oldItem.chanceAmount == newItem.chanceAmount
                    && oldItem.loanAmount == newItem.loanAmount
        }

        override fun areContentsTheSame(
            oldItem: LotteryChancesConditions,
            newItem: LotteryChancesConditions
        ): Boolean {
            return oldItem.chanceAmount == newItem.chanceAmount
                    && oldItem.loanAmount == newItem.loanAmount
        }
    }
}
