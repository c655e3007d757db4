/*
 * Shows a paged list of buyer receipts as image-and-text rows and reports row taps through
 * clickListener. onBindViewHolder passes each position to bindHolder. bindHolder takes the item
 * from the paging data, binds it into a ReceiptViewHolder and copies the adapter's clickListener
 * into that holder. The holder fills in the date, amount, issuer and a status badge, then picks
 * the title, note and date from the item's status. Each bind starts from the layout's own title
 * and note text, so a recycled row carries nothing over from its previous item.
 */
package digital.neobank.features.profile.document.drugStore

import digital.neobank.R

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import app.ui.binding.ImageTextRowBinding
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setViewVisibility
import digital.neobank.core.extentions.tintImageView
import digital.neobank.core.util.CoreUiHelpers

class BuyerReceiptMappers : PagingDataAdapter<GetBuyerReceiptsResponseItem, MappingViewHolder<Any>>(ReceiptDiffCallback()) {

    /**
     * Copied into a holder only when that holder is bound, so a new value reaches a row the next
     * time the row is bound.
     */
    var clickListener: (GetBuyerReceiptsResponseItem) -> Unit = { _ ->

    }

    private fun bindHolder(holder: MappingViewHolder<Any>, position: Int) {
        // Any failure is caught here, such as a null placeholder item reaching !! or a holder that
        // fails the cast. The row is then made INVISIBLE, keeping its space, instead of crashing.
        // A later successful bind makes it visible again.
        try {
            val item = getItem(position)
            val receiptHolder = holder as ReceiptViewHolder
            receiptHolder.bindItem(item!!, { clicked ->
                clickListener(clicked as GetBuyerReceiptsResponseItem)
            })

            // Setting this after bindItem still works, because the row's click lambda reads
            // itemClickListener when tapped, not when bound.
            receiptHolder.itemClickListener = clickListener
            holder.itemView.visibility = View.VISIBLE

        } catch (ex: Exception) {
            ex.printStackTrace()
            holder.itemView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<Any> {
        val binding = ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReceiptViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: MappingViewHolder<Any>, position: Int) {
        bindHolder(holder, position)
    }

    inner class ReceiptViewHolder(val binding: ImageTextRowBinding, val parent: ViewGroup) :
        MappingViewHolder<Any>(binding.root, parent) {

        /**
         * Captured once from the freshly inflated layout, before any bind changes the text. Each
         * bind restores these before applying status-specific text.
         */
        private val defaultTitle = binding.textView4.text
        private val defaultNote = binding.textView3.text

        var itemClickListener: (GetBuyerReceiptsResponseItem) -> Unit = { _ ->

        }

        override fun bind(o: Any, clickListener: (Any) -> Unit) {
            bindItem(o as GetBuyerReceiptsResponseItem, clickListener)
        }

        fun bindItem(
            item: GetBuyerReceiptsResponseItem,
            clickListener: (Any) -> Unit
        ) {

            itemView.setDebouncedClickListener {
                itemClickListener(item)
            }
            binding.textView4.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorPrimary))
            binding.textView7.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))
            binding.textView6.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))
            binding.textView5.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))
            binding.textView3.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))
            binding.textView2.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))
            binding.textView1.setTextColor(CoreUiHelpers.getContextResources(binding).getColor(R.color.colorSecondary))

            binding.icon.tintImageView(R.color.colorPrimary)
            binding.leftArrow.tintImageView(R.color.colorPrimary)

            binding.textView7.text = item.createDate

            binding.textView6.text = item.totalAmount?.formatAmount()

            binding.textView5.text = item.issuer

            // getTextAndColor yields the badge text and an optional color resource. A null status
            // gives a null pair, which hides the badge and sets no tint.
            val validateTextAndColor = item.status?.getTextAndColor(binding.root.context)

            binding.tvStatus.text = validateTextAndColor?.first
            binding.tvStatus.setViewVisibility(!validateTextAndColor?.first.isNullOrEmpty())
            validateTextAndColor?.second?.let {
                binding.tvStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, it))
            }

            // The reset comes first because the when below only overwrites fields for some
            // statuses. For example, CREATED changes nothing, so without the reset a recycled row
            // that last showed a REJECTED receipt would keep its closed title and rejected note.
            binding.textView4.text = defaultTitle
            binding.textView3.text = defaultNote
            when (item.status) {
                ReceiptItemStatus.CREATED -> {
                }
                ReceiptItemStatus.ACTIVE -> {
                    binding.textView3.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.activeReceiptNote
                    )
                }
                // WAITING_FOR_DESTROY, DESTROYED and REJECTED replace the createDate in textView7
                // with completeDate. INACTIVE takes the closed title but keeps createDate.
                ReceiptItemStatus.WAITING_FOR_DESTROY -> {
                    binding.textView4.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.receiptClosedTitle
                    )
                    binding.textView7.text = item.completeDate
                    binding.textView3.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.waitingForDestroyNote
                    )
                }
                ReceiptItemStatus.DESTROYED -> {
                    binding.textView4.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.receiptClosedTitle
                    )
                    binding.textView7.text = item.completeDate
                }
                ReceiptItemStatus.REJECTED -> {
                    binding.textView4.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.receiptClosedTitle
                    )
                    binding.textView7.text = item.completeDate
                    binding.textView3.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.rejectedReceiptNote
                    )

                }
                ReceiptItemStatus.CANCELLED_DUE_TO_TIMEOUT ->{
                    binding.textView4.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.cancelledReceiptTitle
                    )
                    // This runs after the badge visibility was set from the status text, so a
                    // timed-out receipt hides the badge even when getTextAndColor returns text.
                    binding.tvStatus.setViewVisibility(false)
                }
                ReceiptItemStatus.INACTIVE -> {
                    binding.textView4.text = CoreUiHelpers.getContextResources(binding).getString(
                        R.string.receiptClosedTitle
                    )
                }
             null -> {}
            }
        }

    }

}
