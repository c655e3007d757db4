/*
 * Shows the confirmation screen for buying an internet package. It reads the phone number,
 * operator, package code and SIM type from navigation arguments and asks the view model for a
 * confirmation on every resume. It then draws the observed response into the package, tax and
 * balance views. When the balance covers the total, the action button goes on to PIN entry;
 * otherwise it starts a gateway top-up for the shortfall, and a shortfall under 10000 first asks
 * the user to confirm a top-up of 10000.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.PageDetailBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType

class InternetPackageDetailsFragment : BankCardPaymentFragment<InternetPackageViewModel2, PageDetailBinding>() {

    /**
     * Never reassigned in this class, so getLeftIconRes always returns 0.
     */
    private var topBarMenuRes: Int = 0
    private val themeRes = R.drawable.toolbar_icon

    override fun getLeftIconRes() = topBarMenuRes
    override fun getRightIconRes() = themeRes
    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    /**
     * These four are filled from the arguments in onViewCreated, and all four must be non-null for
     * the confirmation request in onResume and for navigation to PIN entry.
     */
    private var number: String? = null
    private var operatorType: OperatorType? = null
    private var packageCode: String? = null
    private var simCardType: SimCardType? = null

    override fun showError(resultError: String) {
        // do nothing
    }

    override fun showMessage(resultMessage: String) {
        // do nothing
    }

    override fun navigateToResult() {
        // do nothing
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.internetPackageDetailsTitle), Gravity.RIGHT, R.color.colorToolbar)
        // Each line parses the bundle again; without arguments all four stay null, so no
        // confirmation is requested and tapping pay after a sufficient balance does nothing.
        number = arguments?.let { InternetPackageDetailsFragmentArgs.fromBundle(it).phoneNumber }
        operatorType = arguments?.let { InternetPackageDetailsFragmentArgs.fromBundle(it).operatorType }
        packageCode = arguments?.let { InternetPackageDetailsFragmentArgs.fromBundle(it).packageCode }
        simCardType = arguments?.let { InternetPackageDetailsFragmentArgs.fromBundle(it).simCardType }
        // Bound to the view lifecycle, so each new confirmation value is drawn by updateViews only
        // while the view exists.
        viewModel.internetConfirmation.observe(viewLifecycleOwner) { response -> updateViews(response) }
        binding.actionButton.setOnDebouncedClickListener { onPayClick() }
    }

    /**
     * The request runs on every resume rather than once, so coming back to this screen fetches a
     * fresh confirmation and the observer redraws the balance.
     */
    override fun onResume() {
        super.onResume()
        number?.let { number ->
            operatorType?.let { operatorType ->
                packageCode?.let { packageCode ->
                    simCardType?.let { simCardType ->
                        viewModel.confirmInternetPurchase(number, operatorType, packageCode, simCardType)
                    }
                }
            }
        }
    }

    private fun updateViews(response: InternetConfirmationResponse?) {
        bindPackageInfo(response)
        bindBalance(response)
    }

    private fun bindPackageInfo(response: InternetConfirmationResponse?) {
        response?.let {
            // A null tax counts as 0; the tax rows are only ever made visible here and never
            // hidden again.
            if ((response.taxAmount ?: 0.0) > 0) showTaxViews()
            with(binding) {
                // A missing operator falls back to resource id 0.
                bannerImage.setImageResource(response.internetPackage?.operatorType?.getOperatorIcon() ?: 0)
                heading1Text.text = response.internetPackage?.operatorType?.getOperatorName(requireContext())

                secondaryText.text = response.number
                footerText3.text = response.internetPackage?.periodicDuration?.getName(requireContext()) ?: ""

                footerText1.text = response.internetPackage?.name
                detailText1.setLongAmountPlain(response.internetPackage?.amount ?: 0L)

                detailText3.setFormattedAmount(response.taxAmount ?: 0.0)

                detailText4.setLongAmountPlain(response.totalAmount ?: 0L)
            }
        }
    }

    private fun onPayClick() {
        // Reads the latest confirmation held by the view model, so the decision matches what
        // bindBalance last drew.
        val response = viewModel.internetConfirmation.value
        if (response != null) {
            if (response.balance!! < response.totalAmount!!) {
                // In this branch the balance is below the total, so the difference is negative and
                // is flipped to the shortfall: balance 3000 and total 25000 give 22000, which is
                // launched directly; balance 20000 and total 25000 give 5000, which leads to the
                // dialog offering 10000.
                var shortAmount = (response.balance!! - response.totalAmount!!).toLong()
                shortAmount = if (shortAmount < 0) {
                    -1 * shortAmount
                } else {
                    shortAmount
                }
                // shortfalls below the minimum top-up ask for confirmation of the minimum amount
                if (shortAmount < 10000) {
                    showTopUpDialog(10000)
                } else {
                    launchTopUp(shortAmount)
                }
            } else {
                // Balance covers the total, so the four argument values are passed on to
                // transaction PIN entry.
                number?.let {
                    operatorType?.let {
                        packageCode?.let {
                            simCardType?.let {
                                val action = InternetPackageDetailsFragmentDirections.actionToTransactionPin(number!!, operatorType!!, packageCode!!, simCardType!!)
                                Navigation.findNavController(requireView()).navigateSafely(action)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showTaxViews() {
        binding.detailText2.setVisible(true)
        binding.detailImage2.setVisible(true)
        binding.detailText3.setVisible(true)
    }
    /**
     * Does nothing unless both balance and total are present; it styles the balance as short or
     * sufficient and sets the button label that onPayClick's matching comparison acts on.
     */
    private fun bindBalance(response: InternetConfirmationResponse?) {
        if (response != null) {
            if (response.totalAmount != null && response.balance != null) {
                binding.primaryText.setLongAmountPlain(response.balance!!.toLong())
                // Compares against the total in the view model's current value rather than the
                // total on the response parameter.
                if (response.balance!! < viewModel.internetConfirmation.value?.totalAmount!!) {
                    val primaryColor = ContextCompat.getColor(requireContext(), R.color.colorNegative)
                    binding.primaryText.setTextColor(primaryColor)
                    binding.valueText.setTextColor(primaryColor)
                    binding.valueText.text = getString(R.string.insufficientBalanceText)
                    binding.iconImage.imageTintList = ColorStateList.valueOf(primaryColor)
                    binding.sectionLayout.setVisible(true)

                    // The shown shortfall is the exact difference, without the 10000 minimum that
                    // onPayClick applies, so balance 20000 and total 25000 shows 5000 while
                    // tapping offers 10000.
                    val amount = Math.abs(
                        response.balance!! -
                                viewModel.internetConfirmation.value?.totalAmount!!
                    )

                    binding.tertiaryText.setFormattedAmount(amount)

                    binding.actionButton.text = getString(R.string.topUpButtonText)
                } else {
                    binding.actionButton.text = getString(R.string.payButtonText)

                    binding.valueText.text = getString(R.string.balanceSufficientText)
                    val secondaryColor = ContextCompat.getColor(requireContext(), R.color.colorPositive)
                    binding.primaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorText))
                    binding.valueText.setTextColor(secondaryColor)
                    binding.iconImage.imageTintList = ColorStateList.valueOf(secondaryColor)
                    // Resets the colours and hides the shortfall section, because a previous
                    // insufficient response may have left the negative styling on these views.
                    binding.sectionLayout.setVisible(false)
                }
            }
        }
    }

    /**
     * Requests a gateway payment of the given amount as a top-up, with a fixed return address and
     * an empty last argument.
     */
    private fun launchTopUp(amount: Long) {
        viewModel.requestPaymentWithIPG(
            amount,
            "payapp://mobile-internet-topup",
            PaymentType.TOP_UP,
            ""
        )
    }

    private fun showTopUpDialog(amount: Long) {
        // Stays null until create(); it is assigned before show(), so the button listeners can
        // dismiss the shown dialog through it.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val builder = AlertDialog.Builder(hostActivity, R.style.dialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        with(dialogBinding) {
            txtOptionalDialogMessage.text = getString(R.string.dialogMessage)

            btnOptionalDialogConfirm.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(hostActivity, R.color.colorText))
            }
            val icon = R.drawable.top_up_dialog_icon
            if (icon != 0) {
                imgOptionalDialog.setImageResource(icon)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogConfirm.text = getString(R.string.confirmButtonText)
            btnOptionalDialogCancel.text = getString(R.string.cancelButtonText)

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                launchTopUp(amount)
                dialog?.dismiss()
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog?.dismiss()
            }

            txtOptionalDialogTitle.text = getString(R.string.dialogTitle)
        }
        // Not cancelable, so only the confirm or cancel button closes it.
        builder.setCancelable(false)
        builder.create().also {
            dialog = it
            it.show()
        }
    }

    override fun inflateBinding() = PageDetailBinding.inflate(layoutInflater)

}
