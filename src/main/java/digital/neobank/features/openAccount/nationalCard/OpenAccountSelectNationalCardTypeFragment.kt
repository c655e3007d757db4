package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.findNavController
import app.ui.binding.ScrollRadioLayoutBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setSafeClickListener
import digital.neobank.features.mainPage.navigate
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
        setToolbarTitle(page_title)
        setToolbarGravity(Gravity.START)
        // Submit stays disabled until one of the radio buttons is checked, either by the user or
        // from the loaded profile.
        binding.btnSubmitNationalCardType.isEnabled = false

        binding.radioButton1.setOnCheckedChangeListener { buttonView, isChecked -> handleOldCardChecked(buttonView, isChecked) }

        binding.radioButton2.setOnCheckedChangeListener { buttonView, isChecked -> handleNewCardChecked(buttonView, isChecked) }


        bindSubmitButton()

        viewModel.loadAccountDetails()
        viewModel.getProfileData().observe(viewLifecycleOwner) { profileDto -> applyProfileCardType(profileDto) }
    }

    private fun handleOldCardChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            selectOldCardType()
    }

    /**
     * Each select clears the other button explicitly, so exactly one stays checked even if the two
     * buttons are not in a shared group. Setting the other button to false fires its listener with
     * isChecked false, which does nothing, so there is no loop.
     */
    private fun selectOldCardType() {
        binding.radioButton2.isChecked = false
        binding.radioButton1.isChecked = true
        binding.btnSubmitNationalCardType.setButtonEnabled(true)
    }

    private fun handleNewCardChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            selectNewCardType()
    }

    private fun selectNewCardType() {
        binding.radioButton1.isChecked = false
        binding.radioButton2.isChecked = true
        binding.btnSubmitNationalCardType.setButtonEnabled(true)
    }

    private fun bindSubmitButton() {
        binding.btnSubmitNationalCardType.setSafeClickListener { navigateToNextStep() }
    }

    private fun navigateToNextStep() {
        // If neither button is checked, the click does nothing.
        if (binding.radioButton1.isChecked)
            view?.let { navigate(it.findNavController(), R.id.oldNationalCardDestination) }
        else if (binding.radioButton2.isChecked)
            navigate(requireView().findNavController(), R.id.smartNationalCardDestination)
    }

    private fun applyProfileCardType(profileDto: UserProfileDto) =
        selectCardTypeFromProfile(profileDto.melliCardType)

    private fun selectCardTypeFromProfile(cardType: MelliCardType?) {
        // A profile with no card type leaves both buttons unchecked and submit disabled.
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
