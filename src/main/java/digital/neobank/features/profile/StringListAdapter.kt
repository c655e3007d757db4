/*
 * Displays a list of strings as badge rows, setting each string as the row's label text.
 * submitList hands lists to an AsyncListDiffer, which works out changes off the main thread and
 * updates the rows.
 */
package digital.neobank.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.BadgeBinding

class StringListAdapter : 
    androidx.recyclerview.widget.RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    /**
     * Its currentList is the only source for both the item count and the bound rows.
     */
    val differ = AsyncListDiffer(this, StringDiffCallback())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringViewHolder {

        val binding = BadgeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StringViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    inner class StringViewHolder(
        val binding: BadgeBinding,
        val context: android.content.Context
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) = with(binding) {
            labelText.text = item
        }
    }

    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings carry no separate id, so identity and contents are both plain equality. An
         * edited string therefore diffs as a removal plus an insertion, and equal strings are
         * treated as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
    
    /**
     * An identical new list produces no row updates, because every string matches its old
     * counterpart.
     */
    fun submitList(list: List<String>) {
        differ.submitList(list)
    }
}
