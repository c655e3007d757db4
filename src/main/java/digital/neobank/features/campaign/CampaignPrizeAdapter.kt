/*
 * Shows a list of campaign prizes in a RecyclerView, each row an icon loaded from the prize's
 * image URL with the prize title as its label. New lists go through submitList to an
 * AsyncListDiffer, which compares them with the current list on a background thread and tells the
 * adapter which rows changed. Item count and binding both read the differ's current list, so they
 * always agree. The contractor field is set through updateContractor but never read in this file.
 */
package digital.neobank.features.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding2
import digital.neobank.core.extentions.loadUrlImageWithCallback

class CampaignPrizeAdapter : RecyclerView.Adapter<CampaignPrizeAdapter.PrizeViewHolder>() {

    /**
     * Lateinit, so reading it before updateContractor has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractor: CampaignMarker

    private val differ = AsyncListDiffer(this, PrizeDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bindItem(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IconLabelBinding2.inflate(inflater, parent, false)
        return PrizeViewHolder(binding)
    }

    /**
     * AsyncListDiffer expects the submitted list not to be changed afterwards, so pass a fresh
     * list on each update.
     */
    fun submitList(list: List<CampaignPrizeDetails>) = differ.submitList(list)

    class PrizeDiffCallback : DiffUtil.ItemCallback<CampaignPrizeDetails>() {

        override fun areItemsTheSame(
            oldItem: CampaignPrizeDetails, newItem: CampaignPrizeDetails
        ): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: CampaignPrizeDetails, newItem: CampaignPrizeDetails
        ): Boolean {
            return isContentSame(oldItem, newItem)
        }

        // The title is the row identity, so two prizes with the same title count as one item when
        // the diff is worked out.
        private fun isSameItem(oldItem: CampaignPrizeDetails, newItem: CampaignPrizeDetails) =
            oldItem.title == newItem.title

        // A row with an unchanged title but a new imageUrl keeps its position and is only rebound,
        // so its icon is reloaded.
        private fun isContentSame(oldItem: CampaignPrizeDetails, newItem: CampaignPrizeDetails) =
            oldItem.title == newItem.title && oldItem.imageUrl == newItem.imageUrl
    }

    fun updateContractor(contractor: CampaignMarker) {
        this.contractor = contractor
    }

    inner class PrizeViewHolder(val binding: IconLabelBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: CampaignPrizeDetails) = with(item) {

            // A null imageUrl is turned into a String, because the loader takes a non-null
            // argument.
            binding.icon.loadUrlImageWithCallback(this.imageUrl.orEmpty())
            binding.label.text = this.title

        }
    }
}
