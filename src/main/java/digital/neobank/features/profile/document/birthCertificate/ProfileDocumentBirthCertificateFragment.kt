/*
 * Shows the current birth certificate screen and offers two flows: replacing the document, or
 * viewing the current one after a password step. The canInit flag from the navigation arguments
 * gates the replace flow and is passed on to the password screen. Both buttons use debounced
 * clicks, so a fast double tap does not navigate twice.
 */
package digital.neobank.features.profile.document.birthCertificate

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.birthcertificate.BirthCertificateFragmentArgs
import digital.neobank.databinding.FragmentProfileDocumentKindBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentBirthCertificateFragment : BaseFragment<ProfileViewModel, FragmentProfileDocumentKindBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {

    }


     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.birthCertificateTitle), Gravity.RIGHT, R.color.toolbarColor)
        // canInit stays null when the fragment has no arguments, and every check below compares it
        // with true, so null behaves like false.
        val canInit: Boolean? = arguments?.run {
            BirthCertificateFragmentArgs.fromBundle(this).canInit
        }
        binding.btnChangeDoc.setOnDebouncedClickListener {
            // Changing the document is only offered when a new request may be started
            if (canInit == true) {
                val navController = findNavController()
                navController.navigate(BirthCertScreenDirections.toSelectBirthCertType(null, ChangeUserDocumentType.BIRTH_CERT))
            }

        }

        binding.btnCurrentDoc.setOnDebouncedClickListener {
            val navController = findNavController()
            // The current document is opened behind password input, which receives the document
            // kind and whether a new request may be started.
            navController.navigate(BirthCertScreenDirections.toPasswordInput("BIRTH_CERT", canInit == true))

        }

     }

     override fun handleRightClick() {
        activity?.onBackPressed()
     }

    override fun inflateBinding(): FragmentProfileDocumentKindBinding {
        return FragmentProfileDocumentKindBinding.inflate(layoutInflater)
    }
 }
