/*
 * Shows the signed-in user's e-mail address as a tappable link and moves on to the next
 * destination when the action button is pressed. onViewCreated asks the view model to load the
 * profile and observes userProfileLiveData. Each profile delivered fills the subtitle and enables
 * the button only when an address is present.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollButtonsBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.platform.BaseFragment

class ProfileConfirmedMailFragment : BaseFragment<ProfileViewModel, ScrollButtonsBinding>() {

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {
        // Intentionally does nothing.
    }

    private val menuRes: Int = 0
    private val layoutId: Int = R.drawable.res_id_de

    override fun getLeftIconRes() = menuRes
    override fun getRightIconRes() = layoutId
    override fun inflateBinding() = ScrollButtonsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.resourceIdAs), Gravity.RIGHT, R.color.toolbarColor)

        viewModel.loadProfile()
        // Set up before any text arrives, because the link mask takes effect on text that is set
        // afterwards.
        binding.subtitleText.makeLinkClickable(requireContext())
        viewModel.userProfileLiveData.observe(viewLifecycleOwner) {
            setUserMailAddress(it)
        }
        binding.actionButton.setOnSafeClick {
            next()
        }
    }
    /**
     * A null or empty address leaves both the subtitle and the button state as they already are.
     */
    private fun setUserMailAddress(it: UserProfileDto) {
        if (!it.emailAddress.isNullOrEmpty()) {
            binding.subtitleText.text = it.emailAddress
            binding.actionButton.setButtonEnabled(true)
        }
    }

    private fun next() {
        findNavController().navigate(
            R.id.idFf
        )
    }

}

/** Makes the addresses in the text (the e-mail shown) tappable links. */
private fun TextView.makeLinkClickable(context: Context) {
    // Email matches are turned into link spans each time new text is set on the view.
    autoLinkMask = Linkify.EMAIL_ADDRESSES
    // Without a link movement method, taps on the link spans would not be handled.
    movementMethod = LinkMovementMethod.getInstance()
}
