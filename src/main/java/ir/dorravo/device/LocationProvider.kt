/*
 * Gives lazy access to the system location service, fetched on first use of locationManagerLazy.
 */
package ir.dorravo.device

import android.content.Context
import android.location.LocationManager

class LocationProvider(val context: Context) {

    val locationManagerLazy: Lazy<LocationManager?> = lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }
}
