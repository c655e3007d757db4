/*
 * Shows a list of AnswerStepDto items, each inflated from MessageItemBinding into an
 * AnswerStepViewHolder, and passes taps to onItemClick. replaceItems swaps the whole list and
 * redraws every row. onBindViewHolder hands off to bindItem, which casts the holder and the click
 * event and prints any exception instead of rethrowing it.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageItemBinding
import digital.neobank.core.base.MappingViewHolder

class AnswerStepAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {

    private val items = mutableListOf<AnswerStepDto>()
    /**
     * Defaults to a no-op, so taps made before a listener is assigned are dropped.
     */
    var onItemClick: (AnswerStepDto) -> Unit = {}

    fun replaceItems(newData: List<AnswerStepDto>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    fun bindItem(holder: MappingViewHolder<*>, position: Int) {
        try {
            val data = items[position]
            val viewHolder = holder as AnswerStepViewHolder

            viewHolder.bind(data) { clickEvent ->
                onItemClick(clickEvent as AnswerStepDto)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = MessageItemBinding.inflate(layoutInflater, parent, false)
        return AnswerStepViewHolder(viewBinding, parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }
}
