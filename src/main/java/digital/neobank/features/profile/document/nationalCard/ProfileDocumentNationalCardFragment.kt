/*
 * Shows the national card document screen, where both buttons lead on with
 * ChangeUserDocumentType.NATIONAL_CARD. The canInit navigation argument, read once in
 * onViewCreated, decides whether the change button is enabled and whether it acts. The
 * current-document button passes canInit on to the password input screen. The right toolbar icon
 * goes back.
 */
package digital.neobank.features.profile.document.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileDocumentKindBinding as FragmentNationalCardBinding
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentNationalCardFragment : BaseFragment<ProfileViewModel, FragmentNationalCardBinding>() {

    override fun inflateBinding(): FragmentNationalCardBinding =
        FragmentNationalCardBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.right_icon
    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.nationalCardTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Null when the fragment has no arguments bundle; the checks below treat null the same as
        // false.
        val canInit = arguments?.let {
            ProfileDocumentNationalCardFragmentArgs.fromBundle(it).canInit
        }

        binding.btnChangeDoc.setEnabledState(canInit == true)

        binding.btnChangeDoc.setOnDebouncedClickListener {
            // Checked again here so a click does nothing unless canInit is true, whatever state
            // the button shows.
            if (canInit == true) {
                val action =
                    ProfileDocumentNationalCardFragmentDirections.actionToSmartNationalCardInput(
                        ChangeUserDocumentType.NATIONAL_CARD
                    )
                findNavController().navigate(action)
            }
        }
        // Opens password input whatever canInit is, passing the enum name as a string and false
        // when canInit is null.
        binding.btnCurrentDoc.setOnDebouncedClickListener {
            val action = ProfileDocumentNationalCardFragmentDirections.actionToPasswordInput(
                ChangeUserDocumentType.NATIONAL_CARD.name, canInit ?: false
            )
            findNavController().navigate(action)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
