/*
 * Shows whether a newer app version is available and lets the user start the update. On view
 * creation and on every refresh event from the hosting activity, loadVersionInfo asks
 * AppUpdateViewModel for a version check when hasInternet() returns non-null, and otherwise shows
 * the version cached in ProfileViewModel. A result with a code is cached there as JSON and
 * rendered, and the confirm button passes that cached version to startUpdate. The observersAdded
 * flag keeps observers to one set per view and is cleared in onDestroyView.
 */
package digital.neobank.features.profile

import ag.BaseActivity
import ag.BaseBindingFragment
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AppUpdateViewModel
import digital.neobank.features.splash.CheckVersionDto
import fe.applyTextStyle
import fe.setButtonEnabled
import fe.setSafeOnClickListener
import me.FragmentProfilePrivacyUpdateAppBinding
import org.koin.android.ext.android.inject
import rf.ProfileViewModel

class ProfilePrivacyUpdateAppFragment : BaseBindingFragment<ProfileViewModel, FragmentProfilePrivacyUpdateAppBinding>() {

    /**
     * Runs the check and the update; the last result is cached in profileViewModel, not here.
     */
    private val viewModel: AppUpdateViewModel by inject()

    /**
     * Stops repeat calls to loadVersionInfo on refresh from adding duplicate observers; it is
     * reset when the view is destroyed so a new view registers again.
     */
    private var observersAdded = false

    override fun inflateBinding() = FragmentProfilePrivacyUpdateAppBinding.inflate(layoutInflater)

    override fun getTitleId() = 0

    override fun getNavigationIcon() = R.drawable.ico_back

    override fun onBackPress() {
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.getCheckVersionResult().removeObservers(viewLifecycleOwner)
        observersAdded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_update_app_confirm))
        loadVersionInfo()

        binding.tvOptionalDialogTitle.applyTextStyle(requireActivity())
        binding.tvOptionalDialogDescriptionTitle.applyTextStyle(requireActivity())

        binding.btnOptionalDialogConfirm.setSafeOnClickListener {
            // Reads the cached version, not the latest LiveData value, so nothing happens until a
            // check has been saved.
            profileViewModel.getCheckVersion()?.let { viewModel.startUpdate(it) }
        }

        // Reload the version info whenever the activity signals a refresh
        (activity as BaseActivity<*>).getRefreshEvent().observe(viewLifecycleOwner) { onRefreshTriggered(it) }
    }

    private fun onVersionChecked(result: CheckVersionDto?) {
        // A result without a code is ignored, and the screen keeps whatever it showed before.
        if (result?.code != null) {
            // A mandatory update closes the app instead of going back
            if (result.mandatory) {
                // Back navigation and the toolbar's right button both end every activity in the
                // task, so leaving this screen exits the app.
                setOnBackAction {
                    requireActivity().finishAffinity()
                }

                baseBinding.baseToolbar.rightRel.setSafeOnClickListener {
                    requireActivity().finishAffinity()
                }
            }
            // Replacing the cache lets the offline path and the confirm button use this result.
            profileViewModel.clearCheckVersion()
            profileViewModel.saveCheckVersion(Gson().toJson(result))
            showVersionInfo(result)
        }
    }

    private fun onFailure(failure: Failure) {
        handleFailure(failure, true)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) baseBinding.loadingLayout.visibility = View.VISIBLE
        else baseBinding.loadingLayout.visibility = View.GONE
    }

    /**
     * The event's Boolean is not used; every signal reloads.
     */
    private fun onRefreshTriggered(result: Boolean?) {
        loadVersionInfo()
    }

    private fun showVersionInfo(version: CheckVersionDto?) {
        // A null version means no newer one is known, so the button is disabled and the
        // description is hidden while still keeping its space.
        if (version != null) {
            binding.btnOptionalDialogConfirm.setButtonEnabled(true)
            binding.optionalDialogDescriptionContainer.visibility = View.VISIBLE
            binding.tvUpdateAppTitle.text = getString(R.string.str_profile_update_app_title)
            binding.tvOptionalDialogDescription.text = version.forceUpdateMessage
            binding.tvOptionalDialogDescriptionTitle.text = getString(R.string.str_new_version_specs_title) + " " + version.versionName
            binding.tvOptionalDialogTitle.text = getString(R.string.str_new_version) + " " + version.versionName
        } else {
            // No newer version known: show the installed one
            binding.tvOptionalDialogTitle.text = getString(R.string.str_version) + " 1.0.78-cafebazaar"
            binding.tvUpdateAppTitle.text = getString(R.string.str_profile_update_last_version)
            binding.btnOptionalDialogConfirm.setButtonEnabled(false)
            binding.optionalDialogDescriptionContainer.visibility = View.INVISIBLE
        }
    }

    private fun loadVersionInfo() {
        // Offline, the update view model is not queried, and the cached version from an earlier
        // check is shown, or the latest-version state when nothing is cached.
        if (hasInternet() != null) {
            viewModel.checkVersion()
            // Observers are added once per view lifecycle; later refreshes reuse them.
            if (!observersAdded) {
                observersAdded = true
                viewModel.getCheckVersionResult().observe(viewLifecycleOwner) { onVersionChecked(it) }
                viewModel.getLoading().observe(viewLifecycleOwner) { onLoadingChanged(it) }
                viewModel.getFailure().observe(viewLifecycleOwner) { onFailure(it) }
            }
        } else {
            showVersionInfo(profileViewModel.getCheckVersion())
        }
    }
}
