/*
 * Shows the account-opening fee configuration passed in through navigation arguments and lets the
 * user confirm it. When the total is positive, the user pays through an IPG payment request first.
 * onCreate copies the goToConfirm argument into pendingConfigSubmit, and onViewCreated then binds
 * the configuration, which submits at once if that flag is set and clears it. Submitting sends a
 * CONFIGURATION update through the view model. An emission on successEvent navigates to the
 * confirm screen, while serverError either shows a one-button dialog or, for a fixed set of
 * account-state codes, restarts OpenAccountActivity. The payment result callbacks only log.
 */
package digital.neobank.features.openAccount.campaignAndWage

import digital.neobank.R

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.OpenAccountWageBinding as ScrollPanelBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setFormattedAmount as setAmount
import digital.neobank.core.extentions.setAmountWithState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSingleClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.openAccount.ConfigurationPaymentItem
import digital.neobank.features.openAccount.ConfigurationWithItems
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.features.openAccount.UpdateOpenAccountRequestDto
import digital.neobank.features.openAccount.UpdateOpenAccountResponse
import digital.neobank.platform.BaseActivity

@Suppress("DEPRECATION")
class OpenAccountWageFragment : BankCardPaymentFragment<OpenAccountViewModel, ScrollPanelBinding>() {

    /**
     * Set from the goToConfirm argument in onCreate and consumed once by bindConfiguration, so a
     * later bind in the same fragment instance does not submit again.
     */
    var pendingConfigSubmit = false

    /**
     * Returns the navigation arguments, which carry response, title and goToConfirm.
     */
    private fun getWageViewModel(): OpenAccountWageFragmentArgs = wageArgs.value
    @JvmName("wageViewModel") private fun getViewModel() = viewModel
    /**
     * Resolved lazily on first access, and throws IllegalStateException if the fragment was
     * created without arguments.
     */
    private val wageArgs = NavArgsLazy(OpenAccountWageFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun inflateBinding(): ScrollPanelBinding = ScrollPanelBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Does nothing when costList is null. An empty list still gets an adapter but stays hidden,
     * and nested scrolling is off so the rows scroll with the parent panel.
     */
    private fun setupCostList(costList: ArrayList<ConfigurationPaymentItem>?) {
        costList?.let { list ->
            val adapter = PaymentItemsAdapter()
            binding.costList.layoutManager = LinearLayoutManager(activity)
            binding.costList.adapter = adapter
            binding.costList.isNestedScrollingEnabled = false
            binding.costList.setVisible(list.isNotEmpty())
            adapter.setItems(list)
        }
    }

    private fun bindConfiguration(item: ConfigurationWithItems) = with(binding) {
        // A null items list counts as size 0, so the divider shows only when there is at least one
        // cost row.
        devider.setVisible((item.items?.size ?: 0) > 0)
        // Cases are tried in order. If showWalletBalance is null and items is null or empty, or if
        // it is false and items is null, no case matches and the separator keeps its current
        // visibility.
        when {
            item.showWalletBalance == false && item.items?.isEmpty() == true -> separatorWalletBalance.setVisible(false)

            item.showWalletBalance == true -> separatorWalletBalance.setVisible(true)

            !item.items.isNullOrEmpty() -> separatorWalletBalance.setVisible(true)
        }

        setupCostList(item.items)

        val totalAmount = item.totalPaymentAmount ?: 0.0
        // A null total goes to the else branch, so it shows the charge label while the displayed
        // amount falls back to 0.0. For example, a total of 0.0 gets the confirm label and 250.0
        // gets the charge label.
        if (item.totalPaymentAmount != null && item.totalPaymentAmount <= 0.0) btnConfirm.setText(getString(R.string.open_account_configuration_confirm))
        else btnConfirm.setText(getString(R.string.open_account_configuration_charge))

        // A null or zero minimum balance hides the whole row instead of showing 0.
        if (item.minimumBalanceAmount != null && item.minimumBalanceAmount > 0.0) {
            tvMinimumBalanceAmount.setAmount(
                item.minimumBalanceAmount
            )
            valueText2.text = item.minimumBalanceText
            minimumBalanceContainer.setVisible(true)
        } else {
            minimumBalanceContainer.setVisible(false)
        }

        // When showWalletBalance is null the wallet row is left untouched. When it is false the
        // row is hidden, but its text and amount are still filled in.
        item.showWalletBalance?.let {
            walletBalanceContainer.setVisible(it)
            valueText6.text = item.walletBalanceText
            tvWalletBalanceAmount.setAmountWithState(item.walletBalanceAmount ?: 0.0, false, false)
        }
        valueText4.text = item.totalPaymentText
        tvTotalPaymentAmount.setAmount(totalAmount)
        // The listener captures this item, and a later bind replaces it with the new one.
        btnConfirm.setOnSingleClickListener { chargeOrSubmit(item) }
        // Runs after the button is wired. A goToConfirm navigation therefore submits straight away
        // and skips the payment step, even when the total is positive.
        if (pendingConfigSubmit) {
            submitConfiguration(item)
            pendingConfigSubmit = false
        }
    }

    // Pays the wage first when there is an amount to pay, otherwise submits the configuration directly
    private fun chargeOrSubmit(item: ConfigurationWithItems) {
        if (item.totalPaymentAmount != null && item.totalPaymentAmount > 0.0) {
            // toLong truncates the amount, so 1500.75 is sent as 1500. The request id is read from
            // the repository at click time, not when the view is bound.
            getViewModel().requestPaymentWithIPG(
                item.totalPaymentAmount.toLong(),
                "exampleapp://charge-wallet-wage",
                PaymentType.OPEN_ACCOUNT,
                getViewModel().repository.getRequestId()
            )
        } else {
            submitConfiguration(item)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, which runs once per fragment instance. Because bindConfiguration
        // clears the flag, a recreated view does not resubmit.
        pendingConfigSubmit = getWageViewModel().goToConfirm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.shop_w), Gravity.RIGHT, R.color.toolbar_tint)
        setTitleText(getString(R.string.credit_purchase_history))
        val item: ConfigurationWithItems =  getWageViewModel().response
        val title: String = getWageViewModel().title
        this.binding.captionText.text = title
        this.binding.tvGiftBalanceAmount.setAmountWithState(item.giftBalanceAmount ?: 0.0)
        this.binding.headerText.text = item.description
        bindConfiguration(item)
        observeActivityLiveData()
        observeLiveData()
        this.getViewModel().successEvent.setEventValue(null)
        // navigateToConfirm does not read the emitted response, so every emission leads to the
        // same navigation.
        this.getViewModel().successEvent.observe(viewLifecycleOwner) { this.navigateToConfirm(it) }
    }

    override fun showError(resultError: String) {
        Log.d("onPayment", "onPaymentError")
    }

    override fun showMessage(resultMessage: String) {
        Log.d("onPayment", "onPaymentOk")
    }

    override fun navigateToResult() {
        Log.d("onPayment", "onpaymentCancel")
    }

    private fun observeActivityLiveData() {
        (activity as BaseActivity).liveEvent.observe(this.viewLifecycleOwner) { ignoreBoolean(it) }
    }

    fun observeLiveData() {
        getViewModel().failureMessage.removeObservers(requireActivity())
        getViewModel().failureMessage.removeObservers(this)
        getViewModel().failureMessage.observe(this.viewLifecycleOwner) { showFailure(it!!) }
    }

    private fun ignoreBoolean(it: Boolean?) {
    }


    private fun navigateToConfirm(response: UpdateOpenAccountResponse?) {
        // The title and description arguments are set to null, and the back stack is kept.
        OpenAccountWageFragmentDirections.toConfirmScreen().let {
            it.setTitle(null)
            it.setDescription(null)
            it.setClearBackStack(false)
            findNavController().navigate(it)
        }
    }

    private fun submitConfiguration(item: ConfigurationWithItems) {
        // Nothing is submitted when configId is null. Each call replaces the server error observer
        // on the view lifecycle.
        item.configId?.let {
            // The request pairs the literal type CONFIGURATION with the non-null configId.
            getViewModel().submitOpenAccount(UpdateOpenAccountRequestDto("CONFIGURATION", it))
            this@OpenAccountWageFragment.getViewModel().serverError.removeObservers(viewLifecycleOwner)
            this@OpenAccountWageFragment.getViewModel().serverError.observe(
                viewLifecycleOwner
            ) { serverError: GeneralServerError? ->
                showServerError(serverError)
            }
        }
    }

    private fun showFailure(failure: Failure) {
        // Every failure from failureMessage is passed on with false as the second argument.
        handleExceptions(failure, false)
    }

private fun showServerError(error: GeneralServerError?) {
    val serverError = error
    // A null error does nothing.
    if (serverError != null) {
        // The code is compared against five string resources. A match skips the dialog and
        // restarts the account-opening activity. Any other code, including a null code, shows the
        // error dialog.
        if (!(
                serverError.code == getString(R.string.account_exist_error_code)
                    || serverError.code == getString(R.string.account_pending_error_code)
                    || serverError.code == getString(R.string.account_timeout_error_code)
                    || serverError.code == getString(R.string.account_rejected_error_code)
                    || serverError.code == getString(R.string.account_already_user_exist_error_code)
            )
        ) {
            // errorDialog is assigned after create and before show, so the click handlers that
            // dereference it can only run once it is set.
            var errorDialog: AlertDialog? = null
            val hostActivity = requireActivity()
            // A null message shows an empty body rather than failing.
            val message = serverError.message ?: ""
            val icon = R.drawable.error_dialog_icon
            val confirmText = hostActivity.getString(R.string.error_dialog_confirm)
            val cancelText = hostActivity.getString(R.string.error_dialog_cancel)
            val confirmColor = R.color.error_dialog_button_color
            val builder = AlertDialog.Builder(hostActivity, R.style.error_dialog_theme)
            val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
            builder.setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            // Only the confirm button is shown for this error
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.text = confirmText
            dialogBinding.btnOptionalDialogCancel.text = cancelText
            dialogBinding.btnOptionalDialogConfirm.setOnSingleClickListener { errorDialog!!.dismiss() }
            dialogBinding.btnOptionalDialogCancel.setOnSingleClickListener { errorDialog!!.dismiss() }
            dialogBinding.tvOptionalDialogMessage.text = message
            // The dialog cannot be cancelled, so the confirm button is the only way to close it.
            builder.setCancelable(false)
            val dialog = builder.create()
            errorDialog = dialog
            dialog.show()
        }

        else {
            openAccountActivity()
        }
    }
}

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing OpenAccountActivity in the task and finishes the
     * activities above it, including the one hosting this fragment. If the fragment is detached,
     * activity is null and nothing is started.
     */
    private  fun openAccountActivity() {
        val intent2 = Intent(context, OpenAccountActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.putExtra("openStepView", true)

            }
        activity?.startActivity(intent2)

    }
}
