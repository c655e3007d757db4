/*
 * Feeds a RecyclerView with one text row per string in items. Both setters replace the whole list
 * and call notifyDataSetChanged, and every row is a ReviewCommentViewHolder whose label shows the
 * string.
 */
package digital.neobank.features.openAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextRowBinding
import digital.neobank.core.base.MappingViewHolder

class OpenAccountMapper : RecyclerView.Adapter<MappingViewHolder<*>>() {

    private val items: ArrayList<String> = arrayListOf()


    fun setReviewComments(list: ArrayList<ReviewComment>) {
        items.clear()
        // Flattens the comments of each review and trims them: reviews with [" a", "b "] and null
        // give rows "a" and "b", and null comments add nothing.
        list.forEach { item ->
            item.comments?.forEach {
                items.add(it.trim())
            }
        }
        notifyDataSetChanged()
    }

    fun setComments(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class ReviewCommentViewHolder(
        val view: ImageTextRowBinding,
        val parent: ViewGroup
    ) : MappingViewHolder<String>(view.root, parent) {

        // Comment rows are not clickable, so the listener is ignored.
        override fun bind(item: String, clickListener: (Any) -> Unit) {
            view.label.text = item
        }
    }

    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        return bindItem(holder, position)
    }

    /**
     * The cast holds because onCreateViewHolder builds only ReviewCommentViewHolder; any other
     * holder would throw ClassCastException.
     */
    fun bindItem(holder: MappingViewHolder<*>, position: Int) {
        ((holder as ReviewCommentViewHolder).bind(items[position], {}))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        return ReviewCommentViewHolder(
            ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            , parent
        )
    }
}
