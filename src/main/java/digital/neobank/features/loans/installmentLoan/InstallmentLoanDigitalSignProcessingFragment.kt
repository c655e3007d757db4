/*
 * Drives the installment loan digital-sign step by observing the view model's digital-sign flow
 * and loan amount, and routing each UiState to loading, error and success handlers. A signed
 * result goes to either the rural PDF request or the loan signing call, depending on the loan's
 * isRuralLoan flag. A loan amount opens a confirmation dialog whose button leads to the sign page
 * or to second-level quick authentication. Error events open an error dialog, and failures on
 * successEvents can redirect to a time-error screen.
 */
package digital.neobank.features.loans.installmentLoan

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogConfirmBinding
import digital.neobank.databinding.FragmentInstallmentLoanDigitalSignProcessingBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.ePromissoryNote.sign.DigitalSignFragmentDirections
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignProcessingFragment :
    BaseFragment<InstallmentLoanViewModel, FragmentInstallmentLoanDigitalSignProcessingBinding>() {

    override val themeResId: Int = 0
    var dialog: AlertDialog? = null

    override fun inflateBinding() = FragmentInstallmentLoanDigitalSignProcessingBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.empty), 5, R.color.toolbarDefault)
        initListener()
        // The flow is turned into LiveData so it is collected only while the view lifecycle
        // observes it; each emitted state goes to amountHandler.
        viewModel.digitalSignFlow().asLiveData().observe(viewLifecycleOwner, ::amountHandler)
        viewModel.loanAmount().observe(viewLifecycleOwner, ::dialogHandler)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Clears any error left in the shared LiveData before observing. LiveData replays its
        // current value to a new observer, so a stale error would otherwise open a dialog at once.
        viewModel.errorEvents.value = null
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            it ?: return@observe
            showErrorDialog(it)
            viewModel.errorEvents.value = null
        }
    }

    private fun initListener() {
        setNavigationClickListener { closeScreen() }
    }

    /**
     * A null state is ignored; otherwise handleUiState dispatches to the matching handler, and on
     * success the data string reaches handleSuccess.
     */
    private fun amountHandler(state: UiState<String>?) {
        state?.handleUiState(
            ::handleSuccess,
            ::handleFailure,
            ::onLoading,
            ::showMessage,
            ::handleServerError,
            ::onInternetFailure,
            null,
            null
        )
    }

    private fun dialogHandler(state: UiState<Triple<String, String, String>>?) {
        state?.handleUiState(
            ::handleDialogSuccess,
            ::handleFailure,
            ::onLoading,
            ::showMessage,
            ::handleServerError,
            ::onInternetFailure,
            null,
            null
        )
    }

    private fun handleDialogSuccess(data: Triple<String, String, String>) {
        // Only the second element of the triple is used, as the amount shown in the dialog; the
        // first and third are ignored.
        showAmountDialog(data.second)
    }

    private fun handleSuccess(data: String) {
        // Nothing happens if the loan or its isRuralLoan flag is null. Rural loans send the data
        // to achieveDigitalSignedPdfUrl. Other loans send it to digitalSignLoan together with the
        // selected deposit id, which may itself be null, and a null third argument.
        viewModel.loan?.let { loan ->
            loan.isRuralLoan?.let { isRural ->
                if (isRural) {
                    viewModel.achieveDigitalSignedPdfUrl(
                        data
                    )
                } else {
                    viewModel.digitalSignLoan(
                        data,
                        viewModel.loanDeposit?.id, null
                    )
                }
            }

        }
    }

    /**
     * A one-argument overload, so ::handleFailure above has a target with a single Failure?
     * parameter. It forwards to the two-argument overload with false.
     */
    private fun handleFailure(data: Failure?) = handleFailure(data, false)

    /**
     * Shows the loader when shouldShow is true and hides it otherwise.
     */
    private fun onLoading(shouldShow: Boolean, data: String) {
        if (shouldShow) showLoading(data) else hideProgress()
    }

    private fun handleServerError(message: String?) =
        if (message == null) showErrorDialog() else showErrorDialog(message)

    private fun onInternetFailure(message: String, resId: Int?) {
        hideProgress()
    }

    private fun showMessage(message: String) {

    }

    private fun closeScreen() {
        this@InstallmentLoanDigitalSignProcessingFragment.requireActivity().finish()
    }

    /**
     * Drops observers of successEvents registered under both the fragment and its view lifecycle
     * before adding one, so successHandler stays attached only once even when this runs
     * repeatedly.
     */
    override fun D1() {
        super.D1()
        viewModel.successEvents.removeObservers(this)
        viewModel.successEvents.removeObservers(viewLifecycleOwner)
        viewModel.successEvents.observe(viewLifecycleOwner, ::successHandler)
    }

    /**
     * The value arrives on successEvents but is a Failure. Navigation to the time-error screen
     * happens only if handleErrorBody yields a result whose three parts are all non-null; they are
     * passed as hour, minute and title. In every case the event is cleared afterwards, so it is
     * not handled twice.
     */
    private fun successHandler(failure: Failure?) {
        failure ?: return
        viewModel.handleErrorBody(failure)?.also { error ->
            val hour = error.first ?: return@also
            val minute = error.second ?: return@also
            val titleMessage = error.third ?: return@also
            findNavController().navigate(
                InstallmentLoanDigitalSignProcessingFragmentDirections.actionInstallmentLoanDigitalSignProcessingFragmentToInstallmentLoanDigitalSignTimeErrorFragment(
                    hour, minute, titleMessage
                )
            )
        }
        viewModel.successEvents.value = null
    }

    private fun showErrorDialog(message: String = "") {
        val errorDialog = DigitalSignFragmentDirections.actionToErrorDialog()
            .setErrorMessage(message)
        findNavController().navigateSafely(errorDialog)
    }

    override fun onBackPress() {
        closeScreen()
    }

    override fun loadingResId() = R.drawable.layout_data_loading

    fun showAmountDialog(amount: String) {
        // Declared before the listener so the confirm click can dismiss it. It is assigned by
        // builder.create before the dialog is shown, so any click sees the dialog.
        var optionalDialog: Dialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.dlg_amount_title)
        val message =
            "${getString(R.string.amount_message_prefix)} $amount ${getString(R.string.amount_message_suffix)}"
        val messageIcon = R.drawable.ic_information_24
        val errorConfirmMessage = getString(R.string.ok)
        val errorCancelMessage = hostActivity.getString(R.string.no)

        val builder = AlertDialog.Builder(hostActivity, R.style.MyDialogTheme)

        val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(hostActivity.layoutInflater)
        builder.setView(binding.root)
        binding.txtOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.also {
            it.setTypeface(it.typeface, Typeface.BOLD)
            it.setTextColor(
                ContextCompat.getColor(
                    hostActivity,
                    R.color.errorLight
                )
            )
        }

        if (messageIcon != 0) {
            binding.imgOptionalDialog.setImageResource(messageIcon)
            binding.imgOptionalDialog.setVisible(true)
        }

        // The cancel button is hidden, so together with setCancelable(false) the confirm button is
        // the only way to close this dialog.
        binding.btnOptionalDialogCancel.setVisible(false)

        binding.btnOptionalDialogConfirm.text = errorConfirmMessage
        binding.btnOptionalDialogCancel.text = errorCancelMessage

        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            optionalDialog?.dismiss()

            // After dismissing, a rural loan moves to the sign page and any other loan requests
            // second-level quick authentication. With a null loan or flag, the dialog only closes.
            viewModel.loan?.let { loan ->
                loan.isRuralLoan?.let { isRural ->
                    if (isRural) {
                        findNavController().navigate(
                            InstallmentLoanDigitalSignProcessingFragmentDirections.actionInstallmentLoanDigitalSignProcessingFragmentToInstallmentLoanSignPageFragment()
                        )
                    } else {
                        BaseActivity.requestQuickAuthenticationSecondLevel(requireContext())
                    }
                }
            }

        }

        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }

        binding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        optionalDialog = builder.create()
        optionalDialog?.show()
    }
}
