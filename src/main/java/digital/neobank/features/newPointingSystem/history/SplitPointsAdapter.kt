/*
 * Shows a plain, non-paged list of split point rows, each with a name and an amount shown after
 * its sign. setItems replaces the whole list and redraws every row. Each bind hands the adapter's
 * current click listener to the holder, which calls it with that row's item when the row is
 * tapped.
 */
package digital.neobank.features.newPointingSystem.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreeTextBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.features.newPointingSystem.SplitView

class SplitPointsAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    val items = mutableListOf<SplitView>()
    var clickListener: (SplitView) -> Unit = {

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        val item = items[position]
        (holder as SplitPointViewHolder).bind(
            item
        ) {
            clickListener(it as SplitView)
        }
        // Copies the listener's current value, so reassigning clickListener affects a row only
        // after that row is rebound.
        holder.setClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {

        val binding = ThreeTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return SplitPointViewHolder(
            binding,
            parent
        )
    }

    fun setItems(items: List<SplitView>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    inner class SplitPointViewHolder constructor(
        val binding: ThreeTextBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<SplitView>(binding.root, parent) {

        private var clickListener: (SplitView) -> Unit = {
        }

        fun getClickListener(): (SplitView) -> Unit {
            return clickListener
        }

        fun setClickListener(clickListener: (SplitView) -> Unit) {
            this.clickListener = clickListener
        }

        override fun bind(item: SplitView, clickListener: (Any) -> Unit) {
            binding.firstText.text = item.pointName
            // A leading minus is stripped so that only the sign field supplies one: points -12
            // with sign "-" shows "-12" rather than "--12".
            binding.thirdText.text = item.sign + item.points.toString().removePrefix("-")
            // The listener is looked up when the tap happens, so the value set just after bind in
            // onBindViewHolder is the one that runs.
            binding.root.setOnClickListener { getClickListener().invoke(item) }

        }

    }

}
