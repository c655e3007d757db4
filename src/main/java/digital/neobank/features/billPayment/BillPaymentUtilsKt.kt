/*
 * Extension helpers that bind bill-inquiry results and debt choices onto generated view bindings,
 * format amounts and digit strings, and build a BalanceCheckRequest. Display helpers each set only
 * the visibility of the views they name, so views they leave untouched keep whatever state an
 * earlier call gave them. The bindTerms and disableDebtSelection pair reverse each other's enabled
 * and error state. getBalanceCheckRequest reads the same two radio buttons bindTerms checks, so
 * the user's term choice decides which inquiry values are sent.
 */
package digital.neobank.features.billPayment

import android.content.Context
import android.widget.RadioButton
import app.ui.binding.ItemProfileBinding
import app.ui.binding.SummaryBinding
import app.ui.binding.SwitchRowBinding4
import app.ui.binding.TextInputFormBinding4
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.BillTermsBinding
import java.text.DecimalFormat
import digital.neobank.R

/**
 * Does not touch countText, statusText, titleText or priceText, so after bindPaymentDetails those
 * keep the visibility it set.
 */
fun ItemProfileBinding.showPaymentFields() {
    root.setVisible(true)
    labelText.setVisible(true)
    amountText.setVisible(true)
    dateText.setVisible(true)
    subtitleText.setVisible(true)
    noteText.setVisible(false)
    detailText.setVisible(false)
    noteText.setVisible(false)
}
fun SummaryBinding.showBillFields() {
    text8.setVisible(true)
    text12.setVisible(true)
    text5.setVisible(true)
    text6.setVisible(true)
    text2.setVisible(true)
    text13.setVisible(false)
    text3.setVisible(false)
    text13.setVisible(false)
}
/**
 * An amount of exactly "0" hides the amount-related rows, while "0.00" or "" does not match and
 * stays visible. titleText gets the grouped amount, for example "2500000" becomes "2,500,000".
 */
fun ItemProfileBinding.bindPaymentDetails(
    paymentId: String,
    amount: String,
    date: String?,
    isPaidBefore: Boolean
) {

    root.setVisible(true)
    labelText.setVisible(false)
    dateText.setVisible(false)
    subtitleText.setVisible(false)

    val shouldDisplay = amount != "0"

    noteText.setVisible(true)
    countText.setVisible(shouldDisplay)
    detailText.setVisible(shouldDisplay)
    statusText.setVisible(shouldDisplay)
    titleText.setVisible(shouldDisplay)

    titleText.text = amount.formatAmount()

    // A null date hides the date row and amountText as well; dateText is already hidden above.
    if (date != null) {
        statusText.text = date
    } else {
        statusText.setVisible(false)
        amountText.setVisible(false)
        dateText.setVisible(false)
    }
    countText.text = paymentId
    priceText.setVisible(isPaidBefore)

}
/**
 * Follows the same rules as bindPaymentDetails on the summary layout, with text1 showing the
 * grouped amount and text10 the paid-before marker.
 */
fun SummaryBinding.bindBillDetails(
    billId: String,
    paymentId: String,
    amount: String,
    date: String?,
    isPaidBefore: Boolean
) {

    text12.setVisible(false)
    text5.setVisible(false)
    text2.setVisible(false)
    text8.setVisible(false)

    text13.setVisible(true)
    text9.setVisible(true)

    val shouldDisplay = amount != "0"

    text11.setVisible(shouldDisplay)
    text7.setVisible(shouldDisplay)
    text3.setVisible(shouldDisplay)
    text4.setVisible(shouldDisplay)
    text1.setVisible(shouldDisplay)

    text1.text = amount.formatAmount()

    text7.text = billId
    if (date != null) {
        text4.text = date
    } else {
        text4.setVisible(false)
        text6.setVisible(false)
        text5.setVisible(false)
    }
    text11.text = paymentId
    text10.setVisible(isPaidBefore)

}
/**
 * Checks mobile operators first; a null billType is not a mobile operator and falls to the generic
 * title.
 */
fun getBillTypeTitle(context: Context, billType: BillTypes?): String {
    return when {
        isMobileOperator(billType) -> context.getString(R.string.charge_balance)
        billType == BillTypes.TELECOM -> context.getString(R.string.pay_bill_telecom, billType.faName)
        else -> context.getString(R.string.pay_bill)
    }
}
/**
 * Only SHAHRDARI, WATER and OTHER get a label; every other type returns an empty string.
 */
fun BillTypes.getBillTypeLabel(context: Context): String {
    return when (this) {
        BillTypes.SHAHRDARI -> context.getString(R.string.shahrdari_bill)
        BillTypes.WATER -> context.getString(R.string.water_bill)
        BillTypes.OTHER -> context.getString(R.string.raw_other)
        else -> ""
    }
}
/**
 * Non-digits are stripped before counting, but if the digit count is neither 10 nor 11 the
 * original string, non-digits included, is returned. Example: "1234567890" becomes "01234567890",
 * then "0123 456 7890" with withSpaceAfterZero and "012 3456 7890" without.
 */
fun String.formatDigitsGrouped(withSpaceAfterZero: Boolean): String {
    val digitsOnly = this.filter { it.isDigit() }
    val normalized = when (digitsOnly.length) {
        11 -> digitsOnly
        10 -> "0$digitsOnly"   // Add zero at the front
        else -> return this    // Not 10 or 11 digits: return original
    }

    val firstPart = if (withSpaceAfterZero) {
        normalized.substring(0, 4)
    } else {
        normalized.substring(0, 3)
    }

    val secondPart = if (withSpaceAfterZero) {
        normalized.substring(4, 7)
    } else {
        normalized.substring(3, 7)
    }

    val thirdPart = normalized.substring(7, 11)

    return "$firstPart $secondPart $thirdPart"
}
fun String.toKebabCase(): String {
    // lowercase() here is locale-independent, so "WATER_BILL" always becomes "water-bill".
    return this.lowercase().replace("_", "-")
}
/**
 * Each debt is handled only when non-null. An unpaid, non-zero debt pre-selects its radio button
 * unless the other one is already checked. Because the electricity block runs first, end-period
 * wins when both are payable and neither was checked. A paid or zero debt hides its option and
 * shows its paid marker only when paid is true.
 */
fun BillTermsBinding.bindTerms(
    shahrdariDebt: Term?,
    electricityDebt: Term?,
    warning: String? = null,
    warningVisible: Boolean = false
) {

    tvAmountEndPeriodErrorField.setVisible(false)
    tvAmountInterimDebtErrorField.setVisible(false)

    tvEndPeriodDebt.setVisible(true)
    tvInterimDebt.setVisible(true)

    tvErrorMessage.setVisible(warningVisible)
    tvErrorMessage.text = warning ?: ""
    divider.setVisible(warningVisible)


    // Undoes disableDebtSelection, so a later bindTerms re-enables both choices.
    rbEndPeriodDebt.isEnabled = true
    rbInterimDebt.isEnabled = true

    if (electricityDebt != null) {
        if (electricityDebt.amount != "0" && electricityDebt.paid != true) {
            if (!rbInterimDebt.isChecked) {
                rbEndPeriodDebt.isChecked = true
            }
        } else {
            // Hidden radio buttons are not shown again at the start of this function, so they stay
            // hidden on a rebind.
            rbEndPeriodDebt.setVisible(false)
            tvEndPeriodDebt.setVisible(false)

            rbEndPeriodDebt.isChecked = false
            tvPaidEndPeriod.setVisible(electricityDebt.paid == true)
        }
        tvEndPeriodAmount.text = electricityDebt.amount?.formatAmount()
        tvEndPeriodAmount.setVisible(electricityDebt.amount != "0")
    }
    if (shahrdariDebt != null) {

        if (shahrdariDebt.amount != "0" && shahrdariDebt.paid != true) {
            if (!rbEndPeriodDebt.isChecked) {
                rbInterimDebt.isChecked = true
            }
        } else {
            rbInterimDebt.setVisible(false)
            tvInterimDebt.setVisible(false)
            rbInterimDebt.isChecked = false
            tvPaidInterimDebt.setVisible(shahrdariDebt.paid == true)
        }
        tvInterimDebtAmount.text = shahrdariDebt.amount?.formatAmount()
        tvInterimDebtAmount.setVisible(shahrdariDebt.amount != "0")
    }
}
/**
 * Shows both error fields and disables both choices; getBalanceCheckRequest still reads their
 * checked state.
 */
fun BillTermsBinding.disableDebtSelection() {
    tvAmountEndPeriodErrorField.setVisible(true)
    tvAmountInterimDebtErrorField.setVisible(true)

    tvEndPeriodDebt.setVisible(false)
    tvInterimDebt.setVisible(false)

    rbEndPeriodDebt.isEnabled = false
    rbInterimDebt.isEnabled = false
}
/**
 * Values that are not numeric are returned unchanged. DecimalFormat uses the default locale's
 * grouping separator and rounds fractions half-even, so "1234.5" becomes "1,234".
 */
private fun String.formatAmount(): String = try {
    this.toBigDecimalOrNull()?.let {
        DecimalFormat("#,##0").format(it)
    } ?: this
} catch (e: Exception) {
    this
}
fun getBalanceCheckRequest(
    accountId: String,
    billIdentifier: String,
    response: InquiryBillResponse,
    cbButton: RadioButton? = null,
    cbInterimDebt: RadioButton? = null
): BalanceCheckRequest {

    var amount: String? = null
    var billId: String? = null
    var paymentId: String? = null
    var shahrdariDebt: Term? = null
    var electricityDebt: Term? = null
    val billProvider = response.org?.name


    // A null org reaches the else branch, leaving amount, billId and paymentId null.
    when (response.org) {
        OrgBill.NIGC,
        OrgBill.WATER,
        OrgBill.BRANCH,
        OrgBill.HAMRAHE_AVAL,
        OrgBill.OTHER -> {
            amount = response.amount
            billId = response.billId
            paymentId = response.paymentId
        }

        // For these providers the values come from the checked term. With neither button passed or
        // checked, all three stay null.
        OrgBill.RIGHTEL,
        OrgBill.IRANCELL,
        OrgBill.TELECOM,
        OrgBill.SHAHRDARI -> {
            if (cbButton?.isChecked == true) {
                amount = response.lastTerm?.amount
                billId = response.lastTerm?.billId
                paymentId = response.lastTerm?.paymentId
                // The end-period choice fills the shahrdariDebt slot with lastTerm, and the
                // interim choice below fills electricityDebt with midTerm.
                shahrdariDebt=response.lastTerm
            }
            // A checked interim debt overrides the end-period values
            if (cbInterimDebt?.isChecked == true) {
                amount = response.midTerm?.amount
                billId = response.midTerm?.billId
                paymentId = response.midTerm?.paymentId
                electricityDebt=response.midTerm
            }
        }
        else -> { /* no action */
        }
    }

    // The last two arguments are positional, so they bind by parameter order after settlementMode.
    return BalanceCheckRequest(
        accountId = accountId,
        billAmount = amount,
        billId = billId,
        billIdentifier = billIdentifier,
        billType = billProvider,
        paymentId = paymentId,
        settlementMode = null,
        electricityDebt,
        shahrdariDebt
    )
}
/**
 * A null billType returns false; TELECOM is not in the list.
 */
fun isMobileOperator(billType: BillTypes?) =
    listOf(
        BillTypes.MOBILE,
        BillTypes.IRANCELL,
        BillTypes.RIGHTEL,
        BillTypes.HAMRAHE_AVAL,
    ).contains(billType)

/**
 * show controls only the container, while showCheckbox drives the label, value, checkbox and input
 * views inside it.
 */
fun TextInputFormBinding4.bindAddToBill(showCheckbox:Boolean=false,show:Boolean) {
    container.setVisible(show)
    label.setVisible(showCheckbox)
    valueText.setVisible(showCheckbox)
    checkBox.setVisible(showCheckbox)
    inputLayout.setVisible(showCheckbox)
}
/**
 * Turns the switch on and shows the filled-in summary, with the amount text taken as given and not
 * regrouped.
 */
fun SwitchRowBinding4.showAutoPaymentOption(amount: String?, date: String) {

    contentLayout.setVisible(true)
    contentLayout.setBackgroundResource(R.drawable.bg_dialog_item_save_in_contact)

    sixthText.text = sixthText.context.getString(R.string.recurring_deposit)
    titleText.setVisible(true)
    titleText.text = titleText.context.getString(R.string.amount)

    firstText.text = amount
    firstText.setVisible(true)
    thirdText.setVisible(true)
    thirdText.text = date
    switchView.isChecked = true
    secondImage.setVisible(true)
    switchView.setVisible(true)
    secondText.setVisible(true)
    sixthText.setVisible(true)
    divider.setVisible(true)
    fourthText.setVisible(true)
    firstImage.setVisible(true)

    fifthText.setVisible(false)
}
/**
 * Clears the switch and hides the summary views that showAutoPaymentOption turned on. fifthText
 * ends visible whatever show is, because of the last line.
 */
fun SwitchRowBinding4.resetAutoPaymentOption(show: Boolean, showResetContent: Boolean) {
    contentLayout.setVisible(showResetContent)
    contentLayout.setBackgroundResource(R.color.auto_payment_reset_background)

    titleText.text = titleText.context.getString(R.string.set_auto_deposit)

    switchView.setVisible(show)
    titleText.setVisible(show)
    fifthText.setVisible(show)
    switchView.setVisible(show)
    switchView.isChecked = false
    thirdText.setVisible(false)
    sixthText.setVisible(false)
    firstText.setVisible(false)
    secondImage.setVisible(false)
    secondText.setVisible(false)
    divider.setVisible(false)
    fourthText.setVisible(false)
    firstImage.setVisible(false)
    fifthText.setVisible(true)
}
