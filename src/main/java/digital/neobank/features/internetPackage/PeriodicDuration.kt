/*
 * Enumerates the periods that packages are grouped by and turns each one into localized text.
 * getName gives the bare period label, while getDesc puts the SIM card type's name and a space in
 * front of it. Both functions map each constant to the same string resource. Each when is
 * exhaustive, so a new constant will not compile until both get a branch.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.content.Context

import androidx.annotation.Keep


@Keep
enum class PeriodicDuration {
    /**
     * FAV and NONE sit beside the real periods and have labels of their own, so any code that
     * walks values() meets them as well.
     */
    FAV, DAILY, TWO_DAILY, THREE_DAILY, WEEKLY, HALF_MONTHLY, MONTHLY, TWO_MONTHLY, QUARTERLY, FOUR_MONTHLY, SEMI_ANNUAL, YEARLY, NONE;

    fun getName(context: Context): String {
        return when (this) {
            FAV -> context.getString(R.string.resourceIdFav)
            DAILY -> context.getString(R.string.resourceIdDaily)
            TWO_DAILY -> context.getString(R.string.resourceIdTwoDaily)
            THREE_DAILY -> context.getString(R.string.resourceIdThreeDaily)
            WEEKLY -> context.getString(R.string.resourceIdWeekly)
            HALF_MONTHLY -> context.getString(R.string.resourceIdHalfMonthly)
            MONTHLY -> context.getString(R.string.resourceIdMonthly)
            TWO_MONTHLY -> context.getString(R.string.resourceIdTwoMonthly)
            QUARTERLY -> context.getString(R.string.resourceIdQuarterly)
            FOUR_MONTHLY -> context.getString(R.string.resourceIdFourMonthly)
            SEMI_ANNUAL -> context.getString(R.string.resourceIdSemiAnnual)
            YEARLY -> context.getString(R.string.resourceIdYearly)
            NONE -> context.getString(R.string.resourceIdNone)
        }
    }

    /**
     * For example, if simCardType.getTypeName returns X, then WEEKLY yields X, a space, and the
     * weekly string resource.
     */
    fun getDesc(context: Context, simCardType: SimCardType): String {
        return buildString {
            this.append(simCardType.getTypeName(context))
            this.append(" ")
            // The label is needed here because, inside buildString, a plain this refers to the
            // StringBuilder and not to the enum constant.
            when (this@PeriodicDuration) {
                FAV -> append(context.getString(R.string.resourceIdFav))
                DAILY -> append(context.getString(R.string.resourceIdDaily))
                TWO_DAILY -> append(context.getString(R.string.resourceIdTwoDaily))
                THREE_DAILY -> append(context.getString(R.string.resourceIdThreeDaily))
                WEEKLY -> append(context.getString(R.string.resourceIdWeekly))
                HALF_MONTHLY -> append(context.getString(R.string.resourceIdHalfMonthly))
                MONTHLY -> append(context.getString(R.string.resourceIdMonthly))
                TWO_MONTHLY -> append(context.getString(R.string.resourceIdTwoMonthly))
                QUARTERLY -> append(context.getString(R.string.resourceIdQuarterly))
                FOUR_MONTHLY -> append(context.getString(R.string.resourceIdFourMonthly))
                SEMI_ANNUAL -> append(context.getString(R.string.resourceIdSemiAnnual))
                YEARLY -> append(context.getString(R.string.resourceIdYearly))
                NONE -> append(context.getString(R.string.resourceIdNone))
            }
        }
    }

}
