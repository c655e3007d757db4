/*
 * Shows the terms of one advocacy plan and lets the user either confirm it or first top up their
 * balance. On start it asks the view model to load the register requirement for the current proxy
 * mandate, and binds each delivered response. The ipgRequirement's userBalanceEnough flag picks
 * one of two layouts and also decides what the confirm button does. When true, the button
 * navigates to the info screen. When false, it starts an IPG top-up, sometimes after a warning
 * dialog. System back and the toolbar's right icon both pop to the advocacy main screen.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContractDetailBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.showToast
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.PaymentType

class AdvocacyContractFragment :
    BankCardPaymentFragment<AdvocacyViewModel, ContractDetailBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.advocacy_icon

    override fun inflateBinding() = ContractDetailBinding.inflate(layoutInflater)

    override fun showMessage(resultMessage: String) {
    }

    override fun showError(resultError: String) {
    }

    override fun navigateToResult() {
    }

    override fun handleRightClick() {
        // Same destination as the system back callback registered in onViewCreated.
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.advocacyContractTitle), Gravity.RIGHT, R.color.toolbarColor)

        registerBackPressCallback { navigateBack() }

        // Confirm is enabled while the terms box is ticked, and always when the balance falls
        // short, since the button then starts a top-up.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.confirmButton.setEnabledSelected(
                isChecked ||
                    viewModel.getRegisterRequirement().value?.ipgRequirement?.userBalanceEnough == false
            )
        }

        // The toast shows only while the fragment is attached to an activity.
        with(binding.titleText) {
            setOnDebouncedClickListener {
                activity?.let { "".showToast(getString(R.string.termsAndRulesMessage), it, 0) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses the created proxy mandate's id, or 0 when none is held yet; the observer is tied to
        // the view lifecycle so it stops with the view.
        viewModel.loadRegisterRequirement(viewModel.getCreateProxyMandate().value?.id ?: 0)
        viewModel.getRegisterRequirement().observe(viewLifecycleOwner) { response ->
            bindPlanDetails(response)
        }
    }

    /**
     * Plan fields come from the passed response, while the balance and ipgRequirement are read
     * from the LiveData's current value, which holds that same response when called from the
     * observer in onStart.
     */
    private fun bindPlanDetails(response: AdvocacyRegisterRequirementResponse?) {
        val plan = response?.plan

        // Rebinding clears the terms box; with enough balance its listener then disables confirm
        // until the user ticks it again.
        binding.checkBox.setChecked(false)
        binding.captionTwo.text = plan?.merchantName
        binding.labelOne.text = plan?.planName
        binding.iconThree.loadUrlImageWithLoading(plan?.merchantLogoUrl ?: "")
        binding.labelThree.text =
            viewModel.getRegisterRequirement().value?.userBalance?.formatAmount()
        val ipgRequirement = viewModel.getRegisterRequirement().value?.ipgRequirement
        // When ipgRequirement or its flag is null, neither branch runs, so the groups, colours and
        // button keep whatever state they already had.
        if (ipgRequirement?.userBalanceEnough == true) {
            binding.valueTwo.text = getString(R.string.balanceEnoughMessage)
            binding.leftGroup.setVisible(true)
            binding.confirmButton.setEnabledSelected(false)
            binding.rightGroup.setVisible(false)
            binding.confirmButton.text = resources.getString(R.string.confirmContract)
            binding.iconTwo.setColorFilter(resources.getColor(R.color.accent))
            binding.labelThree.setTextColor(resources.getColor(R.color.accent))
            binding.valueTwo.setTextColor(resources.getColor(R.color.textSecondary))
        } else if (ipgRequirement?.userBalanceEnough == false) {
            binding.iconTwo.setColorFilter(resources.getColor(R.color.error))
            binding.labelThree.setTextColor(resources.getColor(R.color.error))
            binding.valueTwo.setTextColor(resources.getColor(R.color.error))
            binding.valueTwo.text = getString(R.string.balanceNotEnoughMessage)
            // Shows realRequiredTopUpAmount, the same amount navigateFromRequirement sends to the
            // payment when no warning message is given.
            binding.labelTwo.text =
                ipgRequirement.realRequiredTopUpAmount?.formatAmount()
            binding.rightGroup.setVisible(true)
            binding.leftGroup.setVisible(false)
            binding.confirmButton.setEnabledSelected(true)
            binding.confirmButton.text = resources.getString(R.string.topUpBalance)
        }

        // PROXY_FUND_BLOCK shows the block amount under its own label and hides captionOne and
        // iconOne; any other type, null included, shows requiredMinimumBalance and reveals them.
        when (plan?.type) {
            AdvocacyPlanType.PROXY_FUND_BLOCK -> {
                binding.subtitleText.text = plan?.blockAmount?.formatAmount()
                binding.valueOne.text = getString(R.string.blockAmountTitle)
                binding.captionOne.setVisible(false)
                binding.iconOne.setVisible(false)
            }

            else -> {
                binding.subtitleText.text = plan?.requiredMinimumBalance?.formatAmount()
                binding.captionOne.setVisible(true)
                binding.iconOne.setVisible(true)
            }
        }

        binding.valueThree.text = plan?.expirationDate

        // The requirement read while binding is the one acted on when the button is tapped.
        with(binding.confirmButton) {
            setOnDebouncedClickListener {
                navigateFromRequirement(ipgRequirement)
            }
        }
    }

    /**
     * Does nothing when the requirement or its flag is null. For example, with userBalanceEnough
     * false, an empty message and realRequiredTopUpAmount 500, it calls requestPaymentWithIPG(500,
     * ...) directly. With a message, the dialog instead uses topUpRequiredAmount; either amount
     * falls back to 0 when null.
     */
    private fun navigateFromRequirement(requirement: IpgRequirement?) {
        if (requirement != null) {
            if (requirement.userBalanceEnough == true) {
                val action = AdvocacyInfoDirections.infoAction()
                findNavController()
                    .navigateSafely(action)
            } else if (requirement.userBalanceEnough == false) {
                // Show the message when one is given, otherwise go straight to the top-up.
                if (requirement.illegalTopUpAmountMessage.isNullOrEmpty()
                        .not()
                ) {
                    showTopUpDialog(
                        message = requirement.illegalTopUpAmountMessage.orEmpty(),
                        amount = requirement.topUpRequiredAmount ?: 0
                    )
                } else {
                    navigateToTopUp(requirement.realRequiredTopUpAmount ?: 0)
                }
            }
        }
    }

    /**
     * Pops to the plans list and keeps it on the stack (inclusive = false).
     */
    private fun navigateBack() {
        // Pops down to advocacyMainFragment and leaves it on screen; the result of popBackStack is
        // not checked.
        findNavController()
            .popBackStack(
                R.id.advocacyMainFragment,
                inclusive = false
            )
    }

    /**
     * Hands the amount to the view model as a TOP_UP payment through the IPG, together with a
     * fixed URI string and an empty string argument.
     */
    private fun navigateToTopUp(amount: Long) {
        viewModel.requestPaymentWithIPG(
            amount,
            "examplebank://proxy-account-topup",
            PaymentType.TOP_UP,
            "",
        )
    }

    /**
     * Builds a dialog on the shared optional-dialog layout. The dialog variable is declared first
     * so the button listeners can close it. It is assigned before show(), so it is already set
     * whenever a button is tapped.
     */
    private fun showTopUpDialog(message: String, amount: Long) {
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.topUpDialogTitle)
        val animRes = R.drawable.top_up_dialog_image
        val positive = getString(R.string.topUpDialogConfirm)
        val negative = getString(R.string.topUpDialogCancel)
        val colorRes = R.color.accent
        val builder = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, colorRes)
        )
        if (animRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(animRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positive
        dialogBinding.btnOptionalDialogCancel.text = negative
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Starts the payment first, then closes the dialog.
            navigateToTopUp(amount)
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
