/*
 * Shows StandingOrderTask rows in a RecyclerView, binding each into an InfoRowBinding6 row. The
 * rows live in the adapter's own mutable list, which submitItems replaces wholesale, and a tap on
 * a row passes that row's task to the callback given at construction.
 */
package digital.neobank.features.standingOrder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoRowBinding6

class TaskAdapter(private val onItemClick: (StandingOrderTask) -> Unit = {}) :
    RecyclerView.Adapter<TaskAdapter.ViewHolder>() {

    private val items = mutableListOf<StandingOrderTask>()

    inner class ViewHolder(val binding: InfoRowBinding6) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InfoRowBinding6.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            with(binding) {
                detailText.text = item.titleText
                labelText.text = item.amountText
                valueText.text = item.periodLabelText
                // The listener is set again on every bind, so a recycled row reports the task now
                // at its position, not the one it first showed.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    fun submitItems(newItems: List<StandingOrderTask>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until the next submit; notifyDataSetChanged then redraws every row.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
