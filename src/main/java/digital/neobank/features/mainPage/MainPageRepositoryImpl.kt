/*
 * Loads cards and user details from the API through safeCallMapped, passing each result through
 * unchanged with an empty list or UserDetailDto.empty() as the default argument. submitPin posts
 * one device record built from telephony, Build and stored values. Flags kept by the injected
 * MainPageView decide whether that post happens, and the second fold branch sets the flag that
 * stops it repeating.
 */
package digital.neobank.features.mainPage

import android.content.Context
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.firebaseNotification.SubmitDeviceDto
import digital.neobank.platform.NetworkChecker

class MainPageRepositoryImpl constructor(
        private val context: Context,
        private val network: MainPageApi,
        private val preferenceManger: MainPageView,
        networkHandler: NetworkChecker) : SafeApiCaller(networkHandler), MainPageRepository {

    /**
     * Returns the stored first-open prompt flag, which reload sets to true.
     */
    override fun isLoading(): Boolean {
        return preferenceManger.isNotificationEnabled()
    }

    override fun reload() {
        preferenceManger.clearSession()
    }


    override suspend fun getAccountSummary() =
            safeCallMapped({ network.getCards() }, { it }, mutableListOf())

    override suspend fun getProfile() =
            safeCallMapped(block = { network.getUserDetails() }, transform = { it }, default = UserDetailDto.empty())

    override suspend fun submitPin(token: String?) {
        // Returns once showPinDialog has stored the sent flag.
        if (preferenceManger.isFirstLaunch()) {
            return
        }

        // Also returns while no account number is stored.
        if (!preferenceManger.isVerified()) {
            return
        }

        val deviceId = queryTelephonyInfo(context, "getCarrierName", 0) ?: ""
        val device = android.os.Build.MODEL
        // A passed token wins; otherwise the stored user name is sent.
        val userName = token ?: preferenceManger.getUserName()
        val os = android.os.Build.MANUFACTURER
        val version = android.os.Build.VERSION.RELEASE.toString()
        val accountNo = preferenceManger.getAccountNumber()

        val res = safeCallMapped({
            network.submitDevice(
                    SubmitDeviceDto(deviceId, device, userName, os, version, accountNo)
            )
        }, { }, Unit)

        // on success remember that the token was sent to the server
        res.fold({
        }, {
            // Setting the sent flag here makes the first check above return on every later call.
            preferenceManger.showPinDialog()
        })
    }
}
