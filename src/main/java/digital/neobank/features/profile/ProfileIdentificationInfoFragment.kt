/*
 * Shows the user's identification info with an exit icon on the right. Its one action is a
 * debounced button that opens the national-card document flow with
 * ChangeUserDocumentType.IDENTIFICATION_DATA. That argument picks which document change the target
 * screen handles.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ProfileIdentificationInfoBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.platform.BaseFragment

class ProfileIdentificationInfoFragment : BaseFragment<ProfileViewModel, ProfileIdentificationInfoBinding>() {

    override fun getLeftIconRes(): Int = menuRes

    override fun getRightIconRes(): Int = titleRes

    private var menuRes = 0

    private val titleRes = R.drawable.ic_exit

    override fun inflateBinding() = ProfileIdentificationInfoBinding.inflate(layoutInflater)

    /**
     * Left-icon clicks are ignored on this screen.
     */
    override fun handleLeftClick() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.identification_title)
        setToolbar(title, Gravity.RIGHT, R.color.white)

        // The debounced listener stops rapid repeat taps from pushing the same destination twice.
        binding.btnUpdateInformation.setOnDebouncedClickListener {
            navigateToIdentificationForm()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The IDENTIFICATION_DATA argument is passed through the generated directions, and navigate is
     * called directly without navigateSafely.
     */
    private fun navigateToIdentificationForm() {
        findNavController().navigate(
            ChangeUserDocumentDirections.toNationalCardAction(
                ChangeUserDocumentType.IDENTIFICATION_DATA
            )
        )
    }

}
