/*
 * Shows the email-verification screen: it displays the address passed in the navigation arguments,
 * sends taps to the confirm-by-code or change-email destinations, and asks the view model for a
 * new verification link. Each emission of either observed view-model stream opens a non-cancelable
 * info dialog. Both dialogs use the same strings and icon, and both of their text buttons only
 * dismiss the dialog. A file-level TextView extension colours the first asterisk in the address
 * text.
 */
package digital.neobank.features.profile

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.FragmentVerifyEmailBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class VerifyEmailFragment : BaseFragment<ProfileViewModel, FragmentVerifyEmailBinding>() {
    override fun inflateBinding() = FragmentVerifyEmailBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.c_verify_email_title), Gravity.RIGHT, R.color.colorToolbarTitle)

        // When the fragment has no arguments bundle, email is null and the address view shows an
        // empty string.
        val email = arguments?.let {
            VerifyEmailFragmentArgs.fromBundle(it).mail
        }

        binding.tvVerifyEmailAddress.text = email.orEmpty()

        binding.btnConfirmByCode.setVisible(true)

        // Must run after the address text is set, because it reads the current text. For "a*b" it
        // colours index 1 only.
        binding.tvVerifyEmailAddress.setColoredAsterisk(requireContext())

        // The title and the detail text both lead to the same confirm-by-code destination.
        binding.tvConfirmEmail.setOnDebouncedClickListener {
            navigateToConfirmByCode()
        }

        binding.tvConfirmDetail.setOnDebouncedClickListener {
            navigateToConfirmByCode()
        }

        binding.btnChangeMail.setOnDebouncedClickListener {
            navigateToChangeEmail()
        }

        // The send result is not handled here. It comes back through sendVerifyEmailLiveData,
        // whose observer opens the resend dialog.
        binding.btnResend.setOnDebouncedClickListener {
            requestNewCode()
        }

        // The emitted value is not used; every emission shows the dialog.
        viewModel.sendVerifyEmailLiveData.observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops receiving values once this
            // fragment's view is destroyed.
            showResendDialog(view, email)
        }

        // The emitted value is ignored, and each emission opens the change-email dialog with the
        // same email captured above.
        viewModel.changeSejamAttrState.observe(viewLifecycleOwner) {
            showChangeEmailDialog(view, email)
        }
    }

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
     * Hides the keyboard, then builds a custom-view AlertDialog from LottieInfoBinding. The body,
     * the detail string formatted with the email, and the icon are filled in, and both text
     * buttons close the dialog.
     */
    private fun showResendDialog(view: View?, email: String?) {
        view?.let { hideKeyboard(it) }
        // The dialog is declared before it exists so the click lambdas can capture it. It is
        // assigned at creation, before show(), so no click can reach it unset.
        lateinit var dialog: Dialog

        val activity = requireActivity()
        val description = getString(R.string.c_verify_email_dialog_body)
        val detail = getString(R.string.c_verify_email_dialog_detail, email)
        val leftIcon = R.drawable.ic_tick_ios_green
        val rightText = getString(R.string.c_verify_email_dialog_confirm)
        val leftText = activity.getString(R.string.resend_code)
        val accentColor = R.color.dialog_confirm_text

        AlertDialog.Builder(activity, R.style.AlertDialogTheme).also { builder ->
            val dialogBinding = LottieInfoBinding.inflate(activity.layoutInflater).apply {
                builder.setView(root)
                detailText.text = description
            }

            dialogBinding.subtitleText.setTypeface(dialogBinding.subtitleText.typeface, Typeface.BOLD)
            dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(activity, accentColor))

            // A zero resource id would mean no icon. The drawable here is a fixed resource, so the
            // icon is always set and shown.
            if (leftIcon != 0) {
                dialogBinding.iconImage.setImageResource(leftIcon)
                dialogBinding.iconImage.setVisible(true)
            }

            dialogBinding.titleText.apply {
                setVisible(false)
            }

            dialogBinding.subtitleText.apply {
                text = rightText
                setOnDebouncedClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.titleText.apply {
                text = leftText
                setOnDebouncedClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.captionText.text = detail
            // Back presses and outside taps do not close the dialog, so only the two text
            // listeners dismiss it.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Builds a dialog with the same layout, strings, icon and dismiss-only handlers as
     * showResendDialog, triggered by changeSejamAttrState instead.
     */
    private fun showChangeEmailDialog(view: View?, email: String?) {
        view?.let { hideKeyboard(it) }
        lateinit var dialog: Dialog

        val activity = requireActivity()
        val description = getString(R.string.c_verify_email_dialog_body)
        val detail = getString(R.string.c_verify_email_dialog_detail, email)
        val leftIcon = R.drawable.ic_tick_ios_green
        val rightText = getString(R.string.c_verify_email_dialog_confirm)
        val leftText = activity.getString(R.string.resend_code)
        val accentColor = R.color.dialog_confirm_text

        AlertDialog.Builder(activity, R.style.AlertDialogTheme).also { builder ->
            val dialogBinding = LottieInfoBinding.inflate(activity.layoutInflater).apply {
                builder.setView(root)
                detailText.text = description
            }

            dialogBinding.subtitleText.setTypeface(dialogBinding.subtitleText.typeface, Typeface.BOLD)
            dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(activity, accentColor))

            if (leftIcon != 0) {
                dialogBinding.iconImage.setImageResource(leftIcon)
                dialogBinding.iconImage.setVisible(true)
            }

            dialogBinding.titleText.apply {
                setVisible(false)
            }

            dialogBinding.subtitleText.apply {
                text = rightText
                setOnDebouncedClickListener {
                    dialog.dismiss()
                }
            }

            dialogBinding.titleText.apply {
                text = leftText
                setOnDebouncedClickListener {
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

/** Colours the text's asterisk (the mark of a required item) in the error colour. */
private fun TextView.setColoredAsterisk(context: Context) {
    // indexOf finds only the first asterisk and returns -1 when there is none, which leaves the
    // text untouched. For "ab*", star is 2 and the span covers [2, 3).
    val star = text.indexOf('*')
    if (star < 0) return
    text = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.errorColor)), star, star + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
