/*
 * Lets the user choose between an old and a new national card type, then opens the matching entry
 * screen. The radio listeners and the profile observer both end in showOldCardSelected or
 * showNewCardSelected, which keep only one button checked and enable submit. The submit handler
 * reads which button is checked and navigates. onViewCreated disables submit before wiring
 * listeners and fetching the profile, so only a real selection enables it.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import ki.BaseFragment
import oh.navigateTo
import jg.setEnabledState
import jg.setOnSafeClickListener
import ug.OpenAccountSelectNationalCardTypeBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountSelectNationalCardTypeFragment :
    BaseFragment<
            OpenAccountAddressTypeSelectionViewModel,
            OpenAccountSelectNationalCardTypeBinding>() {

    // ─── Setup ───────────────────────────────────────────────────────────────

    private fun setupListeners() {
        // The isChecked guard matters: each show method unchecks the other button, which fires
        // that button's listener with false, and ignoring false keeps the two listeners from
        // calling each other.
        binding.rbOldCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showOldCardSelected()
        }
        binding.rbNewCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showNewCardSelected()
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmitNationalCardType.setOnSafeClickListener {
            // With neither button checked nothing happens. The old-card branch skips navigation
            // when view is null, while the new-card branch uses requireView, which throws when the
            // view is gone.
            when {
                binding.rbOldCard.isChecked -> view?.let {
                    it.findNavController().navigateTo(
                        R.id.action_select_national_card_type_screen_to_old_national_card_type_screen
                    )
                }
                binding.rbNewCard.isChecked -> requireView().findNavController().navigateTo(
                    R.id.action_select_national_card_type_screen_to_smart_national_card_type_screen
                )
            }
        }
    }

    /**
     * The stored melliCardType preselects a button. For example, OLD checks rbOldCard and enables
     * submit, while null leaves both unchecked and submit disabled.
     */
    private fun fetchAndObserveProfile() {
        viewModel.fetchProfile()
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            applyCardType(profile.melliCardType)
        }
    }

    // ─── Card selection ──────────────────────────────────────────────────────

    private fun applyCardType(cardType: MelliCardType?) {
        when (cardType) {
            MelliCardType.OLD -> showOldCardSelected()
            MelliCardType.NEW -> showNewCardSelected()
            else              -> Unit
        }
    }

    /**
     * Unchecks the other button first so that only one stays checked.
     */
    private fun showOldCardSelected() {
        binding.rbNewCard.isChecked = false
        binding.rbOldCard.isChecked = true
        binding.btnSubmitNationalCardType.setEnabledState(true)
    }

    private fun showNewCardSelected() {
        binding.rbOldCard.isChecked = false
        binding.rbNewCard.isChecked = true
        binding.btnSubmitNationalCardType.setEnabledState(true)
    }

    // ─── Fragment lifecycle ───────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment>.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_open_account))
        setToolbarGravity(Gravity.START)

        // Starts disabled; enabled once a card type is selected
        binding.btnSubmitNationalCardType.isEnabled = false

        // The listeners and the submit handler are wired before the fetch, so a profile
        // preselection lands on working buttons. The disable line above must stay ahead of the
        // fetch, or it would undo the enabling done by a quick reply.
        setupListeners()
        setupSubmitButton()
        fetchAndObserveProfile()
    }

    // ─── ViewBinding factory ──────────────────────────────────────────────────

    override fun inflateBinding() =
        OpenAccountSelectNationalCardTypeBinding.inflate(layoutInflater)


    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun getToolbarActionIcon(): Int = 0

    override fun getToolbarNavigationIcon(): Int = R.drawable.ico_back
}
