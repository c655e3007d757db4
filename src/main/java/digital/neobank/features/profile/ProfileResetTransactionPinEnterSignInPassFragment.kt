package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import digital.neobank.R
import digital.neobank.core.util.CheckPasswordResponseDto
import jg.StringUtils
import jg.enable
import jg.onSingleClick
import jg.onTextChanged
import jg.setVisible
import ki.BaseFragment
import q0.ColorCompat
import ug.DialogOptionalBinding
import ug.ProfileResetTransactionPinEnterSignInPassBinding
import yh.ProfileViewModel

class ProfileResetTransactionPinEnterSignInPassFragment :
    BaseFragment<ProfileViewModel, ProfileResetTransactionPinEnterSignInPassBinding>() {

    override val actionIconRes: Int = 0

    override val backIconRes: Int
        get() = R.drawable.ico_back

    override fun onPrepareView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentTitle(getString(R.string.str_retrieve_transaction_pin))
        // This marks the view model as being in the reset-PIN flow until the password matches.
        viewModel.setResetTransactionPinFlow(true)

        binding.btnCheckUserPasswordValidation.onSingleClick { checkPassword() }

        // The check button is only enabled while a password has been entered
        binding.etSignInPassword.onTextChanged {
            binding.btnCheckUserPasswordValidation.enable(binding.etSignInPassword.getInputValue().isNotEmpty())
        }
    }

    override fun handleBack() { activity?.onBackPressed() }

    override fun createBinding(): ProfileResetTransactionPinEnterSignInPassBinding {
        return ProfileResetTransactionPinEnterSignInPassBinding.inflate(layoutInflater)
    }

    private fun checkPassword() {
        // The password is normalized before it is checked, so what gets compared can differ from
        // the raw text typed in the field.
        viewModel.checkPassword(StringUtils.normalize(binding.etSignInPassword.getInputValue()))
        // A new observer is added on every click, so after several attempts each result is
        // delivered to several observers and several error dialogs can open.
        viewModel.checkPasswordResult().observe(viewLifecycleOwner) { dto ->
            handlePasswordResult(dto)
        }
    }

    private fun handlePasswordResult(dto: CheckPasswordResponseDto) {
        when {
            dto.matched -> {
                // The reset flag is cleared before proceed() runs, so the next screen no longer
                // sees the reset-PIN flow as active.
                viewModel.setResetTransactionPinFlow(false)
                proceed(requireView())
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

                    tvOptionalDialogTitle.text = title

                    btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    btnOptionalDialogConfirm.setTextColor(ColorCompat.getColor(ctx, R.color.colorPrimary1))

                    imgOptionalDialog.setImageResource(R.drawable.ic_error)
                    imgOptionalDialog.setVisible(true)
                    // Only one action is offered, so the cancel button is hidden even though its
                    // text and click handler are still set.
                    btnOptionalDialogCancel.setVisible(false)

                    tvOptionalDialogDescription.text = body
                    btnOptionalDialogConfirm.text = btn
                    btnOptionalDialogCancel.text = ctx.getString(R.string.cancel_txt)

                    btnOptionalDialogConfirm.onSingleClick {
                        // The dialog variable is only read when the button is clicked, which can
                        // happen only after show(), so by then it has been assigned at line 98.
                        dialog!!.hide()
                    }
                    btnOptionalDialogCancel.onSingleClick { }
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
