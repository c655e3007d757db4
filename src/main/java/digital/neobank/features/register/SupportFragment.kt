/*
 * A support screen built on BaseFragment, using the register view model and an ImageGridBinding.
 * onViewCreated sets a right-aligned toolbar and puts debounced click listeners on four views.
 * These listeners dial the support number, send or copy the support email, and open an online link
 * or the FAQ. The link and FAQ actions choose their target by whether the application holds an
 * auth token. The screen also observes a view-model LiveData and opens the URL of any emitted
 * SupportLinkResponseDto.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ImageGridBinding
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.profile.SupportLinkResponseDto
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

class SupportFragment : BaseFragment<RegisterViewModel, ImageGridBinding>() {

    /**
     * Nothing reassigns this field, so getLeftIconRes always returns 0.
     */
    private var toolbarMenuResId: Int = 0
    private val layoutResId: Int = R.drawable.support_icon

    override fun inflateBinding() = ImageGridBinding.inflate(layoutInflater)

    override fun getRightIconRes(): Int = layoutResId

    override fun getLeftIconRes(): Int = toolbarMenuResId

    /**
     * If the fragment is detached, activity is null and the click does nothing.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun handleRightClick() {}

    /**
     * Despite its name, this method dials the support phone number and copies nothing.
     */
    private fun copyTextToClipboard() {
        requireActivity().dialNumber(getString(R.string.supportPhoneNumber))
    }

    private fun sendSupportMail() {
        // Any exception from copying, the snackbar or starting the chooser is caught and ignored,
        // so the user sees no error.
        try {
            binding.labelEight.copyViewText(getString(R.string.supportEmail))
            showSnackbar(R.color.snackbarColor, getString(R.string.supportEmail))
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            // The send intent carries the support address as recipient and no text.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.supportEmail)))
            startActivity(Intent.createChooser(emailIntent, ""))
        } catch (e: Exception) {
        }
    }

    private fun callSupportNumber() {
        // Without a stored token the link is opened in the browser instead
        if ((activity?.applicationContext as AndroidApplication).authToken.isNullOrEmpty()) {
            requireActivity().openLink(
                resources.getString(R.string.onlineSupportLink)
            )
        } else {
            viewModel.loginCredentialsLiveData
        }
    }

    /**
     * Logged-out users get the FAQ web link, and logged-in users stay in the app at
     * faqDestination. The cast needs the fragment to be attached.
     */
    private fun navigateToSupportChat() {
        if ((activity?.applicationContext as AndroidApplication).authToken.isNullOrEmpty()) {
            requireActivity().openLink(resources.getString(R.string.faqLink))
        } else {
            findNavController().navigate(R.id.faqDestination)
        }
    }

    private fun openSupportLink(supportLink: SupportLinkResponseDto?) {
        // Nothing happens when the DTO or its url is null, or when the fragment is detached.
        supportLink?.url?.let { url -> activity?.openLink(url) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(resources.getString(R.string.supportTitle),Gravity.RIGHT, R.color.toolbarColor)
binding.separatorOne.setDebouncedClickListener { copyTextToClipboard() }
binding.separatorTwo.setDebouncedClickListener { callSupportNumber() }
binding.middleLayout.setDebouncedClickListener { navigateToSupportChat() }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. An
        // emitted value that is not a SupportLinkResponseDto becomes null through as? and opens
        // nothing.
        viewModel.otpErrorLiveData.observe(viewLifecycleOwner, { supportLink ->
            openSupportLink(supportLink as? SupportLinkResponseDto)
        })
binding.separatorThree.setDebouncedClickListener { sendSupportMail() }

    }
}
