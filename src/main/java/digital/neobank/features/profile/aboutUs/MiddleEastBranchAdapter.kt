/*
 * Shows branch rows of title and information text. Each submitted list is diffed against the
 * current one by AsyncListDiffer. Callers pass lists to submitList or to the public differ.
 * getItemCount and onBindViewHolder both read differ.currentList, which changes only when a diff
 * result is applied.
 */
package digital.neobank.features.profile.aboutUs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintPairBinding
import digital.neobank.features.profile.MiddleEastBranchItem

class MiddleEastBranchAdapter :
    RecyclerView.Adapter<MiddleEastBranchAdapter.MiddleEastBranchViewHolder>() {

    /**
     * Built with this adapter so that the differ posts the insert, remove and change notifications
     * itself.
     */
    val differ = AsyncListDiffer(this, MiddleEastBranchDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiddleEastBranchViewHolder {
        val binding = ConstraintPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MiddleEastBranchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MiddleEastBranchViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    fun submitList(list: List<MiddleEastBranchItem>) {
        differ.submitList(list)
    }

    class MiddleEastBranchViewHolder(private val binding: ConstraintPairBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read when the holder is created, before any English row can change the font.
         */
        private val defaultTypeface = binding.firstText.typeface

        fun bind(item: MiddleEastBranchItem) {
            binding.secondText.text = item.title
            binding.firstText.text = item.information
            // The English font is applied for English items; other items get the layout's original
            // typeface back, so a recycled row does not keep it.
            if (item.isTheTextInEnglish == true) binding.firstText.applyEnglishFont(binding.firstText.context)
            else binding.firstText.typeface = defaultTypeface

        }
    }

    class MiddleEastBranchDiffCallback : DiffUtil.ItemCallback<MiddleEastBranchItem>() {

        /**
         * All three fields form the identity, so editing any of them counts as removing one row
         * and inserting another rather than updating it.
         */
        override fun areItemsTheSame(oldItem: MiddleEastBranchItem, newItem: MiddleEastBranchItem): Boolean {
            return oldItem.title == newItem.title && oldItem.information == newItem.information && oldItem.isTheTextInEnglish == newItem.isTheTextInEnglish
        }

        override fun areContentsTheSame(oldItem: MiddleEastBranchItem, newItem: MiddleEastBranchItem): Boolean {
            // This check runs only after areItemsTheSame is true, so it compares the same fields
            // and never reports a row as changed.
            return oldItem.title == newItem.title && oldItem.information == newItem.information && oldItem.isTheTextInEnglish == newItem.isTheTextInEnglish
        }
    }
}
