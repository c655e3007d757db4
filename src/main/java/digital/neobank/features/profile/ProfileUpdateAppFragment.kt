/*
 * Shows whether a newer app version exists and lets the user open its update link. When online, it
 * starts a check through the update view model from Koin and observes the result, failure and
 * progress. When offline, it binds the version info cached by the profile repository. A received
 * result is saved as JSON through the profile view model and then bound to the labels. The update
 * button reads that cache, so it only acts after some version info has been stored.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.google.gson.Gson
import app.ui.binding.AnimatedNestedScrollBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.NetworkChecker
import org.koin.android.ext.android.getKoin

class ProfileUpdateAppFragment : BaseFragment<ProfileViewModel, AnimatedNestedScrollBinding>() {


    override fun getRightIconRes(): Int {
        return R.drawable.ic_back
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    private val updateViewModel: UpdateCheckViewModel by lazy {
        getKoin().get<UpdateCheckViewModel>()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes only the checkVersion observers. The failureEvent and progressFlag
        // observers stay tied to the view lifecycle owner.
        updateViewModel.checkVersion.removeObservers(viewLifecycleOwner)
    }

    override fun inflateBinding(): AnimatedNestedScrollBinding = AnimatedNestedScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.update_app_title), Gravity.RIGHT)
        observeUpdateState()
        binding.actionButton.setOnSafeClick { requestAppUpdate() }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { refreshUpdateState(it) }
    }

    /**
     * Online, a fresh version check is started and observed; otherwise the previously
     * saved version info is shown without a network call.
     */
    private fun observeUpdateState() {
        // The network state is read on every call, so a later liveEvent can move the screen from
        // the cached branch to the online one.
        if (getKoin().get<NetworkChecker>().isOnline()) {
            updateViewModel.checkVersion()
            updateViewModel.checkVersion.observe(viewLifecycleOwner, ::handleVersionCheck)
            updateViewModel.failureEvent.observe(viewLifecycleOwner, ::showFailure)
            updateViewModel.progressFlag.observe(viewLifecycleOwner, ::setLoadingVisibility)
        } else {
            // A null cache falls into the up-to-date branch of bindVersionInfo.
            bindVersionInfo(viewModel.profileRepository.getCachedVersionInfo())
        }


    }

    private fun handleVersionCheck(dto: CheckVersionDto?) {
        // A null DTO or a null code returns early, so nothing is saved and the labels keep their
        // previous state.
        dto?.code ?: return
        // For a mandatory update, both back press and the toolbar right icon call finishAffinity,
        // closing the whole task stack instead of returning to the previous screen.
        if (dto.mandatory) {
            registerBackPressCallback { closeAppStack() }
            baseBinding.toolbar.rightImg.setOnSafeClick(::closeAppStackOnConfirm)
        }
        // This runs before saveVersionInfo, so the JSON that requestAppUpdate later reads is
        // written after the clear.
        viewModel.clearUpdateState()
        val versionInfo = Gson().toJson(dto)
        viewModel.saveVersionInfo(versionInfo)
        bindVersionInfo(dto)
    }

    private fun closeAppStack() = requireActivity().finishAffinity()

    private fun closeAppStackOnConfirm() = requireActivity().finishAffinity()

    private fun showFailure(failure: Failure) = handleExceptions(failure, true)

    private fun setLoadingVisibility(isLoading: Boolean) {
        // The shared progress overlay from the base layout follows progressFlag.
        baseBinding.progress.rlProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun requestAppUpdate() {
        // With no cached info, tapping the button does nothing.
        viewModel.profileRepository.getCachedVersionInfo()?.let { updateViewModel.openUpdateLink(it) }
    }

    private fun refreshUpdateState(isActive: Boolean) {
        observeUpdateState()
    }

    /**
     * A null value means no update: the action button is disabled and removed and the divider
     * hidden. A non-null value enables the button and hides the up-to-date label. It also fills
     * the update texts, so versionName "3.0" gives label4 the new_version string followed by a
     * space and "3.0".
     */
    private fun bindVersionInfo(dto: CheckVersionDto?) {
        if (dto == null) {
            binding.label5.text = "${getString(R.string.installed_version)} 2.1.145-myket"
            binding.label1.text = getString(R.string.up_to_date_message)
            binding.actionButton.setButtonEnabled(false)
            binding.actionButton.visibility = View.GONE
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.actionButton.setButtonEnabled(true)
            binding.label1.visibility = View.GONE
            binding.label4.text = buildString {
                append(getString(R.string.new_version))
                append(" ")
                append(dto.versionName)
            }
            binding.label6.text = getString(R.string.update_available_title)
            binding.label3.text = getString(R.string.update_available_description)
            binding.label6.visibility = View.VISIBLE
            binding.label3.visibility = View.VISIBLE
            // The forced-update message is shown even when the update is not mandatory.
            binding.label2.text = dto.forceUpdateMessage
            binding.label5.text = "${getString(R.string.current_version)} 2.1.145-myket"
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
