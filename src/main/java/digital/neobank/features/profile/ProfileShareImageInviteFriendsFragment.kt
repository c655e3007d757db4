/*
 * Shows the referral image named in the invitation code held by the view model and lets the user
 * share the image container as a picture. The share button is set up only from the image-load
 * callback, and it is enabled when the image loaded and disabled when it did not. A tap goes
 * through onShareClick to runShareAction, which disables the button, runs the share step, then
 * enables it again.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.shareViewAsImage
import digital.neobank.databinding.FragmentProfileShareImageInviteFriendsBinding
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProfileShareImageInviteFriendsFragment : BaseFragment<ProfileViewModel, FragmentProfileShareImageInviteFriendsBinding>() {

    override fun getRightIconRes(): Int {
        return R.drawable.ic_back
    }
    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun inflateBinding() = FragmentProfileShareImageInviteFriendsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        val image = binding.image
        // The click listener is attached only inside this callback, once the load reports whether
        // it succeeded.
        image.loadUrlImageWithCallback(
            viewModel.invitationCodeLiveData.value?.referralImageUrl
        ) { loaded ->
            image.bindShareButton(this, loaded)
        }
    }


    /**
     * The listener is set even when b is false, so it is only reachable once the button is enabled
     * again.
     */
    private fun ImageView.bindShareButton(fragment: ProfileShareImageInviteFriendsFragment, b: Boolean) {
        fragment.binding.imgBtnShare.setButtonEnabled(b)
        fragment.binding.imgBtnShare.setOnClickListener { fragment.onShareClick(it) }
    }

    private fun onShareClick(it: View) = runShareAction {
        setupContainer()
    }

    /**
     * The whole container view is shared, not just the ImageView.
     */
    private fun setupContainer() {
        val context = requireContext()
        context.shareViewAsImage(binding.container)
    }

    // Keeps the share button disabled until the action has finished.
    private fun runShareAction(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.imgBtnShare.setButtonEnabled(false)
            // async inherits Dispatchers.Main, so the action runs on the main thread, and await
            // holds back the re-enable until the action returns.
            async {
                action()
            }.await()
            binding.imgBtnShare.setButtonEnabled(true)
        }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
