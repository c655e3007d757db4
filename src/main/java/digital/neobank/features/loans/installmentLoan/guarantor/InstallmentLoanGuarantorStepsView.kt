/*
 * Shows the steps of a loan-guarantee flow as a stack of cards built from server step data, and
 * wires up their action buttons. Each set*Status method owns one card of the inflated binding plus
 * one divider: credit rating drives topSection and divider1, guarantee signing drives footer and
 * divider2, borrower acceptance drives header and divider3, and giving collateral drives summary
 * and divider4. A null step hides that card. Otherwise the step's status, and its isLocked flag,
 * pick the title color, end icon, card stroke and which of the description, remaining-credit text
 * and button are visible. showSteps is a separate mode that hides those four cards and shows
 * middleSection, and button callbacks are set through their own methods, apart from the status
 * calls.
 */
package digital.neobank.features.loans.installmentLoan.guarantor

import digital.neobank.R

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
import digital.neobank.databinding.ViewInstallmentLoanGuarantorStepsBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus

/**
 * Only the two-argument constructor is declared, so the view is created from XML or with an
 * explicit (possibly null) AttributeSet.
 */
class InstallmentLoanGuarantorStepsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout as soon as the view is built. Every method below reads and writes the same
     * binding.
     */
    var binding: ViewInstallmentLoanGuarantorStepsBinding =
        ViewInstallmentLoanGuarantorStepsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the view is created without XML attributes there is nothing to obtain, so the
        // styled-attributes lookup is skipped.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.stepsViewAttrs).run {
                // no custom attributes are read, the array is only released
                recycle()
            }
        }
    }

    /**
     * Writes the number of days left into the deadline card. A null or negative
     * requestCompletionDeadline is treated as expired: for example, -3 is shown as "0" and the
     * card turns to the warning color.
     */
    fun setRequestDeadline(it: GetSyncedGuaranteeFlowStepsResponse) {
        val remainingDays = it.requestCompletionDeadline
        binding.deadlineSection.deadline.text = context.getString(
            R.string.requestDeadlineFormat,
            if (remainingDays != null && remainingDays >= 0) remainingDays.toString() else "0"
        )

        // This method only ever sets the warning stroke and background. It never sets the
        // non-warning colors, so a later call with a valid deadline leaves whatever colors the
        // card already has.
        if (remainingDays == null || remainingDays < 0) {
            binding.deadlineSection.root.strokeColor = context.resources.getColor(R.color.colorWarning)
            binding.deadlineSection.root.setCardBackgroundColor(context.resources.getColor(R.color.colorWarning))
        }
    }

    /**
     * Styles the credit-rating card (topSection). Unlike the other three status methods, it checks
     * isLocked only in the NOT_STARTED case; for the other handled statuses the lock flag is
     * ignored.
     */
    fun setCheckCreditRatingStatus(stepInfo: RequestStepInfo?) {
        if (stepInfo == null) {
            binding.topSection.root.setVisible(false)
            binding.divider1.setVisible(false)
            return
        }

        binding.topSection.root.setVisible(true)
        binding.divider1.setVisible(true)
        binding.topSection.tvTitle.text = stepInfo.title
        binding.topSection.tvDescription.text = stepInfo.description
        // A null expiresIn turns into an empty string before formatting, so the format string is
        // still filled in rather than showing "null".
        binding.topSection.tvRemainingCredit.text = context.getString(
            R.string.remainingCreditFormat,
            "${stepInfo.expiresIn ?: ""}"
        )

        // Statuses with no branch here fall through to the empty else, and the card keeps the
        // colors, icon and visibility from any earlier call.
        when (stepInfo.status) {
            StepStatus.IN_PROGRESS -> {
                binding.topSection.tvTitle.apply {
                    // The text color must be set before setEndDrawable, because the icon is tinted
                    // from textColors. This makes the icon take the color just applied to the
                    // title. The same order is used in every branch.
                    setTextColorRes(R.color.colorPending)
                    setEndDrawable(endDrawableRes = R.drawable.icon_pending, endDrawableTint = textColors)
                }
                binding.topSection.check.setCardStrokeColor(R.color.colorPending)
                // The description and the warning image appear only when the step sends a
                // non-empty description. For example, a null or "" description hides both.
                binding.topSection.tvDescription.setVisible(stepInfo.description.isNullOrEmpty().not())
                binding.topSection.imgWarning.setVisible(stepInfo.description.isNullOrEmpty().not())
                binding.topSection.tvRemainingCredit.setVisible(true)
                binding.topSection.btnValidation.setVisible(false)
            }

            StepStatus.FAILED,
            StepStatus.EXPIRED -> {
                binding.topSection.tvTitle.apply {
                    setTextColorRes(R.color.colorWarning)
                    setEndDrawable(endDrawableRes = R.drawable.icon_warning, endDrawableTint = textColors)
                }

                binding.topSection.check.setCardStrokeColor(R.color.colorWarning)
                binding.topSection.tvDescription.setVisible(true)

                // FAILED and EXPIRED share the warning styling. They differ only here: a failed
                // step still shows the remaining-credit text, while an expired one hides it.
                if (stepInfo.status != StepStatus.EXPIRED) {
                    binding.topSection.tvRemainingCredit.setVisible(true)
                } else {
                    binding.topSection.tvRemainingCredit.setVisible(false)
                }

                binding.topSection.btnValidation.setVisible(true)
                // Both FAILED/EXPIRED and the unlocked NOT_STARTED case reuse the same button,
                // with the same label, as the credit-rating action.
                binding.topSection.btnValidation.text = context.getString(R.string.creditRatingAction)
            }

            StepStatus.SUCCEEDED -> {
                binding.topSection.tvTitle.apply {
                    setTextColorRes(R.color.colorActive)
                    setEndDrawable(endDrawableRes = R.drawable.icon_completed, endDrawableTint = textColors)
                }
                binding.topSection.tvDescription.setVisible(true)
                binding.topSection.tvRemainingCredit.setVisible(false)
                binding.topSection.btnValidation.setVisible(false)
                binding.topSection.check.setCardStrokeColor(R.color.colorSuccess)
            }

            StepStatus.NOT_STARTED -> {
                if (stepInfo.isLocked == true) {
                    showCreditRatingLocked()
                } else {
                    binding.topSection.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_credit_rating_step, endDrawableTint = textColors)
                    }

                    binding.topSection.tvRemainingCredit.setVisible(false)
                    binding.topSection.tvDescription.setVisible(true)
                    binding.topSection.btnValidation.setVisible(true)
                    binding.topSection.btnValidation.text = context.getString(R.string.creditRatingAction)
                    binding.topSection.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            else -> {}
        }
    }

    /**
     * Styles the borrower-acceptance step, which is drawn in the header card with divider3. In
     * every handled status, a true isLocked takes precedence and shows the locked look instead.
     */
    fun setAcceptingBorrowerEpnStatus(stepInfo: RequestStepInfo?) {
        if (stepInfo == null) {
            binding.header.root.setVisible(false)
            binding.divider3.setVisible(false)
            return
        }

        binding.header.root.setVisible(true)
        binding.divider3.setVisible(true)
        binding.header.tvTitle.text = stepInfo.title
        binding.header.tvDescription.text = stepInfo.description

        when (stepInfo.status) {
            StepStatus.IN_PROGRESS -> {

                if (stepInfo.isLocked == true) {
                    showBorrowerLocked()
                } else {
                    binding.header.tvTitle.apply {
                        setTextColorRes(R.color.colorPending)
                        setEndDrawable(endDrawableRes = R.drawable.icon_pending, endDrawableTint = textColors)
                    }
                    binding.header.check.setCardStrokeColor(R.color.colorPending)
                    binding.header.tvDescription.setVisible(false)
                    binding.header.btnValidation.setVisible(false)
                }
            }

            StepStatus.SUCCEEDED -> {
                if (stepInfo.isLocked == true) {
                    showBorrowerLocked()
                } else {
                    binding.header.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_completed, endDrawableTint = textColors)
                    }
                    binding.header.tvDescription.setVisible(true)
                    // When the step has succeeded, the button stays visible but is disabled, so it
                    // is shown without accepting taps.
                    binding.header.btnValidation.setVisible(true)
                    binding.header.btnValidation.setButtonEnabled(false)
                    binding.header.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            StepStatus.NOT_STARTED -> {
                if (stepInfo.isLocked == true) {
                    showBorrowerLocked()
                } else {
                    binding.header.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_collateral_step, endDrawableTint = textColors)
                    }
                    binding.header.tvDescription.setVisible(true)
                    binding.header.btnValidation.setVisible(true)
                    binding.header.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            // DEADLINE_REACHED uses the same title color and icon as SUCCEEDED, but hides the
            // button instead of disabling it.
            StepStatus.DEADLINE_REACHED -> {
                if (stepInfo.isLocked == true) {
                    showBorrowerLocked()
                } else {
                    binding.header.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_completed, endDrawableTint = textColors)
                    }
                    binding.header.tvDescription.setVisible(true)
                    binding.header.btnValidation.setVisible(false)
                    binding.header.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            else -> {}
        }
    }

    /**
     * Styles the guarantee-and-sign step, which is drawn in the footer card with divider2. It has
     * the same locked-first rule as the borrower step, and adds a FAILED case.
     */
    fun setAcceptingGuaranteeAndSignStatus(stepInfo: RequestStepInfo?) {
        if (stepInfo == null) {
            binding.footer.root.setVisible(false)
            binding.divider2.setVisible(false)
            return
        }

        binding.footer.root.setVisible(true)
        binding.divider2.setVisible(true)
        binding.footer.tvTitle.text = stepInfo.title
        binding.footer.tvDescription.text = stepInfo.description

        when (stepInfo.status) {
            StepStatus.IN_PROGRESS -> {
                if (stepInfo.isLocked == true) {
                    showGuaranteeLocked()
                } else {
                    binding.footer.tvTitle.apply {
                        setTextColorRes(R.color.colorPending)
                        setEndDrawable(endDrawableRes = R.drawable.icon_pending, endDrawableTint = textColors)
                    }
                    binding.footer.check.setCardStrokeColor(R.color.colorPending)
                    binding.footer.tvDescription.setVisible(false)
                    binding.footer.btnValidation.setVisible(false)

                    // Replaces any earlier click listener on the footer card with one that does
                    // nothing.
                    binding.footer.root.setOnClickListener { }
                }

            }

            StepStatus.SUCCEEDED -> {
                if (stepInfo.isLocked == true) {
                    showGuaranteeLocked()
                } else {
                    binding.footer.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_completed, endDrawableTint = textColors)
                    }
                    binding.footer.tvDescription.setVisible(true)
                    binding.footer.btnValidation.setVisible(true)
                    // This mirrors the borrower step: the button is visible but disabled once the
                    // step has succeeded.
                    binding.footer.btnValidation.setButtonEnabled(false)
                    binding.footer.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            StepStatus.NOT_STARTED -> {
                if (stepInfo.isLocked == true) {
                    showGuaranteeLocked()
                } else {
                    binding.footer.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_guarantee_step, endDrawableTint = textColors)
                    }
                    binding.footer.tvDescription.setVisible(true)
                    binding.footer.btnValidation.setVisible(true)
                    binding.footer.check.setCardStrokeColor(R.color.colorSuccess)
                }
            }

            StepStatus.FAILED -> {
                if (stepInfo.isLocked == true) {
                    showGuaranteeLocked()
                } else {
                    binding.footer.tvTitle.apply {
                        setTextColorRes(R.color.colorWarning)
                        setEndDrawable(endDrawableRes = R.drawable.icon_warning, endDrawableTint = textColors)
                    }
                    binding.footer.check.setCardStrokeColor(R.color.colorWarning)
                    binding.footer.tvDescription.setVisible(true)
                    binding.footer.btnValidation.setVisible(true)
                }
            }

            else -> {}
        }
    }

    /**
     * Styles the give-collateral step, which is drawn in the summary card. Here the card's stroke
     * is on checkCreditRating, not on a view named check.
     */
    fun setGiveCollateralStatus(stepInfo: RequestStepInfo?) {

        if (stepInfo == null) {
            binding.summary.root.setVisible(false)
            binding.divider4.setVisible(false)
            return
        }

        binding.summary.root.setVisible(true)
        binding.divider4.setVisible(true)
        binding.summary.tvTitle.text = stepInfo.title
        binding.summary.tvDescription.text = stepInfo.description

        when (stepInfo.status) {
            StepStatus.IN_PROGRESS -> {

                if (stepInfo.isLocked == true) {
                    showCollateralLocked()
                } else {
                    binding.summary.tvTitle.apply {
                        setTextColorRes(R.color.colorPending)
                        setEndDrawable(endDrawableRes = R.drawable.icon_pending, endDrawableTint = textColors)
                    }
                    // The stroke reuses the title's ColorStateList, which was just set to the
                    // pending color, so the card border and the title stay in the same color.
                    binding.summary.checkCreditRating.setCardStrokeColorList(
                        binding.summary.tvTitle.textColors
                    )
                    binding.summary.tvDescription.setVisible(false)

                    binding.summary.btnValidation.setVisible(false)
                }
            }

            StepStatus.NOT_STARTED -> {
                if (stepInfo.isLocked == true) {
                    showCollateralLocked()
                } else {
                    binding.summary.checkCreditRating.setCardStrokeColor(R.color.colorSuccess)
                    binding.summary.tvTitle.apply {
                        setTextColorRes(R.color.colorActive)
                        setEndDrawable(endDrawableRes = R.drawable.icon_collateral_step, endDrawableTint = textColors)
                    }
                    binding.summary.tvDescription.setVisible(true)
                    binding.summary.btnValidation.setVisible(true)
                    // This replaces the server description that was written a few lines above with
                    // a fixed string. For NOT_STARTED, stepInfo.description is therefore never
                    // what the user sees.
                    binding.summary.tvDescription.text = context.getString(R.string.collateralDescription)
                }
            }

            StepStatus.FAILED -> {
                if (stepInfo.isLocked == true) {
                    showCollateralLocked()
                } else {
                    binding.summary.tvDescription.setVisible(true)
                    binding.summary.btnValidation.setVisible(true)
                    // FAILED also replaces the server description with its own fixed string. The
                    // title is recolored afterwards, and only then is its textColors read for the
                    // stroke, so the stroke gets the warning color.
                    binding.summary.tvDescription.text = context.getString(R.string.collateralFailedDescription)
                    binding.summary.tvTitle.apply {
                        setTextColorRes(R.color.colorWarning)
                        setEndDrawable(endDrawableRes = R.drawable.icon_warning, endDrawableTint = textColors)
                    }
                    binding.summary.checkCreditRating.setCardStrokeColorList(binding.summary.tvTitle.textColors)
                }
            }

            else -> {}
        }
    }

    /**
     * Switches the view to a different layout: all four step cards and dividers 1 to 3 are hidden,
     * while divider4 and middleSection are shown. If a set*Status call comes after this one, it
     * shows its card again.
     */
    fun showSteps(isSubmittedByGuarantor: Boolean, guarantees: ArrayList<String>? = null, onButtonClick: () -> Unit = {}) {

        binding.topSection.root.setVisible(false)
        binding.divider1.setVisible(false)
        binding.footer.root.setVisible(false)
        binding.divider2.setVisible(false)
        binding.header.root.setVisible(false)
        binding.divider3.setVisible(false)
        binding.summary.root.setVisible(false)
        binding.divider4.setVisible(true)
        binding.middleSection.root.setVisible(true)
        // The option list is filled only when guarantees is not null. A null list leaves whatever
        // middleSection.guids already showed, and an empty list is passed through as an empty
        // array.
        guarantees?.let {
            binding.middleSection.guids.setupOptionList(
                it.toTypedArray(),
                false,
                true,
                onItemClick = {}
            )
        }

        // This is set on every call, so the newest callback replaces the earlier one. By default
        // the button does nothing.
        binding.middleSection.btnRequest.setOnSafeClick { onButtonClick() }
    }

    /**
     * Each of these four setters attaches the callback to one card's btnValidation. Whether that
     * button can be seen, or tapped, depends only on the latest status call for the same card.
     */
    fun setCheckCreditRatingButtonAction(onButtonClick: () -> Unit = {}) {
        binding.topSection.btnValidation.setOnSafeClick { onButtonClick() }
    }

    fun setAcceptingGuaranteeAndSignButtonAction(onButtonClick: () -> Unit = {}) {
        binding.footer.btnValidation.setOnSafeClick { onButtonClick() }
    }

    /**
     * The name says collateral, but this binds the header button, which is the card styled by
     * setAcceptingBorrowerEpnStatus.
     */
    fun setAcceptingBorrowerCollateralButtonAction(onButtonClick: () -> Unit = {}) {
        binding.header.btnValidation.setOnSafeClick { onButtonClick() }
    }

    fun setGiveCollateralButtonAction(onButtonClick: () -> Unit = {}) {
        binding.summary.btnValidation.setOnSafeClick { onButtonClick() }
    }

    /**
     *
     * LOCK
     *
     */

    private fun showBorrowerLocked() {
        // The locked look is the same across the helpers below: default color on the title, the
        // icon and the stroke, with the description and the button hidden. Each helper keeps its
        // step's usual icon, so a locked step can still be told apart.
        binding.header.tvTitle.apply {
            setTextColorRes(R.color.colorDefault)
            setEndDrawable(endDrawableRes = R.drawable.icon_collateral_step, endDrawableTint = textColors)
        }
        binding.header.check.setCardStrokeColor(R.color.colorDefault)
        binding.header.tvDescription.setVisible(false)

        binding.header.btnValidation.setVisible(false)

        // Like the footer, the header card gets a do-nothing click listener that replaces any
        // earlier one.
        binding.header.root.setOnClickListener { }
    }

    private fun showGuaranteeLocked() {
        binding.footer.tvTitle.apply {
            setTextColorRes(R.color.colorDefault)
            setEndDrawable(endDrawableRes = R.drawable.icon_guarantee_step, endDrawableTint = textColors)
        }
        binding.footer.check.setCardStrokeColor(R.color.colorDefault)
        binding.footer.tvDescription.setVisible(false)
        binding.footer.btnValidation.setVisible(false)

        binding.footer.root.setOnClickListener { }
    }

    private fun showCreditRatingLocked() {
        binding.topSection.tvTitle.apply {
            setTextColorRes(R.color.colorDefault)
            setEndDrawable(endDrawableRes = R.drawable.icon_credit_rating_step, endDrawableTint = textColors)
        }
        binding.topSection.check.setCardStrokeColor(R.color.colorDefault)
        // The credit-rating card also has the remaining-credit line, so its locked state hides
        // that line too.
        binding.topSection.tvRemainingCredit.setVisible(false)
        binding.topSection.tvDescription.setVisible(false)

        binding.topSection.btnValidation.setVisible(false)
    }

    private fun showCollateralLocked() {
        binding.summary.btnValidation.setVisible(false)
        binding.summary.tvDescription.setVisible(false)

        binding.summary.tvTitle.apply {
            setTextColorRes(R.color.colorDefault)
            // This runs inside the title's apply block after the color has been set, so textColors
            // here is the title's new default-colored list, and both the stroke and the icon use
            // it.
            binding.summary.checkCreditRating.setCardStrokeColorList(textColors)
            setEndDrawable(endDrawableRes = R.drawable.icon_collateral_step, endDrawableTint = textColors)
        }
    }

    /**
     *
     * HELPERS
     *
     */

    // Shows the given drawable at the end of the text, tinted with the default text color
    private fun MaterialTextView.setEndDrawable(
        @DrawableRes endDrawableRes: Int?,
        endDrawableTint: ColorStateList
    ) {
        // With a null resource id, endDrawable stays null and the call below clears the end icon.
        // The !! throws if the resource id does not load a drawable.
        val endDrawable = endDrawableRes?.let {
            // The tint is taken from the ColorStateList's default color only, so the icon does not
            // change color with pressed or disabled states.
            DrawableCompat.wrap(AppCompatResources.getDrawable(this@InstallmentLoanGuarantorStepsView.context, it)!!).also { wrappedDrawable ->
                DrawableCompat.setTint(wrappedDrawable, endDrawableTint.defaultColor)
            }
        }
        // The start, top and bottom slots are always passed as null, so any drawable already in
        // those positions on the TextView is removed.
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, endDrawable, null
        )
    }

    private fun MaterialCardView.setCardStrokeColor(@ColorRes colorRes: Int) {
        // This turns a color resource into a single color int for the stroke.
        // setCardStrokeColorList below takes a full ColorStateList instead, which the collateral
        // card uses so its stroke can share the title's list.
        setStrokeColor(ContextCompat.getColor(this@InstallmentLoanGuarantorStepsView.context, colorRes))
    }

    private fun MaterialCardView.setCardStrokeColorList(colors: ColorStateList) {
        setStrokeColor(colors)
    }

    private fun MaterialTextView.setTextColorRes(@ColorRes colorRes: Int) {
        // This sets a single resolved color, which replaces any state-based text colors. From then
        // on, textColors holds just this one color, and the icon tint and stroke copy it.
        setTextColor(ContextCompat.getColor(this@InstallmentLoanGuarantorStepsView.context, colorRes))
    }

}
