/*
 * Shows one notification in detail. On view creation the fragment picks a notification id, asks
 * the view model to load it, and renders each emitted MainNotificationModel. It shows the title,
 * description, optional image, date and time, and a call-to-action button that opens the
 * notification's action as a URI. Loading starts only when an id is found.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.core.util.MainNotificationModel
import jg.loadImage
import jg.setDebouncedClickListener
import ki.BaseFragment
import sg.NotificationActionHelper
import ug.FragmentProfileNotificationActionBinding
import yh.ProfileNotificationActionFragmentArgs
import yh.ProfileViewModel
import yh.ProtectedResultListener

class ProfileNotificationActionFragment :
    BaseFragment<ProfileViewModel, FragmentProfileNotificationActionBinding>() {

    private var toolbarColor: Int = 0

    var actionListener: ProtectedResultListener? = null
    var notificationId: String? = null

    override fun getToolbarColor(): Int = toolbarColor

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    private val navigationIcon = R.drawable.ico_back

    override fun getNavigationIcon(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            getString(R.string.notifications),
            5,
            R.color.colorPrimary3
        )

        // An id from notificationAction wins; the navigation arguments are read only when that id
        // is absent.
        notificationId = notificationAction?.id ?: arguments?.let {
            ProfileNotificationActionFragmentArgs.fromBundle(it).notificationId
        }
        if (notificationId != null) {
            viewModel.loadNotification(notificationId!!)
        }

        viewModel.notification.observe(viewLifecycleOwner) { showNotification(this, it) }
    }

    override fun inflateBinding() = FragmentProfileNotificationActionBinding.inflate(layoutInflater)

    companion object {

        fun showNotification(
            _this: ProfileNotificationActionFragment,
            notification: MainNotificationModel
        ) = _this.bindNotification(notification)
    }

    private fun bindNotification(notification: MainNotificationModel) {
        val action = NotificationActionHelper.findAction(notification.action ?: "")
        // Button visibility is decided in three ordered steps. It is hidden for unsupported types
        // and hidden for "notification-detail". It is then made visible whenever the action
        // contains "https", so that last rule overrides both earlier ones.
        if (!NotificationActionHelper.isSupportedType(action?.actionType))
            binding.btnNotificationCallToAction.visibility = View.GONE

        binding.tvTitle.text = notification.title
        if (action?.actionType == "notification-detail")
            binding.btnNotificationCallToAction.visibility = View.GONE
        // An empty image URL leaves the image view unchanged.
        if (notification.imageUrl.isNotEmpty())
            binding.imgStatus.loadImage(notification.imageUrl, 5)
        binding.tvDescription.text = notification.description
        // A null dateTime becomes three spaces, which split into four empty strings, so indexes 0
        // and 1 exist and date and time show blank. A value like "d t" gives "d" and "t".
        val dateTime = notification.dateTime ?: "   "
        binding.tvDate.text = dateTime.split(" ")[0]
        binding.tvTime.text = dateTime.split(" ")[1]
        if (notification.action?.contains("https") == true) binding.btnNotificationCallToAction.visibility = View.VISIBLE
        binding.btnNotificationCallToAction.setDebouncedClickListener {
            // A null or empty action makes the click do nothing. Otherwise the action string is
            // opened as an ACTION_VIEW intent for whatever app handles that URI.
            if (!notification.action.isNullOrEmpty()) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(notification.action)
                startActivity(intent)
            }
        }
    }
}
