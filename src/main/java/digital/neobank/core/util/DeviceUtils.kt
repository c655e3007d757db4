/*
 * Reports facts about the running device: its type as a security enum, a usable Android ID, and
 * SDK level checks. These are Context extensions and top-level functions, and DeviceUtils forwards
 * to the same functions.
 */
package digital.neobank.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import digital.neobank.R
import digital.neobank.core.util.security.EnumTypes

fun Context.getDeviceType() =
  when {
    // Checked before the tablet test, so a tablet below API 23 reports ANDROID_OLD.
    isOldAndroid() -> EnumTypes.DeviceType.ANDROID_OLD
    isTablet() -> EnumTypes.DeviceType.ANDROID_TABLET
    else -> EnumTypes.DeviceType.ANDROID_PHONE
  }

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String? {
  val secureAndroidIdStr =
    Settings.Secure.getString(
      contentResolver,
      Settings.Secure.ANDROID_ID
    )

  // Null, one specific fixed value and ids under 15 characters all give null, so callers treat
  // these devices as having no id.
  if ((secureAndroidIdStr == null) || (secureAndroidIdStr == "9774d56d682e549c") || (secureAndroidIdStr.length < 15))
    return null

  return secureAndroidIdStr
}

fun isOldAndroid() = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)

fun isAndroidS() = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)

fun Context.isTablet() = resources.getBoolean(R.bool.isTablet)

/**
 * The same checks for callers that name the holder, as DeviceUtils.isOldAndroid().
 */
object DeviceUtils {
  fun getDeviceType(context: Context) = context.getDeviceType()

  fun getAndroidId(context: Context) = context.getAndroidId()

  fun isOldAndroid() = digital.neobank.core.util.isOldAndroid()

  fun isAndroidS() = digital.neobank.core.util.isAndroidS()
}
