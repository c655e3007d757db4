/*
 * Lets the user choose between a smart national card and a receipt national card, then navigates
 * to the matching input screen. The two containers act as a radio pair whose state is set in code.
 * The submit button is enabled once either option is chosen, and again on resume from the radio
 * state. The nationalCardType argument is passed on unchanged to whichever screen is opened, along
 * with an empty string.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.os.Bundle
import android.view.View
import digital.neobank.databinding.FragmentSelectNationalCardTypeBinding
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.onSetSingleClickListener
import digital.neobank.core.extentions.setAllOnClickListener
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentSelectNationalCardTypeFragment: BaseFragment<ProfileDocumentViewModel, FragmentSelectNationalCardTypeBinding>() {

    override fun onBackPressClick() {
        activity?.onBackPressed()
    }

    override fun getLayoutResource(): Int = R.layout.profile_document
    override fun getMenuItems(): Int = 0

    override fun initView() {}

    override fun getViewBinding(): FragmentSelectNationalCardTypeBinding =
        FragmentSelectNationalCardTypeBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.selectNationalCardTypeTitle), 5, R.anim.toolbar_animation)

        // Null when the fragment has no arguments; the value is only forwarded and never inspected
        // here.
        val type = arguments?.let { ProfileDocumentSmartNationalCardInputFragmentArgs.fromBundle(it).nationalCardType }

        // Tapping the smart card container selects the smart option; the receipt container below
        // does the same for the receipt option.
        binding.smartNationalCartContainer.setAllOnClickListener {
            selectSmartCardType(it)
        }

        binding.receiptNationalCardContainer.setAllOnClickListener {
            selectReceiptCardType(it)
        }

        binding.btnSubmitNationalCardType.onSetSingleClickListener {
            // A checked rbSmartCard opens the smart card input screen. Any other state, including
            // a checked receipt option, opens the receipt input screen.
            val navigateTo = if (binding.rbSmartCard.isChecked) ProfileDocumentSmartNationalCardInputFragmentDirections.actionEditSmartNationalCard(type, "")
            else ProfileDocumentReceiptNationalCardInputFragmentDirections.actionEditReceiptNationalCard(type, "")
            safeNavigate(navigateTo)
        }
    }

    /**
     * Sets both radio buttons explicitly so exactly one stays checked, whatever grouping the
     * layout has.
     */
    private fun selectSmartCardType(view: View) {
        binding.rbSmartCard.isChecked = true
        binding.rbReceipt.isChecked = false
        binding.btnSubmitNationalCardType.enable(true)
    }

    private fun selectReceiptCardType(view: View) {
        binding.rbSmartCard.isChecked = false
        binding.rbReceipt.isChecked = true
        binding.btnSubmitNationalCardType.enable(true)
    }

    /**
     * Re-derives the button state, for example after returning from an input screen. With neither
     * option checked the button is disabled.
     */
    override fun onResume() {
        super.onResume()
        binding.btnSubmitNationalCardType.enable(binding.rbSmartCard.isChecked || binding.rbReceipt.isChecked)
    }
}
