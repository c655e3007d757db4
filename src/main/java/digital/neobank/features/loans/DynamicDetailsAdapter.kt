/*
 * Shows a list of detail rows, each with an icon, two texts and a divider, and reports taps on
 * copy icons. submitList passes a list to an AsyncListDiffer, which diffs it against the current
 * list off the main thread and then tells this adapter which rows changed. getItemCount and
 * onBindViewHolder read differ.currentList, and each holder's bind fills one row from its item.
 */
package digital.neobank.features.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextRowBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.loans.installmentLoan.DynamicDetailsItem
import digital.neobank.features.loans.installmentLoan.DynamicImageTypeUi
import digital.neobank.R

class DynamicDetailsAdapter :
    RecyclerView.Adapter<DynamicDetailsAdapter.DynamicDetailsItemViewHolder>() {

    /**
     * Both checks compare only titleText and detailsText. Two rows with the same pair count as one
     * unchanged item, so a change to imageType or dashLineVisibility alone does not rebind the
     * row.
     */
    class DynamicDetailsDiffCallback : DiffUtil.ItemCallback<DynamicDetailsItem>() {

        override fun areContentsTheSame(oldItem: DynamicDetailsItem, newItem: DynamicDetailsItem) =
            oldItem.titleText == newItem.titleText &&
                    oldItem.detailsText == newItem.detailsText

        override fun areItemsTheSame(oldItem: DynamicDetailsItem, newItem: DynamicDetailsItem) =
            oldItem.titleText == newItem.titleText &&
                    oldItem.detailsText == newItem.detailsText
    }

    /**
     * The adapter's only list state. currentList changes only after a diff started by submitList
     * finishes.
     */
    val differ = AsyncListDiffer(this, DynamicDetailsDiffCallback())

    /**
     * Precondition: assign this before any COPY icon is tapped, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (DynamicDetailsItem, position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicDetailsItemViewHolder {
        val binding = IconTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DynamicDetailsItemViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: DynamicDetailsItemViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    /**
     * AsyncListDiffer ignores a resubmit of the same list instance, so pass a new list to trigger
     * a diff.
     */
    fun submitList(list: List<DynamicDetailsItem>) = differ.submitList(list)

    inner class DynamicDetailsItemViewHolder(
        val binding: IconTextRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DynamicDetailsItem, position: Int) = with(binding) {
            icon.setVisible(item.imageType != DynamicImageTypeUi.NOTHING)

            // AMOUNT gets its own drawable. Every other type, including COPY, gets the copy
            // drawable, and NOTHING also gets it even though the icon is hidden.
            when (item.imageType) {
                DynamicImageTypeUi.AMOUNT -> {
                    icon.setBackgroundResource(R.drawable.ico_copy_with_shadow)
                }

                else -> icon.setBackgroundResource(R.drawable.ic_dynamic_details_copy)
            }

            // Only the copy icon reports clicks.
            icon.setDebouncedClickListener {
                if (item.imageType == DynamicImageTypeUi.COPY) {
                    // Passes the position this holder had when it was bound.
                    itemClickListener(item, position)
                }
            }

            bodyText.text = item.titleText
            titleText.text = item.detailsText
            // The divider is set on every bind, so a recycled row never keeps the previous item's
            // divider state.
            divider.setVisible(item.dashLineVisibility)
        }
    }
}
