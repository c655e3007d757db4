/*
 * Shows the app-update screen. On view creation it asks UpdateCheckViewModel to check the version
 * and observes its checkVersion, failureMessage and progressFlag streams through
 * SplashFragmentConsumer objects. The companion's static helpers take the fragment as this_ and
 * act on those results: showing version info, saving the result as JSON through SplashViewModel,
 * taking over back and close for mandatory updates, toggling progress, showing failures and
 * opening the update link after a permission request. The helpers come in near-identical pairs,
 * which differ only in the index they pass to the action objects they create.
 */
package digital.neobank.features.splash

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import app.ui.binding.AnimatedNestedScrollBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.getKoin
import digital.neobank.R

class SplashUpdateAppFragment : BaseFragment<SplashViewModel, AnimatedNestedScrollBinding>() {

    /**
     * Resolved from Koin on first access. It is separate from the fragment's own SplashViewModel
     * (viewModel), which only receives the save and update-available calls.
     */
    private val updateCheckViewModel: UpdateCheckViewModel by lazy {
        getKoin().get()
    }
    override fun inflateBinding() = AnimatedNestedScrollBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_close


    /**
     * Only checkVersion observers are removed explicitly. The other two streams are bound to
     * viewLifecycleOwner and end with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel19().checkVersion.removeObservers(viewLifecycleOwner)
    }

    /**
     * Finishes the whole host activity rather than popping back.
     */
    override fun handleLeftClick() {
        super.handleLeftClick()
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 5 is Gravity.RIGHT: the side of the toolbar that the title takes.
        setToolbar(getString(R.string.update_app_title), Gravity.RIGHT)
        observeViewModel()
    }

    override fun handleRightClick() {
        // The toolbar's right icon (a close icon) closes this screen through the activity's back
        // handling.
        activity?.onBackPressed()
    }

    private fun getViewModel19(): UpdateCheckViewModel {
        return updateCheckViewModel
    }


    /**
     * Both branches start the check and then observe the same three streams. They differ only in
     * the index given to each SplashFragmentConsumer (0–2 versus 3–5), chosen by whether
     * getNotificationAction() returns a value.
     */
    private fun observeViewModel() {
        if (getNotificationAction() != null) {
            getViewModel19().checkVersion()
            getViewModel19().checkVersion.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 0)
            )
            getViewModel19().failureMessage.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 1)
            )
            getViewModel19().progressFlag.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 2)
            )
        } else {
            getViewModel19().checkVersion()
            getViewModel19().checkVersion.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 3)
            )
            getViewModel19().failureMessage.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 4)
            )
            getViewModel19().progressFlag.observe(
                viewLifecycleOwner,
                SplashFragmentConsumer(this, 5)
            )
        }
    }

    companion object {
        /**
         * Asks for image permission; the UpdateAppFunction with index 0 receives the result.
         */
        @JvmStatic
        fun requestImagePermission(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?
        ) {
            this_.requestPermission(
                PermissionType.IMAGE,
                UpdateAppFunction(this_, checkVersionDto, 0)
            )
        }

        @JvmStatic
        fun saveVersionIfRequested(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?,
            isUpdated: Boolean
        ) {
            if (isUpdated) {
                val viewModel = this_.getViewModel19()
                viewModel.openUpdateLink(checkVersionDto!!)
            }
        }

        @JvmStatic
        fun showFailure(this_: SplashUpdateAppFragment, failure: Failure?) {
            // The !! means a null failure throws instead of being ignored.
            this_.handleExceptions(failure!!, true)
        }

        @JvmStatic
        fun setLoadingVisible(
            this_: SplashUpdateAppFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {
                this_.showProgress()
            } else {
                this_.hideProgress()
            }
        }

        /**
         * A non-null code means an update is available. Example: code "x", mandatory false saves
         * and shows the update without touching back or close. With mandatory true, back presses
         * and the toolbar close icon are routed to SplashFragmentAction (indices 2 and 3) instead
         * of their default handling. A null DTO or null code shows the up-to-date state. In every
         * case the action button gets an UpdateAppAction, even when the DTO is null.
         */
        @JvmStatic
        fun handleUpdateDto(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?
        ) {
            if (checkVersionDto?.code != null) {
                if (checkVersionDto.mandatory) {
                    this_.registerBackPressCallback(SplashFragmentAction(this_, 2))
                    val diagRightImage = this_.baseBinding.toolbar.rightImg
                    diagRightImage.setOnDebouncedClickListener(
                        SplashFragmentAction(
                            this_,
                            3
                        )
                    )
                }
                this_.viewModel.onUpdateAvailable()
                // The whole DTO is stored as a Gson JSON string, so renamed properties change the
                // saved keys.
                this_.viewModel.saveCheckVersion(Gson().toJson(checkVersionDto))
                this_.bindVersionInfo(checkVersionDto)
            } else {
                this_.bindVersionInfo(null)
            }
            val actionButton = this_.binding.actionButton
            val action = UpdateAppAction(this_, checkVersionDto, 0)
            actionButton.setOnDebouncedClickListener(action)
        }

        @JvmStatic
        fun requestCameraPermissionForDto(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?
        ) {
            // Same as requestImagePermission, but for camera/video, with callback index 1.
            this_.requestPermission(
                PermissionType.CAMERA_VIDEO,
                UpdateAppFunction(this_, checkVersionDto, 1)
            )
        }

        @JvmStatic
        fun saveVersionIfNeeded(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?,
            isUpdated: Boolean
        ) {
            // Same contract as saveVersionIfRequested: it opens the link only on true and requires
            // a non-null DTO.
            if (isUpdated) {
                val viewModel = this_.getViewModel19()
                viewModel.openUpdateLink(checkVersionDto!!)
            }
        }

        @JvmStatic
        fun finishAppAffinityA(this_: SplashUpdateAppFragment) {
            // finishAffinity closes this activity and the ones below it in the same task that
            // share its affinity.
            this_.requireActivity().finishAffinity()
        }

        @JvmStatic
        fun finishAppAffinityB(this_: SplashUpdateAppFragment) {
            this_.requireActivity().finishAffinity()
        }

        @JvmStatic
        fun showFailureDialog(this_: SplashUpdateAppFragment, failure: Failure?) {
            this_.handleExceptions(failure!!, true)
        }

        @JvmStatic
        fun setLoadingVisibleState(
            this_: SplashUpdateAppFragment,
            isLoading: Boolean
        ) {
            if (isLoading) {
                this_.showProgress()
            } else {
                this_.hideProgress()
            }
        }

        /**
         * Same flow as handleUpdateDto, but it uses SplashFragmentAction indices 0 and 1 and
         * UpdateAppAction index 1.
         */
        @JvmStatic
        fun handleUpdateDtoOptional(
            this_: SplashUpdateAppFragment,
            checkVersionDto: CheckVersionDto?
        ) {
            if (checkVersionDto?.code != null) {
                if (checkVersionDto.mandatory) {
                    this_.registerBackPressCallback(SplashFragmentAction(this_, 0))
                    val diagRightImage = this_.baseBinding.toolbar.rightImg
                    diagRightImage.setOnDebouncedClickListener(
                        SplashFragmentAction(
                            this_,
                            1
                        )
                    )
                }
                this_.viewModel.onUpdateAvailable()
                this_.viewModel.saveCheckVersion(Gson().toJson(checkVersionDto))
                this_.bindVersionInfo(checkVersionDto)
            } else {
                this_.bindVersionInfo(null)
            }
            val actionButton = this_.binding.actionButton
            val action = UpdateAppAction(this_, checkVersionDto, 1)
            actionButton.setOnDebouncedClickListener(action)
        }

        @JvmStatic
        fun finishAppAffinityC(this_: SplashUpdateAppFragment) {
            this_.requireActivity().finishAffinity()
        }

        @JvmStatic
        fun finishAppAffinityD(this_: SplashUpdateAppFragment) {
            this_.requireActivity().finishAffinity()
        }
    }

    /**
     * A non-null DTO enables the action button, hides label1, shows the update title and
     * description, and prints the new version name and the force-update message. A null DTO
     * disables the button, shows the up-to-date message and makes the divider INVISIBLE, so its
     * space is still kept. Both branches print the installed version from a fixed string literal.
     */
    private fun bindVersionInfo(checkVersionDto: CheckVersionDto?) {
        checkVersionDto?.let {
            binding.actionButton.setButtonEnabled(true)
            binding.label1.visibility = View.GONE
            binding.label4.text = getString(R.string.new_version) + " " + it.versionName
            binding.label6.text = getString(R.string.update_available_title)
            binding.label3.text = getString(R.string.update_available_description)
            binding.label6.visibility = View.VISIBLE
            binding.label3.visibility = View.VISIBLE
            binding.label2.text = it.forceUpdateMessage
            binding.label5.text = getString(R.string.current_version) + " 2.1.145-myket"
        } ?: kotlin.run {
            binding.label5.text = getString(R.string.installed_version) + " 2.1.145-myket"
            binding.label1.text = getString(R.string.up_to_date_message)
            binding.actionButton.setButtonEnabled(false)
            binding.divider.visibility = View.INVISIBLE
        }
    }
}
