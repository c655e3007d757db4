/*
 * Binds a loan request screen with four step sections (credit rating, collateral, digital
 * signature and purchase guarantor EPN), each styled from a RequestStepInfo's status and isLocked
 * flag, plus a guarantor footer mode. Each section setter first shows or hides its section and
 * divider depending on whether the info is null. It then resets the card color and texts, and a
 * status branch sets title color, end icon, stroke and which of description, button and icon are
 * visible. Click handlers are attached by separate action setters, so rebinding a status never
 * touches listeners. A step setter called with non-null info after showGuarantorStep makes its
 * section visible again.
 */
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
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.R

/**
 * Takes an AttributeSet in its constructor, so it can be inflated from XML; all its content comes
 * from the layout inflated into binding.
 */
class VaminoStepView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; every setter below reaches its section through this one binding.
     */
    var binding: ScreenLayoutBinding = ScreenLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.VaminoStepView)
            attributes.recycle()
        }
    }

    /**
     * Only the badge title is touched; a null requestedAmount makes the safe call yield null,
     * which a TextView shows as empty text.
     */
    fun setRequestedAmount(it: GetSyncedAdvanceMoneyStepStatusListResponse) {
        binding.badgeSection.titleTextView.text = it.requestedAmount?.formatAmount()
    }

    /**
     * Hide header/price/toolbar/progress sections and the loan image; show footer with disclaimer items + request button.
     */
    fun showGuarantorStep(
        visible: Boolean,
        disclaimerItems: ArrayList<String>? = null,
        onButtonClick: () -> Unit = { },
    ) {
        // These hides run on every call, before the footer is shown, so the footer is the only
        // section left visible until a step setter is called again with non-null info.
        binding.headerSection.root.setVisible(false)
        binding.topDivider.setVisible(false)
        binding.priceSection.root.setVisible(false)
        binding.middleDivider.setVisible(false)
        binding.progressSection.root.setVisible(false)
        binding.bottomDivider.setVisible(false)
        binding.toolbarSection.root.setVisible(false)
        binding.spacer.setVisible(false)
        binding.logoImage.setVisible(false)
        binding.footerSection.root.setVisible(true)

        // With null items the recycler is left as it was. An empty list is still passed on to
        // setupOptionList.
        disclaimerItems?.let {
            // The list is turned into an Array<String?> for setupOptionList, and item clicks do
            // nothing.
            binding.footerSection.recyclerView.setupOptionList(it.toTypedArray<String?>(), onItemClick = { })
        }

        // The footer button runs the given callback; with the default argument a click does
        // nothing.
        binding.footerSection.actionButton.setOnDebouncedClickListener(action = { onButtonClick() })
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
            binding.topDivider.setVisible(false)
            return
        }
        // Show the block and its divider.
        binding.headerSection.root.setVisible(true)
        binding.topDivider.setVisible(true)
        // Resetting the card color on every bind clears the locked background that
        // applyLockedState may have set on an earlier bind.
        applyCardColor(binding.headerSection.contentCard, R.color.step_default)
        binding.headerSection.labelText.text = requestInfo.title
        binding.headerSection.valueText.text = requestInfo.description
        // A null expiresIn is passed as an empty string, so the format argument is never null;
        // e.g. expiresIn 30 is passed as "30".
        binding.headerSection.footerText.text = context.getString(
            R.string.your_remaining_credit_is_x,
            requestInfo.expiresIn?.toString() ?: "",
        )
        // A status not listed here reaches the else branch, which keeps the colors, icon, stroke
        // and visibilities left by the previous bind; only texts, card color and section
        // visibility are refreshed.
        when (requestInfo.status) {
            StepStatus.SUCCEEDED -> {
                applyTextColor(binding.headerSection.labelText, R.color.step_done)
                // Read after applyTextColor, so the list holds the color just set;
                // applyEndDrawable tints the icon with its defaultColor.
                val textColors = binding.headerSection.labelText.textColors
                applyEndDrawable(
                    binding.headerSection.labelText, R.drawable.ic_step_done,
                    textColors,
                )
                applyStrokeResource(binding.headerSection.contentCard, R.color.step_done)
                // The value text and the icon both depend on the description: an empty or null
                // description hides both, any other text shows both.
                binding.headerSection.valueText.setVisible(requestInfo.description.isNullOrEmpty().not())
                binding.headerSection.iconImage.setVisible(requestInfo.description.isNullOrEmpty().not())
                binding.headerSection.footerText.setVisible(true)
                binding.headerSection.actionButton.setVisible(false)
            }

            // FAILED and EXPIRED share the failed color, the failed icon, the failed stroke and
            // the same request button label.
            StepStatus.FAILED, StepStatus.EXPIRED -> {
                applyTextColor(binding.headerSection.labelText, R.color.step_failed)
                val textColors = binding.headerSection.labelText.textColors
                applyEndDrawable(
                    binding.headerSection.labelText, R.drawable.ic_step_failed,
                    textColors,
                )
                applyStrokeResource(binding.headerSection.contentCard, R.color.step_failed)
                val btnLabel: String
                if (requestInfo.status == StepStatus.EXPIRED) {
                    binding.headerSection.footerText.setVisible(false)
                    btnLabel = context.getString(R.string.send_credit_rating_request)
                } else {
                    binding.headerSection.footerText.setVisible(true)
                    btnLabel = context.getString(R.string.send_credit_rating_request)
                }
                if (requestInfo.status == StepStatus.FAILED) {
                    binding.headerSection.footerText.setVisible(false)
                }
                // By this point the footer text is hidden for both FAILED and EXPIRED, while the
                // description and the button are shown.
                binding.headerSection.valueText.setVisible(true)
                binding.headerSection.actionButton.setVisible(true)
                binding.headerSection.actionButton.text = btnLabel
            }

            // A pending step gets the pending icon and the default stroke, and the user has no
            // button to press.
            StepStatus.IN_PROGRESS -> {
                applyTextColor(binding.headerSection.labelText, R.color.step_default_text)
                val textColors = binding.headerSection.labelText.textColors
                applyEndDrawable(
                    binding.headerSection.labelText, R.drawable.ic_step_pending,
                    textColors,
                )
                binding.headerSection.valueText.setVisible(true)
                binding.headerSection.footerText.setVisible(false)
                binding.headerSection.actionButton.setVisible(false)
                applyStrokeResource(
                    binding.headerSection.contentCard,
                    R.color.step_default
                )
            }

            StepStatus.NOT_STARTED -> {
                // A locked NOT_STARTED step gets only the disabled look. The early return skips the
                // title icon, button and stroke that an unlocked step gets.
                if (requestInfo.isLocked == true) {
                    applyLockedState()
                    return
                }
                // An unlocked NOT_STARTED step shows the button labeled to check the remaining
                // credit, with the credit rating icon in the title.
                applyTextColor(binding.headerSection.labelText, R.color.step_default_text)
                val textColors = binding.headerSection.labelText.textColors
                applyEndDrawable(
                    binding.headerSection.labelText, R.drawable.ic_credit_rating,
                    textColors,
                )
                binding.headerSection.footerText.setVisible(false)
                binding.headerSection.valueText.setVisible(true)
                binding.headerSection.actionButton.setVisible(true)
                binding.headerSection.actionButton.text = context.getString(R.string.check_your_remaining_credit)
                applyStrokeResource(binding.headerSection.contentCard, R.color.step_default)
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
            binding.middleDivider.setVisible(false)
            return
        }
        binding.priceSection.root.setVisible(true)
        binding.middleDivider.setVisible(true)

        // Resetting to the default card color undoes the locked background color from a previous
        // locked NOT_STARTED bind.
        applyCardColor(binding.priceSection.contentCard, R.color.step_default)
        // Resets the container's background to null on every bind, so a locked background from an
        // earlier NOT_STARTED bind does not stay once the status changes.
        binding.priceSection.contentLayout.background = null
        binding.priceSection.titleText.text = requestInfo.title
        binding.priceSection.subtitleText.text = requestInfo.description
        // The description color is reset on each bind because the locked NOT_STARTED branch recolors
        // it. It is not restored anywhere else.
        applyTextColor(binding.priceSection.subtitleText, R.color.step_default_text)

        // Any status outside these four branches keeps the title color, icon, stroke and
        // visibilities from the previous bind.
        when (requestInfo.status) {
            StepStatus.SUCCEEDED -> {
                applyTextColor(binding.priceSection.titleText, R.color.step_done)
                val textColors = binding.priceSection.titleText.textColors
                applyEndDrawable(
                    binding.priceSection.titleText, R.drawable.ic_step_done,
                    textColors,
                )
                // The stroke takes the title's color list itself, so the border always matches the
                // title color set just above.
                applyStrokeColors(
                    binding.priceSection.contentCard,
                    textColors,
                )
                // A succeeded collateral step shows only the icon image, with no description or
                // button.
                binding.priceSection.subtitleText.setVisible(false)
                binding.priceSection.actionButton.setVisible(false)
                binding.priceSection.iconImage.setVisible(true)
            }

            StepStatus.FAILED -> {
                binding.priceSection.subtitleText.setVisible(true)
                // This class never sets the collateral button's text, so it shows whatever text
                // the layout gives it.
                binding.priceSection.actionButton.setVisible(true)
                binding.priceSection.iconImage.setVisible(false)
                applyTextColor(binding.priceSection.titleText, R.color.step_failed)
                val textColors = binding.priceSection.titleText.textColors
                applyEndDrawable(
                    binding.priceSection.titleText, R.drawable.ic_step_failed,
                    textColors,
                )
                applyStrokeColors(
                    binding.priceSection.contentCard,
                    textColors,
                )
            }

            // Pending look: default title color, pending icon, description shown, button and icon
            // image hidden.
            StepStatus.IN_PROGRESS -> {
                applyTextColor(binding.priceSection.titleText, R.color.step_default_text)
                val textColors = binding.priceSection.titleText.textColors
                applyEndDrawable(
                    binding.priceSection.titleText, R.drawable.ic_step_pending,
                    textColors,
                )
                binding.priceSection.subtitleText.setVisible(true)
                binding.priceSection.actionButton.setVisible(false)
                binding.priceSection.iconImage.setVisible(false)
                applyStrokeResource(binding.priceSection.contentCard, R.color.step_default)
            }

            StepStatus.NOT_STARTED -> {
                binding.priceSection.subtitleText.setVisible(true)
                if (requestInfo.isLocked == true) {
                    applyCardColor(binding.priceSection.contentCard, R.color.step_locked_background)
                    binding.priceSection.actionButton.setVisible(false)
                    binding.priceSection.iconImage.setVisible(false)
                    // A width of 0 means no border is drawn, even though a stroke color is set.
                    applyStrokeResource(binding.priceSection.contentCard, R.color.step_locked_stroke, 0)
                    // This background stays until the next bind, which clears it at the top of
                    // this method.
                    binding.priceSection.contentLayout.setBackgroundResource(
                        R.drawable.bg_step_locked,
                    )
                    applyTextColor(binding.priceSection.titleText, R.color.step_locked_text)
                    applyTextColor(binding.priceSection.subtitleText, R.color.step_locked_text)
                    val textColors = binding.priceSection.titleText.textColors
                    applyEndDrawable(
                        binding.priceSection.titleText, R.drawable.ic_collateral,
                        textColors,
                    )
                    // Returning here skips the default NOT_STARTED styling below, so the locked
                    // colors and the collateral icon stay in place.
                    return
                }
                // The unlocked path sets the default stroke and title color, which undoes the
                // locked colors and zero width a previous locked bind left.
                applyStrokeResource(binding.priceSection.contentCard, R.color.step_default)
                applyTextColor(binding.priceSection.titleText, R.color.step_default_text)
                val textColors = binding.priceSection.titleText.textColors
                applyEndDrawable(
                    binding.priceSection.titleText, R.drawable.ic_collateral,
                    textColors,
                )
                binding.priceSection.iconImage.setVisible(false)
                binding.priceSection.actionButton.setVisible(true)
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
            binding.spacer.setVisible(false)
            return
        }

        binding.toolbarSection.root.setVisible(true)
        binding.spacer.setVisible(true)

        // The card color is reset before the status branch because the locked NOT_STARTED branch
        // changes it.
        applyCardColor(binding.toolbarSection.cardView, R.color.step_default)
        binding.toolbarSection.titleText.text = requestInfo.title
        binding.toolbarSection.subtitleText.text = requestInfo.description

        when (requestInfo.status) {
            StepStatus.SUCCEEDED -> {
                applyTextColor(binding.toolbarSection.titleText, R.color.step_done)
                val textColors = binding.toolbarSection.titleText.textColors
                binding.toolbarSection.subtitleText.setVisible(false)
                binding.toolbarSection.actionButton.setVisible(false)
                // The border takes the title's done color list, so border and title match.
                applyStrokeColors(binding.toolbarSection.cardView, textColors)
                applyEndDrawable(binding.toolbarSection.titleText, R.drawable.ic_step_done, textColors)
            }

            StepStatus.FAILED -> {
                binding.toolbarSection.subtitleText.setVisible(true)
                binding.toolbarSection.actionButton.setVisible(true)
                // Only this branch sets the button text, so a later unlocked NOT_STARTED bind
                // keeps the signing label set here.
                binding.toolbarSection.actionButton.text = context.getString(R.string.signing_digital)
                applyStrokeResource(binding.toolbarSection.cardView, R.color.step_failed)
                applyTextColor(binding.toolbarSection.titleText, R.color.step_failed)
                val textColors = binding.toolbarSection.titleText.textColors
                applyEndDrawable(
                    binding.toolbarSection.titleText, R.drawable.ic_step_failed,
                    textColors,
                )
            }

            StepStatus.IN_PROGRESS -> {
                applyTextColor(
                    binding.toolbarSection.titleText, R.color.step_default_text
                )
                val textColors = binding.toolbarSection.titleText.textColors
                applyEndDrawable(
                    binding.toolbarSection.titleText,
                    R.drawable.ic_step_pending,
                    textColors,
                )
                binding.toolbarSection.subtitleText.setVisible(true)
                binding.toolbarSection.actionButton.setVisible(false)
                applyStrokeResource(binding.toolbarSection.cardView, R.color.step_default)
            }

            StepStatus.NOT_STARTED -> {
                // Unlike the collateral section, the locked signature card keeps the default
                // stroke width, with the locked text color as its stroke.
                if (requestInfo.isLocked == true) {
                    applyCardColor(binding.toolbarSection.cardView, R.color.step_locked_background)
                    applyTextColor(binding.toolbarSection.titleText, R.color.step_locked_text)
                    val textColors = binding.toolbarSection.titleText.textColors
                    applyEndDrawable(
                        binding.toolbarSection.titleText, R.drawable.ic_digital_signature,
                        textColors,
                    )
                    binding.toolbarSection.subtitleText.setVisible(false)
                    binding.toolbarSection.actionButton.setVisible(false)
                    // The stroke color list is the one read from the title, so the border uses the
                    // locked text color.
                    applyStrokeColors(binding.toolbarSection.cardView, textColors)
                    return
                }
                applyTextColor(binding.toolbarSection.titleText, R.color.step_default_text)
                val textColors = binding.toolbarSection.titleText.textColors
                applyEndDrawable(
                    binding.toolbarSection.titleText,
                    R.drawable.ic_digital_signature,
                    textColors,
                )
                binding.toolbarSection.subtitleText.setVisible(true)
                binding.toolbarSection.actionButton.setVisible(true)
                applyStrokeResource(
                    binding.toolbarSection.cardView,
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
            binding.bottomDivider.setVisible(false)
            return
        }

        binding.progressSection.root.setVisible(true)
        binding.bottomDivider.setVisible(true)

        // This section has no action button; only the card color, texts, title color, icon, stroke
        // and description visibility change.
        applyCardColor(binding.progressSection.cardView, R.color.step_default)
        binding.progressSection.subtitleText.text = requestInfo.description
        binding.progressSection.titleText.text = requestInfo.title

        // SUCCEEDED is checked before isLocked, so an approved step is shown as done even when it
        // is flagged as locked.
        if (requestInfo.status == StepStatus.SUCCEEDED) {
            // Done look: the description is hidden and both icon and border follow the done title
            // color.
            applyTextColor(binding.progressSection.titleText, R.color.step_done)
            val textColors = binding.progressSection.titleText.textColors
            binding.progressSection.subtitleText.setVisible(false)
            applyStrokeColors(binding.progressSection.cardView, textColors)
            applyEndDrawable(binding.progressSection.titleText, R.drawable.ic_step_done, textColors)
            return
        }

        // Any status other than SUCCEEDED that is not locked falls through to the pending look,
        // including FAILED and NOT_STARTED.
        if (requestInfo.isLocked == true) {
            // Locked look: locked background and title color, the guarantor EPN icon, and a border
            // in the same locked color at default width.
            applyCardColor(binding.progressSection.cardView, R.color.step_locked_background)
            binding.progressSection.subtitleText.setVisible(false)
            applyTextColor(binding.progressSection.titleText, R.color.step_locked_text)
            val textColors = binding.progressSection.titleText.textColors
            applyEndDrawable(binding.progressSection.titleText, R.drawable.ic_guarantor_epn, textColors)
            applyStrokeColors(binding.progressSection.cardView, textColors)
            return
        }
        // The pending look is the fallback, so unlike the other sections it has no separate branch
        // for FAILED or NOT_STARTED.
        applyTextColor(binding.progressSection.titleText, R.color.step_default_text)
        val textColors = binding.progressSection.titleText.textColors
        applyEndDrawable(binding.progressSection.titleText, R.drawable.ic_step_pending, textColors)
        applyStrokeResource(binding.progressSection.cardView, R.color.step_default)
        binding.progressSection.subtitleText.setVisible(true)
    }

    /**
     * The button listeners are set apart from the status binders, so a caller can wire them once
     * while the status is rebound many times.
     */
    fun setCheckCreditRatingButtonAction(onButtonClick: () -> Unit = { }) {
        binding.headerSection.actionButton.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    fun setCollateralButtonAction(onButtonClick: () -> Unit = { }) {
        binding.priceSection.actionButton.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    /**
     * The whole collateral card is made clickable, apart from its own action button.
     */
    fun setCollateralContainerAction(onButtonClick: () -> Unit = { }) {
        binding.priceSection.contentCard.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    fun setDigitalSignatureButtonAction(onButtonClick: () -> Unit = { }) {
        binding.toolbarSection.actionButton.setOnDebouncedClickListener(action = { onButtonClick() })
    }

    // Disabled look of the credit rating section.
    private fun applyLockedState() {
        // Called only from the locked NOT_STARTED branch of the credit rating setter; it hides the
        // value, button and footer texts, and sets a border in the locked text color at default
        // width.
        applyCardColor(binding.headerSection.contentCard, R.color.step_locked_background)
        applyTextColor(binding.headerSection.labelText, R.color.step_locked_text)
        val textColors = binding.headerSection.labelText.textColors
        applyEndDrawable(binding.headerSection.labelText, R.drawable.ic_credit_rating, textColors)
        binding.headerSection.valueText.setVisible(false)
        binding.headerSection.actionButton.setVisible(false)
        binding.headerSection.footerText.setVisible(false)
        applyStrokeResource(binding.headerSection.contentCard, R.color.step_locked_text)
    }

    // Sets a drawable tinted with the default text color at the end of the text, or clears it.
    private fun applyEndDrawable(view: MaterialTextView, drawableRes: Int?, colors: ColorStateList) {
        val drawable: Drawable?
        if (drawableRes != null) {
            val source = AppCompatResources.getDrawable(context, drawableRes)!!
            // The wrapped drawable is tinted through DrawableCompat, and only the list's
            // defaultColor is used, so the icon does not change with view state.
            drawable = DrawableCompat.wrap(source)
            DrawableCompat.setTint(drawable, colors.defaultColor)
        } else {
            drawable = null
        }
        // The third argument is the right-hand slot; the left, top and bottom drawables are
        // cleared on every call.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, if (drawableRes == null) null else drawable, null)
    }

    /**
     * The width default is read from the step_stroke_width dimension on each call; callers pass 0
     * to hide the border.
     */
    private fun applyStrokeResource(
        view: MaterialCardView,
        colorRes: Int,
        width: Int = context.resources.getDimensionPixelSize(R.dimen.step_stroke_width),
    ) {
        // The color resource is turned into one int, so the stroke has the same color in every
        // state.
        view.setStrokeColor(ContextCompat.getColor(context, colorRes))
        view.strokeWidth = width
    }

    /**
     * Takes a ColorStateList, which the setters read from a title after coloring it, so border and
     * title stay the same color.
     */
    private fun applyStrokeColors(
        view: MaterialCardView,
        colors: ColorStateList,
        width: Int = context.resources.getDimensionPixelSize(R.dimen.step_stroke_width),
    ) {
        view.setStrokeColor(colors)
        view.strokeWidth = width
    }

    private fun applyTextColor(view: MaterialTextView, colorRes: Int) {
        // Setting an int color makes the view's textColors a single-color list, which the setters
        // read back right after this call.
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun applyCardColor(view: MaterialCardView, colorRes: Int) {
        // The card background is set to one resolved color, which each setter resets to the
        // default color at the start of a bind.
        view.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
