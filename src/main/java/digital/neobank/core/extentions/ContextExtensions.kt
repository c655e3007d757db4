/*
 * Gathers Context and Activity helpers that open system screens by intent (SMS, dialer, settings,
 * links, downloads), fire navigation deep links, read device state such as network, location mode
 * and theme, and check runtime permissions. The helpers share no state, and many catch exceptions,
 * so a failure gives false, null or nothing instead of a crash. The two telephony helpers work as
 * a pair: queryTelephonyInfo searches the TelephonyManager's runtime methods by name and hands the
 * match to invokeTelephonyMethod, which calls it by reflection.
 */
package digital.neobank.core.extentions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import java.lang.reflect.Method

fun Context.sendSms(number: String){

    // fromParts escapes the number into an sms: uri, and ACTION_VIEW opens a messaging app
    // addressed to it without sending anything. Unlike openLink there is no try, so a missing
    // handler throws to the caller.
    val i = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms",number, null))
    startActivity(i)
}

fun Context.copyToClipboard(text: String) {
    // Empty text is ignored, leaving the clipboard as it was.
    if (text.isNotEmpty()) {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("نمونه", text)
        clipboard.setPrimaryClip(clip)
    }
}

fun Context.sendDeepLinkIntent(id: Int,
                               requestCode: Int,
                               bundle: Bundle?=null ,
                               activity: Class<out Activity>?) {
    // requestCode is used as the destination id inside graph id. Without an activity class the
    // builder targets the app's launch activity; otherwise it targets the given one.
    val pendingIntent =  if (activity == null) NavDeepLinkBuilder(this)
        .setGraph(id)
        .setArguments(bundle)
        .setDestination(requestCode)
        .createPendingIntent()
    else NavDeepLinkBuilder(this)
            .setGraph(id)
            .setDestination(requestCode)
            .setArguments(bundle)
            .setComponentName(activity)
            .createPendingIntent()
    // Only send() is guarded; errors from building the PendingIntent still reach the caller.
    try {
        pendingIntent.send()
    } catch (e: Exception) {
        // a failed send is ignored
    }

}

fun Context.createDeepLinkPendingIntent(
    id: Int,
    requestCode: Int,
    activityClass: Class<out Activity>
    ):
        PendingIntent {
    return NavDeepLinkBuilder(this)
        .setGraph(id)
        .setDestination(requestCode)
        .setComponentName(activityClass)
        .createPendingIntent()
}

fun Context.getActiveNetworkInfo2(): NetworkInfo? {
    val connMgr = (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    // Null when no network is active, for example in airplane mode.
    return connMgr.activeNetworkInfo
}

fun Context.isGpsEnabled(): Boolean {
    var enabled = false
    val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Any exception from the provider check leaves the result false.
    try {
        enabled = manager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return enabled
}

fun Context.isHighAccuracyLocationOn(): Boolean {
    var locationMode = 0
    try {
        // If the setting is missing, locationMode stays 0, the value of LOCATION_MODE_OFF, so the
        // result is false.
        locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    // Only high-accuracy mode returns true; battery-saving and sensors-only modes give false.
    return if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
        locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
    } else {
        false
    }
}

fun Context.dialNumber(number: String) {
    // ACTION_DIAL only fills the dialer with the number and the user places the call, so no call
    // permission is needed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
    startActivity(intent)
}


// Calls a TelephonyManager method by name via reflection; subId is passed unless it is -1.
@SuppressLint("PrivateApi")
fun invokeTelephonyMethod(
    telephony: TelephonyManager, predictedMethodName: String, subId: Int, declared: Boolean
): String? {
    var returnValue: String? = null
    try {
        // Resolves the runtime class of the manager, which may be a subclass of TelephonyManager,
        // so that methods declared on that class can be found.
        val telephonyClass: Class<*> = Class.forName(telephony.javaClass.name)
        val parameter = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        // A subId of -1 selects the no-argument overload, and any other value selects the one
        // taking a single int. getDeclaredMethod sees only methods declared on that class,
        // non-public ones included, while getMethod sees public ones, inherited ones too.
        val telephonyMethod: Method? = if (subId != -1) {
            if (declared) {
                telephonyClass.getDeclaredMethod(predictedMethodName, *parameter)
            } else {
                telephonyClass.getMethod(predictedMethodName, *parameter)
            }
        } else {
            if (declared) {
                telephonyClass.getDeclaredMethod(predictedMethodName)
            } else {
                telephonyClass.getMethod(predictedMethodName)
            }
        }
        val d = arrayOf<Any>(subId)
        if (telephonyMethod != null) {
            val retVal = if (subId != -1) {
                telephonyMethod.invoke(telephony, *d)
            } else {
                telephonyMethod.invoke(telephony)
            }
            // A null return or any exception, such as a missing method, leaves the result null;
            // any other value comes back as its toString.
            if (retVal != null) {
                returnValue = retVal.toString()
            }
        }
    } catch (e: Exception) {
    }
    return returnValue
}

// Finds a TelephonyManager method whose name contains methodName and takes a single int, then calls it.
fun queryTelephonyInfo(context: Context, methodName: String, subId: Int): String? {
    var returnValue: String? = null
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    try {
        val clazz: Class<*>? = Class.forName(telephony.javaClass.name)
        var matchedMethodName: String? = null
        val methods = clazz!!.methods
        // There is no break, so when several names contain methodName, the last int-taking match
        // in the methods array wins.
        for (method in methods) {
            val currentMethodName = method.name
            if (currentMethodName.contains(methodName)) {
                val params = method.parameterTypes
                if (params.size == 1 && params[0].name == "int") {
                    matchedMethodName = currentMethodName
                }
            }
        }
        // The match is looked up again by name inside invokeTelephonyMethod, and with subId -1
        // that lookup seeks a no-argument overload, not the int one found here.
        if (matchedMethodName != null) {
            try {
                returnValue = invokeTelephonyMethod(telephony, matchedMethodName, subId, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
    return returnValue
}


fun Context.openAppSettings() {
    try {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The package: uri names this app, so the system opens this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        this.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.openLink(link: String) {
    try {
        // Starts without FLAG_ACTIVITY_NEW_TASK, so it expects an Activity context; any failure,
        // such as no app for the uri, is only printed.
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Saves the file at the url (a receipt) to the public Downloads folder through the system's download
 * manager, which shows its progress and its end in a notification; failures are only printed.
 */
fun Activity.downloadFile(url: String) {
    try {
        val uri = Uri.parse(url)
        // lastPathSegment is null for a url with no path, and the file is then saved as receipt.
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "receipt")
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.openLinkInNewTask(link: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Adding FLAG_ACTIVITY_NEW_TASK lets callers holding only an application or service
        // context open the link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.isDarkTheme(): Boolean {
    // The mask keeps only the night bits of uiMode, so 0x21 and 0x30 gives 0x20, which equals
    // UI_MODE_NIGHT_YES.
    return this.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.hasPhoneStatePermission(): Boolean {
    // Below Android M, permissions are granted at install time, so these checks return true
    // without asking.
    return VERSION.SDK_INT < VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasCameraPermission(): Boolean {
    return VERSION.SDK_INT < VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

}

fun Context.hasLocationPermissions(): Boolean {
    // Both fine and coarse location must be granted, while hasLocationPermission checks fine
    // location only.
    return VERSION.SDK_INT < VERSION_CODES.M || (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
}

fun Context.hasExternalStoragePermission(): Boolean {
    return VERSION.SDK_INT < VERSION_CODES.M || SecurityHelper.checkReadExternalStorage(this) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasLocationPermission(): Boolean {
    return VERSION.SDK_INT < VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasContactsPermission(): Boolean {
    return VERSION.SDK_INT < VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
}

/**
 * Sets the graph on the activity's nav host with the given start destination, so one activity can
 * open its graph at a different screen on each launch (NewEPNActivity, LifeStyleActivity,
 * MobileBankServicesActivity and StandingOrderActivity call it); the same step as navigateToGraph.
 */
fun setNavigationGraph(activity: FragmentActivity, navHostId: Int, graphResId: Int, startDestinationId: Int) =
    activity.navigateToGraph(navHostId, graphResId, startDestinationId)
