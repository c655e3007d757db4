/*
 * Lets the user pick one of two deaf-video guide types, then navigates to the matching guide. Two
 * clickable groups act as a single radio choice. The primary button stays disabled until one
 * option is checked, and its click reads which radio is checked to choose the destination. The
 * title and toolbar come from the activity intent, as on the other guide screens.
 */
package digital.neobank.features.pickPhoto.KYC

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.RadioOptionsBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setOnClickListener as setGroupClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment

class PickFaceVideoSelectDeafVideoTypeFragment :
    BaseFragment<PickPhotoViewModel, RadioOptionsBinding>() {

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun inflateBinding(): RadioOptionsBinding {
        return RadioOptionsBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Restores the enabled state on resume from whichever radio is checked, so the button
        // stays usable on return if a choice was already made.
        binding.primaryButton.setButtonEnabled(
            binding.optionOneRadio.isChecked || binding.optionTwoRadio.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_TITLE") ?: ""
        setToolbar(title)
        setUpToolbar(Gravity.START)

        binding.run {
            // Each group unchecks the other radio before checking its own, keeping exactly one of
            // the two selected.
            detailsGroup.setGroupClickListener {
                binding.optionTwoRadio.isChecked = false
                binding.optionOneRadio.isChecked = true
                binding.primaryButton.setButtonEnabled(true)
            }

            contentGroup.setGroupClickListener {
                binding.optionTwoRadio.isChecked = true
                binding.optionOneRadio.isChecked = false
                binding.primaryButton.setButtonEnabled(true)
            }

            primaryButton.setDebouncedClickListener {
                // Option one leads to the first deaf guide; in every other case the button goes to
                // the body-language guide.
                if (binding.optionOneRadio.isChecked) {
                    findNavController().navigateSafely(R.id.actionSelectDeafVideoTypeToDeafGuid1)
                } else {
                    findNavController().navigateSafely(R.id.actionSelectDeafVideoTypeToBodyLanguage)
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }
}
