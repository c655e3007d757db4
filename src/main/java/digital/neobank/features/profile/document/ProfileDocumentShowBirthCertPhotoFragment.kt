/*
 * Shows the two birth certificate images, the first page and the description page, for a profile
 * document change. It lets the user replace either image or continue. onViewCreated asks the view
 * model to fill both entries and then observes LiveData that carry image paths, loading each path
 * into its own ImageView. Each header tap opens the add screen with the matching document type,
 * and submit moves to the next step. The submit button is enabled only when the hasImage argument
 * is true.
 */
package digital.neobank.features.profile.document

import digital.neobank.R

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import digital.neobank.databinding.FragmentShowBirthCertPhotoBinding
import digital.neobank.core.extentions.enable
import digital.neobank.core.extentions.loadImageFromPath
import digital.neobank.core.extentions.onSetSingleClickListener
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentShowBirthCertPhotoFragment : BaseFragment<ProfileDocumentViewModel, FragmentShowBirthCertPhotoBinding>() {

    override fun onBackPressClick() {
        activity?.onBackPressed()
    }

    override fun getLayoutResource(): Int = R.layout.profile_document
    override fun getMenuItems(): Int = 0

    override fun initView() {}

    override fun getViewBinding(): FragmentShowBirthCertPhotoBinding {
        return FragmentShowBirthCertPhotoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.showBirthCertPhotoTitle), 5, R.anim.toolbar_animation)
        val hasImage = arguments?.let { ProfileDocumentShowBirthCertPhotoFragmentArgs.fromBundle(it).hasImage }
        // hasImage is null without arguments, and comparing it with true treats null as false,
        // leaving the button disabled.
        binding.btnSubmitNationalCardImages.enable(hasImage == true)

        // These calls run before the observers are added. A value they set is still delivered,
        // because LiveData hands its latest value to an observer once it becomes active.
        viewModel.fillBirthCertificates(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST)
        viewModel.fillBirthCertDesc(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC)
        // Clears any observers this view owner already has on the LiveData before adding one, so
        // each emission loads the image only once.
        viewModel.firstBirthCertificateChangeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.firstBirthCertificateChangeLiveData.observe(viewLifecycleOwner, addBirthCertificateObserver())
        viewModel.descBirthCertificateChangeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.descBirthCertificateChangeLiveData.observe(viewLifecycleOwner, addBirthCertDescObserver())
        viewModel.nationalCardFrontAndBackChangeLiveData.observe(viewLifecycleOwner, addNationalCardChangeObserver())

        binding.incHeaderBirthCert.root.onSetSingleClickListener {
            // Both headers use the same action and differ only in the document type passed, which
            // tells the add screen which page to replace.
            safeNavigate(ProfileDocumentShowBirthCertPhotoFragmentDirections.actionAddBirthCertificate(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST))
        }

        binding.incBirthCertDesc.root.onSetSingleClickListener {
            safeNavigate(ProfileDocumentShowBirthCertPhotoFragmentDirections.actionAddBirthCertificate(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC))
        }

        binding.btnSubmitNationalCardImages.onSetSingleClickListener {
            safeNavigate(ProfileDocumentShowBirthCertPhotoFragmentDirections.actionSubmitBirthCertificate())
        }
    }

    /**
     * Each emitted path is loaded into the header image; a null emission leaves the current image
     * in place.
     */
    private fun addBirthCertificateObserver() = Observer<String?> {
        loadImage(it, binding.imgHeaderBirthCert)
    }

    private fun addBirthCertDescObserver() = Observer<String?> {
        loadImage(it, binding.imgSecondBirthCertificate)
    }

    private fun addNationalCardChangeObserver() = Observer<String?> {
    }

    /**
     * Skips null paths. A non-null path is loaded directly from the file path at the
     * documentImageDimen size.
     */
    private fun loadImage(it: String?, view: ImageView) {
        if (it != null) {
            view.loadImageFromPath(requireContext(), it, resources.getDimension(R.dimen.documentImageDimen).toInt())
        }
    }
}
