/*
 * Shows a paged list of customer fund actions in a RecyclerView, one row per
 * CustomerFundActionsItem. PagingDataAdapter supplies the items and uses FundActionDiffCallback to
 * match rows by id and content. onCreateViewHolder inflates the same FundActionViewHolder layout
 * for every row, and onBindViewHolder fills it from the item at that position. Binding runs in two
 * passes: the action type picks the icon, amount text, unit label and description, then the
 * request status sets tags, arrow and colors, overriding the first pass wherever both touch the
 * same view. Row clicks call the adapter's clickListener, which the adapter copies onto each
 * holder when it binds it.
 */
package digital.neobank.features.broker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.textview.MaterialTextView
import digital.neobank.databinding.FundActionItemBinding
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.applyTagColor as setBackgroundColorRes
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setImageTintRes as setTintRes

class FundActionsAdapter :
    PagingDataAdapter<CustomerFundActionsItem, MappingViewHolder<CustomerFundActionsItem>>(FundActionDiffCallback()) {
    private val items = arrayListOf<CustomerFundActionsItem>()

    /**
     * Binds a row and then hands the adapter's current listener to the holder. If getItem returns
     * null, as PagingDataAdapter does for a placeholder, the !! throws and the catch only prints
     * the stack trace, so the row keeps whatever an earlier bind left on it. Assigning
     * holder.clickListener after bind still works, because the click handler set inside bind reads
     * that field when the click happens, not when bind runs.
     */
    override fun onBindViewHolder(holder: MappingViewHolder<CustomerFundActionsItem>, position: Int) {
        try {
            val item = getItem(position)
            (holder as FundActionViewHolder).bind(
                item!!
            ) { clickListener.invoke(item) }
            holder.clickListener = clickListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the size of the current paging snapshot as reported by PagingDataAdapter.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * There is only one view type, so viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the row itself; parent is passed so the inflated root gets layout
     * params from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<CustomerFundActionsItem> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FundActionItemBinding.inflate(inflater, parent, false)
        return FundActionViewHolder(binding, parent)
    }

    fun replaceItems(newData: List<CustomerFundActionsItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Defaults to a no-op so rows can be clicked before a caller sets it. A later change reaches a
     * row only when that row is bound again, because each holder keeps its own copy.
     */
    var clickListener: (CustomerFundActionsItem) -> Unit = { }

    class FundActionViewHolder(
        val binding: FundActionItemBinding, val parent: ViewGroup
    ) :
        MappingViewHolder<CustomerFundActionsItem>(binding.root, parent) {

        /**
         * Set by the adapter on every bind and read only when the row is clicked.
         */
        var clickListener: (CustomerFundActionsItem) -> Unit = { }

        val amountText: MaterialTextView = binding.tvTransactionAmount

        val fundStateButton: MaterialTextView = binding.btnFundState

        val tagText: MaterialTextView = binding.tvTag
        val tagGroup: Group = binding.tagGroup

        val icon: ImageView = binding.icon
        val dateText: MaterialTextView = binding.tvTransactionDate

        val descriptionText: MaterialTextView = binding.tvTransactionDescription

        val timeText: MaterialTextView = binding.tvTransactionTime

        val unitText: MaterialTextView = binding.tvAccountTransactionMoneyUnit
        /**
         * Read once from the inflated layout, so every bind can restore the unit label after an
         * action type such as COLLATERALIZE_FUND replaced it on this reused holder.
         */
        private val defaultUnitLabel: CharSequence = unitText.text
        /**
         * The layout's original color state lists for description, date and time, put back when
         * the status is WAIT_FOR_VERIFY after an earlier item on this holder recolored them.
         */
        private val defaultDescriptionColors = descriptionText.textColors
        private val defaultDateColors = dateText.textColors
        private val defaultTimeColors = timeText.textColors
        val arrowImage: AppCompatImageView = binding.appCompatImageViewArrow

        override fun bind(
            item: CustomerFundActionsItem, clickListener: (Any) -> Unit
        ) {
            // Item clicks go to the listener assigned by the adapter, not the one passed in
            itemView.setDebouncedClickListener { this.clickListener.invoke(item) }
            // A null amount shows the noAmountText string; otherwise the amount is converted to
            // Double and formatted. COLLATERALIZE_FUND and REVOKE_COLLATERALIZED_FUND overwrite
            // this text below.
            if (item.amount == null) {
                amountText.text =
                    binding.root.resources.getString(R.string.noAmountText)
            } else {
                amountText.text = item.amount.toDouble().formatAmount()
            }
            dateText.text = item.completeDate
            timeText.text = item.completeTime
            descriptionText.text = item.fundName
            // These resets undo what a previous item did to this recycled holder: the unit label
            // may have been replaced by the fund unit label, and the arrow may have been hidden by
            // PROFIT or by a removed or rejected status.
            unitText.text = defaultUnitLabel
            arrowImage.visibility = View.VISIBLE
            // First pass: the action type chooses icon, description and amount colors. Any other
            // action type falls to else and keeps the amount, fundName and resets set above.
            when (item.actionType) {
                "COLLATERALIZE_FUND" -> {
                    icon.setImageResource(R.drawable.ic_collateralize)
                    // Collateral rows show a unit count instead of a money amount: numberOfUnits
                    // 12 shows 12 with the fund unit label beside it.
                    amountText.text = item.numberOfUnits.toString()
                    amountText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.neutral_color))
                    unitText.text =
                        unitText.context.getString(R.string.fundUnitLabel)
                    unitText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.neutral_color))
                    descriptionText.text =
                        descriptionText.context.getString(R.string.fundActionCollateralizeDescription)
                }

                "ISSUE" -> {
                    // ISSUE is the only action that checks the status in this pass: a removed
                    // issue gets the close icon here, and the status pass then turns its text to
                    // the error color.
                    if (item.requestStatus == BrokerRequestStatus.REMOVED) {
                        icon.setImageResource(R.drawable.ic_close)
                    } else
                        icon.setImageResource(R.drawable.ic_issue)
                    // setBackgroundColorRes is the imported applyTagColor under another name. The
                    // state button is styled and labeled, then set to GONE, so it is not shown and
                    // takes no space in the row.
                    fundStateButton.setBackgroundColorRes(R.color.material_green_600)
                    fundStateButton.text =
                        binding.root.context.getString(R.string.issueButtonText)
                    descriptionText.text =
                        binding.root.context.getString(R.string.fundActionIssueDescription)
                    fundStateButton.visibility = View.GONE
                    unitText.setTextColor(binding.root.context.resources.getColor(R.color.fund_action_amount))
                    amountText.setTextColor(binding.root.context.resources.getColor(R.color.fund_action_amount))
                }

                "REVOKE_COLLATERALIZED_FUND" -> {
                    icon.setImageResource(R.drawable.ic_price)
                    // setTintRes is the imported setImageTintRes under another name.
                    icon.setTintRes(R.color.material_on_accent_emphasis_disabled)
                    amountText.text = item.numberOfUnits.toString()
                    amountText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fund_action_amount))
                    unitText.text =
                        unitText.context.getString(R.string.fundUnitLabel)
                    unitText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fund_action_amount))
                    descriptionText.text =
                        descriptionText.context.getString(R.string.fundActionRevokeCollateralDescription)
                }

                "CANCEL" -> {
                    icon.setImageResource(R.drawable.ic_request_cancel)
                    fundStateButton.setBackgroundColorRes(R.color.neutral_color)
                    fundStateButton.text =
                        binding.root.context.getString(R.string.fundActionCancelButtonText)
                    fundStateButton.visibility = View.GONE
                    descriptionText.text =
                        binding.root.context.getString(R.string.fundActionCancelDescription)
                    unitText.setTextColor(binding.root.context.resources.getColor(R.color.neutral_color))
                    amountText.setTextColor(binding.root.context.resources.getColor(R.color.neutral_color))
                }

                "PROFIT" -> {
                    // PROFIT hides the arrow, but a WAIT_FOR_VERIFY status in the second pass sets
                    // it visible again, so a pending profit row still shows it.
                    arrowImage.visibility = View.GONE
                    icon.setImageResource(R.drawable.ic_profit)
                    descriptionText.text =
                        binding.root.context.getString(R.string.fundActionProfitDescription)
                    fundStateButton.visibility = View.GONE
                    unitText.setTextColor(binding.root.context.resources.getColor(R.color.fund_action_amount))
                    amountText.setTextColor(binding.root.context.resources.getColor(R.color.fund_action_amount))
                }

                else -> {}
            }

            // Second pass, run after the action pass so its colors and icon win where both set the
            // same view: a REMOVED ISSUE row first gets fund_action_amount colors for amount and
            // unit, then material_on_error. Statuses not listed leave the first pass as it is.
            when (item.requestStatus) {
                // Pending rows show the tag group rather than the text tag and go back to the
                // layout's own text colors.
                BrokerRequestStatus.WAIT_FOR_VERIFY -> {
                    tagGroup.visibility = View.VISIBLE
                    tagText.visibility = View.GONE
                    arrowImage.visibility = View.VISIBLE
                    descriptionText.setTextColor(defaultDescriptionColors)
                    dateText.setTextColor(defaultDateColors)
                    timeText.setTextColor(defaultTimeColors)
                }

                // Verified rows hide the state button and every tag view, give the description the
                // verify color and mute the date and time.
                BrokerRequestStatus.VERIFIED -> {
                    fundStateButton.visibility = View.GONE
                    tagGroup.visibility = View.GONE
                    tagText.visibility = View.GONE
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_verify
                        )
                    )
                    dateText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_accent_emphasis_disabled
                        )
                    )
                    timeText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_accent_emphasis_disabled
                        )
                    )

                }

                // Removed rows hide the arrow, show the removed text tag and paint description,
                // date, time, unit and amount in the error color.
                BrokerRequestStatus.REMOVED -> {
                    tagGroup.visibility = View.GONE
                    arrowImage.visibility = View.GONE
                    tagText.visibility = View.VISIBLE
                    tagText.text =
                        binding.root.context.getString(R.string.removedTagText)
                    tagText.setTextColor(
                        ContextCompat.getColor(
                            tagText.context,
                            R.color.material_on_error
                        )
                    )
                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    dateText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    timeText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    unitText.setTextColor(binding.root.context.resources.getColor(R.color.material_on_error))
                    amountText.setTextColor(binding.root.context.resources.getColor(R.color.material_on_error))
                }

                // Both rejection kinds are handled alike: the info icon replaces the icon chosen
                // by the action type, the tag reads rejectedTagText in the neutral color, and the
                // remaining text turns to the error color.
                BrokerRequestStatus.SYSTEM_REJECTED, BrokerRequestStatus.ADMIN_REJECTED -> {
                    icon.setImageResource(R.drawable.ic_info)
                    tagGroup.visibility = View.GONE
                    arrowImage.visibility = View.GONE
                    tagText.visibility = View.VISIBLE
                    tagText.text =
                        binding.root.context.getString(R.string.rejectedTagText)
                    tagText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.neutral_color
                        )
                    )

                    descriptionText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    dateText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    timeText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.material_on_error
                        )
                    )
                    unitText.setTextColor(binding.root.context.resources.getColor(R.color.material_on_error))
                    amountText.setTextColor(binding.root.context.resources.getColor(R.color.material_on_error))

                }

                else -> {}
            }
        }
    }

    class FundActionDiffCallback : DiffUtil.ItemCallback<CustomerFundActionsItem>() {
        /**
         * Paging uses this to pair an old row with a new one; the id alone decides identity, so an
         * item with the same id but changed fields counts as an update rather than a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItem: CustomerFundActionsItem, newItem: CustomerFundActionsItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CustomerFundActionsItem, newItem: CustomerFundActionsItem): Boolean {
            // Runs only for pairs with the same id and compares them with equals; when it returns
            // false the row is bound again through onBindViewHolder.
            return oldItem == newItem
        }

    }
}
