/*
 * Hosts the my-cards navigation graph and picks its first screen from the launching intent: a
 * notification action, one of several intent extras, or a default card screen. Start screens are
 * opened through navigateTo, which rebuilds the graph before navigating. The follow-open-account
 * renew path starts a renew request in the view model and observes clearLive. It then asks for
 * camera video permission and opens a face video picker with request code 3, whose result
 * onActivityResult turns into navigation or finishing. onNewIntent passes a top-up deep link's
 * success flag back to the view model.
 */
package digital.neobank.features.myCards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.databinding.ActivityMyCardsBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.platform.BaseViewModelActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CardsViewModel carries the renew state (clearLive, cardNo, loading flags) shared by the intent
 * branches, the permission step and the picker dialog.
 */
class MyCardsActivity : BaseViewModelActivity<CardsViewModel, ActivityMyCardsBinding>() {

    override fun createBinding() = ActivityMyCardsBinding.inflate(layoutInflater)

    /**
     * Sets the graph again and pops the start destination that setGraph pushed, then runs actionId
     * with args. The chosen screen therefore replaces the graph's default start instead of
     * stacking above it. The NavHostFragment with id myCardsHostFragment must already exist in the
     * layout, or the cast fails.
     */
    private fun navigateTo(actionId: Int, args: Bundle) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.myCardsHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.run {
            setGraph(R.navigation.graph_my_cards_activity)
            popBackStack()
            navigate(actionId, args)
        }
    }

    /**
     * Up navigation uses the same host controller that navigateTo configured.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.myCardsHostFragment).navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 3, the face video picker opened by showRenewCardDialog, is handled.
        // Any non-OK result closes the activity. A successful result carrying the video extra
        // moves on to face exposure preparation, and one without that extra leaves the screen
        // unchanged.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                data?.run {
                    if (hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                        val faceVideoPath = getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                        navigateTo(R.id.faceExposurePreparationFragment, Bundle())
                    }
                }
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Branches are tested in order and the first match wins, so a notification action outranks
        // every extra. For example, an intent with both EXTRA_BANK_CARD_MANAGEMENT and
        // EXTRA_FOLLOW_RENEW_CARD_ID opens the card screen without followRenewId.
        val notificationAction = handleNotificationIntent()

        if (notificationAction != null) {
            viewModel.triggerRefresh()
            // A null action id is passed as an empty string, so followRenewId is always present.
            navigateTo(R.id.newCardDeliveryFragment, bundleOf("followRenewId" to (notificationAction.id ?: "")))
        } else if (intent.hasExtra("EXTRA_BANK_CARD_ACTIVATION")) {
            navigateTo(R.id.newCardDeliveryFragment, Bundle())
        } else if (intent.hasExtra("EXTRA_BANK_CARD_MANAGEMENT")) {
            navigateTo(R.id.myCardsDestinationFragment, Bundle())
        } else if (intent.hasExtra("EXTRA_BANK_CARD_MANAGEMENT_RENEW_CARD")) {
            navigateTo(R.id.newCardDeliveryFragment, Bundle())
        } else if (intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")) {
            val followRenewCardId = intent.getStringExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID")
            // An extra pop on the current controller runs before navigateTo rebuilds the graph.
            Navigation.findNavController(this, R.id.myCardsHostFragment).popBackStack()
            navigateTo(R.id.renewCardNationalCodeFragment, bundleOf("renewRequestId" to followRenewCardId))
        } else if (intent.hasExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID")) {
            val followRenewCardId = intent.getStringExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID")
            // This branch does not navigate; the busy flags stay set until checkRenewRequest stops
            // loading. Removing this activity's observers first leaves one checkRenewRequest
            // callback on clearLive.
            viewModel.run {
                setProgressFlag(true)
                setBusy(true)
                requestRenewCard(followRenewCardId.orEmpty())
                val activity = this@MyCardsActivity
                clearLive.removeObservers(activity)
                clearLive.observe(activity) { result -> checkRenewRequest(result) }
            }
        } else if (intent.hasExtra("EXTRA_FOLLOW_RENEW_CARD_ID")) {
            val followRenewCardId = intent.getStringExtra("EXTRA_FOLLOW_RENEW_CARD_ID")
            Navigation.findNavController(this, R.id.myCardsHostFragment).popBackStack()
            navigateTo(R.id.myCardsDestinationFragment, bundleOf("followRenewId" to followRenewCardId))
        } else {
            if (intent.hasExtra("EXTERA_SELECT_BANK_CARD_TITLE")) {
                // The !! throws if the extra is present but getStringExtra yields null, such as
                // for a non-string value.
                viewModel.title = intent.getStringExtra("EXTERA_SELECT_BANK_CARD_TITLE")!!
            }

            if (intent.hasExtra("EXTERA_BANK_CARD_RESULT_MODE")) {
                navigateTo(R.id.autoPasswordBottomSheetFragment, Bundle())
            } else if (intent.hasExtra("EXTRA_BANK_CARD_MODEL")) {
                // The navigator's openCardPin: the card's PIN tabs as the only screen, so leaving them closes the activity.
                navigateTo(R.id.card_pins_graph, bundleOf("bankCardDto" to Gson().toJson(intent.getParcelableExtra<BankCardDto>("EXTRA_BANK_CARD_MODEL")), "finishActivity" to true))
            } else {
                navigateTo(R.id.myCardsDestinationFragment, Bundle())
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.let {
            val uriData: Uri? = it.data
            // Only the renew-card wallet top-up deep link is acted on. A missing success parameter
            // falls back to false, so the view model gets false rather than null here.
            if (uriData != null && uriData.toString().startsWith("exampleapp://renew-card-charge-wallet-topup")) {
                val status: Boolean? = intent.data?.getBooleanQueryParameter("success", false)

                viewModel.postUpdate(status)

            }
        }

    }

    /**
     * Passes the renew-card flow enum and viewModel.cardNo to the picker. The dialog message is
     * the sentence of the current ReqeustRenewCardResult in clearLive, or empty when there is
     * none.
     */
    private fun showRenewCardDialog() {
        val args = Bundle()
        args.putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.RENEW_CARD)
        args.putString("ECTERA_REQUEST_ID", viewModel.cardNo)

        // Request code 3 brings the recorded video back to onActivityResult.
        navigator.openFaceVideoPickerForResult(
            this@MyCardsActivity,
            3,
            resources.getString(R.string.renew_card_dialog_title),
            ((viewModel.clearLive.value as ReqeustRenewCardResult?)?.sentence ?: ""),
            getString(R.string.renew_card_dialog_primary_action),
            getString(R.string.renew_card_dialog_secondary_action),
            true,
            false,
            null,
            args,
        )
    }

    /**
     * A null result only ends loading. Otherwise permission is requested on the main thread and
     * loading stops 600 ms later, whether or not the dialog has appeared by then.
     */
    private fun checkRenewRequest(result: ReqeustRenewCardResult?) {
        when {
            result == null -> {
                viewModel.stopLoading()
            }

            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    requestCameraPermission()
                    delay(600L)
                    viewModel.stopLoading()
                }
            }
        }
    }

    /**
     * showRenewCardDialog is reached only through this CAMERA_VIDEO permission callback.
     */
    private fun requestCameraPermission() {
        executePermission(PermissionType.CAMERA_VIDEO) { showRenewCardDialog() }
    }
}
