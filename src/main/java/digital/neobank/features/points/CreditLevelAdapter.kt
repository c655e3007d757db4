/*
 * Shows a replaceable list of credit level descriptions as card rows with a title, a description
 * and an icon whose visibility follows titleVisible. setItems, or the guides setter, copies the
 * new list into items and redraws every row. onBindViewHolder binds the row's item and gives the
 * holder the current onItemClick, so a tap reports that row's item.
 */
package digital.neobank.features.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setDebouncedClickListener

class CreditLevelAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {


    class CreditLevelViewHolder(
        val binding: CardRowBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<CreditLevelDescriptionDto>(binding.root, parent) {

        /**
         * Read only when the row is tapped, so assigning it after bind, as onBindViewHolder does,
         * still takes effect.
         */
        var clickListener: (CreditLevelDescriptionDto) -> Unit = {}
        val titleView: TextView = binding.titleText
        val descriptionView: TextView = binding.subtitleText


        override fun bind(item: CreditLevelDescriptionDto, clickListener: (Any) -> Unit) {
            titleView.text = item.title
            descriptionView.text = item.description
            // The lambda reads clickListener at tap time rather than using the bind-time
            // parameter.
            itemView.setDebouncedClickListener { this.clickListener(item) }

        }
    }

    private val items = ArrayList<CreditLevelDescriptionDto>()
    var onItemClick: (CreditLevelDescriptionDto) -> Unit = {}
    var titleVisible= true

    /** The guides shown, under CreditLevelFragment's name. */
    var guides: List<CreditLevelDescriptionDto>
        get() = items
        set(value) = setItems(value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding =
            CardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Read only while inflating, so changing titleVisible affects rows created afterwards, not
        // ones already built.
        if (titleVisible){
            binding.icon.visibility= View.VISIBLE
        } else {
            binding.icon.visibility= View.GONE
        }


        return CreditLevelViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        // A failed cast or an out-of-range position is printed, and the row keeps whatever it
        // showed before.
        try {

            val dto: CreditLevelDescriptionDto = items[position]
            (holder as CreditLevelViewHolder).bind(dto) { onItemClick(it as CreditLevelDescriptionDto) }
            holder.clickListener = onItemClick

        } catch (p: Exception) {
            p.printStackTrace()
        }
    }

    fun setItems(newData: List<CreditLevelDescriptionDto>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


}
