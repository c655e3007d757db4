/*
 * Shows the progress of an installment loan document signature and reacts to three streams from
 * the shared view model: a failure stream, a sign-error flow turned into LiveData, and the status
 * detail stream. When the detail reports "CREATE_LOAN" or "WAIT_FOR_SETTLEMENT", the error
 * observer is dropped, the animation hidden and a non-cancelable amount dialog shown, whose
 * confirm button leaves the screen. Error codes "4016" and "4030" open the failed screen, and
 * other errors show a dialog. Numeric codes 10 and 15 refetch the status, while 22 opens the
 * version update dialog.
 */
package digital.neobank.features.loans.installmentLoan.sign

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import app.ui.binding.LottieButtonBinding
import digital.neobank.databinding.FragmentIcsStatusBgDetailBinding as OptionalDialogBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount as toAmountString
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignProcessingFragment :
    BaseFragment<InstallmentLoanViewModel, LottieButtonBinding>() {

    /**
     * Returned as the left icon resource; 0 is never a valid Android resource id.
     */
    private val layoutId = 0
    var optionalDialog: AlertDialog? = null
    /**
     * Kept so handleStatusResponse can stop sign-error handling once a final status arrives, which
     * keeps an error dialog from opening over the amount dialog.
     */
    private var signErrorLiveData: LiveData<*>? = null

    override fun getLeftIconRes(): Int = layoutId
    override fun getRightIconRes(): Int = R.drawable.ic_vector_blue

    override fun inflateBinding() = LottieButtonBinding.inflate(layoutInflater)

    private fun observeData() {
        // Observers under both owners are removed first, so a recreated view does not end up with
        // duplicate observers.
        viewModel.signStatusLiveData.removeObservers(this)
        viewModel.signStatusLiveData.removeObservers(viewLifecycleOwner)
        // The `!!` throws if the stream emits null.
        viewModel.signStatusLiveData.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.document_sign)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)
        observeData()
        registerBackPressCallback {
            navigateBack()
        }

        // The flow is converted once and the LiveData is stored, because the same instance must be
        // un-observed later.
        val signErrorData = viewModel.signStatusData.asLiveData()
        signErrorLiveData = signErrorData
        signErrorData.observe(viewLifecycleOwner, ::handleSignError)

        viewModel.detailLiveData.observe(viewLifecycleOwner, ::handleStatusResponse)

        // Runs after the detail observer is attached, so status refetches triggered by codes 10
        // and 15 have a listener.
        observeSignStatus()
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun handleStatusResponse(response: GetSyncedAdvanceMoneyStepStatusListResponse) {

        // Any other status leaves the screen and its animation unchanged.
        if (response.advanceMoneyStatus == "CREATE_LOAN" ||
            response.advanceMoneyStatus == "WAIT_FOR_SETTLEMENT"
        ) {

            signErrorLiveData?.removeObservers(viewLifecycleOwner)
            this@InstallmentLoanDigitalSignProcessingFragment.binding.idLottieAnimation.setVisible(false)
            // The amount is converted with toLong() before formatting; if the detail or its amount
            // is null, the message shows an empty amount.
            val amount = viewModel.detailLiveData.value?.requestedAmount?.let {
                it.toLong().toAmountString()
            } ?: ""
            showAmountDialog(amount)
        }
    }

    /**
     * Builds a bottom dialog from the shared optional-dialog layout: a title, an icon, a caption
     * holding the amount, and only the confirm button visible.
     */
    fun showAmountDialog(amount: String) {
        val context = requireActivity()
        val title = getString(R.string.amount_successfully_disbursed)
        val message = "${getString(R.string.amount_deposited_at)} $amount ${getString(R.string.rial)}"
        val iconResId = R.drawable.ic_signing

        val btnConfirm = getString(R.string.ok_exit)
        val btnCancel = context.getString(R.string.cancel)
        val subtitleColorResId = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(context, R.style.BottomAlertDialogTheme)
        val view = OptionalDialogBinding.inflate(context.layoutInflater)
        builder.setView(view.root)

        view.detailText.setText(title)
        view.btnOptionalDialogConfirm.setTypeface(view.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        view.btnOptionalDialogConfirm.run { setTextColor(ContextCompat.getColor(context, subtitleColorResId)) }

        // iconResId is a fixed drawable here, so this branch always runs.
        if (iconResId != 0) {
            view.imgOptionalDialog.setImageResource(iconResId)
            view.imgOptionalDialog setVisible true
        }

        view.btnOptionalDialogCancel setVisible false
        view.btnOptionalDialogConfirm.text = btnConfirm
        view.btnOptionalDialogCancel.text = btnCancel

        // Assigned only after the listener is registered. A click can only happen once the dialog
        // is shown, so `dialog!!` is non-null by then.
        var dialog: AlertDialog? = null
        view.btnOptionalDialogConfirm.setDebouncedClickListener {

            // Turns on biometric login before leaving if it is not already enabled.
            if (!viewModel.isFingerprintEnabled) viewModel.setBiometricEnabled(true)

            dialog!!.dismiss()
            exitOrOpenDrugstore()
        }

        view.btnOptionalDialogCancel.setDebouncedClickListener {
        }

        view.captionText.text = message
        // Non-cancelable, so only the confirm button closes the dialog.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * If the activity is the root of its task, it launches DrugstoreActivity by deep link with
     * businessProductType and stays open. Otherwise it finishes the activity.
     */
    fun exitOrOpenDrugstore() {
        val act = activity
        if (act?.isTaskRoot == true) {
            try {
                val bundle = Bundle()
                bundle.putString("businessProductType", viewModel.businessProductType)
                requireContext().sendDeepLinkIntent(
                    R.navigation.drugstore_graph,
                    R.id.drugstoreMainDestination,
                    bundle,
                    DrugstoreActivity::class.java
                )
            } catch (e: Exception) {
                // A failed deep link is ignored
            }
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Null emissions are ignored. Error codes are compared as strings.
     */
    private fun handleSignError(response: GeneralServerError?) {
        response?.let { errorResponse ->
            this.binding.idLottieAnimation.setVisible(false)
            if (errorResponse.code == "4016" || errorResponse.code == "4030")
                navigateToFailed(errorResponse.message.orEmpty())
            else {
                val activity = requireActivity()
                val title = getString(R.string.verification_error_title)
                val msg = errorResponse.message.orEmpty()
                val iconResId = R.drawable.ic_warning
                val btnConfirm = getString(R.string.retry)
                val btnCancel = activity.getString(R.string.cancel)
                val subtitleColorResId = R.color.dialogConfirmColor

                val builder = AlertDialog.Builder(activity, R.style.BottomAlertDialogTheme)
                val view = OptionalDialogBinding.inflate(activity.layoutInflater)
                builder.setView(view.root)

                view.detailText.setText(title)
                view.btnOptionalDialogConfirm.setTypeface(view.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                view.btnOptionalDialogConfirm.run { setTextColor(ContextCompat.getColor(activity, subtitleColorResId)) }

                if (iconResId != 0) {
                    view.imgOptionalDialog.setImageResource(iconResId)
                    view.imgOptionalDialog setVisible true
                }

                view.btnOptionalDialogCancel setVisible false
                view.btnOptionalDialogConfirm.text = btnConfirm
                view.btnOptionalDialogCancel.text = btnCancel

                // The retry button does not resend the request. It dismisses the dialog and pops
                // back to the loan request screen.
                view.btnOptionalDialogConfirm.setDebouncedClickListener {
                    optionalDialog?.dismiss()
                    navigateBack()
                }

                view.btnOptionalDialogCancel.setDebouncedClickListener {
                    optionalDialog?.dismiss()
                }

                view.captionText.text = msg
                builder.setCancelable(false)
                // Held in a field so the button handlers can dismiss it; a later error dismisses
                // it and replaces the reference.
                optionalDialog?.dismiss()
                optionalDialog = builder.create()
                optionalDialog?.let {
                    // A freshly created dialog is not yet showing, so show() runs each time a
                    // dialog is built.
                    if (!it.isShowing) optionalDialog?.show()
                }
            }
        }
    }

    private fun observeSignStatus() {
        // Clears any failure value left in the shared view model before the error-code stream is
        // observed.
        viewModel.failureEvent.value = null

        viewModel.serverErrorCode().observe(viewLifecycleOwner, ::handleErrorCode)
    }

    /**
     * Any code other than 10, 15 or 22, including null, is ignored.
     */
    private fun handleErrorCode(errorCode: Int?) {
        when (errorCode) {
            10, 15 -> {
                // A null advanceMoneyId is sent as an empty string.
                viewModel.fetchAdvanceMoneyStatus(viewModel.advanceMoneyId.orEmpty())
            }
            22 -> {
                this.binding.idLottieAnimation.setVisible(false)
                findNavController().navigateSafely(R.id.versionUpdateDialogFragment)
            }
        }
    }

    private fun navigateBack() {
        // With inclusive set to false, loanRequestDestination stays on top. If it is not in the
        // back stack, NavController does not navigate.
        findNavController().popBackStack(R.id.loanRequestDestination, false)
    }

    /**
     * The server message is passed as the navigation argument of the failed screen.
     */
    private fun navigateToFailed(errorMessage: String = "") {
        val action = InstallmentLoanDigitalSignProcessingFragmentDirections
            .actionInstallmentLoanDigitalSignProcessingFragmentToInstallmentLoanDigitalSignFailedFragment(errorMessage)
        findNavController().navigateSafely(action)
    }
}
