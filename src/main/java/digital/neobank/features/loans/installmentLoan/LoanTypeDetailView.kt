/*
 * Renders one loan type as a card. Callers fill in the title, image, benefit, maximum amount,
 * usable score and validity value through the setters, and bindStatus turns a LoanTypeStatus into
 * badge text, an accent colour and a set of visible rows. bindStatus always calls showStatus first
 * and setValidityState second, so the second call decides the final visibility of the validity and
 * usable-score rows. setLoanValidityValue also hides the validity row, and a later bindStatus can
 * show it again, so the order of those two calls matters.
 */
package digital.neobank.features.loans.installmentLoan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import digital.neobank.databinding.LoanTypeCardBinding as CardItemBinding
import digital.neobank.core.extentions.setImageTintRes
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.features.advanceMoney.TypeName
import digital.neobank.R

class LoanTypeDetailView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the card layout is added as this FrameLayout's
     * child during construction, and every method below works through these views.
     */
    var binding: CardItemBinding = CardItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LoanTypeDetailView)
            ta.recycle()
        }
    }

    /**
     * With showTitles true, the arrow, check, title, benefit, maximum-amount, usable-score and
     * validity views are revealed; with false they are hidden, leaving the badge and the loan
     * image. The text always goes to the badge unchanged.
     */
    fun showStatus(showTitles: Boolean, text: String, typeName: TypeName) {
        binding.imgArrow.setVisible(showTitles)
        binding.badge.text = text

        binding.tvTitle.setVisibleOrGone(showTitles)
        binding.tvBenefit.setVisibleOrGone(showTitles)
        binding.tvMaxLoanAmount.setVisibleOrGone(showTitles)
        binding.tvMaxAmountValue.setVisibleOrGone(showTitles)
        binding.imgMaxRial.setVisibleOrGone(showTitles)
        binding.tvUsableScore.setVisibleOrGone(showTitles)
        binding.tvUsableScoreValue.setVisibleOrGone(showTitles)
        binding.tvVaminoValidity.setVisibleOrGone(showTitles)
        binding.tvVaminoValidityValue.setVisibleOrGone(showTitles)
        binding.imgVaminoValidityRial.setVisibleOrGone(showTitles)

        // These views were already passed through setVisibleOrGone above. When bindStatus is the
        // caller, setValidityState then sets every one of them again, so their final state comes
        // from there.
        binding.tvUsableScore.setVisible(showTitles)
        binding.tvUsableScoreValue.setVisible(showTitles)
        binding.tvVaminoValidity.setVisible(showTitles)
        binding.tvVaminoValidityValue.setVisible(showTitles)
        binding.imgVaminoValidityRial.setVisible(showTitles)
        binding.separator3749862141.setVisible(showTitles)
        binding.check.setVisibleOrGone(showTitles)
        // The tint is applied only on the false path; the true path leaves the image's tint as it
        // is.
        if (showTitles.not())
            binding.imgLoanType.setImageTintRes(R.color.colorDefault)
    }

    /**
     * showForVamino takes priority over allow. When it is true, the validity row is shown with the
     * status's getName label and usable score is hidden, whatever allow is. When it is false, both
     * rows follow allow and the label comes from typeName. Example:
     * ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS passes (false, true), so the validity row still
     * shows, labelled refund_installments, while usable score is hidden.
     */
    fun setValidityState(
        allow: Boolean,
        showForVamino: Boolean,
        typeName: TypeName,
        loanTypeStatus: LoanTypeStatus
    ) {
        binding.tvVaminoValidity.setVisible(showForVamino)
        binding.tvVaminoValidityValue.setVisible(showForVamino)
        binding.imgVaminoValidityRial.setVisible(showForVamino)

        if (showForVamino) {
            binding.tvUsableScore.setVisible(false)
            binding.tvUsableScoreValue.setVisible(false)
            // Every status that bindStatus sends with showForVamino true has a non-empty getName
            // branch: PROCESSING, IN_COMPLETED, ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS and
            // MAX_CREDIT_LIMIT_REACHED_VAMINO. Any other status would get an empty label here.
            binding.tvVaminoValidity.setText(loanTypeStatus.getName(context))
        } else {
            binding.tvVaminoValidity.setVisible(allow)
            binding.tvVaminoValidityValue.setVisible(allow)
            binding.imgVaminoValidityRial.setVisible(allow)
            binding.tvUsableScore.setVisible(allow)
            binding.tvUsableScoreValue.setVisible(allow)
            binding.tvVaminoValidity.setText(typeName.getName(context))
        }
        // The first separator mirrors the rial icon's final state. isVisible is true only for
        // View.VISIBLE, so an icon hidden on either branch hides the separator too.
        binding.separator3749862141.setVisible(binding.imgVaminoValidityRial.isVisible)
    }

    /**
     * Each branch shows statusDescription on the badge when it is non-empty, and otherwise the
     * status's own string resource. PROCESSING, IN_COMPLETED and GET keep the titles visible with
     * allow true, and every other status collapses the card. Only the first four branches recolour
     * the arrow and badge; the rest keep whatever colours an earlier bind or the layout left.
     */
    fun bindStatus(loanTypeStatus: LoanTypeStatus, typeName: TypeName, statusDescription: String) {
        when (loanTypeStatus) {
            LoanTypeStatus.PROCESSING -> {
                val processColor =
                    ContextCompat.getColor(context, LoanTypeStatus.PROCESSING.color)
                binding.imgArrow.setColorFilter(processColor)
                binding.badge.setTextColor(processColor)
                showStatus(
                    showTitles = true,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(LoanTypeStatus.PROCESSING.text),
                    typeName = typeName
                )
                // Result: the validity row is shown with processing_status_name as its label, and
                // usable score is hidden.
                setValidityState(true, true, typeName, LoanTypeStatus.PROCESSING)
            }

            LoanTypeStatus.IN_COMPLETED -> {
                val processColor =
                    ContextCompat.getColor(context, LoanTypeStatus.IN_COMPLETED.color)
                binding.imgArrow.setColorFilter(processColor)
                binding.badge.setTextColor(processColor)
                showStatus(
                    showTitles = true,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(LoanTypeStatus.IN_COMPLETED.text),
                    typeName = typeName
                )
                setValidityState(true, true, typeName, LoanTypeStatus.IN_COMPLETED)
            }

            LoanTypeStatus.GET -> {
                val dormantColor =
                    ContextCompat.getColor(context, LoanTypeStatus.GET.color)
                binding.imgArrow.setColorFilter(dormantColor)
                binding.badge.setTextColor(dormantColor)
                showStatus(
                    showTitles = true,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(LoanTypeStatus.GET.text),
                    typeName = typeName
                )
                // GET is the only branch that passes allow true with showForVamino false, so both
                // usable score and the validity row show, labelled from typeName.
                setValidityState(true, false, typeName, LoanTypeStatus.GET)
            }

            LoanTypeStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS -> {
                val errorColor =
                    ContextCompat.getColor(
                        context, LoanTypeStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS.color
                    )
                binding.imgArrow.setColorFilter(errorColor)
                binding.badge.setTextColor(errorColor)
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS.text
                    ),
                    typeName = typeName
                )
                // The titles are hidden, but showForVamino true brings the validity row back with
                // its label.
                setValidityState(
                    false, true, typeName, LoanTypeStatus.ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS
                )
            }

            // No colour is set here, so the arrow and badge keep their previous tint. With (false,
            // true), the validity row still shows under the refund_installments label.
            LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_VAMINO -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_VAMINO.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, true, typeName, LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_VAMINO
                )
            }

            LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_INSTALLMENT -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_INSTALLMENT.text
                    ),
                    typeName = typeName
                )
                // This and every later branch pass (false, false), so the validity and
                // usable-score rows end up hidden and the label falls back to typeName.
                setValidityState(
                    false, false, typeName, LoanTypeStatus.MAX_CREDIT_LIMIT_REACHED_INSTALLMENT
                )
            }

            LoanTypeStatus.INSUFFICIENT_CREDIT_VAMINO -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.INSUFFICIENT_CREDIT_VAMINO.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, false, typeName, LoanTypeStatus.INSUFFICIENT_CREDIT_VAMINO
                )
            }

            LoanTypeStatus.INSUFFICIENT_CREDIT_INSTALLMENT -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.INSUFFICIENT_CREDIT_INSTALLMENT.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, false, typeName, LoanTypeStatus.INSUFFICIENT_CREDIT_INSTALLMENT
                )
            }

            LoanTypeStatus.DISABLE_VAMINO -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.DISABLE_VAMINO.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, false, typeName, LoanTypeStatus.DISABLE_VAMINO
                )
            }

            LoanTypeStatus.DISABLE_INSTALLMENT -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.DISABLE_INSTALLMENT.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, false, typeName, LoanTypeStatus.DISABLE_INSTALLMENT
                )
            }

            LoanTypeStatus.UNKNOWN -> {
                showStatus(
                    showTitles = false,
                    text = if (statusDescription.isNotEmpty()) statusDescription else context.getString(
                        LoanTypeStatus.UNKNOWN.text
                    ),
                    typeName = typeName
                )
                setValidityState(
                    false, false, typeName, LoanTypeStatus.UNKNOWN
                )
            }
        }
    }

    fun setBenefitText(benefit: String) {
        binding.tvBenefit.text = benefit
    }

    /**
     * A null total is shown as 0. The value is written with toString and does not get the amount
     * formatting used for the validity value.
     */
    fun setAllowedUsableScoree(totalOverDueCredit: Long?) {
        binding.tvUsableScoreValue.text = (totalOverDueCredit ?: 0L).toString()
    }

    fun setMaxLoanAmountText(maxAmount: String) {
        binding.tvMaxAmountValue.text = maxAmount
    }

    fun setLoanTitleImage(imageResourced: Int) {
        binding.imgLoanType.setImageResource(imageResourced)
    }

    /**
     * Null or exactly 0.0 hides the validity row, its icon and the second separator. Any other
     * value is formatted into the value text, but this path does not make the row visible, so its
     * visibility is left to setValidityState. Calling bindStatus after this can show the row
     * again.
     */
    fun setLoanValidityValue(daysValid: Double?) {
        if (daysValid == null || daysValid.equals(0.0)) {
            binding.tvVaminoValidityValue.setVisible(false)
            binding.tvVaminoValidity.setVisible(false)
            binding.separator3749862142.setVisible(false)
            binding.imgVaminoValidityRial.setVisible(false)
        } else {
            binding.tvVaminoValidityValue.setFormattedAmount(daysValid)
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
