/*
 * Shows a list of LotteryDetails rows, each with a prefixed title above an end date, and passes a
 * tapped row's item to an optional callback. A list given to submitList goes to an
 * AsyncListDiffer, which works out the changes off the main thread. The count and the bound rows
 * are then read from the differ's currentList. Both diff checks compare only loanAmount and id, so
 * a row whose title or endDate changed while those two stayed equal is not rebound.
 */
package digital.neobank.features.campaign.pointLottery

import digital.neobank.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoLineTextBinding
import digital.neobank.features.campaign.LotteryDetails

class LotteryDetailsAdapter : RecyclerView.Adapter<LotteryDetailsAdapter.LotteryDetailsViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; while null, row taps do nothing.
     */
    var clickListener: LotteryDetailsCallback? = null

    val differ = AsyncListDiffer(this, LotteryDetailsDiffCallback())

    fun setOnItemClickListener(listener: LotteryDetailsCallback) {
        this.clickListener = listener
    }

    fun submitList(list: List<LotteryDetails>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: LotteryDetailsViewHolder, position: Int) {
        // The !! throws if the submitted list holds a null element at this position.
        holder.bind(differ.currentList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LotteryDetailsViewHolder(
            TwoLineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class LotteryDetailsViewHolder(val binding: TwoLineTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: LotteryDetails) {
            // The prefix string and the title are joined by a space, so a null title still shows
            // the prefix followed by a trailing space.
            binding.resourceIdSubtitle.text =
                binding.resourceIdSubtitle.context.getString(R.string.lotteryTitlePrefix) + " ${dto.title ?: ""}"
            binding.resourceIdHeading.text = dto.endDate ?: ""
            // The lambda reads clickListener at tap time, so a listener set after binding still
            // receives taps on rows already on screen.
            binding.root.setOnClickListener { clickListener?.onLotteryDetails(dto) }
        }
    }

    class LotteryDetailsDiffCallback : DiffUtil.ItemCallback<LotteryDetails>() {
        override fun areItemsTheSame(oldItem: LotteryDetails, newItem: LotteryDetails): Boolean {
            // Identity and content use the same test, so areContentsTheSame returns true whenever
            // areItemsTheSame does.
            return oldItem.loanAmount == newItem.loanAmount && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LotteryDetails, newItem: LotteryDetails): Boolean {
            return oldItem.loanAmount == newItem.loanAmount && oldItem.id == newItem.id
        }
    }
}
