/*
 * Reads two hardware identifiers, the IMEI and the Wi-Fi MAC address, and returns null when the
 * needed permission is not granted or the lookup throws. The telephony and Wi-Fi system services
 * are fetched from the application context on first use only.
 */
package ir.dorravo.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections

class DeviceIdProvider(
    val context: Context,
    val commonDeviceInfoHelper: CommonDeviceInfoHelper
) {
    val telephonyManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    val wifiManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceImei(): String? {
        // The permission is checked before any lookup, so without READ_PHONE_STATE the telephony
        // service is never created.
        return if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            kotlin.runCatching {
                // Below API 26 the older deviceId getter is used, and from API 26 the imei getter.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    telephonyManagerLazy.value?.deviceId
                } else {
                    telephonyManagerLazy.value?.imei
                }
            }.getOrNull()
        } else {
            null
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWifiMacAddress(): String? {
        return if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            kotlin.runCatching {
                // From API 23 the address comes from the network interface named wlan0, matched
                // case-insensitively; if there is none, the result is null.
                if (Build.VERSION.SDK_INT >= 23) {
                    val networkInterface =
                        Collections.list(NetworkInterface.getNetworkInterfaces()).firstOrNull {
                            it.name.equals("wlan0", ignoreCase = true)
                        }
                    // Each byte becomes two uppercase hex digits plus a colon, and the trailing
                    // colon is dropped, so bytes 0x0A,0x1B give "0A:1B"; an empty address gives
                    // null.
                    networkInterface?.hardwareAddress
                        ?.joinToString(separator = "", transform = { String.format("%02X:", it) })
                        ?.takeIf { it.isNotEmpty() }
                        ?.dropLast(1)
                } else {
                    wifiManagerLazy.value?.connectionInfo?.macAddress.toLowerCase()
                }
            }.getOrNull()
        } else {
            null
        }
    }
}
