package digital.neobank.features.carServices

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One item of a car service (what a request is made for), as the services list gives it; the
 * inquiry items screen ticks one (isSelected) and passes the array between screens.
 */
@Keep
@Parcelize
data class ListCarServicesDtoCarServiceItem(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isSelected: Boolean = false
) : Parcelable
