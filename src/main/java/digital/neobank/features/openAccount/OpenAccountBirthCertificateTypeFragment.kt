/*
 * Lets the user choose between the old and new national card type while opening an account, then
 * passes that choice on to the image-capture screen. onLoad starts the submit button with
 * enableView(false), sets up the submit handler through applyCertificateType(null), asks the view
 * model to fetch the profile, and preselects whatever card type the profile reports. Taps on
 * either radio button or either group all lead into selectOldCertificate or selectNewCertificate.
 * Those two methods keep the radios, the group highlight and the submit button in step. On submit,
 * only radioOld is read to decide the value placed in the bundle.
 */
package digital.neobank.features.openAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.Navigation
import base.BaseFragment
import bundles.newBundle
import digital.neobank.databinding.FragmentBirthCertificateTypeBinding
import digital.neobank.R
import openaccount.OpenAccountAddressTypeSelectionViewModel
import routing.navigateTo
import views.enableView
import views.setOnSingleClickListener

class OpenAccountBirthCertificateTypeFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, FragmentBirthCertificateTypeBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(t0(R.string.str_open_account))
        setToolbarGravity(Gravity.START)
    }

    override fun onBackNavigation() {
        H()?.onBackPressed()
    }

    override fun createBinding() = FragmentBirthCertificateTypeBinding.inflate(a0())

    override fun getNavIconResId() = R.drawable.ico_back

    override fun getTitleResId(): Int = 0

    override fun onLoad() {
        super.onLoad()
        binding.btnSubmitBirthCertificateType.enableView(false)
        applyCertificateType(null)
        viewModel.fetchUserProfile()
        viewModel.getUserProfile().j(B0()) { userInformation: UserProfileDto ->
            applyCertificateType(userInformation.melliCardType)
        }
        binding.radioOld.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            onOldChecked(compoundButton, b)
        }
        binding.radioNew.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            onNewChecked(compoundButton, b)
        }
        binding.groupOldBirthCertificate.setOnSingleClickListener(onClick = {
            onOldGroupClicked()
        })
        binding.groupNewBirthCertificate.setOnSingleClickListener(onClick = {
            onNewGroupClicked()
        })
    }

    /**
     * Maps the profile's card type onto the screen. OLD and NEW go through the same select methods
     * that user taps use. Null, or any other value, leaves the current selection untouched before
     * the submit handler is set again.
     */
    private fun applyCertificateType(type: MelliCardType?) {
        when (type) {
            MelliCardType.OLD -> selectOldCertificate()
            MelliCardType.NEW -> selectNewCertificate()
            else -> { /* No preference from profile */
            }
        }

        // The submit listener is installed here, first from onLoad before the profile arrives and
        // again when it does; an unchecked old radio sends NEW, so pressing it
        // with nothing chosen would pass NEW.
        binding.btnSubmitBirthCertificateType.setOnSingleClickListener(onClick = {
            val burVal = if (binding.radioOld.isChecked) MelliCardType.OLD.name
            else MelliCardType.NEW.name
            val view = A0()
            if (view != null) {
                // The type is passed as the enum's name string under BIRTH_CERTIFICATE_TYPE, such
                // as "OLD", not as the enum value itself.
                val bundle = newBundle()
                bundle.putString("BIRTH_CERTIFICATE_TYPE", burVal)
                val controller = Navigation.findNavController(view)
                controller.navigateTo(
                    R.id.action_select_birth_certificate_type_Screen_to_get_birth_certificate_images_screen,
                    bundle
                )
            }
        })
    }

    /**
     * Only the checked transition acts. The unchecked callback, which fires when the other select
     * method clears this radio, is ignored, so the two select methods don't undo each other.
     */
    private fun onOldChecked(compoundButton: CompoundButton?, b: Boolean) {
        if (b) selectOldCertificate()
    }

    private fun onNewChecked(compoundButton: CompoundButton?, b: Boolean) {
        if (b) selectNewCertificate()
    }

    private fun onOldGroupClicked() {
        selectOldCertificate()
    }

    private fun onNewGroupClicked() {
        selectNewCertificate()
    }

    /**
     * The guard stops the recursion. Setting radioOld fires onOldChecked, which calls back into
     * this method, but on that second entry the radio is already checked, so it goes straight on
     * to clearing radioNew. Once either select method has run, submit stays enabled, because
     * nothing in this screen turns it off again.
     */
    private fun selectOldCertificate() {
        if (!binding.radioOld.isChecked) {
            binding.radioOld.isChecked = true
        }
        binding.radioNew.isChecked = false
        binding.groupOldBirthCertificate.setSelected(true)
        binding.groupNewBirthCertificate.setSelected(false)
        binding.btnSubmitBirthCertificateType.enableView(true)
    }

    /**
     * Mirrors selectOldCertificate for the new card type, with the same guard against re-entry
     * through onNewChecked.
     */
    private fun selectNewCertificate() {
        if (!binding.radioNew.isChecked) {
            binding.radioNew.isChecked = true
        }
        binding.radioOld.isChecked = false
        binding.groupNewBirthCertificate.setSelected(true)
        binding.groupOldBirthCertificate.setSelected(false)
        binding.btnSubmitBirthCertificateType.enableView(true)
    }
}
