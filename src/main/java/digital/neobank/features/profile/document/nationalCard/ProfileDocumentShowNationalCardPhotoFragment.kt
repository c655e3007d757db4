/*
 * Shows the stored front and back national card images on the profile and can offer a button to
 * submit new ones. When the view is created it asks the view model to load both sides. It then
 * observes each side's result to hide that side's overlay and load its image. A failure report for
 * a side shows that side's overlay, and tapping the overlay requests that side again.
 */
package digital.neobank.features.profile.document.nationalCard

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ProfileDocumentShowNationalCardPhotoBinding
import digital.neobank.core.extentions.setVisible as changeVisibility
import digital.neobank.core.extentions.loadUrlImageNoCallback as loadImage
import digital.neobank.core.extentions.setVisible as makeVisibleIf
import digital.neobank.core.extentions.setOnDebouncedClickListener as safeClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileDocumentShowNationalCardPhotoFragment :
    BaseFragment<ProfileViewModel, ProfileDocumentShowNationalCardPhotoBinding>() {

    private var leftIconRes: Int = 0
    private val rightIconRes = R.drawable.toolbar_right_icon

    override fun inflateBinding() =
        ProfileDocumentShowNationalCardPhotoBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.national_card_pictures), Gravity.RIGHT, R.color.toolbar_color)

        // This is null when the fragment has no arguments, and the check below then treats it as
        // false, which hides the submit button.
        val canEdit = arguments?.let {
            ProfileDocumentShowNationalCardPhotoFragmentArgs.fromBundle(it).canInit
        }

        binding.btnSubmitNationalCardImages.makeVisibleIf(canEdit == true)

        // Both sides are requested up front, and their results arrive through the per-side
        // observers registered below.
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT)
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK)

        viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT).removeObservers(viewLifecycleOwner)
        // A delivered document hides the front overlay before its image loads, so a later success
        // clears an earlier failure overlay.
        viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT).observe(viewLifecycleOwner, FunctionObserver {
            binding.iFrontNationalCardPhoto.root.changeVisibility(false)
            showDocumentImage(it.url, binding.imgPickFrontNationalCardImage)
        })

        viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK).removeObservers(viewLifecycleOwner)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK).observe(viewLifecycleOwner, FunctionObserver {
            binding.iRearNationalCardPhoto.root.changeVisibility(false)
            showDocumentImage(it.url, binding.imgPickBackNationalCardImage)
        })

        // Shows the overlay of the card side the view model reports
        viewModel.failedDocumentTypeState.observe(viewLifecycleOwner, FunctionObserver {
            // Failures for any other document type are ignored here.
            when (it) {
                ChangeUserDocumentInfoType.MELLI_CARD_FRONT ->
                    binding.iFrontNationalCardPhoto.root.changeVisibility(true)
                ChangeUserDocumentInfoType.MELLI_CARD_BACK ->
                    binding.iRearNationalCardPhoto.root.changeVisibility(true)
                else -> {}
            }
        })

        // Tapping a visible overlay retries only that side, and the result reaches the same
        // observers set up above.
        binding.iFrontNationalCardPhoto.root.safeClickListener {
            viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT)
        }
        binding.iRearNationalCardPhoto.root.safeClickListener {
            viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK)
        }
        // Submitting opens the smart national card input flow for the NATIONAL_CARD document type.
        binding.btnSubmitNationalCardImages.safeClickListener {
            findNavController().navigate(
                ProfileDocumentShowNationalCardPhotoFragmentDirections.toSmartNationalCardInput(
                    ChangeUserDocumentType.NATIONAL_CARD
                )
            )
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * A null URL leaves the image view as it is, and the dimension resource is truncated to whole
     * pixels for the load size.
     */
    private fun showDocumentImage(url: String?, imageView: ImageView) {
        if (url != null) {
            val context = requireContext()
            imageView.loadImage(
                context,
                url,
                resources.getDimension(R.dimen.national_card_image_dimen).toInt()
            )
        }
    }

    /**
     * The left icon resource stays 0 because nothing reassigns it, and a left click does nothing.
     */
    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = rightIconRes
    override fun handleLeftClick() {}

}
