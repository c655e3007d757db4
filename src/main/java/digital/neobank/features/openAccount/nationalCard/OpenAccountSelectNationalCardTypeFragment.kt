/*
 * Shows a two-option screen where the user picks a national card type and then moves to that
 * type's input step. The two option buttons act as one radio group: each select helper unchecks
 * the other button, checks its own and enables confirm. Confirm starts disabled and becomes usable
 * once an option is checked, either by a tap or by the profile the view model loads, whose stored
 * card type preselects an option. At click time the confirm handler reads which button is checked
 * to choose the destination.
 */
package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.findNavController
import app.ui.binding.ScrollRadioLayoutBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.MelliCardType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.BaseFragment

class OpenAccountSelectNationalCardTypeFragment :
    BaseFragment<OpenAccountViewModel, ScrollRadioLayoutBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding() = ScrollRadioLayoutBinding.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page_title = getString(R.string.nationalCardPageTitle)
        setToolbar(page_title, Gravity.START)
        binding.confirmButton.isEnabled = false

        // Only checking reacts; when a select helper unchecks the other button, that button's
        // listener gets false and does nothing, so the two listeners never trigger each other in a
        // loop.
        binding.firstOptionButton.setOnCheckedChangeListener { buttonView, isChecked -> handleOldCardChecked(buttonView, isChecked) }

        binding.secondOptionButton.setOnCheckedChangeListener { buttonView, isChecked -> handleNewCardChecked(buttonView, isChecked) }


        bindSubmitButton()

        viewModel.loadAccountDetails()
        viewModel.profileData.observe(viewLifecycleOwner) { profileDto -> applyProfileCardType(profileDto) }
    }

    private fun handleOldCardChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            selectOldCardType()
    }

    private fun selectOldCardType() {
        // The other button is cleared first so that exactly one option stays checked; setting an
        // already checked button to true again changes nothing and fires no listener.
        binding.secondOptionButton.isChecked = false
        binding.firstOptionButton.isChecked = true
        binding.confirmButton.setButtonEnabled(true)
    }

    private fun handleNewCardChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            selectNewCardType()
    }

    private fun selectNewCardType() {
        binding.firstOptionButton.isChecked = false
        binding.secondOptionButton.isChecked = true
        binding.confirmButton.setButtonEnabled(true)
    }

    private fun bindSubmitButton() {
        binding.confirmButton.setOnDebouncedClickListener { navigateToNextStep() }
    }

    private fun navigateToNextStep() {
        // If neither option is checked nothing happens, but confirm stays disabled until a select
        // helper has run.
        if (binding.firstOptionButton.isChecked)
            view?.let { it.findNavController().navigateSafely(R.id.oldNationalCardDestination) }
        else if (binding.secondOptionButton.isChecked)
            requireView().findNavController().navigateSafely(R.id.smartNationalCardDestination)
    }

    private fun applyProfileCardType(profileDto: UserProfileDto) =
        selectCardTypeFromProfile(profileDto.melliCardType)

    private fun selectCardTypeFromProfile(cardType: MelliCardType?) {
        // A profile with no stored card type leaves both options unchecked and confirm disabled
        // until the user taps one.
        if (cardType == null)
            return

        when (cardType) {
            MelliCardType.OLD -> selectOldCardType()
            MelliCardType.NEW -> selectNewCardType()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
