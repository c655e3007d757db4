/*
 * Shows a profile list made of two kinds of rows, bank-account info rows and setting rows, picked
 * by each item's integer value. Lists enter through submitItems into an AsyncListDiffer, whose
 * current list drives the count, the view type and binding. A card status tag and a language flag
 * given with the list restyle the info row whose rowValue is 4. Row taps copy text or open a
 * setting and report through the ProfileOtpCallback set by bindContractor. Each holder saves its
 * layout's default backgrounds, tints and colors so binds can restore them on recycled views.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.SwitchRowBinding3
import digital.neobank.core.components.DpConverter
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.core.extentions.setVisibleOrHidden
import digital.neobank.core.util.CardStatusTag

class ProfileAccountsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read by binds and click handlers, which only
     * run on holders created after it is set.
     */
    lateinit var ctx: Context

    /**
     * Holds the current list; DiffCallback decides which rows change when a new list is submitted,
     * and updates are dispatched to this adapter.
     */
    val differ = AsyncListDiffer(this, DiffCallback())

    /**
     * Only read when binding the info row whose rowValue is 4; null leaves that row showing its
     * plain info text.
     */
    var cardStatusTag: CardStatusTag? = null
    /**
     * Passed to CardStatusTag.getTextAndColor to pick the tag's text.
     */
    var isEnglish: Boolean? = null

    fun submitItems(
        list: List<NullableIntHolder>,
        cardStatusTag: CardStatusTag? = null,
        isEnglish: Boolean? = null
    ) {
        // The tag and language are stored right after submitList; rows bound from then on read the
        // new values, but rows the differ finds unchanged are not rebound and keep what they
        // showed.
        differ.submitList(list)
        this.cardStatusTag = cardStatusTag
        this.isEnglish = isEnglish
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten on every holder creation, so it holds the context of the last parent that
        // created a holder.
        ctx = parent.context

        // Any other view type, which comes from an item value other than 0 or 1, ends in the
        // IllegalArgumentException below.
        return when (viewType) {
            VIEW_TYPE_BANK_ACCOUNT -> {
                val binding = ConstraintRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BankAccountViewHolder(binding)
            }

            VIEW_TYPE_SETTING -> {
                val binding = SwitchRowBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SettingViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's value is its view type: 0 gives a bank-account row and 1 a setting row; a
        // null value throws here because of the !! operator.
        return differ.currentList[position]?.value!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows the item's view type, so the casts only hold if a value-0 item
        // is a ProfileBankAccountState and a value-1 item a SettingProfileBankAccountState;
        // otherwise a ClassCastException is thrown.
        when (holder) {
            is BankAccountViewHolder -> {
                holder.bind(differ.currentList[position] as ProfileBankAccountState)
            }

            is SettingViewHolder -> {
                holder.bind(differ.currentList[position] as SettingProfileBankAccountState)
            }
        }
    }

    inner class BankAccountViewHolder(val binding: ConstraintRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the freshly inflated layout, before any bind changes them, so later binds
         * on a recycled holder can put them back.
         */
        private val defaultContainerBackground = binding.container.background
        private val defaultInfoBackground = binding.tvInfo.background
        private val defaultInfoBackgroundTint = binding.tvInfo.backgroundTintList
        private val defaultIconBackgroundTint = binding.imgInfo.backgroundTintList

        fun bind(item: ProfileBankAccountState) {

            // StateTwo restores the layout's own background.
            when (item.shapeValue) {
                is ProfileSealedState.StateOne -> {
                    binding.container.setBackgroundResource(R.drawable.bg_state_one)
                }

                is ProfileSealedState.StateTwo -> {
                    binding.container.background = defaultContainerBackground
                }

                is ProfileSealedState.StateThree -> {
                    binding.container.setBackgroundResource(R.drawable.bg_state_three)
                }

                is ProfileSealedState.StateFour -> {
                    binding.container.setBackgroundResource(R.drawable.bg_state_four)
                }
            }


            // The click listener is only set when copying is allowed and is cleared otherwise.
            if (item.isCopyValue) {
                // Tapping copies infoValue and reports it; the card-status branch below may
                // replace this listener.
                itemView.setOnClickListener {
                    showInfoDialog(
                        holder = this,
                        item = item,
                        adapter = this@ProfileAccountsAdapter,
                        view = it
                    )
                }
            } else {
                itemView.setOnClickListener(null)
            }
            setVisibleOrGone(binding.viewTop, item.visibleTopViewValue)
            setVisibleOrGone(binding.viewBottom, item.visibleDownViewValue)
            if (item.isLastValue) {
                setVisibleOrHidden(binding.dashLine, item.visibleDashLineValue)
            } else {
                setVisibleOrGone(binding.dashLine, item.visibleDashLineValue)
            }
            setVisibleOrGone(binding.imgInfo, item.visibleLeftIconValue)
            // A null icon gives resource 0, which removes the icon's background.
            binding.imgInfo.setBackgroundResource(item.drawableLeftIconValue ?: 0)
            binding.subtitleText.setText(item.infoTitleValue)
            binding.tvInfo.setText(item.infoValue)
            binding.tvInfo.setTextColor(
                ContextCompat.getColor(
                    binding.subtitleText.context,
                    item.infoTextColorValue
                )
            )
            // Undo the badge background and tints that an earlier row-4 bind may have left on this
            // recycled holder.
            binding.tvInfo.background = defaultInfoBackground
            binding.tvInfo.backgroundTintList = defaultInfoBackgroundTint
            binding.imgInfo.backgroundTintList = defaultIconBackgroundTint
            item.run {
                // Example: rowValue 4 with tag POST_CARD shows the tag's text on a tinted badge,
                // swaps in the card-status icon and makes a tap also send rowValue 4. With
                // CARD_VERIFIED the badge stays, but the text goes back to infoValue.
                if (item.rowValue == 4 && cardStatusTag != null) {
                    val cardStatusTagTextAndColor = cardStatusTag?.getTextAndColor(ctx, isEnglish)

                    binding.tvInfo.setText(cardStatusTagTextAndColor?.text)
                    binding.tvInfo.setBackgroundResource(R.drawable.bg_status_badge)
                    binding.tvInfo.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                ctx,
                                cardStatusTagTextAndColor?.color ?: 0
                            )
                        )
                    )

                    // The badge text takes a fixed status color, replacing the infoTextColorValue
                    // set above.
                    binding.tvInfo.setTextColor(ctx.resources.getColor(R.color.statusText))

                    when (cardStatusTag) {
                        CardStatusTag.POST_CARD,
                        CardStatusTag.LN_PAN_VERIFIED,
                        CardStatusTag.WAIT_FOR_DELIVERY,
                        CardStatusTag.CARD_PERSONALIZED,
                        CardStatusTag.LN_MASKED_PAN,
                        CardStatusTag.LN_PAN_PERSONALIZED -> {
                            binding.imgInfo.setBackgroundResource(R.drawable.ic_card_status)
                            binding.tvInfo.setBackgroundTintList(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        ctx,
                                        cardStatusTagTextAndColor?.color ?: 0
                                    )
                                )
                            )
                            binding.imgInfo.setBackgroundTintList(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.statusIconTint
                                    )
                                )
                            )
                            // Replaces any listener set above, even when isCopyValue is false, so
                            // rows with these tags are always tappable.
                            itemView.setOnClickListener {
                                sendInfoAction(
                                    holder = this@BankAccountViewHolder,
                                    item = item,
                                    adapter = this@ProfileAccountsAdapter,
                                    view = it
                                )
                            }
                        }

                        CardStatusTag.CARD_VERIFIED,
                        CardStatusTag.WAITING_FOR_ACTIVATION -> {
                            // Keeps the badge background and tint but shows the row's own
                            // infoValue instead of the tag text.
                            binding.tvInfo.setText(item.infoValue)
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * Copies infoValue through copyViewText, then sends the row title, a space and the
         * copied-suffix string to the contractor's onCodeSent.
         */
        private fun showInfoDialog(
            holder: BankAccountViewHolder,
            item: ProfileBankAccountState,
            adapter: ProfileAccountsAdapter,
            view: View,
        ) {
            val tvInfo = holder.binding.tvInfo
            tvInfo.copyViewText(item.infoValue)

            adapter.contractor.onCodeSent(
                item.infoTitleValue + " " + adapter.ctx.getString(R.string.copiedSuffix)
            )
        }

        /**
         * Does the same copy and message as showInfoDialog but also passes rowValue, which is 4 on
         * the only path that attaches this handler.
         */
        private fun sendInfoAction(
            holder: BankAccountViewHolder,
            item: ProfileBankAccountState,
            adapter: ProfileAccountsAdapter,
            view: View,
        ) {
            val tvInfo = holder.binding.tvInfo
            tvInfo.copyViewText(item.infoValue)
            adapter.contractor.onCodeSent(
                item.infoTitleValue + " " + adapter.ctx.getString(R.string.copiedSuffix),
                item.rowValue
            )
        }
    }

    inner class SettingViewHolder(val binding: SwitchRowBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured before any bind so the waiting text and the title can return to their layout
         * colors on recycled holders.
         */
        private val defaultWaiteColors = binding.tvWaite.textColors
        private val defaultTitleColors = binding.text1.textColors
        fun bind(item: SettingProfileBankAccountState) {
            binding.text1.setText(item.titleText)
            // A null drawable id gives 0, which removes the icon background.
            binding.icon1.setBackgroundResource(item.drawableResId ?: 0)
            // Every setting row is tappable; the tap routes the item's navigationTarget through
            // the contractor.
            itemView.setOnClickListener { selectRow(this@ProfileAccountsAdapter, item, it) }
            setVisibleOrGone(binding.spacer, item.visibleSpacerFlag)
            setVisibleOrHidden(binding.tvWaite, item.isVisibleWaitingTextFlag)
            // Padding is set in both branches so a recycled holder does not keep the 24 dp bottom
            // gap from an earlier row.
            if (item.isVisibleWaitingTextFlag) {
                binding.tvWaite.setPadding(0,0,0,DpConverter.dpToPx(24).toInt())
            } else {
                binding.tvWaite.setPadding(0,0,0,0)
            }
            binding.tvWaite.setText(item.waitingTextValue)

            // Only the "REJECTED" state recolors the waiting text; other states restore the
            // layout's color.
            if (item.stateText == "REJECTED")
                binding.tvWaite.setTextColor(
                    ContextCompat.getColor(
                        binding.text1.context,
                        R.color.rejectedText
                    )
                )
            else
                binding.tvWaite.setTextColor(defaultWaiteColors)

            // isChangeColor reuses the rejected color for the title, independently of stateText.
            if (item.isChangeColor){
                binding.text1.setTextColor(
                    ContextCompat.getColor(
                        binding.text1.context,
                        R.color.rejectedText
                    )
                )
            } else {
                binding.text1.setTextColor(defaultTitleColors)
            }
        }

        private fun selectRow(
            adapter: ProfileAccountsAdapter,
            item: SettingProfileBankAccountState,
            view: View
        ) {
            // Hands the row's navigationTarget to the bound callback's onError.
            adapter.contractor.onError(item.navigationTarget)
        }
    }

    companion object {
        /**
         * These must match the values the items carry, since getItemViewType returns each item's
         * value directly.
         */
        const val VIEW_TYPE_BANK_ACCOUNT = 0
        const val VIEW_TYPE_SETTING = 1
    }

    /**
     * Items of the same view-type value count as the same item; contents are compared with
     * equals, so changed content triggers a rebind.
     */
    class DiffCallback : DiffUtil.ItemCallback<NullableIntHolder>() {
        override fun areItemsTheSame(
            oldItem: NullableIntHolder,
            newItem: NullableIntHolder
        ): Boolean {
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: NullableIntHolder,
            newItem: NullableIntHolder
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Declared lateinit, so any row tap before bindContractor is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractor: ProfileOtpCallback
    fun bindContractor(contractor: ProfileOtpCallback) {
        this.contractor = contractor
    }
}
