/*
 * Shows LotteryDetails as simple two-text rows, with the title on one side and the end date on the
 * other, and no click handling. Lists pass through submitList into an AsyncListDiffer, whose
 * currentList drives the item count and binding. The diff logic matches LotteryDetailsAdapter's,
 * keyed on loanAmount and id only.
 */
package digital.neobank.features.campaign.pointLottery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import digital.neobank.features.campaign.LotteryDetails

class LotteryInfoAdapter : RecyclerView.Adapter<LotteryInfoAdapter.LotteryInfoViewHolder>() {

    val differ = AsyncListDiffer(this, LotteryInfoDiffCallback())

    fun submitList(list: List<LotteryDetails>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: LotteryInfoViewHolder, position: Int) {
        // The !! throws if the list contains a null element.
        holder.bind(differ.currentList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LotteryInfoViewHolder(
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class LotteryInfoViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: LotteryDetails) {
            // Null title or endDate is shown as an empty string rather than the text "null".
            binding.startText.text = dto.title ?: ""
            binding.endText.text = dto.endDate ?: ""
        }
    }

    class LotteryInfoDiffCallback : DiffUtil.ItemCallback<LotteryDetails>() {
        override fun areItemsTheSame(oldItem: LotteryDetails, newItem: LotteryDetails): Boolean {
            // Because content equality repeats this identity test, an edit to title or endDate
            // with unchanged loanAmount and id leaves the old text on screen.
            return oldItem.loanAmount == newItem.loanAmount && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LotteryDetails, newItem: LotteryDetails): Boolean {
            return oldItem.loanAmount == newItem.loanAmount && oldItem.id == newItem.id
        }
    }
}
