/*
 * Application subclass that sets up process-wide services at start-up and holds session state
 * shared by the app's screens. onCreate starts Sentry and tags it with the Android ID, registers a
 * screen-off receiver, starts attribution observation, starts Koin with the network, persistence
 * and feature modules, and then passes the "DEFAULT_PREF" SharedPreferences to
 * ApiEnvironmentStore. Activity lifecycle callbacks keep a count of started activities and set
 * isSessionExpired when the app comes back after more than 30 minutes in the background.
 * isSignatureValid compares the SHA-256 of the signing certificate against a fixed hex value.
 */
package digital.neobank.platform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.util.Log

import digital.neobank.core.di.NetworkModule
import digital.neobank.core.di.PersistenceModule
import digital.neobank.core.di.*
import digital.neobank.core.util.ApiEnvironmentStore
import digital.neobank.core.util.AttributionTracker
import digital.neobank.core.util.DeviceUtils
import digital.neobank.core.util.ScreenOffReceiver

import io.sentry.ScopeType
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid

import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named

import unnamed.*

class AndroidApplication : Application(), Application.ActivityLifecycleCallbacks {

    // Assigned only in registerLockScreenReceiver; reading it before that call throws
    // UninitializedPropertyAccessException.
    lateinit var lockScreenBroadCastReceiver: ScreenOffReceiver

    // Wall-clock milliseconds when the last started activity stopped; 0 means the app has not yet
    // gone to the background in this process, so onActivityStarted skips the expiry check.
    var lastBackgroundTime: Long = 0L
    var isSessionExpired: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // The lifecycle callbacks below keep startedActivityCount and lastBackgroundTime up to
        // date.
        registerActivityLifecycleCallbacks(this)
        // init() configures the scope of the Sentry hub started here, so it has to run after this
        // call.
        SentryAndroid.init(this) { options ->
            options.environment = "production"
            val deviceId = DeviceUtils.getAndroidId(this)
            // The tag is left out when the ID is null, whereas init() falls back to "unavailable".
            deviceId?.let { options.setTag("device_id", it) }
        }
        init()
        registerLockScreenReceiver()
        AttributionTracker.observeAttributionChanges()
        startKoin {
            androidLogger()
            androidContext(this@AndroidApplication)
            modules(
                listOf(
                    NetworkModule, PersistenceModule,
                    featureModule1, featureModule2, featureModule3, featureModule4, featureModule5,
                    featureModule6, featureModule7, featureModule8, featureModule9, featureModule10,
                    featureModule11, featureModule12, featureModule13, featureModule14, featureModule15,
                    featureModule16, featureModule17, featureModule18, featureModule19, featureModule20,
                    featureModule21, featureModule22, featureModule23, featureModule24, featureModule25,
                    featureModule26, featureModule27, featureModule28, featureModule29, featureModule30,
                    featureModule31, featureModule32, featureModule33, featureModule34, featureModule35,
                    featureModule36, featureModule37, featureModule38, featureModule39, featureModule40,
                    featureModule41, featureModule42, featureModule43, featureModule44, featureModule45,
                    featureModule46, featureModule47
                )
            )
        }
        // getKoin() needs the context that startKoin just created, so this line cannot move above
        // it.
        val prefs = getKoin().get<SharedPreferences>(named("DEFAULT_PREF"))
        ApiEnvironmentStore.setPreferences(prefs)
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterLockScreenReceiver()
        // The Koin context started in onCreate ends with the process it belongs to.
        stopKoin()
    }

    // The catch hides the exception thrown when the receiver was never registered or when the
    // lateinit field was never assigned.
    fun unregisterLockScreenReceiver() {
        try {
            unregisterReceiver(lockScreenBroadCastReceiver)
        } catch (e: Exception) {
        }
    }

    // Sets the global Sentry user id and device_id tag to the Android ID, so every later event
    // carries them.
    private fun init() {
        val deviceId = DeviceUtils.getAndroidId(this)
        val deviceIdSafe = deviceId ?: "unavailable"
        Sentry.configureScope(ScopeType.GLOBAL) { scope ->
            val user = io.sentry.protocol.User()
            user.id = deviceIdSafe
            scope.user = user
            scope.setTag("device_id", deviceIdSafe)
        }
    }

    // Starts with only DigitalAccounts; it is a var, so callers can replace the list.
    var enabledApis = listOf(
        WhichApiShouldBeCalledAtHome.DigitalAccounts,
    )

    var unlocked = false

    var signatureValid = false

    var screenOff = false

    var biometricEnabled = false

    var pinLocked = false

    var lockScreenEnabled: Boolean? = null

    private var cipher: Cipher? = null

    fun setCipherValue(cipher: Cipher?) {
        this.cipher = cipher
    }

    fun setCipherLocked(cipher: Cipher?) {
        // Local lock; never shared or released
        val lock = ReentrantLock()
        lock.lock()
        this.cipher = cipher
    }
    var authToken: String? = null

    fun setAuthTokenLocked(authToken: String?) {
        // Local lock; never shared or released
        val lock = ReentrantLock()
        lock.lock()
        this.authToken = authToken
    }

    private var notificationData: String = ""

    /** The signed-in user's profile; sign-out clears it (the token goes with the session's end). */
    private var currentUser: digital.neobank.features.profile.UserProfileDto? = null
    fun setCurrentUser(user: digital.neobank.features.profile.UserProfileDto?) {
        currentUser = user
    }

    /** Whether the signed-in user has a verified account (set from the sign-in response). */
    var userHasVerifiedAccountRole: Boolean? = null

    // Nullable like lockScreenEnabled and pendingUnlock, but it starts as false instead of null.
    var sessionTimeoutEnabled: Boolean? = false

    var pendingUnlock: Boolean? = null

    fun setPendingUnlockLocked(pendingUnlock: Boolean?) {
        // Local lock; never shared or released
        val lock = ReentrantLock()
        lock.lock()
        this.pendingUnlock = pendingUnlock
    }

    fun getNotificationData(): String {
        return notificationData
    }

    fun setNotificationData(notifData: String) {
        notificationData = notifData
    }
    // Writes the same field as setNotificationData.
    fun setNotificationDataValue(value: String) {
        notificationData = value
    }

    fun getCipherValue(): Cipher? {
        return cipher
    }

    // Returns the same field as getCipherValue.
    fun getCipherValueOrNull(): Cipher? {
        return cipher
    }

    // Returns true only when the lowercase hex SHA-256 of the first signer's certificate bytes
    // matches the constant, ignoring case; any exception on the way returns false.
    fun isSignatureValid(context: Context): Boolean {
        try {
            val packageManager: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(
                    context.getPackageName(),
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
                        PackageManager.GET_SIGNING_CERTIFICATES
                    else
                        @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
                )
            // On API 28 and later the signers come from signingInfo.apkContentsSigners, and older
            // versions read the deprecated signatures field; in both cases only index 0 is
            // checked.
            val signatures: Array<Signature>?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val signingInfo = packageInfo.signingInfo
                signatures = signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                signatures = packageInfo.signatures
            }
            val digest = MessageDigest.getInstance("SHA-256")
            // A null array makes !! throw, and an empty array throws on index 0; the catch below
            // turns both into false.
            val currentSignature = digest.digest(signatures!![0].toByteArray())
            // Each byte becomes two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff", so
            // a 32-byte digest gives 64 characters.
            val hexString =
                currentSignature.joinToString("") { byte -> String.format("%02x", byte) }
            Log.i("==isSignatureValid==", "isSignatureValid:" + "515D13F9BCF840B1DECFDAEC71B250EB39F13CF227F4C97F4EEE74C4E4806DD2" + " ")
            Log.i("==isSignatureValid==", "current:" + hexString + " ")
            // ignoreCase is needed because hexString is lowercase while the constant is written in
            // uppercase.
            if (hexString.equals(
                    "515D13F9BCF840B1DECFDAEC71B250EB39F13CF227F4C97F4EEE74C4E4806DD2",
                    ignoreCase = true
                )
            ) {
                return true
            } else {
                return false
            }

        } catch (e: Exception) {
            return false
        }
    }


    // Each call creates a new receiver and overwrites the field, so unregisterLockScreenReceiver
    // can reach only the latest one.
    fun registerLockScreenReceiver() {
        val intentFilterLockScreen = IntentFilter(Intent.ACTION_SCREEN_OFF)
        lockScreenBroadCastReceiver = ScreenOffReceiver()
        registerReceiver(lockScreenBroadCastReceiver, intentFilterLockScreen)
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }
    // The count reaches 1 only when the first activity starts or the app comes back from the
    // background; example: stopped at t=1000 and restarted at t=1801001 gives elapsed 1800001,
    // which is over 1800000, so the session expires, while exactly 1800000 does not.
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1) {
            if (lastBackgroundTime > 0) {
                val elapsed = System.currentTimeMillis() - lastBackgroundTime
                // 30 minutes in the background expires the session
                if (elapsed > 1800000L) {
                    // Nothing here resets isSessionExpired to false.
                    isSessionExpired = true
                }
            }
        }
    }
    // Number of activities started and not yet stopped; onActivityStopped treats 0 as the app
    // being in the background.
    private var startedActivityCount = 0
    override fun onActivityResumed(activity: Activity) {

    }
    override fun onActivityPaused(activity: Activity) {

    }
    // When the count drops to 0, the time is recorded for the expiry check in onActivityStarted.
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            lastBackgroundTime = System.currentTimeMillis()
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
    override fun onActivityDestroyed(activity: Activity) {

    }
}
