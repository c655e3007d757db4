/*
 * Turns a RecyclerView into a vertical list of HTML-rendered strings, optionally numbered,
 * bulleted and highlight-tinted, and reports row taps by position through onItemClick. All the
 * setup happens in the constructor. init installs the inner adapter, sets the layout and
 * overscroll mode, and submits the non-empty strings to an AsyncListDiffer. Each row reads the
 * binder's flags and callback through inner-class access, so the binder's properties act as shared
 * state for every row.
 */
package digital.neobank.core.components

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextLayoutBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.R

class OptionListBinder(
    value: Array<String>,
    recyclerView: RecyclerView,
    val textColor: Int,
    val numbered: Boolean,
    val bulleted: Boolean = false,
    val onItemClick: (Int) -> Unit,
    val highlightColor: Int? = 0
) {
    /**
     * The adapter is attached before the list is submitted, so the differ's async result is
     * dispatched to an adapter that is already attached.
     */
    init {
        val adapter = OptionAdapter()
        recyclerView.adapter = adapter

        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // Empty strings are dropped here, so numbering follows the filtered order: ["a", "", "b"]
        // shows "1 - a" and "2 - b".
        adapter.submitList(value.toList().filter { it.isNotEmpty() })
    }

    /**
     * The item's identity is the string itself, so equal strings in one list are treated as the
     * same item when diffing.
     */
    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }

    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        val differ = AsyncListDiffer(this, StringDiffCallback())
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

            // The position is taken at bind time and captured by the click handlers, so the index
            // passed to onItemClick is the row's position at its last bind.
            val item = differ.currentList[position]
            holder.bindTitle(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = IconTextLayoutBinding.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        fun submitList(list: List<String>) {
            differ.submitList(list)
        }

        override fun getItemCount() = differ.currentList.size

        inner class OptionViewHolder(val binding: IconTextLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindTitle(title: String, position: Int) {

                if (title.isNotEmpty()) {
                    // Numbering is one-based, for example position 0 with title "Pay" gives "1 -
                    // Pay".
                    val text = if (numbered) "${position + 1} - $title" else title
                    // The text is parsed as HTML, so markup in a title is rendered rather than
                    // shown literally.
                    binding.iconLabelId.text = Html.fromHtml(text)
                    // Nothing here hides the bullet icon; it is only ever made visible.
                    if (bulleted) {
                        binding.iconId.setVisible(true)
                    }

                    // The first tap reports the position, reapplies the text and bullet, and then
                    // replaces this listener with one that only reports the position.
                    binding.iconLabelId.setDebouncedClickListener {
                        onItemClick.invoke(position)
                        binding.root.setVisible(title.isNotEmpty())

                        binding.iconLabelId.text = Html.fromHtml(text)
                        if (bulleted) {
                            binding.iconId.setVisible(true)
                        }
                        binding.iconLabelId.setDebouncedClickListener {
                            onItemClick.invoke(position)
                        }
                    }

                    // Any value other than 0 switches text and bullet to the highlight colour
                    if (highlightColor != 0) {
                        // The colour comes from R.color.highlight; highlightColor only gates it,
                        // and null also passes the check.
                        binding.iconLabelId.setTextColor(binding.root.context.resources.getColor(R.color.highlight))


                        binding.iconId.imageTintList = ColorStateList.valueOf(
                            binding.root.context.resources.getColor(
                                R.color.highlight
                            )
                        )
                    }
                }
            }
        }
    }
}
