/*
 * Renders info blocks that can hold headers, captions, a link, a nested option list and a guide
 * button, all in one shared layout. Each part is shown or hidden from its own field on the item,
 * so blocks with different content reuse the same views. Lists reach the rows through an
 * AsyncListDiffer, and getItemCount and onBindViewHolder read differ.currentList. Guide-button
 * taps go to itemClickListener, and link taps open the link's url.
 */
package digital.neobank.features.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding3
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setHighlightedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleIfNotBlank
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.loans.installmentLoan.DisplayType
import digital.neobank.features.loans.installmentLoan.InfoDetail
import digital.neobank.R

class InfoDetailAdapter : RecyclerView.Adapter<InfoDetailAdapter.InfoDetailViewHolder>() {

    /**
     * Diffing looks only at info, bottomHeader and header. A change limited to the link, the
     * captions, the descriptions or showPointingGuide does not rebind the row.
     */
    class InfoDetailDiffCallback : DiffUtil.ItemCallback<InfoDetail>() {

        override fun areContentsTheSame(oldItem: InfoDetail, newItem: InfoDetail) =
            oldItem.info == newItem.info &&
                    oldItem.bottomHeader == newItem.bottomHeader &&
                    oldItem.header == newItem.header

        override fun areItemsTheSame(oldItem: InfoDetail, newItem: InfoDetail) =
            oldItem.info == newItem.info &&
                    oldItem.bottomHeader == newItem.bottomHeader &&
                    oldItem.header == newItem.header
    }

    val differ = AsyncListDiffer(this, InfoDetailDiffCallback())

    /**
     * Must be assigned before labelOne is tapped, because it is an unset lateinit until then.
     */
    lateinit var itemClickListener: (InfoDetail, position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoDetailViewHolder {
        val binding = ListScreenBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: InfoDetailViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    /**
     * A null list clears currentList, and the differ then dispatches removals for every row.
     */
    fun submitList(list: List<InfoDetail>?) = differ.submitList(list)

    inner class InfoDetailViewHolder(
        val binding: ListScreenBinding3
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InfoDetail, position: Int) = with(binding) {
            titleOne.setVisibleIfNotBlank(item.header)
            titleTwo.setVisibleIfNotBlank(item.bottomHeader)
            // With a null or blank link title, labelThree is hidden.
            labelThree.setVisibleIfNotBlank(item.link?.title)
            item.link?.title?.let {
                // If the link title contains the loyalty_rule string, only that part is
                // highlighted. Otherwise the whole title is passed as the highlight, so all of it
                // is marked.
                if (it.contains(root.context.getString(R.string.loyalty_rule))) {
                    labelThree.setHighlightedText(
                        it,
                        root.context.getString(R.string.loyalty_rule)
                    )
                } else {
                    labelThree.setHighlightedText(
                        it,
                        it
                    )
                }
            }
            // The listener is attached even when there is no link. A null url is replaced by an
            // empty string before it reaches openLink.
            labelThree.setDebouncedClickListener { root.context.openLink(item.link?.url ?: "") }
            labelTwo.setVisibleIfNotBlank(item.info)
            // Uses isNullOrEmpty rather than a blank check, so info made only of spaces still
            // shows imageOne.
            imageOne.setVisible(!item.info.isNullOrEmpty())
            captionOne.setVisibleIfNotBlank(item.topDescription)
            captionTwo.setVisibleIfNotBlank(item.bottomDescription)

            // The button is shown only when the item asks for the pointing guide.
            labelOne.setVisible(item.showPointingGuide == true)
            // The separator is hidden under the last item.
            separatorOne.setVisible(bindingAdapterPosition != differ.currentList.size - 1)
            // The list view is shown only when there are descriptions to set up.
            recyclerView.setVisible(!item.descriptionList?.descriptions.isNullOrEmpty())
            // Setup is skipped when descriptions is null, and the view above is already hidden in
            // that case. An empty list still reaches setupOptionList while the view stays hidden.
            item.descriptionList?.descriptions?.toTypedArray<String?>()?.let {
                // The two flags come from displayType. COUNTER sets only the first and
                // BULLET_POINT only the second, and any other value, including null, passes false
                // for both.
                recyclerView.setupOptionList(
                    it.copyOf(),
                    item.descriptionList?.displayType == DisplayType.COUNTER,
                    item.descriptionList?.displayType == DisplayType.BULLET_POINT
                )
            }
            // Passes the item and the position it had at bind time.
            labelOne.setDebouncedClickListener { itemClickListener(item, position) }
        }
    }
}
