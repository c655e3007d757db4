/*
 * Runs the second guide step of the document video flow, where the user supplies a video that is
 * uploaded through ProfileDocumentViewModel. onViewCreated stores documentId and retitles the
 * toolbar by document type. Each onResume reports to the view model whether all three permissions
 * are held. It also re-observes status to fill the description with the size limit and allowed
 * formats. The picked video address arrives in onActivityResult and is uploaded with the requestId
 * from the navigation arguments.
 */
package digital.neobank.features.profile.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.core.extentions.hasFirstPermission
import digital.neobank.core.extentions.hasSecondPermission
import digital.neobank.core.extentions.hasThirdPermission
import digital.neobank.databinding.ProfileDocumentVideoGuid2Binding
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentVideoGuid2Fragment :
    BaseFragment<ProfileDocumentViewModel, ProfileDocumentVideoGuid2Binding>() {
    override val titleResId = 0

    /**
     * Held as a field and filled from the arguments in onViewCreated.
     */
    private var documentId: String? = null

    override val layoutResId = R.layout.fragment_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.identification_data_title)
        setupToolbar(title, 5, iconResId = R.drawable.toolbar_back_icon)

        documentId = arguments?.let { ProfileDocumentVideoGuid2FragmentArgs.fromBundle(it).documentId }
        val documentType = arguments?.let { ProfileDocumentVideoGuid2FragmentArgs.fromBundle(it).documentType }

        showDocumentHint(documentType)

    }

    // Shows the toolbar title that matches the chosen document type.
    private fun showDocumentHint(documentType: ChangeUserDocumentType?) {
        // A null type leaves the identification data title from onViewCreated in place, and types
        // not listed fall back to that same title.
        if (documentType == null) return
        val title = when (documentType) {
            ChangeUserDocumentType.NATIONAL_CARD -> {
                getString(R.string.national_card_title)
            }
            ChangeUserDocumentType.BIRTH_CERT -> {
                getString(R.string.birth_cert_title)
            }
            ChangeUserDocumentType.IDENTIFICATION_DATA -> {
                getString(R.string.identification_data_title)
            }
            ChangeUserDocumentType.DISABILITY_DOCUMENT -> {
                getString(R.string.disability_document_title)
            }
            else -> {
                getString(R.string.identification_data_title)
            }
        }
        setupToolbar(title, 5, iconResId = R.drawable.toolbar_back_icon)
    }

    /**
     * Runs on every resume, so a permission granted in system settings while the screen was away
     * is picked up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            // True is reported only when all three checks pass, and a single missing permission
            // reports false.
            if (requireActivity().hasFirstPermission() && requireActivity().hasSecondPermission() && requireActivity().hasThirdPermission())
                setPermissionGranted(true)
            else
                setPermissionGranted(false)
        }
        viewModel.status.removeObservers(this)
        viewModel.status.removeObservers(viewLifecycleOwner)
        // The description is rebuilt on each status emission, using maxDocumentSize and
        // allowedVideoType as they stand at that moment rather than the emitted value.
        viewModel.status.observe(viewLifecycleOwner) {
            binding.tvDescription.text = "در این فایل ویدیویی ‌می‌توانید یک ویدیو در اندازه‌ی ${viewModel.maxDocumentSize}‌مگابایت، با فرمت‌های ${viewModel.allowedVideoType} ، در یک دقیقه آماده کنید، دقت کنید که در صورت آماده کردن ویدیو فقط فرد متقاضی در ویدیو ضبطی باشد."
        }
    }

    override fun onDataReady() {}

    /**
     * Override this to handle back press of this fragment.
     */
    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result for request code 1 that carries the video address
        // extra, and other results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK
            && data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            val faceVideoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
            val requestId =
                arguments?.let { ProfileDocumentVideoGuid2FragmentArgs.fromBundle(it).requestId }

            // A missing requestId argument is sent as an empty string.
            viewModel.uploadDocumentVideo(requestId ?: "", faceVideoAddress!!)
        }
    }

    override fun createBinding(): ProfileDocumentVideoGuid2Binding =
        ProfileDocumentVideoGuid2Binding.inflate(layoutInflater)
}
