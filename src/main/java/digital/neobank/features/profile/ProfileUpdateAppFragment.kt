package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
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
        updateViewModel.checkVersionLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun inflateBinding(): AnimatedNestedScrollBinding = AnimatedNestedScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.updateAppTitle), 5)
        observeUpdateState()
        binding.btnOptionalDialogConfirm.setOnSafeClick { requestAppUpdate() }
        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner) { refreshUpdateState(it) }
    }

    /**
     * With pages set, a fresh version check is started and observed; otherwise the previously
     * saved version info is shown without a network call.
     */
    private fun observeUpdateState() {
        if (pages != null){
            updateViewModel.checkVersion()
            // Observers are bound to the view lifecycle, so repeat calls from refreshUpdateState
            // add further observers on the same view.
            updateViewModel.checkVersionLiveData.observe(viewLifecycleOwner, ::handleVersionCheck)
            updateViewModel.failureEvent.observe(viewLifecycleOwner, ::showFailure)
            updateViewModel.progressFlag.observe(viewLifecycleOwner, ::setLoadingVisibility)
        } else {
            bindVersionInfo(viewModel.getVersionInfo())
        }


    }

    private fun handleVersionCheck(dto: CheckVersionDto?) {
        // A response without a code is treated as no update and leaves the screen unchanged.
        dto?.code ?: return
        // For a mandatory update, back navigation and the header back icon close the whole task
        // instead of returning to the app.
        if (dto.mandatory) {
            onBackPressRegistered { closeAppStack() }
            baseBinding.includeHeader.rightImg.setOnSafeClick(onClick = ::closeAppStackOnConfirm)
        }
        viewModel.clearUpdateState()
        // The check result is stored as JSON so requestAppUpdate can read it back later through
        // getVersionInfo.
        val versionInfo = Gson().toJson(dto)
        viewModel.saveVersionInfo(versionInfo)
        bindVersionInfo(dto)
    }

    private fun closeAppStack() = requireActivity().finishAffinity()

    private fun closeAppStackOnConfirm() = requireActivity().finishAffinity()

    private fun showFailure(failure: Failure) = baseShowFailure(failure, logout = true)

    private fun setLoadingVisibility(isLoading: Boolean) {
        baseBinding.loading.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun requestAppUpdate() {
        // Nothing happens if no version info was saved.
        viewModel.getVersionInfo()?.let { updateViewModel.openUpdateLink(it) }
    }

    /**
     * Any live event, whatever its value, re-runs the version check.
     */
    private fun refreshUpdateState(isActive: Boolean) {
        observeUpdateState()
    }

    private fun bindVersionInfo(dto: CheckVersionDto?) {
        // A null DTO means no update is available, so the update button is disabled and hidden.
        if (dto == null) {
            binding.versionText.text = "${getString(R.string.installedVersionLabel)} 2.1.145-myket"
            binding.container.text = getString(R.string.appUpToDate)
            binding.btnOptionalDialogConfirm.setButtonEnabled(false)
            binding.btnOptionalDialogConfirm.visibility = View.GONE
            binding.updateImage.visibility = View.INVISIBLE
        } else {
            binding.btnOptionalDialogConfirm.setButtonEnabled(true)
            binding.container.visibility = View.GONE
            // For example, version name "3.0" gives the header title followed by " 3.0".
            binding.headerTitle.text = buildString {
                append(getString(R.string.newVersionTitle))
                append(" ")
                append(dto.versionName)
            }
            binding.subtitleText.text = getString(R.string.updateSubtitle)
            binding.messageText.text = getString(R.string.updateDescription)
            binding.subtitleText.visibility = View.VISIBLE
            binding.messageText.visibility = View.VISIBLE
            binding.forceUpdateText.text = dto.forceUpdateMessage
            binding.versionText.text = "${getString(R.string.currentVersionLabel)} 2.1.145-myket"
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
