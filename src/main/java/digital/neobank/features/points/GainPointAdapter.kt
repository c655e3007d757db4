/*
 * Lists point-earning entries, with each row showing a title, a description and a point text from
 * a GainPointDto. setItems replaces the backing list and redraws all rows. onBindViewHolder fills
 * the holder for the position and gives it the adapter's current onRefresh.
 */
package digital.neobank.features.points

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.GainPointItemBinding
import digital.neobank.core.base.MappingViewHolder

class GainPointAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    private val items = ArrayList<GainPointDto>()

    var onRefresh: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {

        val binding = GainPointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GainPointViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        // An out-of-range position or a holder of another type is printed, and that row is left
        // unbound.
        try {
            val dto: GainPointDto = items[position]

            (holder as GainPointViewHolder).bind(dto) { onRefresh() }
            holder.clickAction = onRefresh

        } catch (p: Exception) {
            p.printStackTrace()
        }
    }

    /**
     * Clears before adding, so each call replaces the list rather than appending to it, and an
     * empty list shows no rows.
     */
    fun setItems(newData: List<GainPointDto>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    class GainPointViewHolder(
        val binding: GainPointItemBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<GainPointDto>(binding.root, parent) {

        var clickAction: () -> Unit = {}

        val titleView: TextView = binding.tvGainPointTitle
        val descriptionView: TextView = binding.tvGainPointDescription
        val pointValueView: TextView = binding.tvGainPointValue

        /**
         * All three texts are overwritten on each bind, so a recycled holder keeps nothing from
         * its previous item.
         */
        override fun bind(item: GainPointDto, clickListener: (Any) -> Unit) {

            descriptionView.text = item.description
            titleView.text = item.title
            pointValueView.text = item.pointText
        }

    }
}
