/*
 * Hosts a navigation graph and, when created, picks the screen to show from the extras on the
 * launching intent: face photo, evidence photo, vertical evidence photo, face video, or a face
 * image or video confirmation. Each matching extra pops the current destination and then navigates
 * to its fragment, so if several extras are present the last matching check decides the screen.
 * The deaf flag starts from the view model's disability type, can be overridden by EXTRA_IS_DEAF,
 * and is written back to the intent so fragments reading the activity intent see the resolved
 * value. On resume, a sign-in dialog is shown when there is no auth token and the intent marks the
 * user as logged in.
 */
package digital.neobank.features.pickPhoto

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import app.ui.binding.SimpleLinearBinding
import digital.neobank.features.profile.DisabilityType
import digital.neobank.features.register.SignInFragment2
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity

class PickPhotoActivity :
    BaseViewModelActivity<PickPhotoViewModel, SimpleLinearBinding>() {


    /**
     * Up navigation goes through the navHostFragment controller, so the toolbar arrow walks back
     * through the graph's back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    fun checkPendingDialog() {
        pendingDialog?.isShowing
    }


    override fun onLateInit() {
        super.onLateInit()
        onBackPressed()
    }

    override fun createBinding(): SimpleLinearBinding {
        return SimpleLinearBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The graph is set before the navigate calls below, which look up their destination ids in
        // it.
        Navigation.findNavController(this, R.id.navHostFragment).setGraph(R.navigation.defaultStyle)
        try {

            val androidApplication = (application as AndroidApplication)
            androidApplication.registerLockScreenReceiver()

        } catch (e: Exception) {
        }
        // The view model's disability type gives the default, and an explicit EXTRA_IS_DEAF
        // overrides it. For example, a DEAF user launched with EXTRA_IS_DEAF=false gets the
        // standard video screen.
        val isDeaf = this.viewModel.getDisabilityType() == DisabilityType.DEAF
        var isDeafState = isDeaf
        if(intent.hasExtra("EXTRA_IS_DEAF"))
            isDeafState = intent.getBooleanExtra("EXTRA_IS_DEAF", false)

        intent.putExtra("EXTRA_IS_DEAF", isDeafState)
        val flowBundle = intent.getBundleExtra("EXTRA_FROM_WHICH_FLOW")
        flowBundle?.getSerializable("EXTRA_FROM_WHICH_FLOW_ENUM")

        if (intent.hasExtra(
                "EXTRA_PICK_FACE_IMAGE_TITLE"
            )
        ) {
            // The pop drops the start destination, or the screen chosen by an earlier matching
            // extra, so Back from the new screen does not return to it.
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.pickFaceImageFragment)
        }
        if (intent.hasExtra(
                "EXTRA_PICK_EVIDENCE_IMAGE_TITLE"
            )
        ) {
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.pickEvidenceImageFragment)
        }
        if (intent.hasExtra(
                "EXTRA_PICK_VERTICAL_EVIDENCE_IMAGE_TITLE"
            )
        ) {
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.pickVerticalEvidenceImageFragment)
        }
        if (intent.hasExtra(
                "EXTRA_PICK_FACE_VIDEO_TITLE"
            )
        ) {

            // The resolved deaf state, not the raw intent extra, selects between the deaf and
            // standard video capture screens.
            if (isDeafState) {
                Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
                Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.pickFaceVideoDeafFragment)
            } else {
                Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
                Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.pickFaceVideoFragment)
            }

        }

        if (intent.hasExtra(
                "EXTRA_CONFIRM_FACE_IMAGE_TITLE"
            )
        ) {
            // Only the address is forwarded. If EXTRA_CONFIRM_FACE_IMAGE_ADDRESS is absent,
            // getStringExtra gives null and null is stored in the bundle.
            val bundle1 = Bundle()
            bundle1.putString(
                "EXTRA_CONFIRM_FACE_IMAGE_ADDRESS", intent.getStringExtra(
                    "EXTRA_CONFIRM_FACE_IMAGE_ADDRESS"
                )
            )
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment).navigate(
                R.id.confirmFaceImageFragment,
                bundle1
            )

        }

        if (intent.hasExtra(
                "EXTRA_CONFIRM_FACE_VIDEO_TITLE"
            )
        ) {
            // This works like the face image case, with the video address passed under its own key
            // to the video confirmation screen.
            val bundle1 = Bundle()
            bundle1.putString(
                "EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS", intent.getStringExtra(
                    "EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS"
                )
            )
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment).navigate(
                R.id.confirmFaceVideoFragment,
                bundle1
            )

        }


    }

    override fun onPause() {
        super.onPause()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Launches from the forget-password flow skip the sign-in check entirely.
        if (intent?.extras?.getBoolean("EXTRA_IS_FROM_FORGET_PASSWORD", false) != true) {
            // Without an auth token a logged-in user has to sign in again
            if (((this.application as AndroidApplication).authToken == null || (this.application as AndroidApplication).authToken == "")
                && intent.hasExtra("EXTRA_IS_LOGGED_IN")
                && intent?.extras?.getBoolean("EXTRA_IS_LOGGED_IN", true) == true
            ) {
                // The activity registers itself as the completion listener for the dialog. The
                // early return skips the pending dialog check below.
                SignInFragment2.createFragment().apply {
                    this.setSignInCompletionListener(this@PickPhotoActivity)
                    this.show(supportFragmentManager, "")
                }
                return
            }
        }

        pendingDialog?.isShowing
    }

}
