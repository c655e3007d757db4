/*
 * Reports whether ConnectivityManager's active network exists and is connected; isOnline only
 * delegates to that check.
 */
package digital.neobank.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkChecker(
    private val context: Context
) {
    private fun isNetworkConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    fun isOnline() : Boolean {
        return isNetworkConnected()
    }
}
