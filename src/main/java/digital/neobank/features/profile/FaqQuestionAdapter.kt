/*
 * Lists FAQ questions, each bound by FaqQuestionViewHolder on a ListFragmentBinding.
 * submitQuestions replaces the whole list and redraws every row, and each holder's callback
 * reaches listener cast to FaqQuestionDto.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListFragmentBinding
import digital.neobank.core.base.MappingViewHolder

class FaqQuestionAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {
    private val items: MutableList<FaqQuestionDto> = mutableListOf()
    /**
     * Defaults to a no-op, so toggles made before a listener is assigned are dropped.
     */
    var listener: (FaqQuestionDto) -> Unit = { _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MappingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListFragmentBinding.inflate(inflater, parent, false)
        return FaqQuestionViewHolder(binding, parent)
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<*>,
        position: Int,
    ) {
        // A bad position or a holder of another type throws here; the exception is printed and the
        // row keeps its old content.
        try {
            val item = items[position]
            (holder as FaqQuestionViewHolder).bind(item) { listener(it as FaqQuestionDto) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun submitQuestions(data: List<FaqQuestionDto>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
