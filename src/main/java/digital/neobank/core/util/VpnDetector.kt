/*
 * Reports whether any network interface that is up has a name starting with tun, ppp or pptp. The
 * scan runs on the IO dispatcher.
 */
package digital.neobank.core.util

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VpnDetector {
    companion object {
        suspend fun isVpnConnected(): Boolean {
            return withContext(Dispatchers.IO) {
                try {
                    val niList: List<NetworkInterface> =
                        Collections.list(NetworkInterface.getNetworkInterfaces())
                    for (intf in niList) {
                        var name = ""
                        // A name is read only from interfaces that are up, so down interfaces
                        // never match.
                        if (intf.isUp) name = intf.name
                        if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")) {
                            return@withContext true
                        }
                    }
                } catch (ex: SocketException) {
                    ex.printStackTrace()
                }
                return@withContext false
            }
        }
    }

}
