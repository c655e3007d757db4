/*
 * Lets the user attach a face video for a card renewal request, upload it, preview what the server
 * returns and then move on to the confirm screen. onResume builds a fresh player and wires the
 * clicks and observers. The clearLive result supplies the sentence to read and arms the pick and
 * edit buttons, which open the video picker with request code 23. The picked path comes back in
 * onActivityResult and is uploaded through the view model. The upload result feeds
 * onVideoUploaded, which prepares the player and swaps the screen into preview mode. onStop
 * releases the player, and the next onResume replaces it.
 */
package digital.neobank.features.myCards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.features.myCards.RenewCardVerifyVideoFragmentArgs
import digital.neobank.features.myCards.RenewCardVerifyVideoFragmentDirections
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import digital.neobank.databinding.FragmentRenewCardVerifyVideoBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled as enableView
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.SimpleExoPlayer
import androidx.transition.TransitionManager

class RenewCardVerifyVideoFragment : BaseFragment<EditBankCardViewModel, FragmentRenewCardVerifyVideoBinding>() {

    /**
     * Holds the player for the current resume cycle. It is null until the first onResume, and it
     * keeps pointing at the released instance between onStop and the next onResume.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Swaps the pick controls for the preview, shows the edit button and enables submit. It is
     * called only from onVideoUploaded, once a usable URL has arrived.
     */
    fun showVideoPreview() {
        binding.layoutVerifyVideoPreview.visibility = View.VISIBLE
        binding.btnPickVerifyVideo.visibility = View.GONE
        binding.layoutPickVerifyVideoHint.visibility = View.GONE
        binding.btnEditUserVerifyVideo.visibility = View.VISIBLE
        binding.btnSubmitVerifyVideo.enableView(true)
    }

    override fun onResume() {
        super.onResume()

        // The player is built here and released in onStop, so every use goes through the nullable
        // reference.
        player?.release()
        player = SimpleExoPlayer.Builder(requireActivity()).build()
        binding.playerViewVerifyVideo.player = player

        binding.btnSubmitVerifyVideo.setOnSafeClickListener {
            // With no fragment arguments, an empty request id is still passed to the confirm
            // screen.
            val requestId =
                arguments?.let { RenewCardVerifyVideoFragmentArgs.fromBundle(it).requestId } ?: ""

            val action = RenewCardVerifyVideoFragmentDirections.actionRenewCardVideoScreenToConfirmScreen(requestId)
            // The view check skips navigation once the view is gone. Any exception from navigate
            // is printed and swallowed, so the user simply stays on this screen.
            if (view != null) {
                try {
                    Navigation.findNavController(requireView()).navigate(action)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        // The fragment itself is the lifecycle owner here, so observers outlive a pause. Removing
        // them first keeps each onResume from stacking another copy of the same observer.
        viewModel.uploadRenewCardVideoResult().removeObservers(this)
        viewModel.uploadRenewCardVideoResult().observe(this, Observer { result -> onVideoUploaded(result) })

        binding.imgPlayVerifyVideo.setOnSafeClickListener {
            // Playback starts only if onVideoUploaded has prepared the player; the play icon hides
            // either way.
            player?.setPlayWhenReady(true)
            binding.imgPlayVerifyVideo.visibility = View.GONE
        }

        viewModel.clearLive.removeObservers(this)
        viewModel.clearLive.observe(this, Observer { result -> onRenewCardLoaded(result) })
        // Keeps a second observer on the upload result that does nothing with it.
        viewModel.uploadRenewCardVideoResult().observe(this, Observer { })

        binding.clPickVerifyVideoCorrectDescription.setOnSafeClickListener {
            // The arrow's rotation is the toggle state: 0 means collapsed and expands to 180,
            // anything else collapses back to 0, each over 500 ms.
            if (binding.imgVerifyVideoCorrectDescriptionArrow.rotation == 0f) {
                binding.imgVerifyVideoCorrectDescriptionArrow.animate().rotation(180f).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.layoutVerifyVideoCorrectDescription)
                binding.layoutVerifyVideoCorrectDescription.visibility = View.VISIBLE
            } else {
                binding.imgVerifyVideoCorrectDescriptionArrow.animate().rotation(0f).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.layoutVerifyVideoCorrectDescription)
                binding.layoutVerifyVideoCorrectDescription.visibility = View.GONE
            }
        }
    }

    /**
     * Releasing here frees the decoder while the screen is hidden; onResume builds a new player
     * before it is used again.
     */
    override fun onStop() {
        super.onStop()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_renew_card)
        setToolbarTitle(title)
    }

    override fun createBinding(): FragmentRenewCardVerifyVideoBinding =
        FragmentRenewCardVerifyVideoBinding.inflate(layoutInflater)

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onNavigationIconClicked() {
        activity?.onBackPressed()
    }

    override fun navigationMenuRes(): Int = 0

    /**
     * The result is uploaded only for request code 23 with RESULT_OK and the path extra present.
     * The request id comes from the arguments, or is empty when there are none.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 23 matches the code passed to openFaceVideoPicker below; other results
        // are ignored.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            data?.let { iData ->
                if (iData.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    val videoPath = iData.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    val requestId = arguments?.let { RenewCardVerifyVideoFragmentArgs.fromBundle(it).requestId } ?: ""
                    viewModel.uploadRenewCardVideo(requestId, videoPath!!)
                }
            }
        }
    }

    /**
     * Submit is re-enabled for every emission, even a null one. The preview appears only for a
     * non-null URL that is neither ":" nor empty.
     */
    private fun onVideoUploaded(result: UploadRenewCardVideoResult?) {
        binding.btnSubmitVerifyVideo.enableView(true)

        result?.let {
            val uploadVideoUrl = it.uploadVideoUrl
            if (uploadVideoUrl != null && uploadVideoUrl != ":" && uploadVideoUrl != "") {
                try {
                    // Produces DataSource instances through which media data is loaded.
                    val dataSourceFactory = DefaultDataSourceFactory(
                        requireActivity(),
                        resources.getString(R.string.app_name)
                    )
                    // This is the MediaSource representing the media to be played.
                    val videoSource =
                        ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(Uri.parse(uploadVideoUrl)))
                    // Prepare the player with the source.
                    player?.prepare(videoSource)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The preview is shown even if building the media source threw, in which case the
                // player stays unprepared.
                showVideoPreview()
            }
        }
    }

    /**
     * A null result changes nothing. Otherwise the sentence is shown and both buttons open the
     * same picker call, passing the sentence or an empty string, before the view model is told the
     * result has been shown.
     */
    private fun onRenewCardLoaded(result: ReqeustRenewCardResult?) {
        result?.let {
            binding.tvVerifyVideoSentence.text = it.sentence

            binding.btnPickVerifyVideo.setOnSafeClickListener {
                navigator.openFaceVideoPicker(
                    this, 23,
                    resources.getString(R.string.str_user_video), it.sentence ?: "", null, null, true, false, false, null
                )
            }

            binding.btnEditUserVerifyVideo.setOnSafeClickListener {
                navigator.openFaceVideoPicker(
                    this, 23,
                    resources.getString(R.string.str_user_video), it.sentence ?: "", null, null, true, false, false, null
                )
            }

            viewModel.onRenewCardResultShown()
        }
    }
}
