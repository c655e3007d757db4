/*
 * Runs a debt-status inquiry while an animation plays, then sends the user to a confirmed,
 * rejected or waiting screen. On view creation it asks the view model for the status and
 * subscribes to three sources: the debt status, a ticker of integer codes, and server errors. A
 * definite debt answer or code 24 ends loading by clearing the animation and cancelling the stored
 * job, while codes 4, 10 and 16 ask for the status again. A server error shows a non-cancelable
 * dialog whose button leaves the screen.
 */
package digital.neobank.features.lifeStyle

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieCardBinding
import android.view.LayoutInflater
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import digital.neobank.R

class LifeStyleInquiryFragment : BaseFragment<LifeStyleViewModel,LottieCardBinding>() {


    /**
     * Returned as the left toolbar icon; nothing in this class assigns it, so it stays 0.
     */
    private var titleResId: Int = 0
    /**
     * Holds the last error dialog so a second error doesn't stack another dialog while one is
     * visible, and so the button listeners can dismiss it.
     */
    var optionalDialog: AlertDialog? = null

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    override fun getLeftIconRes(): Int = titleResId

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun inflateBinding(): LottieCardBinding = LottieCardBinding.inflate(layoutInflater)

    override fun handleLeftClick() {}

    override fun onStart() {
        super.onStart()
        // Observers from both owners are removed before observing again, so each return to onStart
        // leaves one observer and each failure is handled once.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer { failure -> handleExceptions(failure!!, false) })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.life_style_inquiry_title)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)
        // The request goes out before the observers are attached. LiveData hands the latest value
        // to a new observer, so an early result still reaches onDebtStatus.
        viewModel.loadDebtStatus()
        launchDebtObserver()
        observeViewModelState()
    }


    private fun refreshDebtStatus() = viewModel.loadDebtStatus()

    private var collectJob: Job? = null

    private fun launchDebtObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED lasts for the whole view lifetime, so this block runs once per view. The
            // child job is kept so stopLoading can cancel it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectJob = launch {

                    viewModel.debtStatus.observe(viewLifecycleOwner, Observer { response ->
                        response?.let { onDebtStatus(it) }
                    })

                    viewModel.tickerFlow().asLiveData().observe(viewLifecycleOwner, Observer { code ->
                        onErrorCode(code)
                    })
                }
            }
        }
    }

    /**
     * hasDebt is a nullable Boolean compared with ==, so null falls to else and the screen keeps
     * waiting. For example, hasDebt = true leads to the rejected screen.
     */
    private fun onDebtStatus(response: CustomerDebtStatusResponse) = when {
        response.hasDebt == false -> {
            findNavController().navigateSafely(LifeStyleInquiryFragmentDirections.actionLifeStyleInquiryFragmentToConfirmedInquiryFragment())
            stopLoading()
        }
        response.hasDebt == true -> {
            findNavController().navigateSafely(LifeStyleInquiryFragmentDirections.actionLifeStyleInquiryFragmentToRejectedInquiryFragment())
            stopLoading()
        }
        else -> {}
    }

    // Codes 4, 10 and 16 retry the inquiry; 24 leads to the waiting screen
    private fun onErrorCode(code: Int?) = when (code) {
        // A null code and any code not listed fall to else and are ignored.
        4,
        10,
        16 -> refreshDebtStatus()
        24 -> {
            binding.animationView.clearAnimation()
            stopLoading()
            findNavController().navigateSafely(LifeStyleInquiryFragmentDirections.actionLifeStyleInquiryFragmentToWaitingForInquiryFragment())
        }
        else -> {}
    }

    /**
     * Shared by every path that ends the inquiry: a debt answer, code 24 and a server error.
     */
    private fun stopLoading() {
        binding.animationView.clearAnimation()
        collectJob?.cancel()
    }

    private fun observeViewModelState() {
        // Cleared before observing so an error left from an earlier view doesn't reopen the dialog
        // at once; onServerError ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer { e: GeneralServerError? -> onServerError(e) })
    }

    private fun onServerError(e: GeneralServerError?) {
        e?.let {
            stopLoading()
            // Loading has just stopped, and the animation is started again behind the dialog.
            binding.animationView.playAnimation()
            val activity = requireActivity()
            val title = getString(R.string.failure_error_syntex)
            val message = e.message ?: ""
            val iconRes = R.drawable.ic_dialog_error
            val confirmText = getString(R.string.str_send)
            val cancelText = activity.getString(R.string.str_confirm)
            val colorRes = R.color.dialog_confirm_text
            val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
            val bindingDialog = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
            builder.setView(bindingDialog.root)
            bindingDialog.txtOptionalDialogTitle.text = title
            bindingDialog.btnOptionalDialogConfirm.setTypeface(bindingDialog.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            bindingDialog.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
            if (iconRes != 0) {
                bindingDialog.imgOptionalDialog.setImageResource(iconRes)
                bindingDialog.imgOptionalDialog.setVisible(true)
            }
            // Only the confirm button is shown. It navigates up and then dismisses the dialog. The
            // hidden cancel button still has its label and listener set.
            bindingDialog.btnOptionalDialogCancel.setVisible(false)
            bindingDialog.btnOptionalDialogConfirm.text = confirmText
            bindingDialog.btnOptionalDialogCancel.text = cancelText

            bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                findNavController().navigateUp()
                optionalDialog?.dismiss()
            }
            bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener {
                optionalDialog?.dismiss()
            }
            // A null dialog counts as not showing. The message is set before create(), and
            // setCancelable(false) means back or an outside tap can't close it.
            if (optionalDialog?.isShowing != true) {
                optionalDialog = run { bindingDialog.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
                optionalDialog?.show()
            }
        }
    }

}
