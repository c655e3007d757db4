/*
 * Shows the fee step of account opening and either charges the wallet or confirms the step. It
 * fills the screen from the navigation arguments: title, description, payment items, minimum
 * balance, wallet balance and total. The confirm button starts a charge through the view model
 * when the total is positive, and otherwise sends an update-open-account request and navigates to
 * the confirm screen once its result arrives. Server errors from the view model's configuration
 * LiveData either restart OpenAccountActivity for known codes or open a non-cancelable error
 * dialog. Payment-result failures observed from onStart go to showFailure.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import bh.BaseFragment

import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseActivity

import jg.onClick
import jg.setAmountText
import jg.setVisible

import ug.DialogOptionalBinding
import ug.OpenAccountWageBinding

import uh.OpenAccountAddressTypeSelectionViewModel
import uh.OpenAccountWageFragmentArgs
import uh.OpenAccountWageFragmentDirections
import uh.PaymentItemsAdapter

/**
 * All server work goes through the view model. The binding comes from createBinding.
 */
class OpenAccountWageFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountWageBinding>() {

    /**
     * Supplies the response bound in onViewCreated, the screen title and the
     * shouldUpdateConfiguration flag read in bindItems.
     */
    private val args by navArgs<OpenAccountWageFragmentArgs>()

    /**
     * A null list returns early, so the recycler view gets no layout manager or adapter and stays
     * empty.
     */
    private fun setupPaymentItems(paymentItems: ArrayList<ConfigurationPaymentItem>?) {
        if (paymentItems == null)
            return

        val paymentItemsAdapter = PaymentItemsAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = paymentItemsAdapter
            isNestedScrollingEnabled = false
        }

        paymentItemsAdapter.submit(paymentItems)
    }

    private fun handleFailure(failure: Failure) {
        showFailure(failure, false)
    }

    /**
     * Null means there is nothing to report. The code is compared against string resources, and a
     * match on any of them restarts the open account activity instead of showing a dialog.
     */
    private fun handleServerError(error: GeneralServerError?) {
        if (error == null)
            return
        // These codes mean the open account flow has to be restarted
        when(error.code) {
            this.getString(R.string.str_error_code_status_change),
            this.getString(R.string.str_error_code1),
            this.getString(R.string.str_error_code2),
            this.getString(R.string.str_error_code3),
            this.getString(R.string.str_video_expire_error_code) -> startOpenAccountActivity()
            else -> {
                // Declared before the click handlers so their lambdas can reach it. It is assigned
                // at create time before show, so it is set by the time either button can be
                // pressed.
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                // A missing server message leaves the dialog description empty.
                val message = error.message ?: ""
                val confirmText = hostActivity.getString(R.string.str_got_it)
                val cancelText = hostActivity.getString(R.string.cancel_txt)
                val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
                val root = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(root.root)
                root.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
                root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.colorPrimary1))
                root.imgOptionalDialog.setImageResource(R.drawable.ic_error)
                root.imgOptionalDialog.setVisible(true)
                root.btnOptionalDialogCancel.setVisible(false)
                root.btnOptionalDialogConfirm.text = confirmText
                root.btnOptionalDialogCancel.text = cancelText
                root.btnOptionalDialogConfirm.onClick {
                    dialog!!.dismiss()
                }
                root.btnOptionalDialogCancel.onClick {
                    dialog!!.dismiss()
                }
                root.tvOptionalDialogDescription.text = message
                // The back key and outside taps cannot close it, and the cancel button is hidden,
                // so only the confirm button dismisses it.
                builder.setCancelable(false)
                dialog = builder.create()
                dialog.show()
            }
        }
    }

    private fun navigateToConfirm(response: UpdateOpenAccountResponse?) {
        val action = OpenAccountWageFragmentDirections.actionWageScreenToConfirmScreen(
        )
        action.setConfigId(null)
        action.setTitle(null)
        action.setShowHint(false)
        findNavController().navigate(action)
    }

    /**
     * Rounds the total toward zero before charging: 1500.7 becomes 1500, and a null total becomes
     * 0. The deep link is where the payment flow returns to.
     */
    private fun updateConfiguration(items: ConfigurationWithItems) {
        viewModel.startCharge(
            amount = items.totalPaymentAmount?.toLong() ?: 0L,
            returnDeepLink = "bankino://charge-wallet-wage",
            type = PaymentType.OPEN_ACCOUNT,
            walletId = viewModel.walletId()
        )
    }

    private fun bindItems(items: ConfigurationWithItems) {
        // The divider shows only when there is at least one payment item.
        binding.devider.setVisible(items.items != null && items.items.size > 0)

        // With no items, the list padding is removed and the wallet balance container takes the
        // item background instead.
        items.items.let {
            if(it == null || it.isEmpty()){
                binding.recyclerView.setPadding(0,0,0,0)
                binding.walletBalanceContainer.setBackgroundResource(R.drawable.bg_wage_item)
            }
        }
        setupPaymentItems(items.items)

        // A total of 0.0 or null labels the button "continue", and a click then goes to
        // updateOpenAccount. A total of 250.0 labels it "pay" and starts a charge.
        if (items.totalPaymentAmount == null || items.totalPaymentAmount <= 0) {
            binding.btnConfirm.text=getString(R.string.str_continue)
        } else {
            binding.btnConfirm.text=getString(R.string.str_pay)
        }

        // The minimum balance block is shown only for a positive amount and is hidden otherwise.
        if (items.minimumBalanceAmount != null && items.minimumBalanceAmount > 0) {
            binding.tvMinimumBalanceAmount.setAmountText(items.minimumBalanceAmount)
            binding.tvMinimumBalanceText.text = items.minimumBalanceText
            binding.minimumBalanceContainer.setVisible(true)
        } else {
            binding.minimumBalanceContainer.setVisible(false)
        }

        // When the flag is null, the container keeps its layout visibility and its texts are left
        // unset.
        if (items.showWalletBalance != null) {
            binding.walletBalanceContainer.setVisible(items.showWalletBalance)
            binding.tvWalletBalanceText.text = items.walletBalanceText
            binding.tvWalletBalanceAmount.setAmountText(items.walletBalanceAmount ?: 0.0, false, true)
        }

        binding.tvTotalPaymentText.text = items.totalPaymentText
        binding.tvTotalPaymentAmount.setAmountText(items.totalPaymentAmount ?: 0.0)

        // Uses the same positive-total test as the button label, so the label always matches the
        // action taken.
        binding.btnConfirm.onClick {
            if (items.totalPaymentAmount != null && items.totalPaymentAmount > 0)
                updateConfiguration(items)
            else
                updateOpenAccount(items)
        }

        // When the argument is set, the update is sent as soon as the screen binds, without
        // waiting for a click.
        if (args.shouldUpdateConfiguration)
            updateOpenAccount(items)
    }

    /**
     * With a null configId, no request is sent and no navigation happens.
     */
    private fun updateOpenAccount(items: ConfigurationWithItems) {
        viewModel.run {
            items.configId?.let { configId ->
                updateOpenAccount(UpdateOpenAccountRequestDto(OpenAccountLastSteps.CONFIGURATION.name, configId))
                // Earlier observers are dropped first, and the observer removes itself after the
                // first result, so navigateToConfirm runs once.
                updateResult().removeObservers(viewLifecycleOwner)
                // The observer is tied to the view lifecycle, so it stops if the view is destroyed
                // before a result arrives.
                updateResult().observe(viewLifecycleOwner) { result ->
                    updateResult().removeObservers(viewLifecycleOwner)
                    navigateToConfirm(result)
                }
            }
        }
    }

    private fun startOpenAccountActivity() {
        Intent(context, OpenAccountActivity::class.java).apply {
            // If OpenAccountActivity is already in the task, the activities above it are closed.
            // The extra asks it to open on its step view.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openStepView", true)
        }.run {
            // When the fragment is detached, the activity is null and nothing starts.
            activity?.startActivity(this)
        }
    }

    private fun observeBaseFailures() {
        (activity as BaseActivity<*>).baseFailures().observe(viewLifecycleOwner) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_open_account), 5, R.color.colorSecondary4)
        setPageTitle(getString(R.string.str_wage_page_title))

        // The same response supplies the description here and all values bound in bindItems.
        val openAccountResponse = args.response

        binding.tvTitle.text = args.title

        binding.tvDescription.text = openAccountResponse.description

        bindItems(openAccountResponse)

        observeBaseFailures()

        // Clearing the value before observing keeps an old error from being replayed to the new
        // observer. The null that is delivered is ignored by handleServerError.
        viewModel.configuration().value = null

        viewModel.configuration().observe(viewLifecycleOwner) { error ->
            handleServerError(error)
        }
    }

    override fun createBinding(): OpenAccountWageBinding =
        OpenAccountWageBinding.inflate(layoutInflater)

    override fun getOptionsMenuId(): Int = 0

    override fun getNavigationIcon(): Int = R.drawable.ico_back

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Each of the three payment callbacks only writes a debug log line and changes no screen
     * state.
     */
    override fun onPaymentError(resultError: String) {
        Log.d("onPayment", "onPaymentError")
    }

    override fun onPaymentSuccess(resultMessage: String) {
        Log.d("onPayment", "onPaymentOk")
    }

    override fun onPaymentCancel() {
        Log.d("onPayment", "onpaymentCancel")
    }

    /**
     * Each start registers a fresh observer that sends payment-result failures to showFailure.
     */
    override fun onStart() {
        super.onStart()
        // Drop observers registered on earlier starts before observing again
        viewModel.paymentResult().removeObservers(requireActivity())
        // Observers may have been registered under the activity, the fragment or the view
        // lifecycle, so all three are removed to keep repeated starts from stacking handlers.
        viewModel.paymentResult().removeObservers(this)
        viewModel.paymentResult().removeObservers(viewLifecycleOwner)
        viewModel.paymentResult().observe(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }
    }
}
