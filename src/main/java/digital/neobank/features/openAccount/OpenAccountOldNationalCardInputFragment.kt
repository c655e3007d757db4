/*
 * Collects the reference number of an old-style national card and submits it. On view creation it
 * loads the user profile if none is cached, and it prefills the field when the profile's card type
 * is OLD. Each text change updates the field error and the submit button's enabled state. Submit
 * sends the digit-normalized text with type OLD. It moves to the birth-certificate step only on a
 * response that differs from the one cached before that submit.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import jg.clickWithDebounce
import jg.onTextChanged
import jg.setEnabledState
import ki.BaseFragment
import og.normalizeDigits
import oh.navigateTo
import ug.FragmentOpenAccountOldNationalCardInputBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountOldNationalCardInputFragment : BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentOpenAccountOldNationalCardInputBinding>() {

    override fun inflateBinding(): FragmentOpenAccountOldNationalCardInputBinding {
        return FragmentOpenAccountOldNationalCardInputBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)
        alignInputText()

        // The load runs only when the LiveData holds no profile yet, so a profile the view model
        // already has is reused rather than fetched again.
        if (viewModel.userProfile().value == null) {
            viewModel.loadUserProfile()
        }

        // A null profile reaches applyCardType and is ignored there.
        viewModel.userProfile().observe(viewLifecycleOwner) { dto ->
            onProfileLoaded(this, dto)
        }

        binding.c.onTextChanged(CardNumberWatcher())
        setupSubmitButton()
    }

    override fun getMenuRes() = 0

    override fun getNavIconRes(): Int = R.drawable.ico_back

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun onProfileLoaded(
        fragment: OpenAccountOldNationalCardInputFragment,
        dto: UserProfileDto?
    ) = fragment.applyCardType(dto)

    private fun applyCardType(dto: UserProfileDto?) {
        if (dto != null) {
            // Only the OLD type prefills the field; any other type leaves whatever the user typed.
            when (dto.melliCardType) {
                MelliCardType.OLD -> fillReferenceNumber(dto.melliCardReferenceNumber)
                else -> {}
            }
        }
    }

    private fun fillReferenceNumber(reference: String?) {
        // A null reference leaves the field unchanged rather than clearing it.
        reference?.let { binding.c.setText(it) }
    }

    private fun alignInputText() {
        binding.c.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    private inner class CardNumberWatcher : (String) -> Unit {
        override fun invoke(number: String) {
            validateReference(number)
        }

        private fun validateReference(reference: String) {
            // An error shows only for 1 to 9 characters. For example, "12345" shows the error, an
            // empty field shows none, and ten characters clear it.
            binding.e.error =
                if (reference.length in 1..9) getString(R.string.str_code_rahgiri_error) else null

            // The button follows hasValidLength, so an empty field has no error yet still disables
            // submit.
            binding.b.setEnabledState(hasValidLength(reference))
        }
    }

    /**
     * Ten or more characters count as valid; nothing here sets an upper bound.
     */
    private fun hasValidLength(reference: String) = reference.length >= 10

    private fun setupSubmitButton() {
        binding.b.clickWithDebounce(action = SubmitCardAction(this))
    }

    private class SubmitCardAction(
        private val fragment: OpenAccountOldNationalCardInputFragment
    ) : () -> Unit {
        override fun invoke() {
            submitCardNumber()
        }

        private fun submitCardNumber() {
            val request = UpdateUserNationalIdentityRequest(
                fragment.binding.c.text
                    .toString()
                    .normalizeDigits(),
                MelliCardType.OLD.name
            )
            val responseData = fragment.viewModel.nationalIdentityResponse()
            // The value is captured before the submit so that the identity check below can tell a
            // fresh response from a stale one.
            val previousResponse = responseData.value
            responseData.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.submitNationalIdentity(request)
            // Each submit replaces the earlier observer, and a response cached before this
            // submit is ignored.
            responseData
                .observe(fragment.viewLifecycleOwner) { response ->
                    if (response !== previousResponse) {
                        onUpdateResponse(fragment, response)
                    }
                }
        }

        companion object {
            private fun onUpdateResponse(
                fragment: OpenAccountOldNationalCardInputFragment,
                response: UpdateUserNationalIdentityResponse?
            ) {
                // A null response neither navigates nor reports anything.
                if (response != null) {
                    fragment.view?.let { fragmentView ->
                        if (fragment.view != null) {
                            // The keyboard is hidden before navigating away from the input.
                            fragment.hideKeyboard(fragmentView)
                            Navigation.findNavController(fragmentView)
                                .navigateTo(R.id.action_old_national_card_type_screen_to_select_birth_certificate_type_screen)
                        }
                    }
                }
            }
        }
    }
}
