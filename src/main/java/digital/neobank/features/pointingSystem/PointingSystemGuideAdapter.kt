/*
 * Lists the ways to gain or to use points in one row layout. setGainItems and setUseItems copy
 * each response's fields, in the same order, into PointingSystemInfoModel, so both kinds share one
 * binding and one click path. A tapped row hands its model to the listener. The same model type is
 * what the description screen's directions carry as "pointInfo". Each set call replaces the whole
 * list.
 */
package digital.neobank.features.pointingSystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.PointingSystemGuideItemBinding
import digital.neobank.features.points.GetPointGainDetailsItemResponse
import digital.neobank.features.points.GetPointUseDetailsItemResponse
import digital.neobank.features.points.PointingSystemInfoModel

/**
 * The ways to get or to use points that the how-to screens list (written from their calls): each row shows a way's
 * title and short description; a tapped row hands its way to the screen's listener.
 */
class PointingSystemGuideAdapter : RecyclerView.Adapter<PointingSystemGuideAdapter.Holder>() {

    private var items: List<PointingSystemInfoModel> = emptyList()
    /**
     * Starts as a no-op, so taps before setOnItemClickListener are ignored.
     */
    private var onItemClick: (PointingSystemInfoModel) -> Unit = {}

    /**
     * Only the title and shortDescription appear in the row. The icons, links and long description
     * travel with the model to the tapped row's listener.
     */
    fun setGainItems(list: List<GetPointGainDetailsItemResponse>) = setItems(list.map {
        PointingSystemInfoModel(it.title, it.lightIcon, it.darkIcon, it.shortDescription, it.longDescription,
            it.websiteLink, it.deepLink, it.deepLinkTitle, it.deepLinkLightIcon, it.deepLinkDarkIcon)
    })

    fun setUseItems(list: List<GetPointUseDetailsItemResponse>) = setItems(list.map {
        PointingSystemInfoModel(it.title, it.lightIcon, it.darkIcon, it.shortDescription, it.longDescription,
            it.websiteLink, it.deepLink, it.deepLinkTitle, it.deepLinkLightIcon, it.deepLinkDarkIcon)
    })

    fun setOnItemClickListener(listener: (PointingSystemInfoModel) -> Unit) {
        onItemClick = listener
    }

    /**
     * Private, so callers go through the two typed setters. notifyDataSetChanged redraws every row
     * because no per-item diff is made.
     */
    private fun setItems(list: List<PointingSystemInfoModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PointingSystemGuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title.orEmpty()
        holder.binding.tvShortDescription.text = item.shortDescription.orEmpty()
        // Set again on each bind so a recycled row reports the way it now shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class Holder(val binding: PointingSystemGuideItemBinding) : RecyclerView.ViewHolder(binding.root)
}
