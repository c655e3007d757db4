package digital.neobank.features.loans.installmentLoan

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ItemDetailBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setThrottledClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupList
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.R

/**
 * Card listing the installment-loan request steps. Each section is bound separately by its
 * set...Status method, and a null step hides that section together with its divider.
 */
class InstallmentLoanStepView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * The inflated layout is attached to this FrameLayout, since attachToRoot is true.
     */
    var binding = ItemDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Switches the card to the terms view: every step section, its divider and the loan image are
     * hidden, and only the info section is shown. The step sections stay hidden until a
     * set...Status call with a non-null step shows them again.
     */
    fun showSteps(
        acceptRules: Boolean,
        getAcceptRulesGlobalServices: ArrayList<String>? = null,
        onButtonClick: () -> Unit = {},
    ) {
        binding.headerSection.root.setVisible(false)
        binding.divider1.setVisible(false)
        binding.actionSection.root.setVisible(false)
        binding.divider2.setVisible(false)
        binding.footerSection.root.setVisible(false)
        binding.divider3.setVisible(false)
        binding.bottomSection.root.setVisible(false)
        binding.divider4.setVisible(false)
        binding.statusSection.root.setVisible(false)
        binding.divider5.setVisible(false)
        binding.imgLoan.setVisible(false)
        binding.infoSection.root.setVisible(true)
        // The rule list is built only when a list is passed. With null, any items already in the
        // guids list remain as they were.
        getAcceptRulesGlobalServices?.let {
            binding.infoSection.guids.setupList(
                itemsList = *it.toTypedArray(),
                isHorizontal = false,
                showDivider = true,
                onItemBind = {},
            )
        }
        // The click is throttled by setThrottledClick. Each call replaces the previous listener on
        // this button.
        binding.infoSection.btnRequest.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Shows the credit-rating header section styled for the step's status. Statuses with no
     * matching branch keep their title and description but keep the colours and visibility from
     * the previous binding.
     */
    fun setCheckCreditRatingStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.headerSection.root.setVisible(false)
            binding.divider1.setVisible(false)
            return
        }
        binding.headerSection.root.setVisible(true)
        binding.divider1.setVisible(true)
        binding.headerSection.check.setCardBackgroundColorRes(R.color.blue_100)
        binding.headerSection.tvTitle.text = step.title
        binding.headerSection.tvDescription.text = step.description
        // A null expiresIn is formatted as an empty string instead of the text "null".
        binding.headerSection.tvRemainingCredit.text = context.getString(
            R.string.expires_in_days,
            step.expiresIn?.toString().orEmpty(),
        )
        // WAITING and EXPIRED share the warning style and the same button label.
        when (step.status) {
            StepStatus.WAITING,
            StepStatus.EXPIRED,
            -> {
                binding.headerSection.tvTitle.setTextColorRes(R.color.warning)
                // Callers pass target.textColors, so the icon takes the colour that
                // setTextColorRes has just applied. The colour must be set before applyDrawable,
                // or the icon keeps the previous state's colour. Every branch below follows this
                // order.
                binding.headerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }
                binding.headerSection.check.setStrokeColorRes(R.color.warning)

                val buttonText = if (step.status == StepStatus.EXPIRED) {
                    binding.headerSection.tvRemainingCredit.setVisible(true)
                    context.getString(R.string.unsigned_advance_credit)
                } else {
                    binding.headerSection.tvRemainingCredit.setVisible(false)
                    context.getString(R.string.unsigned_advance_credit)
                }

                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.tvRemainingCredit.setVisible(false)
                binding.headerSection.btnValidation.setVisible(true)
                binding.headerSection.btnValidation.text = buttonText
            }

            StepStatus.IN_PROGRESS -> {
                binding.headerSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.headerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.tvRemainingCredit.setVisible(false)
                binding.headerSection.btnValidation.setVisible(false)
                binding.headerSection.check.setStrokeColorRes(R.color.blue_100)
            }

            StepStatus.DONE -> {
                binding.headerSection.tvTitle.setTextColorRes(R.color.green_400)
                binding.headerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }
                binding.headerSection.check.setStrokeColorRes(R.color.green_400)

                // The description and the warning icon are shown only when the description has
                // text, so an empty description shows neither.
                binding.headerSection.tvDescription.setVisible(
                    !step.description.isNullOrEmpty(),
                )
                binding.headerSection.imgWarning.setVisible(
                    !step.description.isNullOrEmpty(),
                )
                binding.headerSection.tvRemainingCredit.setVisible(true)
                binding.headerSection.btnValidation.setVisible(false)
            }

            StepStatus.LOCKED -> {
                // A LOCKED step with isLocked true takes the fully greyed style and returns at
                // once. The branch styling below applies only when isLocked is false or null.
                if (step.isLocked == true) {
                    applyLockedCheckCredit()
                    return
                }
                binding.headerSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.headerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_lock,
                        target.textColors,
                    )
                }

                binding.headerSection.tvRemainingCredit.setVisible(false)
                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.btnValidation.setVisible(true)
                binding.headerSection.btnValidation.text =
                    context.getString(R.string.sign_up_power_of_attorney)
                binding.headerSection.check.setStrokeColorRes(R.color.blue_100)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The listener is attached to the same btnValidation that setCheckCreditRatingStatus shows or
     * hides. It fires only while a status branch leaves that button visible.
     */
    fun setCheckCreditRatingButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.headerSection.btnValidation.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Shows the digital-signature section. It follows the same null-hides and per-status styling
     * pattern as the other sections.
     */
    fun setDigitalSignatureStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.statusSection.root.setVisible(false)
            binding.divider5.setVisible(false)
            return
        }
        binding.statusSection.root.setVisible(true)
        binding.divider5.setVisible(true)
        binding.statusSection.tvTitle.text = step.title
        binding.statusSection.tvDescription.text = step.description
        // The blue background is reset on every bind, because the locked branch turns it grey and
        // a later status has to undo that.
        binding.statusSection.checkCreditRating.setCardBackgroundColorRes(R.color.blue_100)
        when (step.status) {
            StepStatus.IN_PROGRESS -> {
                binding.statusSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.statusSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.statusSection.tvDescription.setVisible(true)
                binding.statusSection.btnContinue.setVisible(false)
                binding.statusSection.checkCreditRating.setStrokeColorRes(R.color.blue_100)
            }

            StepStatus.DONE -> {
                binding.statusSection.tvTitle.setTextColorRes(R.color.green_400)
                // The colours are read once after the green text colour is set, and the same list
                // tints both the card stroke and the tick icon, so they always match the title.
                val textColors = binding.statusSection.tvTitle.textColors
                binding.statusSection.tvDescription.setVisible(false)
                binding.statusSection.btnContinue.setVisible(false)
                binding.statusSection.checkCreditRating.setStrokeColorList(textColors)
                binding.statusSection.tvTitle.applyDrawable(
                    R.drawable.ic_tick,
                    textColors,
                )
            }

            StepStatus.LOCKED -> {
                if (step.isLocked == true) {
                    binding.statusSection.checkCreditRating.setCardBackgroundColorRes(R.color.gray_400)
                    binding.statusSection.tvTitle.setTextColorRes(R.color.gray_900)
                    binding.statusSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_key,
                            target.textColors,
                        )
                    }
                    binding.statusSection.tvDescription.setVisible(false)
                    binding.statusSection.btnContinue.setVisible(false)
                    binding.statusSection.checkCreditRating.setStrokeColorList(
                        binding.statusSection.tvTitle.textColors,
                    )
                } else {
                    binding.statusSection.tvTitle.setTextColorRes(R.color.blue_700)
                    binding.statusSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_key,
                            target.textColors,
                        )
                    }
                    binding.statusSection.tvDescription.setVisible(true)
                    binding.statusSection.btnContinue.setVisible(true)
                    binding.statusSection.checkCreditRating.setStrokeColorRes(R.color.blue_100)
                }
            }

            StepStatus.WAITING -> {
                binding.statusSection.tvDescription.setVisible(true)
                binding.statusSection.btnContinue.setVisible(true)
                binding.statusSection.btnContinue.text =
                    context.getString(R.string.send_answer_info)
                binding.statusSection.checkCreditRating.setStrokeColorRes(R.color.warning)
                binding.statusSection.tvTitle.setTextColorRes(R.color.warning)
                binding.statusSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }
            }

            else -> {
                // no-op
            }
        }
    }

    fun setDigitalSignatureButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.statusSection.btnContinue.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Shows the guarantor section. The guide link is rebound on every call and opens the URL from
     * the string resource.
     */
    fun setIntroduceGuarantorStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.actionSection.root.setVisible(false)
            binding.divider2.setVisible(false)
            return
        }
        binding.actionSection.root.setVisible(true)
        binding.divider2.setVisible(true)
        binding.actionSection.guidLink.setThrottledClick {
            context.openLink(
                context.getString(R.string.url_online_credit_guarantee),
            )
        }
        // The edit button is hidden by default here, so only WAITING and CANCELLED show it again.
        binding.actionSection.btnEditInfo.setVisible(false)
        binding.actionSection.tvTitle.text = step.title
        binding.actionSection.tvWaitingForGuarantor.text = step.description
        // The blue background is restored each time, since applyLockedIntroduceGuarantor turns it
        // grey.
        binding.actionSection.introduceGuarantorId.setCardBackgroundColorRes(R.color.blue_100)
        when (step.status) {
            StepStatus.WAITING,
            StepStatus.CANCELLED,
            -> {
                binding.actionSection.btnEditInfo.setVisible(true)
                binding.actionSection.btnArrow.setVisible(false)
                binding.actionSection.tvRemainingChance.setVisible(false)
                binding.actionSection.guidContainer.setVisible(false)
                binding.actionSection.tvWaitingForGuarantor.setVisible(true)
                binding.actionSection.tvTitle.setTextColorRes(R.color.warning)
                binding.actionSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }

                // The waiting text takes the title's colours
                binding.actionSection.tvWaitingForGuarantor.applyDrawable(
                    R.drawable.ic_shield_check,
                    binding.actionSection.tvTitle.textColors,
                )
                binding.actionSection.introduceGuarantorId.setStrokeColorList(
                    binding.actionSection.tvTitle.textColors,
                )
            }

            StepStatus.DONE -> {
                binding.actionSection.tvTitle.setTextColorRes(R.color.green_400)
                binding.actionSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }

                binding.actionSection.tvWaitingForGuarantor.setVisible(false)
                binding.actionSection.guidContainer.setVisible(false)
                binding.actionSection.tvRemainingChance.setVisible(false)
                binding.actionSection.btnArrow.setVisible(true)

                binding.actionSection.introduceGuarantorId.setStrokeColorRes(R.color.green_400)
            }

            StepStatus.IN_PROGRESS -> {
                binding.actionSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.actionSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.actionSection.tvWaitingForGuarantor.applyDrawable(
                    R.drawable.ic_shield_check,
                    binding.actionSection.tvTitle.textColors,
                )
                binding.actionSection.guidContainer.setVisible(false)
                binding.actionSection.tvRemainingChance.setVisible(true)
                // A null deadlineReachesIn is formatted as an empty string.
                // remainingGuarantorChance reads this text back.
                binding.actionSection.tvRemainingChance.text = context.getString(
                    R.string.online_loan_expire_guarantee,
                    step.deadlineReachesIn ?: "",
                )
                binding.actionSection.btnArrow.setVisible(true)
                binding.actionSection.tvWaitingForGuarantor.setVisible(true)
                binding.actionSection.introduceGuarantorId.setStrokeColorRes(R.color.blue_100)
                // In progress, the description text from the step is replaced by the fixed
                // resend-notification string.
                binding.actionSection.tvWaitingForGuarantor.text =
                    context.getString(R.string.online_loan_send_again_guarantee_notify)
            }

            StepStatus.LOCKED -> {
                if (step.isLocked == true) {
                    applyLockedIntroduceGuarantor()
                    return
                }
                binding.actionSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.actionSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_send,
                        target.textColors,
                    )
                }
                binding.actionSection.btnArrow.setVisible(false)
                binding.actionSection.tvWaitingForGuarantor.setVisible(false)
                binding.actionSection.guidContainer.setVisible(true)
                binding.actionSection.tvRemainingChance.setVisible(false)

                binding.actionSection.introduceGuarantorId.setStrokeColorRes(R.color.blue_100)
            }

            else -> {
                // no-op
            }
        }
    }

    fun setIntroduceGuarantorButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.actionSection.btnValidation.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Makes the whole action container clickable, separate from btnValidation.
     */
    fun setIntroduceGuarantorContainerAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.actionSection.container.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Shows the guarantor-purchase section. Only DONE has its own branch. Every other status, null
     * included, is styled by isLocked alone: true gives grey, and anything else gives in-progress
     * blue.
     */
    fun setPurchaseGuarantorEpnStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.bottomSection.root.setVisible(false)
            binding.divider4.setVisible(false)
            return
        }
        binding.bottomSection.root.setVisible(true)
        binding.divider4.setVisible(true)
        // The background is reset to blue first, because the locked path turns it grey.
        binding.bottomSection.checkCreditRating.setCardBackgroundColorRes(R.color.blue_100)
        binding.bottomSection.tvDescription.text = step.description
        binding.bottomSection.tvTitle.text = step.title
        when (step.status) {
            StepStatus.DONE -> {
                binding.bottomSection.tvTitle.setTextColorRes(R.color.green_400)
                val textColors = binding.bottomSection.tvTitle.textColors
                binding.bottomSection.tvDescription.setVisible(false)
                binding.bottomSection.checkCreditRating.setStrokeColorList(textColors)
                binding.bottomSection.tvTitle.applyDrawable(
                    R.drawable.ic_tick,
                    textColors,
                )
            }

            else -> {
                if (step.isLocked == true) {
                    binding.bottomSection.checkCreditRating.setCardBackgroundColorRes(R.color.gray_400)
                    binding.bottomSection.tvDescription.setVisible(false)
                    binding.bottomSection.tvTitle.setTextColorRes(R.color.gray_900)
                    binding.bottomSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_lock_dark,
                            target.textColors,
                        )
                    }
                    binding.bottomSection.checkCreditRating.setStrokeColorList(
                        binding.bottomSection.tvTitle.textColors,
                    )
                } else {
                    binding.bottomSection.tvTitle.setTextColorRes(R.color.blue_700)
                    binding.bottomSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_hour_glass_half,
                            target.textColors,
                        )
                    }
                    binding.bottomSection.checkCreditRating.setStrokeColorRes(R.color.blue_100)
                    binding.bottomSection.tvDescription.setVisible(true)
                }
            }
        }
    }

    /**
     * Shows the collateral section. WAITING and unlocked LOCKED show the validation button, and
     * only DONE shows the arrow.
     */
    fun setCollateralStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.footerSection.root.setVisible(false)
            binding.divider3.setVisible(false)
            return
        }
        binding.footerSection.root.setVisible(true)
        binding.divider3.setVisible(true)
        // Resetting the background to blue undoes the grey applied by the locked branch on an
        // earlier bind.
        binding.footerSection.checkCreditRating.setCardBackgroundColorRes(R.color.blue_100)
        binding.footerSection.tvTitle.text = step.title
        binding.footerSection.tvDescription.text = step.description
        when (step.status) {
            StepStatus.WAITING -> {
                binding.footerSection.tvDescription.setVisible(true)
                binding.footerSection.btnValidation.setVisible(true)
                binding.footerSection.btnArrow.setVisible(false)

                binding.footerSection.tvTitle.setTextColorRes(R.color.warning)
                binding.footerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }
                binding.footerSection.checkCreditRating.setStrokeColorList(
                    binding.footerSection.tvTitle.textColors,
                )
            }

            StepStatus.IN_PROGRESS -> {
                binding.footerSection.tvTitle.setTextColorRes(R.color.blue_700)
                binding.footerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.footerSection.tvDescription.setVisible(true)
                binding.footerSection.btnValidation.setVisible(false)
                binding.footerSection.btnArrow.setVisible(false)

                binding.footerSection.checkCreditRating.setStrokeColorRes(R.color.blue_100)
            }

            StepStatus.LOCKED -> {
                if (step.isLocked == true) {
                    binding.footerSection.checkCreditRating.setCardBackgroundColorRes(R.color.gray_400)
                    binding.footerSection.btnValidation.setVisible(false)
                    binding.footerSection.btnArrow.setVisible(false)
                    binding.footerSection.tvDescription.setVisible(false)
                    binding.footerSection.tvTitle.setTextColorRes(R.color.gray_900)
                    binding.footerSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_edit,
                            target.textColors,
                        )
                    }
                    binding.footerSection.checkCreditRating.setStrokeColorList(
                        binding.footerSection.tvTitle.textColors,
                    )
                } else {
                    binding.footerSection.checkCreditRating.setStrokeColorRes(R.color.blue_100)
                    binding.footerSection.tvTitle.setTextColorRes(R.color.blue_700)
                    binding.footerSection.tvTitle.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_edit,
                            target.textColors,
                        )
                    }
                    binding.footerSection.tvDescription.setVisible(true)
                    binding.footerSection.btnArrow.setVisible(false)
                    binding.footerSection.btnValidation.setVisible(true)
                }
            }

            StepStatus.DONE -> {
                binding.footerSection.tvTitle.setTextColorRes(R.color.green_400)
                binding.footerSection.tvTitle.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }
                binding.footerSection.checkCreditRating.setStrokeColorList(
                    binding.footerSection.tvTitle.textColors,
                )

                binding.footerSection.tvDescription.setVisible(false)
                binding.footerSection.btnValidation.setVisible(false)
                binding.footerSection.btnArrow.setVisible(true)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The listener goes on the card itself, so taps anywhere on it fire, independent of
     * btnValidation.
     */
    fun setCollateralContainerAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.footerSection.checkCreditRating.setThrottledClick {
            onButtonClick()
        }
    }

    fun setCollateralButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.footerSection.btnValidation.setThrottledClick {
            onButtonClick()
        }
    }

    /**
     * Binds the requested amount and the deadline text into the menu section. A null amount leaves
     * the amount text empty.
     */
    fun bindSyncedStatus(response: GetSyncedAdvanceMoneyStepStatusListResponse) {
        binding.menuSection.tvRequestedAmount.text = response.requestedAmount?.formatAmount()
        binding.menuSection.tvRemainingTimeResult.text = context.getString(
            R.string.request_submitted_days_ago,
            response.requestCompletionDeadline?.takeIf { it >= 0 }
                ?.toString() ?: "0",
        )
        // With no deadline, both remaining-time views are hidden and the method returns, so the
        // warning colouring is skipped.
        if (response.requestCompletionDeadline == null) {
            binding.menuSection.tvRemainingTimeResult.setVisible(response.requestCompletionDeadline != null)
            binding.menuSection.tvRemainingTime.setVisible(response.requestCompletionDeadline != null)
            return
        }
        // Both the stroke and the background are set to the warning colour only when the deadline
        // is negative. A non-negative deadline never resets a colour set by an earlier call.
        if (response.requestCompletionDeadline!! < 0) {
            binding.menuSection.root.strokeColor =
                context.resources.getColor(R.color.warning)
            binding.menuSection.root.setCardBackgroundColor(
                context.resources.getColor(R.color.warning),
            )
        }
    }

    /**
     * The styled attributes are obtained and recycled straight away. The TypedArray has to be
     * recycled once it is no longer used.
     */
    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ItemDetail,
            )
            a.recycle()
        }
    }

    /**
     * Resolves the colour against this view's context, so theme-dependent colours follow that
     * context.
     */
    private fun MaterialTextView.setTextColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes))
    }

    private fun MaterialCardView.setStrokeColorRes(@ColorRes colorRes: Int) {
        strokeColor = ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes)
    }

    /**
     * Applies the full state list as the stroke, so the stroke matches the text colours given.
     */
    private fun MaterialCardView.setStrokeColorList(colorStates: ColorStateList) {
        setStrokeColor(colorStates)
    }

    private fun MaterialCardView.setCardBackgroundColorRes(@ColorRes colorRes: Int) {
        setCardBackgroundColor(ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes))
    }

    /**
     * Tints the icon with the default colour of the given state list, not a per-state colour, and
     * places it at the end (right) slot of the text view. Any start, top or bottom compound
     * drawable already set is cleared on every call.
     */
    private fun MaterialTextView.applyDrawable(
        @DrawableRes drawableRes: Int?,
        colorStates: ColorStateList,
    ) {
        // The drawable is wrapped before tinting so the tint applies to this copy. The non-null
        // assertion throws if the resource id does not resolve to a drawable. A null id leaves
        // drawable null, which removes the end icon.
        val drawable = drawableRes?.let { res ->
            DrawableCompat.wrap(AppCompatResources.getDrawable(this@InstallmentLoanStepView.context, res)!!)
                .also { DrawableCompat.setTint(it, colorStates.defaultColor) }
        }
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawableRes?.let { drawable },
            null,
        )
    }

    /**
     * Fully locked credit-rating style: a grey card with a dark stroke and title, a lock icon, and
     * the description, button and remaining-credit views all hidden.
     */
    private fun applyLockedCheckCredit() {
        binding.headerSection.check.setCardBackgroundColorRes(R.color.gray_400)
        binding.headerSection.tvTitle.setTextColorRes(R.color.gray_900)
        binding.headerSection.tvTitle.let { target ->
            target.applyDrawable(
                R.drawable.ic_lock,
                target.textColors,
            )
        }
        binding.headerSection.tvDescription.setVisible(false)
        binding.headerSection.btnValidation.setVisible(false)
        binding.headerSection.tvRemainingCredit.setVisible(false)
        binding.headerSection.check.setStrokeColorRes(R.color.gray_900)
    }

    /**
     * Returns the remaining-chance label text with every occurrence of the literal word in the
     * replace call removed, so callers get the text without that word. It reads whatever
     * setIntroduceGuarantorStatus last wrote, so it is only meaningful after an IN_PROGRESS
     * guarantor step has been bound.
     */
    val remainingGuarantorChance: String
        get() = binding.actionSection.tvRemainingChance.text.toString().replace("فرصت", "")

    /**
     * Fully locked guarantor style: a grey card, the send icon, and every secondary view hidden.
     * The stroke takes the dark title colours.
     */
    private fun applyLockedIntroduceGuarantor() {
        binding.actionSection.introduceGuarantorId.setCardBackgroundColorRes(R.color.gray_400)
        binding.actionSection.tvTitle.setTextColorRes(R.color.gray_900)
        binding.actionSection.tvTitle.let { target ->
            target.applyDrawable(
                R.drawable.ic_send,
                target.textColors,
            )
        }
        binding.actionSection.tvRemainingChance.setVisible(false)
        binding.actionSection.tvWaitingForGuarantor.setVisible(false)
        binding.actionSection.guidContainer.setVisible(false)
        binding.actionSection.btnArrow.setVisible(false)
        binding.actionSection.introduceGuarantorId.setStrokeColorList(
            binding.actionSection.tvTitle.textColors,
        )
    }
}
