/*
 * Shows each daily top-up-win chance as a RecyclerView row and reports taps through a callback
 * that callers can replace. Callers swap the whole list with submitChances, and binding then fills
 * each row's texts and routes its click to onChanceClick.
 */
package digital.neobank.features.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailsBinding2
import digital.neobank.core.base.MappingViewHolder

class TopUpWinChanceAdapter : RecyclerView.Adapter<MappingViewHolder<TopUpWinCampaignDailyChance>>() {

    val chances = mutableListOf<TopUpWinCampaignDailyChance>()
    var onChanceClick: (TopUpWinCampaignDailyChance) -> Unit = {}

    fun submitChances(items: List<TopUpWinCampaignDailyChance>) {
        chances.clear()
        chances.addAll(items)
        // Redraws every row because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = chances.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<TopUpWinCampaignDailyChance> {
        val binding = DetailsBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChanceViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<TopUpWinCampaignDailyChance>, position: Int) {
        val chance = chances[position]
        // The cast holds because onCreateViewHolder only ever returns a ChanceViewHolder.
        val chanceHolder = holder as ChanceViewHolder
        // The lambda reads onChanceClick when the row is tapped, so reassigning it later still
        // takes effect on rows already bound.
        chanceHolder.bind(chance) { onChanceClick(it as TopUpWinCampaignDailyChance) }
        chanceHolder.clickListener = onChanceClick
    }

    inner class ChanceViewHolder(
        val binding : DetailsBinding2,
        val parent  : ViewGroup,
    ) : MappingViewHolder<TopUpWinCampaignDailyChance>(binding.root, parent) {

        var clickListener: (TopUpWinCampaignDailyChance) -> Unit = {}

        /**
         * The clickListener argument is attached to the row's root view and receives the bound item.
         */
        override fun bind(item: TopUpWinCampaignDailyChance, clickListener: (Any) -> Unit) {
            binding.root.setOnClickListener { clickListener(item) }
            // For example, 3 chances are shown as " + 3".
            binding.subtitleText.text = " + ${item.chances}"
            binding.valueText.text = item.persianDate
            binding.descriptionText.text = item.description
          }
    }
}
