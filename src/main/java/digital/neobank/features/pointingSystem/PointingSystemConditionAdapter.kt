package digital.neobank.features.pointingSystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.PointingSystemConditionItemBinding

/** The terms of the special services that the pointing system's information screen lists (written from its calls), one a row. */
class PointingSystemConditionAdapter : RecyclerView.Adapter<PointingSystemConditionAdapter.Holder>() {

    private var items: List<String> = emptyList()

    fun setItems(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PointingSystemConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvCondition.text = items[position]
    }

    class Holder(val binding: PointingSystemConditionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
