/*
 * Shows a drugstore request section made of an amount line and one digital-signature step card,
 * and styles that card according to the step's status. The caller sets the amount, registers the
 * button callback, and then passes a RequestStepInfo each time the step changes. A null info hides
 * the card and its divider. In every status branch the title is coloured first, and its resulting
 * colour list is then read back, so the right-side icon (and in some states the card stroke) uses
 * the same colour as the title. The helper methods keep no state and change only the views passed
 * to them.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.SectionBinding
import digital.neobank.core.extentions.clickWithDebounce
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.RequestStepInfo
import digital.neobank.features.advanceMoney.StepStatus
import drawables.DrawableLoader
import app.resources2.StyleableIds

class DrugstoreStepView(

    context: Context,
    attrs: AttributeSet?,

) : FrameLayout(
    context,
    attrs
) {

    // ---------------- Binding ----------------
    var binding: SectionBinding =
        SectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Read once, during construction, from the label the layout gives the button, so it is
     * captured before any REJECTED call can replace that text. It must stay declared after
     * binding, because property initializers run in source order.
     */
    private val defaultContinueText: CharSequence =
        binding.digitalSignatureStep.btnContinue.text

    init {

        if (attrs != null) {

            // No attribute is read; the typed array is released right away
            context.obtainStyledAttributes(
                attrs,
                StyleableIds.life_style_step_view,
                0,
                0
            ).recycle()
        }
    }


    fun setAmountText(amount: Long) {
        binding.amountSection.tvAmount.setText(amount.formatAmount())
    }

    fun setDigitalSignatureButtonAction(onButtonClick: () -> Unit = {}) {
        binding.digitalSignatureStep.btnContinue.clickWithDebounce {
            onButtonClick()
        }
    }

    /**
     * Every non-null status first shows the card and divider, copies the title and description,
     * and resets the card background; this reset undoes the locked_background a previous locked
     * call may have left. Statuses without a branch fall into the empty else. They keep the icon,
     * stroke, description visibility and button state from the previous call.
     */
    fun setDigitalSignatureStatus(info: RequestStepInfo?) {
        // Hide view if status is null
        if (info == null) {
            binding.digitalSignatureStep.root.setVisible(false)
            binding.divider5.setVisible(false)
            return
        }

        // Show view and populate data
        binding.digitalSignatureStep.root.setVisible(true)
        binding.divider5.setVisible(true)
        binding.digitalSignatureStep.tvTitle.text = info.title
        binding.digitalSignatureStep.tvDescription.text = info.description

        // Reset card background
        applyCardBackground(
            binding.digitalSignatureStep.checkCreditRating,
            R.color.default_background
        )

        // Apply status-specific styling
        when (info.status) {

            StepStatus.IS_SUCCESS -> {

                applyTitleColor(
                    binding.digitalSignatureStep.tvTitle,
                    R.color.success
                )

                // Read after setTextColor so that the list holds the colour just applied. Reading
                // it earlier would tint the stroke and the icon with the previous status's colour.
                val titleTint = binding.digitalSignatureStep.tvTitle.textColors

                binding.digitalSignatureStep.tvDescription.setVisible(false)

                binding.digitalSignatureStep.btnContinue.setVisible(false)

                applyStrokeState(
                    binding.digitalSignatureStep.checkCreditRating,
                    titleTint
                )

                applyTitleIcon(
                    binding.digitalSignatureStep.tvTitle,
                    R.drawable.ic_step_done,
                    titleTint
                )
            }

            // A locked current step returns early through showLockedState, so none of the styling
            // below runs for it. Because the check is == true, an isLocked of null counts as
            // unlocked, the same as false.
            StepStatus.IS_LAST -> {

                if (info.isLocked == true) {
                    showLockedState()
                    return
                }

                applyTitleColor(
                    binding.digitalSignatureStep.tvTitle,
                    R.color.active_title
                )

                val titleTint = binding.digitalSignatureStep.tvTitle.textColors

                applyTitleIcon(
                    binding.digitalSignatureStep.tvTitle,
                    R.drawable.ic_step_current,
                    titleTint
                )

                binding.digitalSignatureStep.tvDescription.setVisible(true)

                binding.digitalSignatureStep.btnContinue.setVisible(true)

                // Restores the layout's label, undoing the text that a REJECTED status may have
                // set earlier on this same view.
                binding.digitalSignatureStep.btnContinue.text = defaultContinueText

                applyStrokeColor(
                    binding.digitalSignatureStep.checkCreditRating,
                    R.color.default_background
                )
            }

            StepStatus.IS_NEXT -> {

                applyTitleColor(
                    binding.digitalSignatureStep.tvTitle,
                    R.color.active_title
                )

                val titleTint = binding.digitalSignatureStep.tvTitle.textColors

                applyTitleIcon(
                    binding.digitalSignatureStep.tvTitle,
                    R.drawable.ic_step_next,
                    titleTint
                )

                binding.digitalSignatureStep.tvDescription.setVisible(true)

                binding.digitalSignatureStep.btnContinue.setVisible(false)

                applyStrokeColor(
                    binding.digitalSignatureStep.checkCreditRating,
                    R.color.default_background
                )
            }

            // Here the stroke takes the rejected colour resource directly instead of the title's
            // list. That is why it can be set before applyTitleColor without the order changing
            // the result.
            StepStatus.REJECTED -> {

                binding.digitalSignatureStep.tvDescription.setVisible(true)

                binding.digitalSignatureStep.btnContinue.setVisible(true)

                // The rejected step gets its own button label; the current step puts back the
                // label from the layout.
                binding.digitalSignatureStep.btnContinue.text =
                    context.getString(
                        R.string.step_rejected_action
                    )

                applyStrokeColor(
                    binding.digitalSignatureStep.checkCreditRating,
                    R.color.rejected
                )

                applyTitleColor(
                    binding.digitalSignatureStep.tvTitle,
                    R.color.rejected
                )

                val titleTint = binding.digitalSignatureStep.tvTitle.textColors

                applyTitleIcon(
                    binding.digitalSignatureStep.tvTitle,
                    R.drawable.ic_step_rejected,
                    titleTint
                )
            }

            else -> {}
        }
    }

    // ==================== Helper Methods ====================

    private fun showLockedState() {

        // Sets locked_background over the background reset done by the caller. It hides the
        // description and the button, and reuses the current-step icon; the icon and the stroke
        // both follow the locked title colour.
        applyCardBackground(
            binding.digitalSignatureStep.checkCreditRating,
            R.color.locked_background
        )

        applyTitleColor(
            binding.digitalSignatureStep.tvTitle,
            R.color.locked_title
        )

        val titleTint = binding.digitalSignatureStep.tvTitle.textColors

        applyTitleIcon(
            binding.digitalSignatureStep.tvTitle,
            R.drawable.ic_step_current,
            titleTint
        )

        binding.digitalSignatureStep.tvDescription.setVisible(false)

        binding.digitalSignatureStep.btnContinue.setVisible(false)

        applyStrokeState(
            binding.digitalSignatureStep.checkCreditRating,
            titleTint
        )
    }

    private fun applyCardBackground(
        card: MaterialCardView,
        colorRes: Int
    ) {

        // The colour resource is passed through androidx.core.content.a_2.g with this view's
        // context before it reaches the card. applyTitleColor and applyStrokeColor handle their
        // resource ids the same way.
        card.setCardBackgroundColor(
            androidx.core.content.a_2.g(
                context,
                colorRes
            )
        )
    }

    private fun applyTitleColor(
        title: MaterialTextView,
        colorRes: Int
    ) {

        title.setTextColor(
            androidx.core.content.a_2.g(
                context,
                colorRes
            )
        )
    }

    /**
     * A null iconRes skips loading and yields a null drawable, which clears the right slot. A
     * non-null id must resolve through DrawableLoader, because the !! throws on null. The loaded
     * drawable goes through a_2.r, and the result is handed to a_2.n together with only the
     * default colour of the tint list, not its other states.
     */
    private fun applyTitleIcon(
        title: MaterialTextView,
        iconRes: Int?,
        tintList: ColorStateList
    ) {

        val drawable = iconRes?.let {

            androidx.core.graphics.drawable.a_2
                .r(DrawableLoader.getDrawable(context, it)!!)
                .also { wrapped ->

                    androidx
                        .core
                        .graphics
                        .drawable
                        .a_2
                        .n(
                            wrapped,
                            tintList.defaultColor
                        )
                }
        }

        // Only the right slot receives a drawable; the left, top and bottom slots are set to null
        // on every call.
        title.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }

    private fun applyStrokeColor(
        card: MaterialCardView,
        colorRes: Int
    ) {

        card.setStrokeColor(
            androidx.core.content.a_2.g(
                context,
                colorRes
            )
        )
    }

    private fun applyStrokeState(
        card: MaterialCardView,
        tintList: ColorStateList
    ) {

        card.setStrokeColor(tintList)
    }
}
