package digital.neobank.features.loans.vamino

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ScreenLayoutBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupRecycler
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.R

class VaminoStepView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this FrameLayout (attachToRoot = true), so the view tree exists
     * before init and before any setter runs.
     */
    var binding: ScreenLayoutBinding = ScreenLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // The styled attributes are obtained and recycled right away and no values are read. The
        // TypedArray must be recycled exactly once.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.VaminoStepView)
            attributes.recycle()
        }
    }

    /**
     * A null requestedAmount sets the text to null, which leaves the amount label empty.
     */
    fun setRequestedAmount(it: GetSyncedAdvanceMoneyStepStatusListResponse) {
        binding.badgeSection.amountText.text = it.requestedAmount?.formatAmount()
    }

    /**
     * Hide header/price/toolbar/progress sections and the loan image; show footer with disclaimer items + request button.
     */
    fun showGuarantorStep(
        visible: Boolean,
        disclaimerItems: ArrayList<String>? = null,
        onButtonClick: () -> Unit = { },
    ) {
        // Hides every step section and the loan image. Calling a step setter afterwards can show a
        // section again.
        binding.headerSection.root.setVisible(false)
        binding.divider1.setVisible(false)
        binding.priceSection.root.setVisible(false)
        binding.divider3.setVisible(false)
        binding.progressSection.root.setVisible(false)
        binding.divider4.setVisible(false)
        binding.toolbarSection.root.setVisible(false)
        binding.divider5.setVisible(false)
        binding.imgLoan.setVisible(false)
        binding.footerSection.root.setVisible(true)

        // With null items the recycler is left as it was. An empty list is still passed on to
        // setupRecycler.
        disclaimerItems?.let {
            binding.footerSection.guids.setupRecycler(
                *it.toTypedArray(),
                hasDivider = false,
                isVertical = true,
                onItemClick = { },
            )
        }

        // Each call replaces the button's click action. The visible flag is not used by this
        // method.
        binding.footerSection.btnRequest.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    /**
     * Bind the credit rating section; its look, button and texts follow the step status.
     */
    fun setCheckCreditRatingStatus(
        requestInfo: RequestStepInfo?,
    ) {
        if (requestInfo == null) {
            // Nothing to render — hide the whole credit-rating block.
            binding.headerSection.root.setVisible(false)
            binding.divider1.setVisible(false)
            return
        }
        // Show the block and its divider.
        binding.headerSection.root.setVisible(true)
        binding.divider1.setVisible(true)
        // Every bind first resets the card background to the default. A locked background from an
        // earlier bind on this reused view would otherwise remain when the status changes.
        applyCardColor(binding.headerSection.check, R.color.step_default)
        binding.headerSection.tvTitle.text = requestInfo.title
        binding.headerSection.tvDescription.text = requestInfo.description
        // A null expiresIn is formatted as an empty string, so the template still shows with an
        // empty slot instead of the text "null".
        binding.headerSection.tvRemainingCredit.text = context.getString(
            R.string.your_remaining_credit_is_x,
            requestInfo.expiresIn?.toString() ?: "",
        )
        // Statuses not listed here change only the texts and the card color set above. Visibility,
        // stroke and the title icon keep whatever an earlier bind left.
        when (requestInfo.status) {
            StepStatus.APPROVED -> {
                applyTextColor(binding.headerSection.tvTitle, R.color.step_done)
                // The title color must be applied before it is read back, because the icon tint
                // and the card stroke take this color.
                val textColors = binding.headerSection.tvTitle.textColors
                applyEndDrawable(
                    binding.headerSection.tvTitle, R.drawable.ic_step_done,
                    textColors,
                )
                applyStrokeResource(binding.headerSection.check, R.color.step_done)
                binding.headerSection.tvDescription.setVisible(requestInfo.description.isNullOrEmpty().not())
                binding.headerSection.imgWarning.setVisible(requestInfo.description.isNullOrEmpty().not())
                binding.headerSection.tvRemainingCredit.setVisible(true)
                binding.headerSection.btnValidation.setVisible(false)
            }

            StepStatus.FAILED, StepStatus.EXPIRED -> {
                applyTextColor(binding.headerSection.tvTitle, R.color.step_failed)
                val textColors = binding.headerSection.tvTitle.textColors
                applyEndDrawable(
                    binding.headerSection.tvTitle, R.drawable.ic_step_failed,
                    textColors,
                )
                applyStrokeResource(binding.headerSection.check, R.color.step_failed)
                val btnLabel: String
                // Both branches set the same button label. For FAILED, the remaining-credit text
                // is made visible here and then hidden again just below. The end result is that it
                // is hidden for both FAILED and EXPIRED.
                if (requestInfo.status == StepStatus.EXPIRED) {
                    binding.headerSection.tvRemainingCredit.setVisible(false)
                    btnLabel = context.getString(R.string.send_credit_rating_request)
                } else {
                    binding.headerSection.tvRemainingCredit.setVisible(true)
                    btnLabel = context.getString(R.string.send_credit_rating_request)
                }
                if (requestInfo.status == StepStatus.FAILED) {
                    binding.headerSection.tvRemainingCredit.setVisible(false)
                }
                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.btnValidation.setVisible(true)
                binding.headerSection.btnValidation.text = btnLabel
            }

            StepStatus.IN_PROGRESS -> {
                applyTextColor(binding.headerSection.tvTitle, R.color.step_default_text)
                val textColors = binding.headerSection.tvTitle.textColors
                applyEndDrawable(
                    binding.headerSection.tvTitle, R.drawable.ic_step_pending,
                    textColors,
                )
                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.tvRemainingCredit.setVisible(false)
                binding.headerSection.btnValidation.setVisible(false)
                applyStrokeResource(
                    binding.headerSection.check,
                    R.color.step_default
                )
            }

            StepStatus.INITIATED -> {
                // A locked INITIATED step gets only the disabled look. The early return skips the
                // title icon, button and stroke that an unlocked step gets.
                if (requestInfo.isLocked == true) {
                    applyLockedState()
                    // This returns from the whole method, which is safe because nothing runs after
                    // the status switch.
                    return
                }
                applyTextColor(binding.headerSection.tvTitle, R.color.step_default_text)
                val textColors = binding.headerSection.tvTitle.textColors
                applyEndDrawable(
                    binding.headerSection.tvTitle, R.drawable.ic_credit_rating,
                    textColors,
                )
                binding.headerSection.tvRemainingCredit.setVisible(false)
                binding.headerSection.tvDescription.setVisible(true)
                binding.headerSection.btnValidation.setVisible(true)
                binding.headerSection.btnValidation.text = context.getString(R.string.check_your_remaining_credit)
                applyStrokeResource(binding.headerSection.check, R.color.step_default)
            }

            else -> Unit
        }
    }

    /**
     * Bind the collateral section.
     *
     * Shows/hides its root and divider based on [requestInfo] nullability; the status drives
     * the theme, the description, the button and the arrow.
     */
    fun setCollateralStatus(
        requestInfo: RequestStepInfo?,
    ) {
        if (requestInfo == null) {
            binding.priceSection.root.setVisible(false)
            binding.divider3.setVisible(false)
            return
        }
        binding.priceSection.root.setVisible(true)
        binding.divider3.setVisible(true)

        applyCardColor(binding.priceSection.checkCreditRating, R.color.step_default)
        // Resets the container's background to null on every bind, so a locked background from an
        // earlier INITIATED bind does not stay once the status changes.
        com.tbuonomo.viewpagerdotsindicator.e_2.g(binding.priceSection.container, null)
        binding.priceSection.tvTitle.text = requestInfo.title
        binding.priceSection.tvDescription.text = requestInfo.description
        // The description color is reset on each bind because the locked INITIATED branch recolors
        // it. It is not restored anywhere else.
        applyTextColor(binding.priceSection.tvDescription, R.color.step_default_text)

        when (requestInfo.status) {
            StepStatus.APPROVED -> {
                applyTextColor(binding.priceSection.tvTitle, R.color.step_done)
                val textColors = binding.priceSection.tvTitle.textColors
                applyEndDrawable(
                    binding.priceSection.tvTitle, R.drawable.ic_step_done,
                    textColors,
                )
                // The stroke uses the title's ColorStateList rather than a color resource, so the
                // border always matches the title color set just above.
                applyStrokeColors(
                    binding.priceSection.checkCreditRating,
                    textColors,
                )
                binding.priceSection.tvDescription.setVisible(false)
                binding.priceSection.btnValidation.setVisible(false)
                binding.priceSection.btnArrow.setVisible(true)
            }

            StepStatus.FAILED -> {
                binding.priceSection.tvDescription.setVisible(true)
                binding.priceSection.btnValidation.setVisible(true)
                binding.priceSection.btnArrow.setVisible(false)
                applyTextColor(binding.priceSection.tvTitle, R.color.step_failed)
                val textColors = binding.priceSection.tvTitle.textColors
                applyEndDrawable(
                    binding.priceSection.tvTitle, R.drawable.ic_step_failed,
                    textColors,
                )
                applyStrokeColors(
                    binding.priceSection.checkCreditRating,
                    textColors,
                )
            }

            StepStatus.IN_PROGRESS -> {
                applyTextColor(binding.priceSection.tvTitle, R.color.step_default_text)
                val textColors = binding.priceSection.tvTitle.textColors
                applyEndDrawable(
                    binding.priceSection.tvTitle, R.drawable.ic_step_pending,
                    textColors,
                )
                binding.priceSection.tvDescription.setVisible(true)
                binding.priceSection.btnValidation.setVisible(false)
                binding.priceSection.btnArrow.setVisible(false)
                applyStrokeResource(binding.priceSection.checkCreditRating, R.color.step_default)
            }

            StepStatus.INITIATED -> {
                binding.priceSection.tvDescription.setVisible(true)
                if (requestInfo.isLocked == true) {
                    applyCardColor(binding.priceSection.checkCreditRating, R.color.step_locked_background)
                    binding.priceSection.btnValidation.setVisible(false)
                    binding.priceSection.btnArrow.setVisible(false)
                    // A stroke width of 0 hides the border, while the locked stroke color is still
                    // set. The other locked sections keep the default stroke width.
                    applyStrokeResource(binding.priceSection.checkCreditRating, R.color.step_locked_stroke, 0)
                    // This locked branch is the only place that sets a background on the
                    // container. The null reset above the status switch undoes it on the next
                    // bind.
                    binding.priceSection.container.setBackgroundResource(
                        R.drawable.bg_step_locked,
                    )
                    applyTextColor(binding.priceSection.tvTitle, R.color.step_locked_text)
                    applyTextColor(binding.priceSection.tvDescription, R.color.step_locked_text)
                    val textColors = binding.priceSection.tvTitle.textColors
                    applyEndDrawable(
                        binding.priceSection.tvTitle, R.drawable.ic_collateral,
                        textColors,
                    )
                    // Returning here skips the default INITIATED styling below, so the locked
                    // colors and the collateral icon stay in place.
                    return
                }
                applyStrokeResource(binding.priceSection.checkCreditRating, R.color.step_default)
                applyTextColor(binding.priceSection.tvTitle, R.color.step_default_text)
                val textColors = binding.priceSection.tvTitle.textColors
                applyEndDrawable(
                    binding.priceSection.tvTitle, R.drawable.ic_collateral,
                    textColors,
                )
                binding.priceSection.btnArrow.setVisible(false)
                binding.priceSection.btnValidation.setVisible(true)
            }

            else -> Unit
        }
    }

    /**
     * Bind the digital signature section.
     *
     * Shows/hides its root and divider based on [requestInfo] nullability; the status drives
     * the theme, the description and the continue button.
     */
    fun setDigitalSignatureStatus(
        requestInfo: RequestStepInfo?,
    ) {
        if (requestInfo == null) {
            binding.toolbarSection.root.setVisible(false)
            binding.divider5.setVisible(false)
            return
        }

        binding.toolbarSection.root.setVisible(true)
        binding.divider5.setVisible(true)

        applyCardColor(binding.toolbarSection.checkCreditRating, R.color.step_default)
        binding.toolbarSection.tvTitle.text = requestInfo.title
        binding.toolbarSection.tvDescription.text = requestInfo.description

        when (requestInfo.status) {
            StepStatus.APPROVED -> {
                applyTextColor(binding.toolbarSection.tvTitle, R.color.step_done)
                val textColors = binding.toolbarSection.tvTitle.textColors
                binding.toolbarSection.tvDescription.setVisible(false)
                binding.toolbarSection.btnContinue.setVisible(false)
                applyStrokeColors(binding.toolbarSection.checkCreditRating, textColors)
                applyEndDrawable(binding.toolbarSection.tvTitle, R.drawable.ic_step_done, textColors)
            }

            StepStatus.FAILED -> {
                binding.toolbarSection.tvDescription.setVisible(true)
                binding.toolbarSection.btnContinue.setVisible(true)
                binding.toolbarSection.btnContinue.text = context.getString(R.string.signing_digital)
                applyStrokeResource(binding.toolbarSection.checkCreditRating, R.color.step_failed)
                applyTextColor(binding.toolbarSection.tvTitle, R.color.step_failed)
                val textColors = binding.toolbarSection.tvTitle.textColors
                applyEndDrawable(
                    binding.toolbarSection.tvTitle, R.drawable.ic_step_failed,
                    textColors,
                )
            }

            StepStatus.IN_PROGRESS -> {
                applyTextColor(
                    binding.toolbarSection.tvTitle, R.color.step_default_text
                )
                val textColors = binding.toolbarSection.tvTitle.textColors
                applyEndDrawable(
                    binding.toolbarSection.tvTitle,
                    R.drawable.ic_step_pending,
                    textColors,
                )
                binding.toolbarSection.tvDescription.setVisible(true)
                binding.toolbarSection.btnContinue.setVisible(false)
                applyStrokeResource(binding.toolbarSection.checkCreditRating, R.color.step_default)
            }

            StepStatus.INITIATED -> {
                if (requestInfo.isLocked == true) {
                    applyCardColor(binding.toolbarSection.checkCreditRating, R.color.step_locked_background)
                    applyTextColor(binding.toolbarSection.tvTitle, R.color.step_locked_text)
                    val textColors = binding.toolbarSection.tvTitle.textColors
                    applyEndDrawable(
                        binding.toolbarSection.tvTitle, R.drawable.ic_digital_signature,
                        textColors,
                    )
                    binding.toolbarSection.tvDescription.setVisible(false)
                    binding.toolbarSection.btnContinue.setVisible(false)
                    // A locked signature step borders its card in the locked text color and hides
                    // both the description and the continue button.
                    applyStrokeColors(binding.toolbarSection.checkCreditRating, textColors)
                    return
                }
                applyTextColor(binding.toolbarSection.tvTitle, R.color.step_default_text)
                val textColors = binding.toolbarSection.tvTitle.textColors
                applyEndDrawable(
                    binding.toolbarSection.tvTitle,
                    R.drawable.ic_digital_signature,
                    textColors,
                )
                binding.toolbarSection.tvDescription.setVisible(true)
                binding.toolbarSection.btnContinue.setVisible(true)
                applyStrokeResource(
                    binding.toolbarSection.checkCreditRating,
                    R.color.step_default,
                )
            }

            else -> Unit
        }
    }

    /**
     * Bind the PURCHASE_GUARANTOR_EPN section.
     *
     * Shows/hides its root and divider based on [requestInfo] nullability; an approved step is
     * shown as done, a locked one as disabled, any other as pending with its description.
     */
    fun setPurchaseGuarantorEpnStatus(
        requestInfo: RequestStepInfo?,
    ) {
        if (requestInfo == null) {
            binding.progressSection.root.setVisible(false)
            binding.divider4.setVisible(false)
            return
        }

        binding.progressSection.root.setVisible(true)
        binding.divider4.setVisible(true)

        applyCardColor(binding.progressSection.checkCreditRating, R.color.step_default)
        binding.progressSection.tvDescription.text = requestInfo.description
        binding.progressSection.tvTitle.text = requestInfo.title

        // APPROVED is checked before isLocked, so an approved step is shown as done even when it
        // is flagged as locked.
        if (requestInfo.status == StepStatus.APPROVED) {
            applyTextColor(binding.progressSection.tvTitle, R.color.step_done)
            val textColors = binding.progressSection.tvTitle.textColors
            binding.progressSection.tvDescription.setVisible(false)
            applyStrokeColors(binding.progressSection.checkCreditRating, textColors)
            applyEndDrawable(binding.progressSection.tvTitle, R.drawable.ic_step_done, textColors)
            return
        }

        // Any status other than APPROVED that is not locked falls through to the pending look,
        // including FAILED and INITIATED.
        if (requestInfo.isLocked == true) {
            applyCardColor(binding.progressSection.checkCreditRating, R.color.step_locked_background)
            binding.progressSection.tvDescription.setVisible(false)
            applyTextColor(binding.progressSection.tvTitle, R.color.step_locked_text)
            val textColors = binding.progressSection.tvTitle.textColors
            applyEndDrawable(binding.progressSection.tvTitle, R.drawable.ic_guarantor_epn, textColors)
            applyStrokeColors(binding.progressSection.checkCreditRating, textColors)
            return
        }
        applyTextColor(binding.progressSection.tvTitle, R.color.step_default_text)
        val textColors = binding.progressSection.tvTitle.textColors
        applyEndDrawable(binding.progressSection.tvTitle, R.drawable.ic_step_pending, textColors)
        applyStrokeResource(binding.progressSection.checkCreditRating, R.color.step_default)
        binding.progressSection.tvDescription.setVisible(true)
    }

    /**
     * These setters only attach click handlers. Whether a button shows is decided by the matching
     * status setter, so a handler can exist on a hidden button.
     */
    fun setCheckCreditRatingButtonAction(onButtonClick: () -> Unit = { }) {
        binding.headerSection.btnValidation.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    fun setCollateralButtonAction(onButtonClick: () -> Unit = { }) {
        binding.priceSection.btnValidation.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    fun setCollateralContainerAction(onButtonClick: () -> Unit = { }) {
        // The handler is set on the whole card, not just the arrow, so the card responds to taps
        // whatever its status.
        binding.priceSection.checkCreditRating.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    fun setDigitalSignatureButtonAction(onButtonClick: () -> Unit = { }) {
        binding.toolbarSection.btnContinue.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    // Disabled look of the credit rating section.
    private fun applyLockedState() {
        applyCardColor(binding.headerSection.check, R.color.step_locked_background)
        applyTextColor(binding.headerSection.tvTitle, R.color.step_locked_text)
        val textColors = binding.headerSection.tvTitle.textColors
        applyEndDrawable(binding.headerSection.tvTitle, R.drawable.ic_credit_rating, textColors)
        binding.headerSection.tvDescription.setVisible(false)
        binding.headerSection.btnValidation.setVisible(false)
        binding.headerSection.tvRemainingCredit.setVisible(false)
        applyStrokeResource(binding.headerSection.check, R.color.step_locked_text)
    }

    // Sets a drawable tinted with the default text color at the end of the text, or clears it.
    private fun applyEndDrawable(view: MaterialTextView, drawableRes: Int?, colors: ColorStateList) {
        val drawable: Drawable?
        if (drawableRes != null) {
            // The non-null assertion throws if the resource cannot be loaded as a drawable.
            val source = AppCompatResources.getDrawable(context, drawableRes)!!
            // Wrapping before tinting lets DrawableCompat apply the tint on older API levels as
            // well.
            drawable = DrawableCompat.wrap(source)
            // Only the default color of the state list is used, so the icon does not follow
            // pressed or disabled text states.
            DrawableCompat.setTint(drawable, colors.defaultColor)
        } else {
            drawable = null
        }
        // Only the end slot is set. The start, top and bottom drawables are cleared on every call.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, if (drawableRes == null) null else drawable, null)
    }

    /**
     * The width defaults to the step_stroke_width dimension in pixels. Passing 0 removes the
     * visible border.
     */
    private fun applyStrokeResource(
        view: MaterialCardView,
        colorRes: Int,
        width: Int = context.resources.getDimensionPixelSize(R.dimen.step_stroke_width),
    ) {
        view.setStrokeColor(ContextCompat.getColor(context, colorRes))
        view.strokeWidth = width
    }

    private fun applyStrokeColors(
        view: MaterialCardView,
        colors: ColorStateList,
        width: Int = context.resources.getDimensionPixelSize(R.dimen.step_stroke_width),
    ) {
        view.setStrokeColor(colors)
        view.strokeWidth = width
    }

    private fun applyTextColor(view: MaterialTextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun applyCardColor(view: MaterialCardView, colorRes: Int) {
        view.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
