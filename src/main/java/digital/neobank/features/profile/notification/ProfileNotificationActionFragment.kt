/*
 * Shows the details of one notification. The id is taken from getNotificationAction() first, or
 * else from the navigation arguments, and the view model is asked to fetch it. Each value its live
 * data emits is then written into the binding by bindNotification. The action button is hidden for
 * unsupported or "notification-detail" deep links and shown again for actions starting with
 * "https". On a debounced click it opens the action as an ACTION_VIEW intent, and the toolbar's
 * right icon goes back.
 */
package digital.neobank.features.profile.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LottieScreenBinding3
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.MainNotificationModel
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import deeplink.DeepLinkParser
import digital.neobank.R

class ProfileNotificationActionFragment : BaseFragment<ProfileViewModel, LottieScreenBinding3>() {

    companion object {
        private fun bindNotification(
            fragment: ProfileNotificationActionFragment,
            notificationModel: MainNotificationModel,
        ) {
            // A null action is parsed as an empty string, and the parse result may be null, so the
            // type checks below use safe calls.
            val actionModel = DeepLinkParser.parse(notificationModel.action ?: "")
            if (!DeepLinkParser.isSupported(actionModel?.actionType))
                fragment.binding.buttonOne.visibility = View.GONE
            fragment.binding.textFour.text = notificationModel.title
            // the detail screen itself is the target, so no call-to-action
            if (actionModel?.actionType == "notification-detail") {
                fragment.binding.buttonOne.visibility = View.GONE
            }

            if (notificationModel.imageUrl.isNotEmpty())
                fragment.binding.animationView.loadUrlImage(
                    notificationModel.imageUrl,
                    5,
                )

            fragment.binding.textTwo.text = notificationModel.description
            // dateTime holds the date and the time separated by a space
            fragment.binding.textOne.text = (notificationModel.dateTime ?: "   ").split(" ")[0]
            fragment.binding.textThree.text =
                (notificationModel.dateTime ?: "   ").split(" ")[1]

            // This runs after the hiding checks, so an https action shows the button again even if
            // it was hidden above.
            if (notificationModel.action?.startsWith("https") == true) {
                fragment.binding.buttonOne.visibility = View.VISIBLE
            }
            // The listener is set on every bind, whatever the button's visibility.
            fragment.binding.buttonOne.setOnDebouncedClickListener {
                openActionUrl(notificationModel, fragment)
            }
        }

        private fun openActionUrl(
            notificationModel: MainNotificationModel,
            fragment: ProfileNotificationActionFragment,
        ) {
            // Nothing happens for a null or empty action.
            if (!notificationModel.action.isNullOrEmpty()) {
                val actionIntent = Intent(Intent.ACTION_VIEW)
                actionIntent.data = Uri.parse(notificationModel.action)
                fragment.startActivity(actionIntent)
            }
        }
    }

    var notificationId: String? = null
    private val layoutRes = R.drawable.ic_toolbar_right


    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = layoutRes

    var callback: ProfileNotificationListener? = null
    override fun inflateBinding() = LottieScreenBinding3.inflate(layoutInflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getString(R.string.text_details)) {
            setToolbar(this, Gravity.RIGHT, R.drawable.ic_toolbar)
        }

        // The notification action's id wins, and the navigation arguments are read only when that
        // id is null.
        notificationId = getNotificationAction()?.id
            ?: arguments?.let { bundle -> ProfileNotificationActionFragmentArgs.fromBundle(bundle).notificationId }

        notificationId?.let {
            viewModel.fetchNotification(it)
        }


        // The observer is tied to the view lifecycle, and each emission rebinds the whole screen.
        viewModel.getNotificationLiveData().observe(viewLifecycleOwner, ::bindNotificationFromFragment)
    }


    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun bindNotificationFromFragment(notificationModel: MainNotificationModel) {
        bindNotification(this, notificationModel)
    }

}
