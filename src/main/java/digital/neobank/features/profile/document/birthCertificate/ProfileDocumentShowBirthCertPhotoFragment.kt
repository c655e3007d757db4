/*
 * Shows the two pages of the user's stored birth-certificate photo and lets the user retry a
 * failed page or go on to replace the document. On view creation both pages are requested from
 * ProfileViewModel, and each page's LiveData feeds its own callback: the bottom row and image go
 * with the first page, and the top row and image go with the description page. When the view model
 * reports a failed page type, that page's row is made visible again, and tapping the row requests
 * the page once more. The submit button appears only when the navigation argument canSubmit is
 * true.
 */
package digital.neobank.features.profile.document.birthCertificate

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import birthcert.ShowBirthCertPhotoFragmentArgs
import app.ui.binding.LoadingFormBinding
import digital.neobank.core.extentions.loadUrlImageNoCallback as loadUrl
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisible as showOrHide
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentShowBirthCertPhotoFragment : BaseFragment<ProfileViewModel, LoadingFormBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    fun initView() {}

    override fun inflateBinding() = LoadingFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_birth_certificate_picture), Gravity.RIGHT, R.color.toolbar_color)


        // A missing arguments bundle gives null here, and the null-safe comparison below then
        // hides the button as if canSubmit were false.
        val canSubmit = arguments?.let { ShowBirthCertPhotoFragmentArgs.fromBundle(it).canSubmit }
        binding.actionButton.setVisible(canSubmit == true)

        // The requests are started before the observers are attached, so these LiveData objects
        // must still deliver a result that arrives before observe is called.
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST)
        viewModel.loadOnlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC)
        // Clearing this owner's observers before observing keeps a recreated view from stacking a
        // second callback on the same LiveData.
        viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST).removeObservers(viewLifecycleOwner)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST).observe(viewLifecycleOwner, ::onFirstPageImageLoaded)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC).removeObservers(viewLifecycleOwner)
        viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC).observe(viewLifecycleOwner, ::onDescriptionImageLoaded)
        // Only the two birth-certificate types change the screen here; onTypeChanged ignores every
        // other value, including null.
        viewModel.failedDocumentTypeState.observe(viewLifecycleOwner, ::onTypeChanged)

        // Each row is also the retry control: after a failure makes it visible, a tap runs
        // loadOnlineDocument again for that row's page.
        binding.rowBottom.root.setSafeOnClickListener {
            onFirstPageClicked()
        }
        binding.rowTop.root.setSafeOnClickListener {
            onDescClicked()
        }
        binding.actionButton.setSafeOnClickListener {
            onTypeScreenClicked()
        }
    }

    // Shows the loading overlay of the page whose image is being fetched
    private fun onTypeChanged(type: ChangeUserDocumentInfoType?) {
        // The pairing is crossed from what the row names suggest: rowBottom belongs to the first
        // page and rowTop to the description page, matching the image callbacks below.
        when (type) {
            ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST -> binding.rowBottom.root.showOrHide(true)
            ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC -> binding.rowTop.root.showOrHide(true)
            else -> {}
        }
    }

    private fun onFirstPageClicked() {
        val service = ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST
        viewModel.loadOnlineDocument(service)
    }

    private fun onDescClicked() {
        val service = ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC
        viewModel.loadOnlineDocument(service)
    }

    private fun onDescriptionImageLoaded(it: GetOnlineUserDocumentResponse) {
        // The row is hidden first, so a later failure for this page is the only thing that shows
        // it again.
        binding.rowTop.root.showOrHide(false)
        loadImage(it.url, binding.iconTop)
    }

    private fun onFirstPageImageLoaded(it: GetOnlineUserDocumentResponse) {
        binding.rowBottom.root.showOrHide(false)
        loadImage(it.url, binding.iconBottom)
    }

    private fun onTypeScreenClicked() {
        // The first argument is null and the document type is fixed to BIRTH_CERT, so the
        // selection screen always starts from the birth-certificate type.
        findNavController().navigate(
            ShowBirthCertPhotoScreenDirections.toSelectBirthCertType(
                null,
                ChangeUserDocumentType.BIRTH_CERT
            )
        )
    }

    private fun loadImage(url: String?, iconDown: ImageView) {
        // A null URL skips loading, and the ImageView keeps whatever it showed before.
        url?.let {
            iconDown.loadUrl(requireContext(), it, resources.getDimension(R.dimen.document_image_size).toInt())
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
