/*
 * Drives the open-account screen where the user records a face video reading a given sentence,
 * plays it back and submits it. onResume builds a fresh player and wires view-model events. The
 * sentence event sets the prompt and the picker buttons, and the picker's result goes to
 * onVideoPicked. The video URL event loads the clip and switches the layout to its recorded state,
 * and form results either enable submit or show an error. Submitting loads user info, then card
 * types, and navigates to card-type or address-type selection depending on whether any designs
 * came back.
 */
package digital.neobank.features.openAccount

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import digital.neobank.platform.BaseBindingFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled as setEnableState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.databinding.OpenAccountVerifyVideoBinding
import digital.neobank.core.util.CardTypesDtoItem as OpenAccountCardDesignDto
import digital.neobank.core.util.createDialog
import androidx.transition.TransitionManager

class OpenAccountVerifyVideoFragment :
    BaseBindingFragment<OpenAccountViewModel, OpenAccountVerifyVideoBinding>() {

    /**
     * Created anew on every onResume and released and nulled in onStop, so each call on it goes
     * through ?. and does nothing while the fragment is stopped.
     */
    var player: SimpleExoPlayer? = null

    override fun onPause() {
        super.onPause()
    }

    override fun navigationMenuRes(): Int {
        return 0
    }

    override fun createBinding(): OpenAccountVerifyVideoBinding {
        return OpenAccountVerifyVideoBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Releases any player left from an earlier resume before building a new one, so two
        // players never hold resources at once.
        player?.release()
        player = SimpleExoPlayer.Builder(requireActivity()).build()
        binding.video.player = player
        viewModel.loadFormResult()
        viewModel.loadProfile()
        binding.btnSubmitVerifyVideo.setOnClick {
            // The view check skips the tap once the view is gone, since viewLifecycleOwner throws
            // when there is no view.
            if (view != null) {
                viewModel.loadUserInfoWithDefaults()
                viewModel.refreshEvent
                    .observe(viewLifecycleOwner, Observer {
                        onLastDataLoaded(it)
                    })
            }
        }
        // Observers owned by the fragment itself outlive onStop, so each resume removes the
        // earlier ones before adding new, keeping one observer per event.
        viewModel.otpSentEvent.removeObservers(this)
        viewModel.otpSentEvent
            .observe(this, Observer {
                setVideoSource(it)
            })
        // Starting playback also hides the play overlay; nothing here shows it again.
        binding.imgPlayVerifyVideo.setOnClick {
            player?.setPlayWhenReady(true)
            binding.imgPlayVerifyVideo.visibility = View.GONE
        }
        viewModel.identityEvent.removeObservers(this)
        viewModel.identityEvent
            .observe(this, Observer {
                bindSentence(it)
            })
        viewModel.formResultLiveData().removeObservers(this)
        viewModel.formResultLiveData()
            .observe(this, Observer {
                handleFormResult(it)
            })
        // Arrow rotation stands for the panel state: 0 means collapsed, so a tap rotates to 180
        // and shows the panel, and any other angle collapses it; a tap during the 500 ms animation
        // reads an in-between angle, which counts as expanded.
        binding.clPickVerifyVideoCorrectDescription.setOnClick {
            if (binding.imgArrow.rotation == 0F) {
                binding.imgArrow.animate().rotation(180F).setDuration(500).start()
                // The delayed transition must begin before the visibility change so that the
                // change is animated.
                TransitionManager.beginDelayedTransition(binding.expandableView)
                binding.expandableView.visibility = View.VISIBLE
            } else {
                binding.imgArrow.animate().rotation(0F).setDuration(500).start()
                TransitionManager.beginDelayedTransition(binding.expandableView)
                binding.expandableView.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the player created in Y0 and clears the reference.
        player?.release()
        player = null
    }

    override fun backIconRes(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // Requested once per view, unlike the loads in onResume, which repeat on each resume.
        viewModel.loadCardTypes()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3456 is the request code used when opening the video picker
        if (requestCode == 3456) {
            if (resultCode == Activity.RESULT_OK) {
                // Results without the address extra are ignored; a missing sentence id is passed
                // on as an empty string.
                if (data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    val path =
                        data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")!!
                    val sentenceId =
                        data.getStringExtra("EXTRA_PICK_FACE_VIDEO_SENTENCE_ID")
                            ?: ""
                    viewModel.onVideoPicked(path, sentenceId)
                }
            }
        }
    }

    /**
     * Any status other than SUCCESS with a non-null result is cast to DocumentDtoForm and shown as
     * an error; a null result changes nothing.
     */
    private fun handleFormResult(it: GeneralOpenAccountFormResult<*>) {
        if (it.status == GeneralOpenAccountFormStatus.SUCCESS) {
            binding.btnSubmitVerifyVideo.setEnableState(true)
        } else if (it.result != null) {
            showError(it.result as DocumentDtoForm)
        }
    }

    private fun onCardDesignsLoaded(cardDesigns: List<OpenAccountCardDesignDto>?) {
        if (cardDesigns != null) {
            // Returns before requireView, which would throw once the fragment is detached.
            if (!isAdded) {
                return
            }

            // Setting null delivers null back to this method, which the outer null check ignores,
            // so navigation fires once per loaded list.
            viewModel.initialCardTypes.value = null
            // A non-empty list leads to card-type selection with the earlier choice cleared; an
            // empty list goes straight to address-type selection.
            if (cardDesigns.isNotEmpty()) {
                viewModel.setSelectedCardType(null)
                Navigation.findNavController(requireView())
                    .safeNavigate(R.id.action_get_user_video_screen_to_card_type_selection)
            } else {
                Navigation.findNavController(requireView())
                    .safeNavigate(R.id.action_get_user_video_screen_to_address_type_selection)
            }
        }
    }

    private fun bindSentence(it: GenerateOpenAccountSentenceResponse) {
        binding.voiceTextTitle.text = it.sentence
        // Both buttons open the same picker with the request code checked in onActivityResult,
        // passing the current sentence as the prompt; a null sentence becomes empty text.
        binding.btnPickVerifyVideo.setOnClick {
            navigator.openFaceVideoPicker(
                this,
                3456,
                getString(R.string.str_user_video),
                it.sentence ?: "", null, null, true, false, false, null
            )
        }
        binding.btnEditUserVerifyVideo.setOnClick {
            navigator.openFaceVideoPicker(
                this,
                3456,
                getString(R.string.str_user_video),
                it.sentence ?: "", null, null, true, false, false, null
            )
        }
    }

    private fun setVideoSource(url: String?) {
        // Null, empty and ":" values are skipped, leaving the layout in its pick state.
        if (url != null && url != ":" && url != "") {
            // A failure to build or prepare the source is only logged; the layout still switches
            // to its recorded state below.
            try {

                val dataSourceFactory = DefaultDataSourceFactory(
                    requireActivity(),
                    resources.getString(R.string.app_name)
                )
                val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                // Preparing does not start playback; that waits for the play overlay tap, which
                // sets playWhenReady.
                player?.prepare(videoSource)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Asks the parent to bring the submit button into view.
            binding.btnSubmitVerifyVideo.parent?.requestChildFocus(
                binding.btnSubmitVerifyVideo,
                binding.btnSubmitVerifyVideo
            )
            showRecordedState()
        }
    }

    /**
     * Swaps the pick button and camera view for the retry and edit controls and enables submit.
     */
    fun showRecordedState() {
        binding.tryAgain.visibility = View.VISIBLE
        binding.btnPickVerifyVideo.visibility = View.GONE
        binding.amvCameraView.visibility = View.GONE
        binding.btnEditUserVerifyVideo.visibility = View.VISIBLE
        binding.btnSubmitVerifyVideo.setEnableState(true)
    }

    private fun onLastDataLoaded(lastData: GetLastOpenAccountResponse?) {
        // The observer is added after the fetch is requested; LiveData still delivers a value set
        // earlier once the owner is active.
        viewModel.fetchCardTypes()
        viewModel.initialCardTypes
            .observe(viewLifecycleOwner, Observer {
                onCardDesignsLoaded(it)
            })
    }

    fun showError(result: DocumentDtoForm) {
        // Each field is checked in turn and a later error overwrites an earlier message, so the
        // text shown comes from the last failing field in the order body, checksum, data,
        // mimeType, type; if none failed, the message stays empty.
        var msg: String = ""

        if (result.body?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            msg = result.body?.message ?: ""
        }
        if (result.checksum?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            msg = result?.checksum?.message ?: ""
        }
        if (result.data?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            msg = result?.data?.message ?: ""
        }
        if (result.mimeType?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            msg = result?.mimeType?.message ?: ""
        }
        if (result.type?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            msg = result.type?.message ?: ""
        }
        // Held in a variable so the confirm callback can dismiss the dialog; also assigns it
        // before show, so the callback, which runs only on a tap, finds it set.
        var dialog: androidx.appcompat.app.AlertDialog? = null

        requireActivity().createDialog(
            "\u062e\u0637\u0627",
            msg,
            onConfirm = {
                dialog!!.dismiss()
                viewModel.resetForm()
            }, onCancel = {}, icon = R.drawable.error_dialog_icon, confirmText = getString(R.string.confirmLabel), cancelText = null
        ).also { dialog = it }.show()
    }
}
