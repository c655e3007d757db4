/*
 * A FrameLayout that shows a three-step request summary: a central bank status bar, a credit
 * rating card and a digital signature card, each driven by a nullable RequestStepInfo. Each
 * set…Status method hides its section and a sibling view when given null. Otherwise it shows them,
 * resets the card background, fills the texts, then styles the section by StepStatus, with a
 * separate locked style for NOT_STARTED steps whose isLocked is true. Private extension helpers
 * turn color and drawable resource ids into values using this view's context. The two
 * button-action setters attach the click callbacks that the credit and signature buttons run.
 */
package digital.neobank.features.lifeStyle

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import app.ui.binding.ItemSummaryBinding
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import digital.neobank.features.directDebit.MandateDetailsResponse

/**
 * Lint's SetTextI18n check is turned off for the whole class, which covers the direct text
 * assignments below.
 */
@SuppressLint("SetTextI18n")
class LifeStyleStepView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent = true, so the item layout becomes this FrameLayout's child
     * right away, and every method reaches its child views through this field.
     */
    var binding: ItemSummaryBinding = ItemSummaryBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The styled attributes are obtained and recycled at once without reading any index, so values
     * set in XML for this styleable do not change the view.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.life_style_step_view, 0, 0)
                .recycle()
        }
    }

    /**
     * The formatted limit goes into the icon card's title; a null creditTotalLimit makes the whole
     * expression null, and a TextView shows null text as empty.
     */
    fun bindCreditTotalLimit(it: MandateDetailsResponse) {
        binding.cardIcon.titleText.text = it.creditTotalLimit?.formatAmount()
    }

    /**
     * Called with no argument, this installs a handler that does nothing rather than removing the
     * click listener, so the button stays clickable.
     */
    fun setCheckCreditRatingButtonAction(onButtonClick: () -> Unit = {}) {
        binding.cardItem.actionButton.setOnDebouncedClickListener { onButtonClick.invoke() }
    }

    fun setDigitalSignatureButtonAction(onButtonClick: () -> Unit = {}) {
        binding.cardButton.actionButton.setOnDebouncedClickListener { onButtonClick.invoke() }
    }

    fun setCentralBankStatus(info: RequestStepInfo?) {

        if (info == null) {
            binding.statusBar.root.setVisible(false)
            binding.firstView.setVisible(false)
            return
        }

        binding.statusBar.root.setVisible(true)
        binding.firstView.setVisible(true)

        // The background is reset on every non-null call because the locked style paints a locked
        // background, and a view styled as locked would otherwise keep it after its status
        // changes.
        binding.statusBar.check.applyCardBackground(R.color.step_default)

        binding.statusBar.tvTitle.text = info.title
        binding.statusBar.tvDescription.text = info.description

        // FAILED and EXPIRED share the rejected styling; any status not listed falls into the
        // empty else and keeps whatever colors and icons an earlier call left.
        when(info.status) {

            StepStatus.SUCCEEDED -> {
                binding.statusBar.tvTitle.setTextColorRes(R.color.step_warning)
                binding.statusBar.tvTitle.applyEndDrawable(
                    R.drawable.ic_step_warning, binding.statusBar.tvTitle.textColors
                )
                binding.statusBar.check.setCardStrokeColorRes(R.color.step_warning)
                // For SUCCEEDED the description shows only when it has text, so a null or ""
                // description hides the line while the title stays.
                binding.statusBar.tvDescription.setVisible(!info.description.isNullOrEmpty())
            }

            StepStatus.FAILED, StepStatus.EXPIRED -> {
                binding.statusBar.tvTitle.setTextColorRes(R.color.step_rejected)
                binding.statusBar.tvTitle.applyEndDrawable(
                    R.drawable.ic_step_rejected, binding.statusBar.tvTitle.textColors
                )
                binding.statusBar.check.setCardStrokeColorRes(R.color.step_rejected)
                binding.statusBar.tvDescription.setVisible(true)
            }

            StepStatus.IN_PROGRESS -> {
                binding.statusBar.tvTitle.setTextColorRes(R.color.step_title)
                binding.statusBar.tvTitle.applyEndDrawable(
                    R.drawable.ic_step_in_progress, binding.statusBar.tvTitle.textColors
                )
                binding.statusBar.tvDescription.setVisible(true)
                binding.statusBar.check.setCardStrokeColorRes(R.color.step_default)
            }

            StepStatus.NOT_STARTED -> {

                // isLocked is a nullable Boolean, so comparing with true treats both null and
                // false as unlocked.
                if (info.isLocked == true) {
                    applyCheckCreditLockedStyle_Central()
                } else {

                    binding.statusBar.tvTitle.setTextColorRes(R.color.step_title)
                    binding.statusBar.tvTitle.applyEndDrawable(
                        R.drawable.ic_step_locked, binding.statusBar.tvTitle.textColors
                    )
                    binding.statusBar.tvDescription.setVisible(true)
                    binding.statusBar.check.setCardStrokeColorRes(R.color.step_default)
                }
            }

            else -> { /* Do nothing */
            }
        }
    }

    // Greys out the central bank step while it is locked
    private fun applyCheckCreditLockedStyle_Central()  {

        // This overrides the default background set just before the status switch, and the stroke
        // below uses the same locked color as the title.
        binding.statusBar.check.applyCardBackground(R.color.step_locked_background)
        binding.statusBar.tvTitle.setTextColorRes(R.color.step_locked)
        binding.statusBar.tvTitle.applyEndDrawable(
            R.drawable.ic_step_locked, binding.statusBar.tvTitle.textColors
        )
        binding.statusBar.tvDescription.setVisible(false)

        binding.statusBar.check.setCardStrokeColorRes(R.color.step_locked)
    }

    // Greys out the digital signature step while it is locked
    private fun applyDigitalSignatureLockedStyle()  {


        binding.cardButton.cardView.applyCardBackground(R.color.step_locked_background)

        binding.cardButton.titleText.setTextColorRes(R.color.step_locked)
        binding.cardButton.titleText.applyEndDrawable(
            R.drawable.ic_step_signature,  binding.cardButton.titleText.textColors
        )
        binding.cardButton.subtitleText.setVisible(false)
        binding.cardButton.actionButton.setVisible(false)

        // The stroke takes the title's ColorStateList, which already holds step_locked from the
        // setTextColorRes call above, so border and title match.
        binding.cardButton.cardView.setCardStrokeColor(binding.cardButton.titleText.textColors)
    }

    /**
     * Works like setCentralBankStatus but on the credit card, and also controls a footer line and
     * an action button whose label depends on the status.
     */
    fun setCheckCreditRatingStatus(info: RequestStepInfo?) {

        if (info == null) {
            binding.cardItem.root.setVisible(false)
            binding.secondView.setVisible(false)
            return
        }

        binding.cardItem.root.setVisible(true)
        binding.secondView.setVisible(true)

        // The background is reset for the same reason as in the central bank section: the locked
        // style replaces it.
        binding.cardItem.contentCard.applyCardBackground(R.color.step_default)

        binding.cardItem.labelText.text = info.title
        binding.cardItem.valueText.text = info.description
        // Remaining time is shown only for a known, non-zero expiry
        binding.cardItem.footerText.text =
            if (info.expiresIn != null && info.expiresIn != 0) context.getString(
                R.string.step_expires_in,
                info.expiresIn?.toString() ?: ""
            ) else ""

        // The footer text is computed before this switch for every status, but each branch decides
        // whether it shows. For example, expiresIn = 5 fills it from step_expires_in with "5", yet
        // IN_PROGRESS still hides it.
        when(info.status) {

            StepStatus.SUCCEEDED -> {

                binding.cardItem.labelText.setTextColorRes(R.color.step_warning)
                binding.cardItem.labelText.applyEndDrawable(
                    R.drawable.ic_step_warning,
                    binding.cardItem.labelText.textColors
                )

                binding.cardItem.contentCard.setCardStrokeColorRes(R.color.step_warning)


                binding.cardItem.valueText.setVisible(info.description.isNullOrEmpty().not())
                binding.cardItem.footerText.setVisible(true)
                binding.cardItem.actionButton.setVisible(false)
            }

            StepStatus.FAILED, StepStatus.EXPIRED -> {
                // Declared without a value and assigned in both branches of the if below, which
                // Kotlin accepts as definite assignment before use.
                val buttonText:String
                binding.cardItem.labelText.setTextColorRes(R.color.step_rejected)
                binding.cardItem.labelText.applyEndDrawable(
                    R.drawable.ic_step_rejected,
                    binding.cardItem.labelText.textColors
                )

                binding.cardItem.contentCard.setCardStrokeColorRes(R.color.step_rejected)

                if (info.status == StepStatus.EXPIRED) {
                    binding.cardItem.footerText.setVisible(true)
                    buttonText = context.getString(R.string.step_retry)
                }
                else{
                    binding.cardItem.footerText.setVisible(false)
                    buttonText = context.getString(R.string.step_retry)
                }

                // These visibility calls run after the EXPIRED check, so the footer ends hidden
                // for both FAILED and EXPIRED.
                binding.cardItem.valueText.setVisible(true)
                binding.cardItem.footerText.setVisible(false)
                binding.cardItem.actionButton.setVisible(true)
                binding.cardItem.actionButton.setText(buttonText)
            }

            StepStatus.IN_PROGRESS -> {
                binding.cardItem.labelText.setTextColorRes(R.color.step_title)
                binding.cardItem.labelText.applyEndDrawable(
                    R.drawable.ic_step_in_progress,
                    binding.cardItem.labelText.textColors
                )

                binding.cardItem.valueText.setVisible(true)
                binding.cardItem.footerText.setVisible(false)
                binding.cardItem.actionButton.setVisible(false)

                binding.cardItem.contentCard.setCardStrokeColorRes(R.color.step_default)
            }

            StepStatus.NOT_STARTED -> {

                // A locked NOT_STARTED step hides the label value, footer and button; an unlocked
                // one shows the button labelled step_check_credit_rating.
                if (info.isLocked == true) {
                    applyCentralBankLockedStyle_Credit()
                } else {
                    binding.cardItem.labelText.setTextColorRes(R.color.step_title)
                    binding.cardItem.labelText.applyEndDrawable(
                        R.drawable.ic_step_locked, binding.cardItem.labelText.textColors
                    )
                    binding.cardItem.footerText.setVisible(false)
                    binding.cardItem.valueText.setVisible(true)
                    binding.cardItem.actionButton.setVisible(true)
                    // The button's click runs the callback set through
                    // setCheckCreditRatingButtonAction.
                    binding.cardItem.actionButton.setText(context.getString(R.string.step_check_credit_rating))

                    binding.cardItem.contentCard.setCardStrokeColorRes(R.color.step_default)
                }
            }

            else -> {}
        }
    }

    // Greys out the credit rating step while it is locked
    private fun applyCentralBankLockedStyle_Credit()  {

        // Hides every secondary element of the credit card, so a locked step shows only its greyed
        // label and border.
        binding.cardItem.contentCard.applyCardBackground(R.color.step_locked_background)
        binding.cardItem.labelText.setTextColorRes(R.color.step_locked)
        binding.cardItem.labelText.applyEndDrawable(
            R.drawable.ic_step_locked , binding.cardItem.labelText.textColors
        )
        binding.cardItem.valueText.setVisible( false)
        binding.cardItem.actionButton.setVisible(false )
        binding.cardItem.footerText.setVisible( false)

        binding.cardItem.contentCard.setCardStrokeColorRes(R.color.step_locked)
    }

    /**
     * Styles the signature card. Only FAILED and unlocked NOT_STARTED show the action button,
     * whose click runs the callback from setDigitalSignatureButtonAction.
     */
    fun setDigitalSignatureStatus(info: RequestStepInfo?) {

        if (info == null) {
            binding.cardButton.root.setVisible(false)
            binding.thirdView.setVisible(false)
            return
        }

        binding.cardButton.root.setVisible(true)
        binding.thirdView.setVisible(true)

        binding.cardButton.titleText.text = info.title
        binding.cardButton.subtitleText.text = info.description

        // The background is reset after the texts are filled and before the status switch, because
        // the locked style replaces it.
        binding.cardButton.cardView.applyCardBackground(R.color.step_default)

        when(info.status) {

            StepStatus.SUCCEEDED -> {
                binding.cardButton.titleText.setTextColorRes(R.color.step_warning)
                // textColors is read after setTextColorRes so that it holds step_warning; the
                // stroke and the icon tint both reuse it.
                val textColors = binding.cardButton.titleText.textColors
                binding.cardButton.subtitleText.setVisible(false)
                binding.cardButton.actionButton.setVisible(false)
                binding.cardButton.cardView.setCardStrokeColor(textColors)
                binding.cardButton.titleText.applyEndDrawable(R.drawable.ic_step_warning, textColors)
            }

            // Only FAILED is handled here; EXPIRED goes to the empty else and keeps the previous
            // styling of this card.
            StepStatus.FAILED -> {
                binding.cardButton.subtitleText.setVisible(true)
                binding.cardButton.actionButton.setVisible(true)
                binding.cardButton.actionButton.setText(context.getString(R.string.step_retry_signature))
                binding.cardButton.cardView.setCardStrokeColorRes(R.color.step_rejected)
                binding.cardButton.titleText.setTextColorRes(R.color.step_rejected)
                binding.cardButton.titleText.applyEndDrawable(
                    R.drawable.ic_step_rejected, binding.cardButton.titleText.textColors
                )
            }

            StepStatus.IN_PROGRESS -> {
                binding.cardButton.titleText.setTextColorRes(R.color.step_title)
                binding.cardButton.titleText.applyEndDrawable(
                    R.drawable.ic_step_in_progress, binding.cardButton.titleText.textColors
                )
                binding.cardButton.subtitleText.setVisible(true)
                binding.cardButton.actionButton.setVisible(false)
                binding.cardButton.cardView.setCardStrokeColorRes(R.color.step_default)
            }

            StepStatus.NOT_STARTED -> {

                if (info.isLocked == true) {
                    // Unlocked NOT_STARTED uses the signature icon rather than the lock icon used
                    // by the other two sections.
                    applyDigitalSignatureLockedStyle()
                } else {
                    binding.cardButton.titleText.setTextColorRes(R.color.step_title)
                    binding.cardButton.titleText.applyEndDrawable(
                        R.drawable.ic_step_signature, binding.cardButton.titleText.textColors
                    )
                    binding.cardButton.subtitleText.setVisible(true)
                    binding.cardButton.actionButton.setVisible(true)
                    binding.cardButton.cardView.setCardStrokeColorRes(R.color.step_default)
                }
            }

            else -> {}
        }
    }

    /**
     * The color is resolved against the enclosing view's context through the qualified this, not
     * the text view's own context.
     */
    private fun MaterialTextView.setTextColorRes(@ColorRes resIdColor: Int) {
        this.setTextColor(ContextCompat.getColor(this@LifeStyleStepView.context, resIdColor))
    }

    /**
     * Loads the drawable, wraps it with DrawableCompat so it can be tinted, and tints it with only
     * the list's default color. It then sets it as the right-hand compound drawable at its
     * intrinsic size. That call also clears the left, top and bottom drawables, and a null
     * resource id removes the right one as well.
     */
    private fun MaterialTextView.applyEndDrawable(
        resIdDrawable: Int?, color: ColorStateList
    ) {

        var endDrawable: Drawable? = null

        if (resIdDrawable != null) {
            endDrawable = AppCompatResources.getDrawable(this@LifeStyleStepView.context, resIdDrawable)
            endDrawable = DrawableCompat.wrap(endDrawable!!)
            DrawableCompat.setTint(endDrawable, color.defaultColor)
        }

        this.setCompoundDrawablesWithIntrinsicBounds(
            null, null, (if (resIdDrawable == null) null else endDrawable), null
        )
    }

    /**
     * This assigns a single resolved int color, so the stroke looks the same in every view state.
     */
    private fun MaterialCardView.setCardStrokeColorRes(@ColorRes resIdColor: Int) {
        this.strokeColor = ContextCompat.getColor(this@LifeStyleStepView.context, resIdColor)
    }

    /**
     * Passes the whole ColorStateList, so a state-dependent title color also carries over to the
     * card border.
     */
    private fun MaterialCardView.setCardStrokeColor(color: ColorStateList) {
        this.setStrokeColor(color)
    }

    /**
     * The resource id is turned into a color int against the enclosing view's context before it is
     * set as the card background.
     */
    private fun MaterialCardView.applyCardBackground(@ColorRes resIdColor: Int) {
        this.setCardBackgroundColor(ContextCompat.getColor(this@LifeStyleStepView.context, resIdColor))
    }
}
