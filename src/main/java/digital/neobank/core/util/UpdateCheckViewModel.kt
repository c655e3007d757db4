/*
 * Checks the app version and provides the update link for it through one LiveData stream.
 * checkVersion and downloadUpdate both launch on the main dispatcher in the injected scope and
 * raise the progress flag. Each then calls AppUpdateApi and folds the result: a failure goes to
 * onFailure, and a success is published to checkVersionLiveData. downloadUpdate also stores a new
 * base URL first. An observer of checkVersion then passes the received CheckVersionDto to
 * openUpdateLink, which picks how to open the URL.
 */
package digital.neobank.core.util

import android.content.Context
import androidx.lifecycle.LiveData
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.util.livedata.EventLiveData
import digital.neobank.features.UpdateApp.AppUpdateApi
import digital.neobank.features.UpdateApp.BaseUrlVersion
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.features.splash.UpdateLinkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import digital.neobank.navigation.AppFlowNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UpdateCheckViewModel(
    private val coroutineScope: CoroutineScope,
    private val activityNavigation: AppFlowNavigator
) : BaseViewModel(), KoinComponent {

    /**
     * Both dependencies are resolved from Koin only on first access, so Koin must be able to
     * supply AppUpdateApi and Context before any public method runs.
     */
    private val updateAppService: AppUpdateApi by lazy { get() }
    private val context: Context by lazy { get() }

    /**
     * checkVersion and downloadUpdate both publish into this one stream, so observers cannot tell
     * which call produced a value.
     */
    private val checkVersionLiveData = EventLiveData<CheckVersionDto>()

    val checkVersion: LiveData<CheckVersionDto>
        get() = checkVersionLiveData

    /**
     * Nothing is fetched up front; data arrives only through checkVersion or downloadUpdate.
     */
    override fun loadData() {}

    fun checkVersion() {
        coroutineScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            val channelType = DeviceUtils.getDeviceType(context).name
            // The device type's enum name is sent as the channel argument along with two fixed
            // strings. The progress flag is cleared only in the success branch.
            updateAppService.confirmUpdate(
                "145",
                channelType,
                "MYKET"
            ).fold(
                    { onFailure(it as Failure) },
                    {
                        // The cast throws ClassCastException if the success value is not a
                        // CheckVersionDto.
                        checkVersionLiveData.setValue(it as CheckVersionDto)
                        setProgressFlag(false)
                    }
                )
        }
    }

    fun downloadUpdate() {
        coroutineScope.launch(Dispatchers.Main) {
            setProgressFlag(true)
            val channelType = DeviceUtils.getDeviceType(context).name
            updateAppService.requestUpdate(
                "145",
                channelType,
                "MYKET"
            ).fold(
                    { onFailure(it as Failure) },
                    {
                        // This bare cast smart-casts it to BaseUrlVersion for the following lines.
                        it as BaseUrlVersion
                        // The base URL is stored before the version is published, so an observer
                        // that reacts at once already sees the new base URL.
                        BaseUrlHolder.setBaseUrl(it.getBaseUrlValue())
                        checkVersionLiveData.setValue(it.getVersionValue())
                        setProgressFlag(false)
                    }
                )
        }
    }

    /**
     * Direct downloads go through the in-app navigator, while landing pages and market links open
     * externally in a new task. Other link types, including null, do nothing. In every handled
     * case, a null url throws NullPointerException.
     */
    fun openUpdateLink(checkVersionDto: CheckVersionDto) {
        when (checkVersionDto.linkType) {
            UpdateLinkType.DIRECT_DOWNLOAD -> {
                activityNavigation.openAppUpdate(checkVersionDto.url!!)
            }
            UpdateLinkType.LANDING_PAGE, UpdateLinkType.MARKET -> {
                context.openLinkInNewTask(checkVersionDto.url!!)
            }
            else -> {}
        }
    }
}
