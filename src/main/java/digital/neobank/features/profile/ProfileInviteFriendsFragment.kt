/*
 * Shows the user's invitation code and lets them share it as text, copy it, or open an
 * image-sharing screen. On view creation it requests the code from ProfileViewModel. When
 * invitationCodeLiveData delivers a response with a non-null code, it fills the link view with
 * English digits, sets the title text, reveals the content and wires the share buttons to that
 * response. Each emission of the host BaseActivity's liveEvent requests the code again.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.ShareCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileInviteFriendsBinding
import digital.neobank.R
import digital.neobank.core.util.InvitationCodeResponse
import digital.neobank.core.extentions.*
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class ProfileInviteFriendsFragment : BaseFragment<ProfileViewModel, FragmentProfileInviteFriendsBinding>() {


    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.arro_24_right

    override fun inflateBinding() = FragmentProfileInviteFriendsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.invite_friends)
        setToolbar(title, Gravity.RIGHT)
        handleBackPressIfRoot()
        binding.tvTitleInviteFriends.applyStyleFirst(requireActivity())

        viewModel.doGetInvitationCode()
        viewModel.invitationCodeLiveData.observe(viewLifecycleOwner) { response ->
            viewModel.setProgressFlag(false)
            if (response.code != null) {
                val inviteLink = binding.tvInviteLink
                inviteLink.text = response.code
                // The code is converted after being shown, so both the displayed and the copied
                // text carry English digits.
                inviteLink.text = inviteLink.text.toString().toEnglishDigits()
                binding.titleText.text = response.inAppText ?: ""

                binding.contentScroll.visibility = View.VISIBLE

                setupShareButtons(response)
            }
        }

        // The `as` cast throws if the host is not a BaseActivity or the fragment is detached.
        val activity = activity as BaseActivity

        activity.liveEvent.observe(viewLifecycleOwner) {
            viewModel.doGetInvitationCode()
        }
    }

    /**
     * Each response installs new listeners that capture it, so a refetch replaces the text that
     * would be shared.
     */
    private fun setupShareButtons(invitationCodeResponse: InvitationCodeResponse) {
        binding.btnShareLink.setOnDebouncedClickListener {
            // When displayText is null, the share tap does nothing.
            invitationCodeResponse.displayText?.let { shareText(it) }
        }

        binding.btnCopyLink.setOnDebouncedClickListener {
            // Copies the displayed code, not displayText.
            binding.tvInviteLink.copyViewText(getString(R.string.copy_link_toast_message))
            showSnackbar(R.color.colorPrimary, getString(R.string.copy_link_toast_message))
        }

        binding.btnShareImage.setOnDebouncedClickListener {
            val directions =
                ActionOnlyNavDirections(R.id.actionProfileInviteFriendsFragmentToShareImageInviteFriendsFragment)
            findNavController().navigateSafely(directions)
        }
    }

    private fun shareText(shareText: String) {
        // Any exception from building or starting the chooser is printed and swallowed, leaving
        // the screen unchanged.
        try {
            with(ShareCompat.IntentBuilder.from(requireActivity())) {
                setType("text/plain")
                setChooserTitle(getString(R.string.share_invitation_title))
                setText(shareText)
                startChooser()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
