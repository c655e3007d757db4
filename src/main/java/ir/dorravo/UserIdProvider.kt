package ir.dorravo

import ir.dorravo.courier.NetworkCourier
import ir.dorravo.device.DeviceIdProvider
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.PersistedMap
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.uiExecutor
import ir.dorravo.tasks.UserIdCapturerTask
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.callBy
import ir.dorravo.utils.common.seconds
import java.util.UUID

/**
 * Manages generation and storage of user ids for Metrix user.
 * By using this class you can retrieve generated user id when it's ready
 */
class UserIdProvider(
	private val deviceIdHelper: DeviceIdHelper,
	private val deviceInfoHelper: DeviceIdProvider,
	private val taskScheduler: TaskScheduler,
	private val networkCourier: NetworkCourier,
	private val userConfiguration: UserConfiguration,
	private val coreLifecycle: CoreLifecycle,
	private val metrixConfig: MetrixConfig,
	metrixStorage: MetrixStorage
) {

	companion object

	/**
	 * Generated SDK user id: the Google advertising id, or a random UUID
	 */
	var sdkUserId: String by metrixStorage.storedString("metrix_sdk_user_id", "")
		private set

	/**
	 * Custom user id, if set.
	 */
	var customUserId: String by metrixStorage.storedString("metrix_custom_user_id", "")
		private set

	/**
	 * Last captured automation user id
	 */
	var automationUserId: String by metrixStorage.storedString("metrix_automation_user_id", "")
		private set

	/**
	 * Last captured user id
	 */
	var userId: String by metrixStorage.storedString("metrix_user_id", "")
		private set

	private val customAttributes: PersistedMap<Any> = metrixStorage.createStoredMap("custom_user_attributes", Any::class.java)

	/**
	 * Tries to capture the user id.
	 * Used NetworkCourier sends the request to capture the user id from the API
	 */
	internal fun captureUserId(result: TaskResult) {
		// Every stored id is read once into locals, so the request carries one consistent snapshot
		// even if a setter writes storage while it is being built.
		val userId = this.userId
		val automationUserId = this.automationUserId
		val customUserId = this.customUserId
		val sdkUserId = this.sdkUserId
		val googleAdvertisingId = deviceIdHelper.googleAdvertisingInfo?.advertisingId
		val huaweiOAID = deviceIdHelper.oaidInfo.oaid
		val facebookAttributionId = deviceIdHelper.facebookAttributionId
		// IMEI, Wi-Fi MAC and Android id are sent only when keepDeviceIdentifiers is on; otherwise
		// they go as null.
		val imei = if (userConfiguration.keepDeviceIdentifiers) deviceInfoHelper.getDeviceImei() else null
		val macAddress = if (userConfiguration.keepDeviceIdentifiers) deviceInfoHelper.getWifiMacAddress() else null
		val androidId = if (userConfiguration.keepDeviceIdentifiers) deviceIdHelper.androidId else null
		val customAttributes = this.customAttributes

		val identificationModel = IdentificationModel(
			userId,
			automationUserId,
			customUserId,
			sdkUserId,
			googleAdvertisingId,
			huaweiOAID,
			facebookAttributionId,
			imei,
			androidId,
			macAddress,
			customAttributes
		)

		networkCourier.apiService.captureUserId(identificationModel).callBy({ response ->
			if (response.success) {
				// A successful response without a user id still counts as success below, but the
				// retry keeps the task going and the stored id stays empty until a later response
				// fills it.
				this@UserIdProvider.userId = response.userId ?: run {
					// Scheduling a retry, but proceeding with empty id for now
					result.retry()
					""
				}
				// A missing automation id only triggers a retry while a custom user id is set;
				// without one, an empty automation id is an accepted final state.
				this@UserIdProvider.automationUserId = response.automationUserId ?: run {
					if (this@UserIdProvider.customUserId.isNotBlank()) {
						result.retry()
					}
					""
				}
				// Both lifecycle signals fire on every successful response, even one that also
				// scheduled a retry, so listeners can be released with an empty id.
				coreLifecycle.userIdCaptured()
				coreLifecycle.automationUserIdCaptured(
					if (this@UserIdProvider.automationUserId.isNullOrEmpty())
						AutomationUserIdState.EMPTY
					else
						AutomationUserIdState.VALUED
				)
				result.success()
			} else {
				// Schedule a retry
				result.retry()
			}
		}, onFailure = {
			Mlog.error(
				"User",
				"Error trying to fetch user id. Scheduling a retry",
				it
			)
			// Schedule a retry
			result.retry()
		})
	}

	/**
	 * Checks if UserId and sdkUserId is captured before or not.
	 * if it is NOT captured, then schedule a capture attempt for it
	 */
	internal fun checkUserIdStatus() {
		// The sdk user id is generated once and then kept for good; later calls leave a stored
		// value untouched.
		if (sdkUserId.isNullOrEmpty()) {
			val googleAdId = deviceIdHelper.googleAdvertisingInfo?.advertisingId
			// If device has a valid Google Advertising id, use it as sdkUserId, otherwise use a randomly generated UUID
			val nullUUID = "00000000-0000-0000-0000-000000000000"
			// An all-zero advertising id is treated as absent, so every such device gets its own
			// random UUID instead of sharing one value.
			if (googleAdId == null || googleAdId == nullUUID)
				sdkUserId = UUID.randomUUID().toString()
			else sdkUserId = googleAdId
		}

		// A capture is scheduled when either server id is missing, so clearing only the automation
		// id, as updateCustomUserId does, is enough to force a new request.
		if (userId.isNullOrEmpty() || automationUserId.isNullOrEmpty()) {
			taskScheduler.scheduleTask(
				UserIdCapturerTask.Options,
				executionDelay = metrixConfig.getTime("userIdCaptureInitialDelay", seconds(20L))
			)
		} else {
			// With both ids already stored, waiters are released right away from storage without
			// any network call.
			coreLifecycle.userIdCaptured()
			coreLifecycle.automationUserIdCaptured(
				if (automationUserId.isNullOrEmpty())
					AutomationUserIdState.EMPTY
				else
					AutomationUserIdState.VALUED
			)
		}
	}

	/**
	 * Registers background attributes for a user.
	 */
	fun registerUserAttributes(attributes: Map<String, Any>) {
		// Attributes are merged into the persisted map, so a repeated key overwrites its old value
		// and keys never passed are kept.
		customAttributes.putAll(attributes)
	}

	/**
	 * Assign a listener to be notified once the user id is captured
	 */
	fun setUserIdListener(listener: UserIdListener) {
		// The listener is wrapped so it runs on the UI executor once capture is signalled, not on
		// the thread that signals it.
		coreLifecycle.waitForUserIdCapture {
			uiExecutor(NotifyUserIdListenerTask(listener, this))
		}
	}

	/**
	 * Updates the custom user id and schedules a new user id capture.
	 *
	 * @param customId New custom user id.
	 */
	fun updateCustomUserId(customId: String? = null) {
		// Nothing to update if both the stored and the new custom id are empty
		if (customUserId.isNullOrEmpty() && customId.isNullOrEmpty())
			return

		// Setting the same id again is a no-op, so no new capture or automation id reset happens.
		if (customUserId == customId)
			return

		Mlog.debug("Event", "Updating customUserId", "New id" to customId)
		// A null id is stored as an empty string, which clears the custom id.
		customUserId = customId ?: ""
		// The automation id belongs to the old custom id, so it is cleared and its state reported
		// empty before a new capture is asked for.
		automationUserId = ""
		coreLifecycle.automationUserIdCaptured(AutomationUserIdState.EMPTY)
		checkUserIdStatus()
	}
}
