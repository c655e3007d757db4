/*
 * Collects a Sheba number, submits it to look up account details, and moves to the follow list
 * when the view model reports success. The field accepts digits only, and submitting prepends a
 * prefix string resource to the normalized input before calling loadAccountBrief. Server errors
 * arrive on their own LiveData: a fixed set of codes marks the field as an invalid account and
 * disables the button, one code opens an informational dialog, and every other code shows the
 * server message. Failures on failureMessage go to handleExceptions, and onStart re-registers that
 * observer against the view lifecycle.
 */
package digital.neobank.features.followAccounts

import digital.neobank.R
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.ui.binding.LottieInfoBinding
import app.ui.binding.ShebaInputScreenBinding
import digital.neobank.core.extentions.acceptDigitsOnly
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class FollowOpenAccountRequestCancelationFragment :
    BaseFragment<FollowAccountsViewModel, ShebaInputScreenBinding>() {

    override fun inflateBinding(): ShebaInputScreenBinding {
        return ShebaInputScreenBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Drops observers owned by the activity or by this fragment before observing again with
        // the view lifecycle. Those earlier observers stop calling handleExceptions, and the new
        // one lives only as long as the view.
        viewModel.failureMessage.apply {
            removeObservers(requireActivity())
            removeObservers(this@FollowOpenAccountRequestCancelationFragment)
            observe(viewLifecycleOwner) { failure ->
                handleExceptions(failure!!, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.login_reject), Gravity.RIGHT)
        viewModel.loadBanks()
        binding.shebaInput.acceptDigitsOnly()

        binding.actionButton.setOnDebouncedClickListener {
            // Joins the prefix resource in front of the normalized digits, so the field holds only
            // the part after the prefix. The keyboard is hidden once the request is sent.
            viewModel.loadAccountBrief(getString(R.string.sheba_prefix) + binding.shebaInput.getNormalizedText(), true)
            hideKeyboard(view)
        }

        viewModel.check.observe(viewLifecycleOwner) { success ->
            if (success && view != null) {
                // Clears any earlier invalid-number error before leaving the screen.
                binding.inputLayout.error = null
                Navigation.findNavController(view).navigateSafely(R.id.action_to_followList)
            }
        }

        binding.shebaInput.onTextChange {
            // Submitting is allowed only once the number has its full length
            binding.actionButton.setButtonEnabled(it.length == 24)
            // Any edit clears the previous error, so a message shown for an old value is not left
            // under a new one.
            binding.inputLayout.error = null
        }

        // Reset to null before observing, because LiveData delivers its current value on attach
        // and a stale error from the view model would otherwise show at once. The null is skipped
        // by the let below.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? ->
            error?.let {
                // For the three listed codes, the error text is set only when the field has
                // content, but the button is disabled either way until the next edit re-checks the
                // length. Unlisted codes fall to a fixed title with the server message, or an
                // empty message when it is null.
                when (it.code) {
                    "1060", "1031", "2159" -> {
                        val sheba = binding.shebaInput.getNormalizedText()
                        if (sheba.isNotEmpty())
                            binding.inputLayout.setError(getString(R.string.error_invalid_account_number))
                        binding.actionButton.setButtonEnabled(false)
                    }
                    "2160" -> {
                        val title = getString(R.string.tikorbot)
                        val message = getString(R.string.info_message_tikorbot)
                        showDialog(title, message)
                    }
                    else -> showDialog("خطا", it.message ?: "")
                }

            }
        }
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_back
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Builds a non-cancelable dialog whose text controls only dismiss it. The dialog variable is
     * assigned after create and before show, and the click lambdas can fire only once the dialog
     * is showing, so the non-null assertions find it set.
     */
    private fun showDialog(title: String, message: String) {
        var dialog: Dialog? = null

        val createdDialog = requireActivity().run {
            val iconRes = R.drawable.ic_optional_dialog
            val subtitleTxt = getString(R.string.dialog_confirm)
            val titleTxt = getString(R.string.dialog_cancel)
            val subtitleColor = R.color.dialog_confirm_text

            val builder = AlertDialog.Builder(this@run, R.style.OptionalDialog)
            val binding = LottieInfoBinding.inflate(layoutInflater)
            builder.setView(binding.root)

            binding.detailText.text = title
            binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD)
            binding.subtitleText.setTextColor(ContextCompat.getColor(this, subtitleColor))

            if (iconRes != 0) {
                binding.iconImage.setImageResource(iconRes)
                binding.iconImage.setVisible(true)
            }
            // The title control is hidden here, so although both controls get text and a dismiss
            // listener, only the subtitle control can be tapped.
            binding.titleText.setVisible(false)

            binding.subtitleText.text = subtitleTxt
            binding.titleText.text = titleTxt

            binding.subtitleText.setOnDebouncedClickListener {
                (dialog!! as AlertDialog).dismiss()
            }
            binding.titleText.setOnDebouncedClickListener {
                (dialog!! as AlertDialog).dismiss()
            }

            // setCancelable(false) means back presses and outside touches do not close the dialog,
            // leaving the subtitle control as the way out.
            run { binding.captionText.text = message; builder.setCancelable(false).create() }
        }
        dialog = createdDialog
        createdDialog.show()
    }
}
