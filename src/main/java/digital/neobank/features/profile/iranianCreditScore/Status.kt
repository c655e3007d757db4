/*
 * Lists the states of a credit score report, used both as a report field and as the optional
 * filter for the paged query. getText() maps each state to its localized label.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.Context

import androidx.annotation.Keep

import digital.neobank.R

@Keep
enum class Status {
    ONGOING,
    FAILED,
    ACTIVE,
    EXPIRED;

    fun getText(context: Context): String {
      return when (this) {
            ONGOING -> context.getString(R.string.ics_status_ongoing)
            FAILED -> context.getString(R.string.ics_status_failed)
            ACTIVE -> context.getString(R.string.ics_status_active)
            EXPIRED -> context.getString(R.string.ics_status_expired)
      }
    }
}
