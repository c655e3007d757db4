/*
 * Shows a paged list of buyer receipts, one row per GetBuyerReceiptsResponseItem, with each row's
 * icons, colours and labels chosen by the receipt's status. Paging feeds items into the adapter,
 * and ReceiptDiffCallback compares them. onBindViewHolder fetches each item, hands it to
 * ReceiptViewHolder.bind, then copies the adapter's onItemClick into the holder, whose click
 * handler reads that copy when the row is tapped. Views are recycled, so a bind resets only what
 * its status branch touches.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import app.ui.binding.ImageTextRowBinding2
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus

/**
 * Items come from PagingData submitted by the owner, and ReceiptDiffCallback decides which rows
 * changed. Every row uses the same holder type, so onBindViewHolder casts without checking
 * viewType.
 */
class BuyerReceiptsAdapter :
    PagingDataAdapter<GetBuyerReceiptsResponseItem, MappingViewHolder<*>>(ReceiptDiffCallback()) {

    /**
     * This is a no-op until the owner assigns it. Each bind copies the current value into the
     * holder, so a listener assigned after rows are bound reaches those rows only when they are
     * bound again.
     */
    var onItemClick: (GetBuyerReceiptsResponseItem) -> Unit = {}

    /**
     * Runs getItem, then bind, then the listener copy. Copying the listener after bind still
     * works, because the handler set in bind reads the holder's clickListener when the row is
     * tapped, not when it is bound.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<*>, position: Int) {
        try {
            // getItem also tells Paging that this position was accessed, which can start loading
            // nearby pages. It returns null for a placeholder, and the !! then throws into the
            // catch below.
            val item = getItem(position)
            (holder as ReceiptViewHolder).bind(item!!) { onItemClick(it as GetBuyerReceiptsResponseItem) }
            (holder as ReceiptViewHolder).clickListener = onItemClick
        } catch (e: Exception) {
            // Any failure in getItem, the cast or bind is only printed. The row keeps whatever the
            // finished steps, or an earlier bind, left in its views.
            e.printStackTrace()
        }
    }

    /**
     * viewType is ignored: every row is inflated from ImageTextRowBinding2 and wrapped in a
     * ReceiptViewHolder, which onBindViewHolder relies on when it casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
        val binding = ImageTextRowBinding2.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return ReceiptViewHolder(binding, parent)
    }

    /**
     * Holds the row binding and fills it according to the receipt's status. parent is passed on to
     * MappingViewHolder together with the row's root view.
     */
    inner class ReceiptViewHolder(val binding: ImageTextRowBinding2, val parent: ViewGroup) :
        MappingViewHolder<GetBuyerReceiptsResponseItem>(binding.root, parent) {

        /**
         * The adapter sets this after each bind, and the click handler reads it on every tap.
         */
        var clickListener: (GetBuyerReceiptsResponseItem) -> Unit = {}

        // Item clicks go to the clickListener property, not to the passed listener
        override fun bind(item: GetBuyerReceiptsResponseItem, clickListener: (Any) -> Unit) {
            // Replaced on each bind so that the handler captures the receipt now shown, not the
            // one the recycled row showed before.
            itemView.setOnDebouncedClickListener { this@ReceiptViewHolder.clickListener(item) }
            // The CANCELLED branch below overwrites this createDate with completeDate. A null
            // totalAmount skips formatAmount, so null text is set and textView6 shows nothing.
            binding.textView7.text = item.createDate
            binding.textView6.text = item.totalAmount?.formatAmount()
            binding.textView5.text = item.issuer

            // getTextAndColor yields the status label as first and a colour resource id as second.
            // The id feeds the pill background and the imageView2 tint below.
            val statusAndColor = item.status?.getTextAndColor(binding.root.context)
            binding.materialTextView.text = statusAndColor?.first
            // Hidden when the status text is empty; REJECTED, EXPIRED and CANCELLED hide it again
            // below whatever the text is.
            binding.materialTextView.setVisible(statusAndColor?.first?.isNotEmpty() == true)
            // If status is null, statusAndColor is null and the !! here throws. The colours and
            // the when block are then skipped, and the error reaches the catch in
            // onBindViewHolder.
            binding.materialTextView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    statusAndColor?.second!!
                )
            )
            // Every named status branch below sets imageView2's tint again, so this value remains
            // only for a status that none of them matches.
            binding.imageView2.setImageTintRes(statusAndColor?.second!!)
            binding.textView4.setTextColor(statusAndColor?.second!!)


            // The branches do not all set the same views. REJECTED, EXPIRED and WAIT_FOR_SETTLEMENT leave
            // the textView1–textView7 colours unset, and only some branches set textView3 text, so
            // a recycled row may keep values left there by an earlier bind.
            when (item.status) {
                // WAIT_FOR_VERIFY and IN_LOAN_PROCESS set the same title, colours and label.
                ReceiptItemStatus.WAIT_FOR_VERIFY -> {
                    binding.textView4.text = binding.root.resources
                        .getString(R.string.receiptStatusTitle)
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusDefaultColor)
                    )
                    binding.imageView1.setImageResource(R.drawable.receipt_status_icon)
                    binding.imageView1.setImageTintRes(R.color.statusDefaultColor)
                    binding.imageView2.setImageTintRes(R.color.statusDefaultColor)
                    binding.textView3.text = binding.root.resources
                        .getString(R.string.pendingReceiptLabel)
                    // The row texts are set back to receiptTextColor. textView4 is not in this
                    // list because its colour was set at the top of the branch.
                    binding.textView7.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )
                    binding.textView6.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )
                    binding.textView5.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )
                    binding.textView3.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )
                    binding.textView2.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )
                    binding.textView1.setTextColor(
                        binding.root.resources
                            .getColor(R.color.receiptTextColor)
                    )

                }

                // REJECTED and EXPIRED share the rejected icon and the statusRejectedColor tints.
                // They differ in their title, and only EXPIRED sets a textView3 label.
                ReceiptItemStatus.REJECTED -> {
                    binding.imageView1.setImageResource(R.drawable.receipt_rejected_icon)
                    binding.textView4.text = binding.root.resources
                        .getString(R.string.rejectedReceiptTitle)
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusRejectedColor)
                    )
                    binding.imageView1.setImageTintRes(R.color.statusRejectedColor)
                    binding.imageView2.setImageTintRes(R.color.statusRejectedColor)
                    binding.materialTextView.setVisible(false)

                }

                ReceiptItemStatus.EXPIRED -> {
                    binding.imageView1.setImageResource(R.drawable.receipt_rejected_icon)
                    binding.textView4.text = binding.root.resources
                        .getString(R.string.dueDateReceiptTitle)
                    // EXPIRED, unlike REJECTED, replaces textView3's label with the due-date
                    // label. The receipt's own dueDate value is not shown anywhere in the row.
                    binding.textView3.text = binding.root.resources
                        .getString(R.string.dueDateReceiptLabel)
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusRejectedColor)
                    )
                    binding.imageView1.setImageTintRes(R.color.statusRejectedColor)
                    binding.imageView2.setImageTintRes(R.color.statusRejectedColor)
                    binding.materialTextView.setVisible(false)
                }

                // WAIT_FOR_SETTLEMENT is the only branch that uses statusApprovedColor. It shares
                // receiptStatusTitle and the status icon with the pending branches but sets no
                // textView3 label.
                ReceiptItemStatus.WAIT_FOR_SETTLEMENT -> {
                    binding.textView4.text =
                        binding.root.resources.getString(
                            R.string.receiptStatusTitle
                        )
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusApprovedColor)
                    )
                    binding.imageView1.setImageResource(R.drawable.receipt_status_icon)
                    binding.imageView1.setImageTintRes(R.color.statusApprovedColor)
                    binding.imageView2.setImageTintRes(R.color.statusApprovedColor)
                }

                ReceiptItemStatus.IN_LOAN_PROCESS -> {
                    binding.textView4.text =
                        binding.root.resources.getString(
                        R.string.receiptStatusTitle
                    )
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusDefaultColor)
                    )
                    binding.imageView1.setImageResource(R.drawable.receipt_status_icon)
                    binding.imageView1.setImageTintRes(R.color.statusDefaultColor)
                    binding.imageView2.setImageTintRes(R.color.statusDefaultColor)
                    binding.textView3.text = binding.root.resources
                        .getString(R.string.pendingReceiptLabel)
                    binding.textView7.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView6.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView5.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView3.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView2.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView1.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                }

                // SETTLED matches the pending branches in title, icon, tints and text colours. It
                // differs only in using settledReceiptLabel for textView3.
                ReceiptItemStatus.SETTLED -> {
                    binding.textView4.text =
                        binding.root.resources.getString(
                        R.string.receiptStatusTitle
                    )
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusDefaultColor)
                    )
                    binding.imageView1.setImageResource(R.drawable.receipt_status_icon)
                    binding.imageView1.setImageTintRes(R.color.statusDefaultColor)
                    binding.imageView2.setImageTintRes(R.color.statusDefaultColor)
                    binding.textView3.text = binding.root.resources
                        .getString(R.string.settledReceiptLabel)
                    binding.textView7.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView6.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView5.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView3.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView2.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView1.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                }

                // CANCELLED uses the same default colours and icon as SETTLED. It also hides the
                // status pill and shows completeDate in textView7, replacing the createDate set
                // near the top of bind.
                ReceiptItemStatus.CANCELLED -> {
                    binding.textView4.text =
                        binding.root.resources.getString(
                        R.string.receiptStatusTitle
                    )
                    binding.textView4.setTextColor(
                        binding.root.resources
                            .getColor(R.color.statusDefaultColor)
                    )
                    binding.imageView1.setImageResource(R.drawable.receipt_status_icon)
                    binding.imageView1.setImageTintRes(R.color.statusDefaultColor)
                    binding.imageView2.setImageTintRes(R.color.statusDefaultColor)
                    binding.materialTextView.setVisible(false)
                    binding.textView3.text = binding.root.resources
                        .getString(R.string.canceledReceiptLabel)
                    binding.textView7.text = item.completeDate
                    binding.textView7.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView6.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView5.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView3.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView2.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                    binding.textView1.setTextColor(binding.root.resources
                        .getColor(R.color.receiptTextColor))
                }

                // For a status that no branch names, the row keeps the pill background and
                // imageView2 tint from getTextAndColor, plus any other values a previous bind
                // left.
                null -> {}
                else -> {}
            }

        }
    }
}
