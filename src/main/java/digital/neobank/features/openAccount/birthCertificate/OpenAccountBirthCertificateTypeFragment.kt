/*
 * Lets the user pick one of two birth certificate card types and then moves on to the next
 * account-opening step. The view model loads the profile, and its melliCardType preselects a
 * choice: OLD checks radioSecond and NEW checks radioFirst. The radio buttons and their
 * surrounding group views all funnel into selectOldType or selectNewType, which keep the pair
 * mutually exclusive and enable the confirm button. The confirm listener is attached only once
 * profile data has arrived, and it sends the chosen type as the string "OLD" or "NEW".
 */
package digital.neobank.features.openAccount.birthCertificate

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.Navigation
import app.ui.binding.ScrollOptionsBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setOnClickListener as addOnClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.MelliCardType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UserProfileDto
import digital.neobank.platform.BaseFragment

class OpenAccountBirthCertificateTypeFragment : BaseFragment<OpenAccountViewModel, ScrollOptionsBinding>() {

    override fun inflateBinding() = ScrollOptionsBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    override fun getLeftIconRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.birthCertificateTypeTitle), Gravity.START)
    }

    override fun onResume() {
        super.onResume()

        // Stays disabled until a type is chosen, because only selectOldType and selectNewType
        // enable it.
        binding.confirmButton.setButtonEnabled(false)
        viewModel.loadAccountDetails()
        // onResume runs on every return to this screen, so the old observer is removed first.
        // Otherwise each resume would add another observer, and applyUserProfile would run once
        // per observer for every emission.
        viewModel.profileData.removeObservers(viewLifecycleOwner)
        viewModel.profileData.observe(viewLifecycleOwner) {
            applyUserProfile(this, it)
        }
        // Each listener acts only when its button becomes checked. When selectXType unchecks the
        // other button, that listener fires with false and does nothing.
        binding.radioSecond.setOnCheckedChangeListener { button, isChecked ->
            applyOldChecked(this, button, isChecked)
        }
        binding.radioFirst.setOnCheckedChangeListener { button, isChecked ->
            applyNewChecked(this, button, isChecked)
        }
        binding.groupSecond.addOnClickListener { onOldGroupClick(this) }
        binding.groupFirst.addOnClickListener { onNewGroupClick(this) }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * A null type leaves both buttons unchecked and the confirm button disabled, but the confirm
     * click listener is still attached.
     */
    private fun bindMelliCardType(melliCardType: MelliCardType?) {
        when (melliCardType) {
            MelliCardType.NEW -> selectNewType()
            MelliCardType.OLD -> selectOldType()
            null -> Unit
        }

        binding.confirmButton.setDebouncedClickListener { navigateWithBirthCertificateType(this) }
    }

    private fun selectOldType() {
        // The guard ends the recursion. Checking an unchecked radioSecond fires applyOldChecked,
        // which calls selectOldType again; that inner call sees isChecked already true, skips this
        // assignment and just repeats the idempotent steps below.
        if (!binding.radioSecond.isChecked)
            binding.radioSecond.isChecked = true
        binding.radioFirst.isChecked = false

        // Sets the Android selected state on the group views, which state-list drawables can react
        // to.
        binding.groupSecond.isSelected = true
        binding.groupFirst.isSelected = false

        binding.confirmButton.setButtonEnabled(true)
    }

    private fun selectNewType() {
        if (!binding.radioFirst.isChecked)
            binding.radioFirst.isChecked = true
        binding.radioSecond.isChecked = false

        binding.groupFirst.isSelected = true
        binding.groupSecond.isSelected = false

        binding.confirmButton.setButtonEnabled(true)
    }

    /**
     * These helpers take the fragment explicitly. Being in the same class, they can call its
     * private select methods.
     */
    companion object {
        private fun applyUserProfile(
            fragment: OpenAccountBirthCertificateTypeFragment,
            dto: UserProfileDto
        ) {
            fragment.bindMelliCardType(dto.melliCardType)
        }

        private fun applyOldChecked(
            fragment: OpenAccountBirthCertificateTypeFragment,
            view: CompoundButton,
            isChecked: Boolean,
        ) {
            if (isChecked) fragment.selectOldType()
        }

        private fun applyNewChecked(
            fragment: OpenAccountBirthCertificateTypeFragment,
            view: CompoundButton,
            isChecked: Boolean,
        ) {
            if (isChecked) fragment.selectNewType()
        }

        private fun onOldGroupClick(fragment: OpenAccountBirthCertificateTypeFragment) {
            fragment.selectOldType()
        }

        private fun onNewGroupClick(fragment: OpenAccountBirthCertificateTypeFragment) {
            fragment.selectNewType()
        }

        private fun navigateWithBirthCertificateType(fragment: OpenAccountBirthCertificateTypeFragment) {
            // If radioSecond is checked the value is "OLD"; in every other case it is "NEW".
            val type = if (fragment.binding.radioSecond.isChecked) "OLD" else "NEW"
            // If the fragment's view is already gone, the click does nothing instead of looking up
            // a nav controller.
            fragment.view?.let { rootView ->
                val nav = Navigation.findNavController(rootView)
                val bundle = Bundle().apply {
                    putString("BIRTH_CERTIFICATE_TYPE", type)
                }
                // The next destination reads the chosen type under the key
                // "BIRTH_CERTIFICATE_TYPE".
                nav.navigateSafely(R.id.actionBirthCertificateTypeNext, bundle)
            }
        }
    }
}
