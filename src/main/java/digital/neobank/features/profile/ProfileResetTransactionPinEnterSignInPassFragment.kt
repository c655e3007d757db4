package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.CheckPasswordResponseDto
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ProfileResetTransactionPinEnterSignInPassBinding
import digital.neobank.platform.BaseFragment

class ProfileResetTransactionPinEnterSignInPassFragment :
    BaseFragment<ProfileViewModel, ProfileResetTransactionPinEnterSignInPassBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_retrieve_transaction_pin))
        // This marks the view model as being in the reset-PIN flow until the password matches.
        viewModel.setResetTransactionPinFlow(true)

        binding.btnCheckUserPasswordValidation.setOnDebouncedClickListener { checkPassword() }

        // The check button is only enabled while a password has been entered
        binding.etSignInPassword.onTextChange {
            binding.btnCheckUserPasswordValidation.setButtonEnabled(binding.etSignInPassword.getNormalizedText().isNotEmpty())
        }
    }

    override fun handleRightClick() { activity?.onBackPressed() }

    override fun inflateBinding(): ProfileResetTransactionPinEnterSignInPassBinding {
        return ProfileResetTransactionPinEnterSignInPassBinding.inflate(layoutInflater)
    }

    private fun checkPassword() {
        // The password is normalized before it is checked, so what gets compared can differ from
        // the raw text typed in the field.
        viewModel.checkPassword(binding.etSignInPassword.getNormalizedText())
        // The observer of an earlier click is dropped first, so each result is handled once (a
        // matched result would otherwise navigate once per attempt).
        viewModel.checkPasswordResult().removeObservers(viewLifecycleOwner)
        viewModel.checkPasswordResult().observe(viewLifecycleOwner) { dto ->
            handlePasswordResult(dto)
        }
    }

    private fun handlePasswordResult(dto: CheckPasswordResponseDto) {
        when {
            dto.matched -> {
                // The reset flag is cleared before proceed() runs, so the next screen no longer
                // sees the reset-PIN flow as active. The new PIN is then set as on the set-PIN
                // screens.
                viewModel.setResetTransactionPinFlow(false)
                requireView().findNavController().navigate(R.id.action_profile_reset_transaction_pin_enter_sign_in_pass_to_set_pin)
            }
            else -> {
                // Assigned once the dialog is created; read by the confirm button to close it
                var dialog: AlertDialog? = null
                val ctx: FragmentActivity = requireActivity()

                val title = getString(R.string.str_error)
                val body  = getString(R.string.str_incorrect_pass)
                val btn   = ctx.getString(R.string.str_got_it)

                val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)

                DialogOptionalBinding.inflate(LayoutInflater.from(ctx)).apply {
                    builder.setView(root)

                    txtOptionalDialogTitle.text = title

                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))

                    imgOptionalDialog.setImageResource(R.drawable.ic_error)
                    imgOptionalDialog.setVisible(true)
                    // Only one action is offered, so the cancel button is hidden even though its
                    // text and click handler are still set.
                    btnOptionalDialogCancel.setVisible(false)

                    txtOptionalDialogMessage.text = body
                    btnOptionalDialogConfirm.text = btn
                    btnOptionalDialogCancel.text = ctx.getString(R.string.cancel_txt)

                    btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // The dialog variable is only read when the button is clicked, which can
                        // happen only after show(), so by then it has been assigned below.
                        dialog!!.dismiss()
                    }
                    btnOptionalDialogCancel.setOnDebouncedClickListener { }
                }
                // The dialog cannot be dismissed by tapping outside or pressing back; only the
                // confirm button closes it.
                builder.setCancelable(false)
                dialog = builder.create()
                dialog!!.show()
            }
        }
    }
}
