/*
 * Renders an installment-loan request as a column of step cards inside an inflated
 * ItemDetailBinding layout, plus a summary card and an alternative info panel. Each set...Status
 * method takes a nullable RequestStepInfo: null hides that section and its paired row, otherwise
 * both are shown and the card is restyled (text colour, tinted end icon, stroke, background, child
 * visibility) from the step's StepStatus and isLocked flag. Click handlers are attached by
 * separate set...Action methods, which can be called in any order relative to the status methods;
 * the status methods only decide whether the clicked view is visible. Shared private extension
 * helpers resolve colour and drawable resources against this view's context so every branch styles
 * cards the same way.
 */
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
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.R

/**
 * Takes a Context and an AttributeSet, the pair the framework passes when the view is declared in
 * an XML layout; there is no code-only constructor.
 */
class InstallmentLoanStepView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout at construction, and every method below reads its views through this property on
     * each call.
     */
    var binding = ItemDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Switches the view into the info-panel mode: every step section and its row, plus iconView,
     * is hidden and only infoSection is shown. A later status method call shows its own section
     * again but does not hide infoSection, so callers choose one mode per screen.
     */
    fun showSteps(
        acceptRules: Boolean,
        getAcceptRulesGlobalServices: ArrayList<String>? = null,
        onButtonClick: () -> Unit = {},
    ) {
        binding.headerSection.root.setVisible(false)
        binding.rowOne.setVisible(false)
        binding.actionSection.root.setVisible(false)
        binding.rowTwo.setVisible(false)
        binding.footerSection.root.setVisible(false)
        binding.rowThree.setVisible(false)
        binding.bottomSection.root.setVisible(false)
        binding.rowFour.setVisible(false)
        binding.statusSection.root.setVisible(false)
        binding.rowFive.setVisible(false)
        binding.iconView.setVisible(false)
        binding.infoSection.root.setVisible(true)
        // A null list leaves the recycler with whatever items it had before; an empty list passes
        // an empty array. Item clicks are ignored.
        getAcceptRulesGlobalServices?.let {
            binding.infoSection.recyclerView.setupOptionList(it.toTypedArray<String?>(), onItemClick = {})
        }
        // The click is throttled by setOnDebouncedClickListener. Each call replaces the previous listener on
        // this button.
        binding.infoSection.actionButton.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Drives headerSection and rowOne from the credit-rating step. The footer text and action
     * button label change per status, and the button's click listener comes separately from
     * setCheckCreditRatingButtonAction.
     */
    fun setCheckCreditRatingStatus(
        step: RequestStepInfo?,
    ) {
        // Returning early leaves the previous texts and colours in the hidden views; they are
        // overwritten the next time a non-null step arrives.
        if (step == null) {
            binding.headerSection.root.setVisible(false)
            binding.rowOne.setVisible(false)
            return
        }
        binding.headerSection.root.setVisible(true)
        binding.rowOne.setVisible(true)
        // The background is reset to blue_100 on every call because the locked style paints it
        // gray_400; without this reset a step that went from locked to unlocked would keep the
        // grey card.
        binding.headerSection.contentCard.setCardBackgroundColorRes(R.color.blue_100)
        binding.headerSection.labelText.text = step.title
        binding.headerSection.valueText.text = step.description
        // A null expiresIn is passed as an empty string into the format argument; for example
        // expiresIn 3 fills the placeholder with "3".
        binding.headerSection.footerText.text = context.getString(
            R.string.expires_in_days,
            step.expiresIn?.toString().orEmpty(),
        )
        // WAIT_TO_START and EXPIRED share the warning style and the same button label.
        when (step.status) {
            // Statuses with no branch here, such as FAILED, fall to the empty else, so the card
            // keeps the colours, icon and visibility from the previous call and only the title,
            // description, footer text and background are refreshed.
            StepStatus.WAIT_TO_START,
            StepStatus.EXPIRED,
            -> {
                binding.headerSection.labelText.setTextColorRes(R.color.warning)
                // textColors is read after setTextColorRes, so the icon is tinted with the warning
                // colour just applied. Swapping these two steps would tint the icon with the
                // previous colour.
                binding.headerSection.labelText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }
                binding.headerSection.contentCard.setStrokeColorRes(R.color.warning)

                val buttonText = if (step.status == StepStatus.EXPIRED) {
                    binding.headerSection.footerText.setVisible(true)
                    context.getString(R.string.unsigned_advance_credit)
                } else {
                    binding.headerSection.footerText.setVisible(false)
                    context.getString(R.string.unsigned_advance_credit)
                }

                binding.headerSection.valueText.setVisible(true)
                // The expiry footer is visible only for EXPIRED; a WAIT_TO_START step shows the
                // button without it.
                binding.headerSection.footerText.setVisible(step.status == StepStatus.EXPIRED)
                binding.headerSection.actionButton.setVisible(true)
                binding.headerSection.actionButton.text = buttonText
            }

            StepStatus.IN_PROGRESS -> {
                binding.headerSection.labelText.setTextColorRes(R.color.blue_700)
                binding.headerSection.labelText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.headerSection.valueText.setVisible(true)
                binding.headerSection.footerText.setVisible(false)
                binding.headerSection.actionButton.setVisible(false)
                binding.headerSection.contentCard.setStrokeColorRes(R.color.blue_100)
            }

            // A completed check shows the tick in green and hides the button, while the footer
            // stays visible.
            StepStatus.SUCCEEDED -> {
                binding.headerSection.labelText.setTextColorRes(R.color.green_400)
                binding.headerSection.labelText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }
                binding.headerSection.contentCard.setStrokeColorRes(R.color.green_400)

                // valueText and iconImage both follow the description: for example a description
                // of "" or null hides them, while "ok" shows them.
                binding.headerSection.valueText.setVisible(
                    !step.description.isNullOrEmpty(),
                )
                binding.headerSection.iconImage.setVisible(
                    !step.description.isNullOrEmpty(),
                )
                binding.headerSection.footerText.setVisible(true)
                binding.headerSection.actionButton.setVisible(false)
            }

            StepStatus.NOT_STARTED -> {
                // A NOT_STARTED step with isLocked true takes the fully greyed style and returns at
                // once. The branch styling below applies only when isLocked is false or null.
                if (step.isLocked == true) {
                    applyLockedCheckCredit()
                    return
                }
                binding.headerSection.labelText.setTextColorRes(R.color.blue_700)
                binding.headerSection.labelText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_lock,
                        target.textColors,
                    )
                }

                binding.headerSection.footerText.setVisible(false)
                binding.headerSection.valueText.setVisible(true)
                binding.headerSection.actionButton.setVisible(true)
                // Only unlocked NOT_STARTED and the WAIT_TO_START/EXPIRED branch set this button's
                // label, and these are the only branches that show the button.
                binding.headerSection.actionButton.text =
                    context.getString(R.string.sign_up_power_of_attorney)
                binding.headerSection.contentCard.setStrokeColorRes(R.color.blue_100)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The listener is attached to the same actionButton that setCheckCreditRatingStatus shows or
     * hides. It fires only while a status branch leaves that button visible.
     */
    fun setCheckCreditRatingButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.headerSection.actionButton.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Drives statusSection and rowFive from the digital-signature step. The unlocked NOT_STARTED
     * branch shows the action button without setting its label, so it keeps whatever label it had
     * from the layout or a previous WAIT_TO_START call.
     */
    fun setDigitalSignatureStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.statusSection.root.setVisible(false)
            binding.rowFive.setVisible(false)
            return
        }
        binding.statusSection.root.setVisible(true)
        binding.rowFive.setVisible(true)
        binding.statusSection.titleText.text = step.title
        binding.statusSection.subtitleText.text = step.description
        // Reset for the same reason as in the credit-rating card: the locked NOT_STARTED branch
        // paints the card gray_400.
        binding.statusSection.cardView.setCardBackgroundColorRes(R.color.blue_100)
        when (step.status) {
            StepStatus.IN_PROGRESS -> {
                binding.statusSection.titleText.setTextColorRes(R.color.blue_700)
                binding.statusSection.titleText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.statusSection.subtitleText.setVisible(true)
                binding.statusSection.actionButton.setVisible(false)
                binding.statusSection.cardView.setStrokeColorRes(R.color.blue_100)
            }

            StepStatus.SUCCEEDED -> {
                binding.statusSection.titleText.setTextColorRes(R.color.green_400)
                // The green colours are captured once after being set, so the stroke and the tick
                // icon share exactly the title's colour.
                val textColors = binding.statusSection.titleText.textColors
                binding.statusSection.subtitleText.setVisible(false)
                binding.statusSection.actionButton.setVisible(false)
                binding.statusSection.cardView.setStrokeColorList(textColors)
                binding.statusSection.titleText.applyDrawable(
                    R.drawable.ic_tick,
                    textColors,
                )
            }

            StepStatus.NOT_STARTED -> {
                // Locked signature step: grey card and title, key icon, no subtitle and no button,
                // with the stroke taken from the gray_900 title colours.
                if (step.isLocked == true) {
                    binding.statusSection.cardView.setCardBackgroundColorRes(R.color.gray_400)
                    binding.statusSection.titleText.setTextColorRes(R.color.gray_900)
                    binding.statusSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_key,
                            target.textColors,
                        )
                    }
                    binding.statusSection.subtitleText.setVisible(false)
                    binding.statusSection.actionButton.setVisible(false)
                    binding.statusSection.cardView.setStrokeColorList(
                        binding.statusSection.titleText.textColors,
                    )
                } else {
                    binding.statusSection.titleText.setTextColorRes(R.color.blue_700)
                    binding.statusSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_key,
                            target.textColors,
                        )
                    }
                    binding.statusSection.subtitleText.setVisible(true)
                    binding.statusSection.actionButton.setVisible(true)
                    binding.statusSection.cardView.setStrokeColorRes(R.color.blue_100)
                }
            }

            // Visibility is set before colours here, but the icon is still applied after
            // setTextColorRes, so its tint matches the warning colour.
            StepStatus.WAIT_TO_START -> {
                binding.statusSection.subtitleText.setVisible(true)
                binding.statusSection.actionButton.setVisible(true)
                binding.statusSection.actionButton.text =
                    context.getString(R.string.send_answer_info)
                binding.statusSection.cardView.setStrokeColorRes(R.color.warning)
                binding.statusSection.titleText.setTextColorRes(R.color.warning)
                binding.statusSection.titleText.let { target ->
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

    /**
     * Attaches to statusSection.actionButton, which setDigitalSignatureStatus shows only for
     * WAIT_TO_START and for unlocked NOT_STARTED.
     */
    fun setDigitalSignatureButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.statusSection.actionButton.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Drives actionSection and rowTwo from the guarantor-introduction step. Besides the card
     * styling, it wires text3 to open a link and, for IN_PROGRESS, fills text1, the text that
     * remainingGuarantorChance later reads back.
     */
    fun setIntroduceGuarantorStatus(
        step: RequestStepInfo?,
    ) {
        if (step == null) {
            binding.actionSection.root.setVisible(false)
            binding.rowTwo.setVisible(false)
            return
        }
        binding.actionSection.root.setVisible(true)
        binding.rowTwo.setVisible(true)
        // Re-attached on every non-null call, replacing the previous listener, so text3 opens the
        // guarantee URL string resource in any status.
        binding.actionSection.text3.setOnDebouncedClickListener {
            context.openLink(
                context.getString(R.string.url_online_credit_guarantee),
            )
        }
        // The edit button is hidden by default here, so only WAIT_TO_START and FAILED show it again.
        binding.actionSection.text2.setVisible(false)
        binding.actionSection.title.text = step.title
        binding.actionSection.subtitle.text = step.description
        binding.actionSection.card.setCardBackgroundColorRes(R.color.blue_100)
        when (step.status) {
            StepStatus.WAIT_TO_START,
            StepStatus.FAILED,
            -> {
                // The edit button shows only in this branch; the deadline text, the row and the
                // icon are hidden.
                binding.actionSection.text2.setVisible(true)
                binding.actionSection.icon.setVisible(false)
                binding.actionSection.text1.setVisible(false)
                binding.actionSection.row.setVisible(false)
                binding.actionSection.subtitle.setVisible(true)
                binding.actionSection.title.setTextColorRes(R.color.warning)
                binding.actionSection.title.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }

                // The waiting text takes the title's colours
                binding.actionSection.subtitle.applyDrawable(
                    R.drawable.ic_shield_check,
                    binding.actionSection.title.textColors,
                )
                // The stroke takes the title's warning colours set just above, so the card outline
                // matches the title.
                binding.actionSection.card.setStrokeColorList(
                    binding.actionSection.title.textColors,
                )
            }

            // Completed guarantor step: tick icon in green, icon view shown, and subtitle, row and
            // deadline text hidden.
            StepStatus.SUCCEEDED -> {
                binding.actionSection.title.setTextColorRes(R.color.green_400)
                binding.actionSection.title.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }

                binding.actionSection.subtitle.setVisible(false)
                binding.actionSection.row.setVisible(false)
                binding.actionSection.text1.setVisible(false)
                binding.actionSection.icon.setVisible(true)

                binding.actionSection.card.setStrokeColorRes(R.color.green_400)
            }

            // Waiting for the guarantor: the subtitle gets a shield icon in the title's blue, and
            // text1 shows the deadline.
            StepStatus.IN_PROGRESS -> {
                binding.actionSection.title.setTextColorRes(R.color.blue_700)
                binding.actionSection.title.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.actionSection.subtitle.applyDrawable(
                    R.drawable.ic_shield_check,
                    binding.actionSection.title.textColors,
                )
                binding.actionSection.row.setVisible(false)
                binding.actionSection.text1.setVisible(true)
                // A null deadlineReachesIn fills the placeholder with an empty string. This text
                // is what remainingGuarantorChance reads.
                binding.actionSection.text1.text = context.getString(
                    R.string.online_loan_expire_guarantee,
                    step.deadlineReachesIn ?: "",
                )
                binding.actionSection.icon.setVisible(true)
                binding.actionSection.subtitle.setVisible(true)
                binding.actionSection.card.setStrokeColorRes(R.color.blue_100)
                // Replaces the step.description set above with a fixed notification string, so in
                // this status the server's description is not shown.
                binding.actionSection.subtitle.text =
                    context.getString(R.string.online_loan_send_again_guarantee_notify)
            }

            // A locked step takes the grey style and returns at once; otherwise the row is shown,
            // and this is the only branch that makes it visible.
            StepStatus.NOT_STARTED -> {
                if (step.isLocked == true) {
                    applyLockedIntroduceGuarantor()
                    return
                }
                binding.actionSection.title.setTextColorRes(R.color.blue_700)
                binding.actionSection.title.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_send,
                        target.textColors,
                    )
                }
                binding.actionSection.icon.setVisible(false)
                binding.actionSection.subtitle.setVisible(false)
                binding.actionSection.row.setVisible(true)
                binding.actionSection.text1.setVisible(false)

                binding.actionSection.card.setStrokeColorRes(R.color.blue_100)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Attaches to actionSection.button; setIntroduceGuarantorStatus never sets this button's
     * visibility itself.
     */
    fun setIntroduceGuarantorButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.actionSection.button.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Makes the whole action container clickable, separate from its button.
     */
    fun setIntroduceGuarantorContainerAction(
        onButtonClick: () -> Unit = {},
    ) {
        // The container and button listeners are independent, so both can be set and each replaces
        // only its own previous listener.
        binding.actionSection.container.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Shows the guarantor-purchase section. Only SUCCEEDED has its own branch. Every other status, null
     * included, is styled by isLocked alone: true gives grey, and anything else gives in-progress
     * blue.
     */
    fun setPurchaseGuarantorEpnStatus(
        step: RequestStepInfo?,
    ) {
        // Null hides bottomSection and rowFour and leaves their previous content in place.
        if (step == null) {
            binding.bottomSection.root.setVisible(false)
            binding.rowFour.setVisible(false)
            return
        }
        binding.bottomSection.root.setVisible(true)
        binding.rowFour.setVisible(true)
        binding.bottomSection.cardView.setCardBackgroundColorRes(R.color.blue_100)
        binding.bottomSection.subtitleText.text = step.description
        binding.bottomSection.titleText.text = step.title
        when (step.status) {
            // Green colours are read once after being set and shared by the stroke and the tick,
            // and the subtitle is hidden.
            StepStatus.SUCCEEDED -> {
                binding.bottomSection.titleText.setTextColorRes(R.color.green_400)
                val textColors = binding.bottomSection.titleText.textColors
                binding.bottomSection.subtitleText.setVisible(false)
                binding.bottomSection.cardView.setStrokeColorList(textColors)
                binding.bottomSection.titleText.applyDrawable(
                    R.drawable.ic_tick,
                    textColors,
                )
            }

            else -> {
                // Locked: grey card, gray_900 title with a dark lock icon, stroke from the title
                // colours, and no subtitle.
                if (step.isLocked == true) {
                    binding.bottomSection.cardView.setCardBackgroundColorRes(R.color.gray_400)
                    binding.bottomSection.subtitleText.setVisible(false)
                    binding.bottomSection.titleText.setTextColorRes(R.color.gray_900)
                    binding.bottomSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_lock_dark,
                            target.textColors,
                        )
                    }
                    binding.bottomSection.cardView.setStrokeColorList(
                        binding.bottomSection.titleText.textColors,
                    )
                } else {
                    // The subtitle is shown again here because the SUCCEEDED and locked branches
                    // hide it.
                    binding.bottomSection.titleText.setTextColorRes(R.color.blue_700)
                    binding.bottomSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_hour_glass_half,
                            target.textColors,
                        )
                    }
                    binding.bottomSection.cardView.setStrokeColorRes(R.color.blue_100)
                    binding.bottomSection.subtitleText.setVisible(true)
                }
            }
        }
    }

    /**
     * Shows the collateral section. WAIT_TO_START and unlocked NOT_STARTED show the validation button, and
     * only SUCCEEDED shows the arrow.
     */
    fun setCollateralStatus(
        step: RequestStepInfo?,
    ) {
        // Null hides footerSection and rowThree and returns before the texts are refreshed.
        if (step == null) {
            binding.footerSection.root.setVisible(false)
            binding.rowThree.setVisible(false)
            return
        }
        binding.footerSection.root.setVisible(true)
        binding.rowThree.setVisible(true)
        binding.footerSection.contentCard.setCardBackgroundColorRes(R.color.blue_100)
        binding.footerSection.titleText.text = step.title
        binding.footerSection.subtitleText.text = step.description
        when (step.status) {
            // Waiting collateral: subtitle and validation button visible, arrow hidden, and the
            // stroke taken from the warning title colours.
            StepStatus.WAIT_TO_START -> {
                binding.footerSection.subtitleText.setVisible(true)
                binding.footerSection.actionButton.setVisible(true)
                binding.footerSection.iconImage.setVisible(false)

                binding.footerSection.titleText.setTextColorRes(R.color.warning)
                binding.footerSection.titleText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_time,
                        target.textColors,
                    )
                }
                binding.footerSection.contentCard.setStrokeColorList(
                    binding.footerSection.titleText.textColors,
                )
            }

            // In progress: no button and no arrow, hour-glass icon in blue_700, and a blue_100
            // stroke.
            StepStatus.IN_PROGRESS -> {
                binding.footerSection.titleText.setTextColorRes(R.color.blue_700)
                binding.footerSection.titleText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_hour_glass_half,
                        target.textColors,
                    )
                }
                binding.footerSection.subtitleText.setVisible(true)
                binding.footerSection.actionButton.setVisible(false)
                binding.footerSection.iconImage.setVisible(false)

                binding.footerSection.contentCard.setStrokeColorRes(R.color.blue_100)
            }

            // Locked and unlocked NOT_STARTED both use the edit icon. Locked hides every child and
            // greys the card; unlocked shows the subtitle and the button.
            StepStatus.NOT_STARTED -> {
                if (step.isLocked == true) {
                    binding.footerSection.contentCard.setCardBackgroundColorRes(R.color.gray_400)
                    binding.footerSection.actionButton.setVisible(false)
                    binding.footerSection.iconImage.setVisible(false)
                    binding.footerSection.subtitleText.setVisible(false)
                    binding.footerSection.titleText.setTextColorRes(R.color.gray_900)
                    binding.footerSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_edit,
                            target.textColors,
                        )
                    }
                    binding.footerSection.contentCard.setStrokeColorList(
                        binding.footerSection.titleText.textColors,
                    )
                } else {
                    binding.footerSection.contentCard.setStrokeColorRes(R.color.blue_100)
                    binding.footerSection.titleText.setTextColorRes(R.color.blue_700)
                    binding.footerSection.titleText.let { target ->
                        target.applyDrawable(
                            R.drawable.ic_edit,
                            target.textColors,
                        )
                    }
                    binding.footerSection.subtitleText.setVisible(true)
                    binding.footerSection.iconImage.setVisible(false)
                    binding.footerSection.actionButton.setVisible(true)
                }
            }

            // Only this branch shows iconImage; the stroke follows the green title colours.
            StepStatus.SUCCEEDED -> {
                binding.footerSection.titleText.setTextColorRes(R.color.green_400)
                binding.footerSection.titleText.let { target ->
                    target.applyDrawable(
                        R.drawable.ic_tick,
                        target.textColors,
                    )
                }
                binding.footerSection.contentCard.setStrokeColorList(
                    binding.footerSection.titleText.textColors,
                )

                binding.footerSection.subtitleText.setVisible(false)
                binding.footerSection.actionButton.setVisible(false)
                binding.footerSection.iconImage.setVisible(true)
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * The listener goes on the card itself, so taps anywhere on it fire, independent of
     * actionButton.
     */
    fun setCollateralContainerAction(
        onButtonClick: () -> Unit = {},
    ) {
        binding.footerSection.contentCard.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    fun setCollateralButtonAction(
        onButtonClick: () -> Unit = {},
    ) {
        // Attaches to footerSection.actionButton, which setCollateralStatus shows for
        // WAIT_TO_START and for unlocked NOT_STARTED only.
        binding.footerSection.actionButton.setOnDebouncedClickListener {
            onButtonClick()
        }
    }

    /**
     * Fills the summary card from the synced response. The day count passed to the string is
     * requestCompletionDeadline if it is zero or more, otherwise "0": for example 5 gives "5",
     * while -2 and null both give "0".
     */
    fun bindSyncedStatus(response: GetSyncedAdvanceMoneyStepStatusListResponse) {
        binding.menuSection.amount.text = response.requestedAmount?.formatAmount()
        binding.menuSection.date.text = context.getString(
            R.string.request_submitted_days_ago,
            response.requestCompletionDeadline?.takeIf { it >= 0 }
                ?.toString() ?: "0",
        )
        // Here requestCompletionDeadline is null, so both visibility arguments evaluate to false
        // and the date and its label are hidden before returning.
        if (response.requestCompletionDeadline == null) {
            binding.menuSection.date.setVisible(response.requestCompletionDeadline != null)
            binding.menuSection.label.setVisible(response.requestCompletionDeadline != null)
            return
        }
        binding.menuSection.date.setVisible(true)
        binding.menuSection.label.setVisible(true)
        // The null case returned above, so the value is non-null here. A negative deadline paints
        // both the stroke and the background with the warning colour.
        if (response.requestCompletionDeadline!! < 0) {
            binding.menuSection.root.strokeColor =
                context.resources.getColor(R.color.warning)
            binding.menuSection.root.setCardBackgroundColor(
                context.resources.getColor(R.color.warning),
            )
        }
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ItemDetail,
            )
            // The TypedArray from obtainStyledAttributes must be recycled after use to return it
            // to the framework.
            a.recycle()
        }
    }

    /**
     * The qualified this picks the custom view's context. Inside this extension an unqualified
     * context would resolve to the text view receiver instead.
     */
    private fun MaterialTextView.setTextColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes))
    }

    private fun MaterialCardView.setStrokeColorRes(@ColorRes colorRes: Int) {
        strokeColor = ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes)
    }

    /**
     * Takes a full ColorStateList so the stroke can copy a text view's textColors, which is how
     * several branches make the outline match the title.
     */
    private fun MaterialCardView.setStrokeColorList(colorStates: ColorStateList) {
        setStrokeColor(colorStates)
    }

    private fun MaterialCardView.setCardBackgroundColorRes(@ColorRes colorRes: Int) {
        setCardBackgroundColor(ContextCompat.getColor(this@InstallmentLoanStepView.context, colorRes))
    }

    /**
     * Loads the drawable, tints it with colorStates.defaultColor only (other state colours are not
     * used), and places it in the right-hand compound slot while clearing the other three. A null
     * drawableRes clears all four slots.
     */
    private fun MaterialTextView.applyDrawable(
        @DrawableRes drawableRes: Int?,
        colorStates: ColorStateList,
    ) {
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
     * Used only by the NOT_STARTED branch of setCheckCreditRatingStatus when isLocked is true, and
     * that branch returns right after. It hides the value, button and footer and outlines the card
     * in gray_900.
     */
    private fun applyLockedCheckCredit() {
        binding.headerSection.contentCard.setCardBackgroundColorRes(R.color.gray_400)
        binding.headerSection.labelText.setTextColorRes(R.color.gray_900)
        binding.headerSection.labelText.let { target ->
            target.applyDrawable(
                R.drawable.ic_lock,
                target.textColors,
            )
        }
        binding.headerSection.valueText.setVisible(false)
        binding.headerSection.actionButton.setVisible(false)
        binding.headerSection.footerText.setVisible(false)
        binding.headerSection.contentCard.setStrokeColorRes(R.color.gray_900)
    }

    /**
     * Returns text1's current text with every occurrence of the fixed word literal removed;
     * nothing is trimmed, so surrounding spaces remain. text1 is set only by the IN_PROGRESS
     * guarantor branch, so in other states this returns what text1 held before.
     */
    val remainingGuarantorChance: String
        get() = binding.actionSection.text1.text.toString().replace("فرصت", "")

    /**
     * Called only from the locked NOT_STARTED guarantor branch. text2 was already hidden by
     * setIntroduceGuarantorStatus, so this hides the remaining children and takes the stroke from
     * the gray_900 title colours.
     */
    private fun applyLockedIntroduceGuarantor() {
        binding.actionSection.card.setCardBackgroundColorRes(R.color.gray_400)
        binding.actionSection.title.setTextColorRes(R.color.gray_900)
        binding.actionSection.title.let { target ->
            target.applyDrawable(
                R.drawable.ic_send,
                target.textColors,
            )
        }
        binding.actionSection.text1.setVisible(false)
        binding.actionSection.subtitle.setVisible(false)
        binding.actionSection.row.setVisible(false)
        binding.actionSection.icon.setVisible(false)
        binding.actionSection.card.setStrokeColorList(
            binding.actionSection.title.textColors,
        )
    }
}
