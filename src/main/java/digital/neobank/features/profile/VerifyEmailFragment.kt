package digital.neobank.features.profile

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.ResultScreenBinding
import digital.neobank.core.extentions.onSingleClickListener
import digital.neobank.core.extentions.setColoredAsterisk
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import digital.neobank.R

/**
 * Screen that shows the address awaiting verification and routes to code entry or email change;
 * resend and change results each open a non-cancelable info dialog.
 */
class VerifyEmailFragment : BaseFragment<ProfileViewModel, ResultScreenBinding>() {
    override fun inflateBinding() = ResultScreenBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.c_verify_email_title), 5, R.color.colorToolbarTitle)

        // Null when the fragment was opened without arguments; the address text then falls back to
        // an empty string.
        val email = arguments?.let {
            VerifyEmailFragmentArgs.fromBundle(it).email
        }

        binding.tvVerifyEmailAddress.text = email.orEmpty()

        binding.btnConfirmByCode.setVisible(true)

        binding.tvVerifyEmailAddress.setColoredAsterisk(requireContext())

        binding.tvConfirmEmail.onSingleClickListener {
            navigateToConfirmByCode()
        }

        binding.tvConfirmDetail.onSingleClickListener {
            navigateToConfirmByCode()
        }

        binding.btnChangeMail.onSingleClickListener {
            navigateToChangeEmail()
        }

        binding.btnResend.onSingleClickListener {
            requestNewCode()
        }

        // The emitted value is not used; every emission shows the dialog.
        viewModel.sendVerifyEmailLiveData.observe(viewLifecycleOwner) {
            // The same email captured at view creation is reused, so the dialog shows the address
            // passed in arguments.
            showResendDialog(view, email)
        }

        viewModel.changeEmailLiveData.observe(viewLifecycleOwner) {
            // Both observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and are not duplicated on re-creation.
            showChangeEmailDialog(view, email)
        }
    }

    /**
     * Content-ready pops this screen by delegating to the activity's back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun navigateToConfirmByCode() {
        findNavController().navigate(R.id.action_verifyEmailFragment_to_confirmEmailByCodeFragment)
    }

    private fun navigateToChangeEmail() {
        findNavController().navigate(R.id.action_verifyEmailFragment_to_changeEmailFragment)
    }

    private fun requestNewCode() {
        viewModel.sendNewVerifyEmailLinkToUser()
    }

    /**
     * The lateinit dialog is assigned only after both click listeners are set; that is sound
     * because a click can only happen once show() has run.
     */
    private fun showResendDialog(view: View?, email: String?) {
        hideKeyboard(view)
        lateinit var dialog: Dialog

        val activity = requireActivity()
        val description = getString(R.string.c_verify_email_dialog_body)
        // Email may be null here; it is passed as the format argument to the detail string.
        val detail = getString(R.string.c_verify_email_dialog_detail, email)
        val leftIcon = R.drawable.ic_tick_ios_green
        val rightText = getString(R.string.c_verify_email_dialog_confirm)
        val leftText = activity.getString(R.string.resend_code)
        val accentColor = R.color.colorDialogConfirmText

        AlertDialog.Builder(activity, R.style.AlertDialogTheme).also { builder ->
            val dialogBinding = LottieInfoBinding.inflate(activity.layoutInflater).apply {
                builder.setView(root)
                detailText.text = description
            }

            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, accentColor))

            // A zero resource id means no icon, so the image stays in its default visibility.
            if (leftIcon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(leftIcon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }

            // The cancel button is hidden, leaving the confirm button as the only way to close,
            // since setCancelable(false) blocks back and outside taps.
            dialogBinding.btnOptionalDialogCancel.apply {
                setVisible(false)
            }

            dialogBinding.btnOptionalDialogConfirm.apply {
                text = rightText
                onSingleClickListener {
                    dialog.dismiss()
                }
            }

            // Text and listener are still configured on the hidden cancel button; it stays hidden
            // unless another step makes it visible.
            dialogBinding.btnOptionalDialogCancel.apply {
                text = leftText
                onSingleClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.captionText.text = detail
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Same layout, strings and behavior as the resend dialog; only the triggering LiveData
     * differs.
     */
    private fun showChangeEmailDialog(view: View?, email: String?) {
        hideKeyboard(view)
        lateinit var dialog: Dialog

        val activity = requireActivity()
        val description = getString(R.string.c_verify_email_dialog_body)
        val detail = getString(R.string.c_verify_email_dialog_detail, email)
        val leftIcon = R.drawable.ic_tick_ios_green
        val rightText = getString(R.string.c_verify_email_dialog_confirm)
        val leftText = activity.getString(R.string.resend_code)
        val accentColor = R.color.colorDialogConfirmText

        AlertDialog.Builder(activity, R.style.AlertDialogTheme).also { builder ->
            val dialogBinding = LottieInfoBinding.inflate(activity.layoutInflater).apply {
                builder.setView(root)
                detailText.text = description
            }

            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, accentColor))

            if (leftIcon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(leftIcon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }

            dialogBinding.btnOptionalDialogCancel.apply {
                setVisible(false)
            }

            dialogBinding.btnOptionalDialogConfirm.apply {
                text = rightText
                onSingleClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.btnOptionalDialogCancel.apply {
                text = leftText
                onSingleClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.captionText.text = detail
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }
    }
}
