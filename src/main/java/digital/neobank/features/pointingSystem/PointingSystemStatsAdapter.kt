package digital.neobank.features.pointingSystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.PointingSystemStatsItemBinding
import digital.neobank.features.points.StatsResponse

/** The customer's points by kind that the pointing system's information screen lists (written from its calls): a row shows a kind's title and its points. */
class PointingSystemStatsAdapter : RecyclerView.Adapter<PointingSystemStatsAdapter.Holder>() {

    private var items: List<StatsResponse> = emptyList()

    fun setItems(list: List<StatsResponse>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PointingSystemStatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvStatTitle.text = (item.persianTitle ?: item.title).orEmpty()
        holder.binding.tvStatPoint.text = item.point?.toString().orEmpty()
    }

    class Holder(val binding: PointingSystemStatsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
