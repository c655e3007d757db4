/*
 * Lets the user enter a sheba number, asks the view model to look it up, and saves it as a
 * favourite destination once the user confirms the returned bank details in a dialog. Control runs
 * from onSubmitClick to checkSehba, then through the sehbaInquiry observer to the confirm dialog,
 * whose confirm button calls transferToFavorite. The favoriteAdded observer then posts a fragment
 * result and pops back. A text watcher keeps the submit button enabled only while the input holds
 * 24 characters.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.PrefixInputBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupInputFormatter
import digital.neobank.core.util.BankAccountBriefDto
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.platform.BaseFragment

class AddDestinationShebaFragment :
    BaseFragment<IntraBankTransferViewModel, PrefixInputBinding>() {

    override fun inflateBinding() = PrefixInputBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.addDestinationShebaTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        binding.input.setupInputFormatter(requireContext())
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped first because the input formatter may group the digits: if
                // they are grouped in fours, 24 digits with 5 spaces still count as 24, and the
                // keyboard hides once the number is complete.
                if (s.toString().replace(" ", "").length == 24) hideKeyboard(view)
                updateConfirmButtonState()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        binding.submitButton.setOnClickListener(this::onSubmitClick)
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once this
        // fragment's view is destroyed.
        viewModel.favoriteAdded.observe(viewLifecycleOwner) { navigateBackOnResult(it) }
        viewModel.sehbaInquiry.observe(viewLifecycleOwner) { fillFromAccount(it) }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as a back button.
        findNavController().popBackStack()
    }

    // A complete sheba number (without its prefix) has 24 digits
    private fun updateConfirmButtonState() {
        binding.submitButton.isEnabled = binding.input.value.length == 24
    }

    private fun onSubmitClick(v: View?) {
        // The input holds only the part after the prefix, so the prefix string resource is
        // prepended to build the full number sent for inquiry. The answer comes back through
        // sehbaInquiry.
        viewModel.checkSehba(getString(R.string.shebaPrefix) + binding.input.value)
    }

    private fun navigateBackOnResult(state: Boolean?) {
        // The Boolean is ignored. An empty bundle is posted under key "123487" for any listener on
        // the previous screen, and the screen then closes whatever the outcome.
        setFragmentResult("123487", Bundle())
        findNavController().popBackStack()
    }

    private fun fillFromAccount(state: BankAccountBriefDto?) {
        // A null inquiry result opens no dialog.
        state?.let {
            showConfirmDialog(
                it.title, it.sheba,
                it.title,
                it.bank
            )
        }
    }

    private fun showConfirmDialog(
        cardNo: String,
        sheba: String,
        ownername: String,
        bankName: String
    ) {
        // This is a nullable var because the click listeners are created before the dialog exists.
        // It is assigned before show(), so the dismiss calls in the listeners see a non-null
        // value.
        var dialog: AlertDialog? = null
        val context = requireContext()
        val title = getString(R.string.confirmDestinationTitle)
        val message =
            "شماره شبا $sheba متعلق به $ownername نزد بانک $bankName باشد. آیا صحت اصلاعات داده شده را تایید می کنید؟"
        val iconRes = R.drawable.ic_optional_dialog
        val confirmText = getString(R.string.confirm)
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmColor
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Only bank, card number, sheba and the SHEBA type are filled; the screen closes when
            // favoriteAdded later emits.
            viewModel.transferToFavorite(
                FavoriteDestiantionDto(
                    null,
                    null,
                    bankName,
                    cardNo,
                    sheba,
                    DestinationType.SHEBA,
                    null
                )
            )
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside taps can't close the dialog, so the user must pick confirm or
        // cancel.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

}
