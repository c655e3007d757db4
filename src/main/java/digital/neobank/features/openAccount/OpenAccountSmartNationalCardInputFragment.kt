/*
 * Collects the reference number of a new smart national card, sends it with card type NEW, and on
 * a reply moves to the card-image screen. A cached or fetched profile fills the field when its
 * stored type is NEW. A text watcher checks length on every change: 1 to 9 characters shows an
 * error, and 10 or more enables submit. Failures arrive through an observer registered in onStart.
 * Server errors arrive through one registered in onResume and open a dialog that can clear the
 * field.
 */
package digital.neobank.features.openAccount

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import jg.onTextChanged
import jg.setEnabledState
import jg.setOnSafeClickListener
import jg.setVisibleState
import jg.showKeyboard
import kg.createDialog
import ki.BaseFragment
import oh.navigateTo
import ug.DialogOptionalBinding
import ug.OpenAccountSmartNationalCardInputBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountSmartNationalCardInputFragment :
    BaseFragment<
            OpenAccountAddressTypeSelectionViewModel,
            OpenAccountSmartNationalCardInputBinding>() {

    private var cardReference: String? = null

    private fun setupSubmitButton() {
        // Each click sends the request and then swaps the nationalIdResult observer, so repeated
        // clicks keep a single observer rather than stacking navigations.
        binding.btnSubmitSmartNationalCardReference.setOnSafeClickListener {
            val reference = binding.etSmartNationalCardReference.text.toString()
            // The card type goes as the enum's name string, and the reference is sent exactly as
            // typed.
            viewModel.updateNationalId(UpdateUserNationalIdentityRequest(reference, MelliCardType.NEW.name))
            viewModel.nationalIdResult.removeObservers(viewLifecycleOwner)
            viewModel.nationalIdResult.observe(viewLifecycleOwner) { response ->
                handleUpdateResponse(response)
            }
        }
    }

    /**
     * Only length is checked. For example, "123456789" (9 characters) fails, while "1234567890"
     * and anything longer pass.
     */
    private fun isValidReference(text: String): Boolean = text.length >= 10

    private fun alignInputEnd() {
        binding.etSmartNationalCardReference.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Returns without change for a null profile or any type other than NEW, so a reference saved
     * for an old card is never shown here.
     */
    private fun fillFromProfile(profile: UserProfileDto?) {
        if (profile == null) return
        when (profile.melliCardType) {
            MelliCardType.NEW -> setReferenceText(profile.melliCardReferenceNumber)
            else              -> Unit
        }
    }

    private fun setReferenceText(referenceNumber: String?) {
        if (referenceNumber == null) return
        binding.etSmartNationalCardReference.setText(referenceNumber)
    }

    private fun handleUpdateResponse(response: UpdateUserNationalIdentityResponse?) {
        // A null response is ignored. The view check prevents requireView from throwing when the
        // reply arrives after the view is destroyed.
        if (response == null || view == null) return
        hideKeyboard(requireView())
        requireView().findNavController().navigateTo(
            R.id.action_smart_national_card_type_screen_to_get_national_card_images_screen
        )
    }

    private fun handleFailure(failure: Failure) {
        showFailure(failure, false)
    }

    private fun handleProfile(profile: UserProfileDto?) {
        fillFromProfile(profile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)
        alignInputEnd()

        binding.etSmartNationalCardReference.showKeyboard(requireContext())

        // Fetches only when the ViewModel holds no profile yet, so a later visit reuses it.
        // Observing then fills the field from the held value straight away.
        if (viewModel.profile.value == null) viewModel.fetchProfile()
        viewModel.profile.observe(viewLifecycleOwner) { handleProfile(it) }

        // Worked cases: empty text shows no error and leaves submit disabled. "12345" shows the
        // serial error and stays disabled. Ten characters clear the error and enable submit.
        binding.etSmartNationalCardReference.onTextChanged { text ->
            binding.tilSmartNationalCardReference.error =
                if (text.length in 1..9) getString(R.string.str_serial_error_text) else null
            binding.btnSubmitSmartNationalCardReference.setEnabledState(isValidReference(text))
        }

        setupSubmitButton()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the value before observing stops an error from an earlier visit from
        // reappearing on every resume. Removing the observer first stops repeated resumes from
        // stacking dialogs.
        viewModel.serverError.value = null
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { showServerErrorDialog(it) }
    }

    override fun inflateBinding() =
        OpenAccountSmartNationalCardInputBinding.inflate(layoutInflater)


    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    // Re-registers the failure observer, dropping any left on the activity, this fragment or its view
    override fun onStart() {
        super.onStart()
        viewModel.failure.removeObservers(requireActivity())
        viewModel.failure.removeObservers(this)
        viewModel.failure.removeObservers(viewLifecycleOwner)
        // Bound to viewLifecycleOwner, so failures stop reaching handleFailure once the view is
        // destroyed, even while the fragment lives.
        viewModel.failure.observe(viewLifecycleOwner) { handleFailure(it) }
    }

    override fun getToolbarActionIcon(): Int = 0

    override fun getToolbarNavigationIcon(): Int = R.drawable.ico_back

    private fun showServerErrorDialog(error: GeneralServerError?) {
        if (error == null) return
        // Declared before the click handlers so both lambdas can capture it. It is assigned just
        // before show, so it is set by the time any button can be pressed.
        var optionsDialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_serial_error_title)
        // A missing server message becomes an empty string passed to createDialog.
        val message = error.message ?: ""
        val positive = getString(R.string.str_edit)
        val negative = getString(R.string.str_understanded)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val optionsDialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(optionsDialogBinding.root)
        optionsDialogBinding.tvOptionalDialogTitle.text = title
        optionsDialogBinding.btnOptionalDialogConfirm.setTypeface(
            optionsDialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
        )
        optionsDialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(ctx, R.color.colorPrimary1)
        )
        optionsDialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        optionsDialogBinding.imgOptionalDialog.setVisibleState(true)
        optionsDialogBinding.btnOptionalDialogConfirm.text = positive
        optionsDialogBinding.btnOptionalDialogCancel.text = negative
        optionsDialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
            // The edit button clears the typed reference so the user enters it again.
            binding.etSmartNationalCardReference.text?.clear()
            optionsDialog!!.dismiss()
        }
        optionsDialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {
            optionsDialog!!.dismiss()
        }
        optionsDialog = optionsDialogBinding.dialogContainer.createDialog(message, builder, false)
        optionsDialog!!.show()
    }
}
