/*
 * Lists FAQ sections, binding the last row with FaqSectionViewHolder and every other row with
 * FaqCategoryViewHolder, which fill the same fields. getItemViewType picks the type from the
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder casts to it and
 * forwards taps to onItemClick. submitSections swaps the whole list and redraws it.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FaqCategoryItemBinding
import digital.neobank.databinding.FaqSectionItemBinding
import digital.neobank.core.base.MappingViewHolder

class FaqSectionAdapter : RecyclerView.Adapter<MappingViewHolder<*>>() {
    private val items: MutableList<FaqSectionDto> = mutableListOf()
    var onItemClick: (FaqSectionDto) -> Unit = { _ -> }

    /**
     * FIRST and ITEM both get the category layout; only LAST gets the section layout.
     */
    companion object {
        private const val VIEW_TYPE_FIRST = -1
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LAST = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MappingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts are inflated for every new holder, and the one not chosen is discarded.
        val categoryBinding = FaqCategoryItemBinding.inflate(inflater, parent, false)
        val sectionBinding = FaqSectionItemBinding.inflate(inflater, parent, false)
        return if (viewType == VIEW_TYPE_LAST) {
            FaqSectionViewHolder(sectionBinding, parent)
        } else {
            FaqCategoryViewHolder(categoryBinding, parent)
        }
    }

    override fun onBindViewHolder(
        holder: MappingViewHolder<*>,
        position: Int,
    ) {
        try {
            val viewType = getItemViewType(position)
            val item = items[position]
            val faq = holder.itemView
            if (viewType == VIEW_TYPE_LAST) {
                (holder as FaqSectionViewHolder).bind(item) {
                    onItemClick(it as FaqSectionDto)
                }
            } else {
                (holder as FaqCategoryViewHolder).bind(item) {
                    onItemClick(it as FaqSectionDto)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun submitSections(data: List<FaqSectionDto>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The position 0 check runs first: three items give FIRST, ITEM, LAST, but a single item is
     * FIRST and so uses the category layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_FIRST
        }
        return if (position == items.size - 1) {
            VIEW_TYPE_LAST
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
