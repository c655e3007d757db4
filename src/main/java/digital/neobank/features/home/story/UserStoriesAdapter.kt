/*
 * Displays styled story text lines in a RecyclerView. Lists passed to submitList go to an
 * AsyncListDiffer, which diffs them on a background thread and reports the changes to this
 * adapter. getItemCount and onBindViewHolder both read the differ's currentList, so they see the
 * list the differ last committed. Each row inflates TextLineBinding, and StoryViewHolder.bind maps
 * the item's optional size, bold, color and alignment fields onto the row's TextView.
 */
package digital.neobank.features.home.story

import digital.neobank.R

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.TextLineBinding

import digital.neobank.core.extentions.applyAlignment
import digital.neobank.core.extentions.boldDigits
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.toColorIntOrNull
import digital.neobank.features.home.BoldType
import digital.neobank.features.home.SizeType
import digital.neobank.features.home.UserStoriesItemTextResponse


class UserStoriesAdapter : RecyclerView.Adapter<UserStoriesAdapter.StoryViewHolder>() {
    inner class StoryViewHolder(val bind: TextLineBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * Text is set first, then each optional field is applied in turn; a null sizeType,
         * boldType or alignmentType skips its step and leaves what the view already shows.
         */
        fun bind(item: UserStoriesItemTextResponse) {
            bind.text.text = item.text

            // The enum names sit one step below the style names: NORMAL gets the small style,
            // MEDIUM the medium one and BIG XMedium.
            item.sizeType?.let {
                when (it) {
                    SizeType.NORMAL -> bind.text.setTextAppearanceCompat(R.style.NeobankTextSmall)
                    SizeType.MEDIUM -> bind.text.setTextAppearanceCompat(R.style.NeobankTextMedium)
                    SizeType.BIG -> bind.text.setTextAppearanceCompat(R.style.NeobankTextXMedium)
                }
            }

            item.boldType?.let {
                when (it) {
                    // Passing the view's current typeface keeps its font family and changes only
                    // the style.
                    BoldType.NORMAL -> bind.text.setTypeface(bind.text.typeface, Typeface.NORMAL)
                    BoldType.BOLD -> bind.text.setTypeface(bind.text.typeface, Typeface.BOLD)
                    // Digit-only bolding leaves the typeface alone and is done by boldDigits on
                    // the text already set.
                    BoldType.NUMBERS_BOLD -> bind.text.boldDigits()
                }
            }

            // Color is always set, falling back to the default text color, so a recycled view
            // never keeps an earlier item's color; a color without its leading hash is read with
            // one, and a malformed one falls back too.
            item.textColor?.let { if (it.startsWith("#")) it else "#$it" }?.toColorIntOrNull()?.let {
                bind.text.setTextColor(it)
            } ?: bind.text.setTextColor(
                ContextCompat.getColor(
                    bind.text.context,
                    R.color.defaultText
                )
            )

            item.alignmentType?.let {
                bind.text.applyAlignment(it)
            }
        }
    }

    /**
     * No id is compared, so rows with equal text and styling count as the same item, and the diff
     * cannot tell such duplicates apart.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<UserStoriesItemTextResponse>() {
        override fun areItemsTheSame(
            oldItem: UserStoriesItemTextResponse,
            newItem: UserStoriesItemTextResponse
        ): Boolean {
            // Identity uses four fields; contents also compare sizeType, so a change only in
            // size rebinds the row.
            return oldItem.text == newItem.text &&
                    oldItem.textColor == newItem.textColor &&
                    oldItem.boldType == newItem.boldType &&
                    oldItem.alignmentType == newItem.alignmentType
        }

        override fun areContentsTheSame(
            oldItem: UserStoriesItemTextResponse,
            newItem: UserStoriesItemTextResponse
        ): Boolean {
            return oldItem.text == newItem.text &&
                    oldItem.textColor == newItem.textColor &&
                    oldItem.boldType == newItem.boldType &&
                    oldItem.alignmentType == newItem.alignmentType &&
                    oldItem.sizeType == newItem.sizeType
        }
    }

    /**
     * The differ holds this adapter and sends it insert, remove, move and change events after each
     * background diff.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback())

    fun getDiffer() = differ

    /**
     * Diffing runs off the main thread, and currentList switches to the new list only once the
     * result is dispatched, so getItemCount can still report the old size right after this call.
     */
    fun submitList(list: List<UserStoriesItemTextResponse>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder(
            TextLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(
        holder: StoryViewHolder,
        position: Int
    ) {
        holder.bind(differ.currentList.get(position))
    }

}
