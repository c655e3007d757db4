/*
 * Shows the user's term deposit accounts with their total balance, a show/hide toggle for amounts,
 * and a gated path to create a new deposit. The view model loads the accounts into
 * termDepositAccountsLiveData, whose values fill both the total text and the adapter. The create
 * button and the toolbar's right icon both check allowedToCreateNew on the cached response. They
 * then refresh the digital signature and, only when it is verified, navigate onward; any other
 * status shows a dialog. viewModel.isFaceIdEnabled is the single flag that masks or reveals
 * amounts in both the total text and every row.
 */
package digital.neobank.features.broker.termDeposit.create

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ListLayoutBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.ListUserTermDepositAccountsResponse
import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TermDepositListFragment :
    BaseFragment<TermDepositViewModel, ListLayoutBinding>() {

    /**
     * Created in onCreate, not onViewCreated, so the same adapter instance is reattached whenever
     * the view is rebuilt; setupViews relies on it already being initialised.
     */
    lateinit var adapter: TermDepositAdapter
    /**
     * Holds only the dialog built by showErrorDialog, so that dialog's button listeners can
     * dismiss it; each call replaces the previous reference.
     */
    var dialog: AlertDialog? = null

    override fun inflateBinding(): ListLayoutBinding =
        ListLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TermDepositAdapter()
    }

    override fun getLeftIconRes(): Int = R.drawable.ic_info

    /**
     * The info icon opens the same destination as navigateToDepositInfo, but with isInfo set to
     * true.
     */
    override fun handleLeftClick() {
        val action = TermDepositListFragmentDirections
            .actionToTermDepositInfo()
        action.isInfo = true
        findNavController().navigateSafely(action)
    }

    override fun getRightIconRes(): Int = R.drawable.ic_add_new_24

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.my_term_deposits), Gravity.RIGHT, R.color.color_membership)

        // Applies the current masking before any data arrives, so a total loaded later is drawn
        // under the right transformation.
        updateBalanceVisibility()
        // Back from this screen finishes the hosting activity instead of popping the navigation
        // stack.
        registerBackPressCallback { requireActivity().finish() }
        showWithdrawalSuccessMessage()
        setupViews()

        // Starts loading before observing. Observing a LiveData that already holds a value also
        // delivers that value immediately, so a rebuilt view is refilled without waiting for the
        // reload.
        viewModel.loadTermDepositAccounts()
        viewModel.termDepositAccountsLiveData.observe(viewLifecycleOwner) { result ->
            handleAccountsResponse(result)
        }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Runs the same permission and signature check as the action button set up in setupViews.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        handleCreatePermission()
    }

    private fun setupViews() {
        binding.iconImage.setOnDebouncedClickListener {
            // Flips the shared masking flag; updateBalanceVisibility then applies it to the total
            // text and to all rows.
            viewModel.isFaceIdEnabled = !viewModel.isFaceIdEnabled
            updateBalanceVisibility()
        }

        binding.itemList.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@TermDepositListFragment.adapter
            isNestedScrollingEnabled = false
        }

        // Routes by status. An ACTIVE account opens its details only when it has an id, and an
        // ACTIVE account with a null id does nothing. A null status is ignored. Any other status
        // opens the step screen with that status passed along.
        adapter.onItemClick = { item ->
            when (item.status) {
                TermDepositAccountStatus.ACTIVE -> {
                    item.id?.let {
                        val action = TermDepositListFragmentDirections
                            .actionToTermDepositDetails(it)
                        findNavController().navigateSafely(action)
                    }
                }

                null -> Unit

                else -> {
                    val action = TermDepositListFragmentDirections
                        .actionToTermDepositStep(item.status)
                    findNavController().navigateSafely(action)
                }
            }
        }

        binding.actionButton.setOnDebouncedClickListener {
            handleCreatePermission()
        }
    }

    /**
     * Reads isSuccessWithdrawal from the fragment arguments and, when true, shows the success
     * snackbar once.
     */
    private fun showWithdrawalSuccessMessage() {
        arguments?.let { bundle ->
            if (TermDepositListFragmentArgs.fromBundle(bundle).isSuccessWithdrawal) {
                lifecycleScope.launch {
                    // Waits 200 ms inside lifecycleScope before the snackbar; the coroutine is
                    // cancelled with the fragment's lifecycle.
                    delay(200)
                    showSnackbar(R.color.color_background, getString(R.string.msg_successfully_withdrawn))
                    // Clearing the flag in the same arguments bundle stops the message from
                    // showing again when onViewCreated runs for a recreated view.
                    arguments?.putBoolean("isSuccessWithdrawal", false)
                }
            }
        }
    }

    private fun handleAccountsResponse(response: ListUserTermDepositAccountsResponse) {
        // A missing total is shown as 0, while the accounts list is handed to the adapter
        // unchanged.
        binding.valueText.setLongAmountPlain(response.totalAmount ?: 0)
        adapter.setAccounts(response.accounts)
    }

    private fun handleCreatePermission() {
        // Uses the last loaded value without reloading. If the accounts have not arrived yet, the
        // value is null and the error dialog is shown.
        val accounts = viewModel.termDepositAccountsLiveData.value
        if (accounts?.allowedToCreateNew == true) {
            requestDigitalSignature()
        } else {
            showErrorDialog()
        }
    }

    private fun requestDigitalSignature() {
        // The value held before the refresh is skipped, so the dialog or navigation follows
        // only from the refreshed signature state.
        val signatureData = viewModel.observeDigitalSignature()
        signatureData.removeObservers(viewLifecycleOwner)
        val previousValue = signatureData.value
        viewModel.getDigitalSignature()
        // The observer handles a single refreshed value and then detaches.
        signatureData.observe(viewLifecycleOwner) { result ->
            if (result === previousValue) return@observe
            signatureData.removeObservers(viewLifecycleOwner)
            // resolveStatus yields both the status and a model whose description becomes the
            // dialog message.
            val (status, statusModel) = DigitalSignatureVerifier
                .resolveStatus(requireContext(), result)

            // Only VERIFIED continues. Every other status, listed or not, ends in the same info
            // dialog with the resolved description.
            when (status) {
                UserDigitalSignatureRequestStatus.VERIFIED ->
                    navigateAfterAccountsCheck()

                UserDigitalSignatureRequestStatus.CANCELED,
                UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY,
                UserDigitalSignatureRequestStatus.REJECTED,
                -> showInfoDialog(statusModel.description)

                else ->
                    showInfoDialog(statusModel.description)
            }
        }
    }

    private fun navigateAfterAccountsCheck() {
        val accounts = viewModel.termDepositAccountsLiveData.value
        // A null response, a null list and an empty list all lead to the deposit info screen;
        // otherwise a second signature refresh is awaited.
        if (accounts?.accounts.isNullOrEmpty()) {
            navigateToDepositInfo()
        } else {
            // Dropping earlier observers first keeps repeated create taps from stacking observers
            // that would each navigate to the registry check when the signature arrives.
            val signatureData = viewModel.observeDigitalSignature()
            signatureData.removeObservers(viewLifecycleOwner)
            val previousValue = signatureData.value
            viewModel.getDigitalSignature()
            // Only a refreshed value is handled, once, and it navigates only when verified.
            signatureData.observe(viewLifecycleOwner) { result ->
                if (result === previousValue) return@observe
                signatureData.removeObservers(viewLifecycleOwner)
                val (status, _) = DigitalSignatureVerifier
                    .resolveStatus(requireContext(), result)
                if (status == UserDigitalSignatureRequestStatus.VERIFIED) {
                    navigateToCheckInquiry()
                }
            }
        }
    }

    private fun navigateToDepositInfo() {
        // popBackStack returns false when termDepositInfoFragment is not on the back stack. Only
        // then is a new navigation made, so an existing instance is reused rather than stacked
        // twice.
        if (!findNavController().popBackStack(R.id.termDepositInfoFragment, false)) {
            val action = TermDepositListFragmentDirections
                .actionToTermDepositInfo()
            findNavController().navigateSafely(action)
        }
    }

    private fun navigateToCheckInquiry() {
        val action = TermDepositListFragmentDirections
            .actionToTermDepositWithdrawal()
        findNavController().navigateSafely(action)
    }

    /**
     * Builds a non-cancelable dialog from DialogOptionalBinding with the cancel button hidden,
     * leaving the confirm button as the only way to close it.
     */
    private fun showErrorDialog() {
        val activity = requireActivity()
        val title = getString(R.string.msg_error_delete_all_sessions)
        val message = getString(R.string.msg_signature_not_verified_long_term_deposit)
        val icon = R.drawable.ic_error_oval
        val confirmText = getString(R.string.str_get_support)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.color_dialog_confirm
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // With cancelable false, neither back nor an outside tap closes the dialog; only the
        // button listeners do.
        builder.setCancelable(false)
        dialog = builder.create()
        if (dialog?.isShowing == false) dialog?.show()
    }

    private fun showInfoDialog(message: String) {
        // Declared before the listeners so they can capture it. It is assigned at creation, before
        // show, so it is set by the time any button can be clicked.
        var infoDialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_signature_dialog_title)
        val icon = R.drawable.ic_signature_dialog
        val confirmText = getString(R.string.str_signature_dialog_title)
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.color_dialog_confirm
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
            // After dismissing, hands off to the navigator's digital signature flow.
            navigator.openDigitalSignature("")
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Unlike showErrorDialog, both buttons stay visible: confirm goes to the signature flow
        // and cancel only dismisses.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        infoDialog = createdDialog
        createdDialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateBalanceVisibility() {
        if (viewModel.isFaceIdEnabled) {
            binding.iconImage.setImageResource(R.drawable.ic_reveal)
            binding.valueText.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_shode)
            binding.valueText.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Every row's display depends on balanceVisible, so the whole list is rebound instead of
        // individual items.
        adapter.balanceVisible = viewModel.isFaceIdEnabled
        adapter.notifyDataSetChanged()
    }
}
