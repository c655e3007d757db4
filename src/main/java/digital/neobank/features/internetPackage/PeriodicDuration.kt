package digital.neobank.features.internetPackage

import android.content.Context

import androidx.annotation.Keep

import resources.Strings

@Keep
enum class PeriodicDuration {
    /**
     * FAV sits first and NONE last; code using ordinal or declaration order depends on this
     * layout.
     */
    FAV, DAILY, TWO_DAILY, THREE_DAILY, WEEKLY, HALF_MONTHLY, MONTHLY, TWO_MONTHLY, QUARTERLY, FOUR_MONTHLY, SEMI_ANNUAL, YEARLY, NONE;

    /**
     * Exhaustive over every constant, so a new period needs a string resource here and in getDesc.
     */
    fun getName(context: Context): String {
        return when (this) {
            FAV -> context.getString(Strings.resourceIdFav)
            DAILY -> context.getString(Strings.resourceIdDaily)
            TWO_DAILY -> context.getString(Strings.resourceIdTwoDaily)
            THREE_DAILY -> context.getString(Strings.resourceIdThreeDaily)
            WEEKLY -> context.getString(Strings.resourceIdWeekly)
            HALF_MONTHLY -> context.getString(Strings.resourceIdHalfMonthly)
            MONTHLY -> context.getString(Strings.resourceIdMonthly)
            TWO_MONTHLY -> context.getString(Strings.resourceIdTwoMonthly)
            QUARTERLY -> context.getString(Strings.resourceIdQuarterly)
            FOUR_MONTHLY -> context.getString(Strings.resourceIdFourMonthly)
            SEMI_ANNUAL -> context.getString(Strings.resourceIdSemiAnnual)
            YEARLY -> context.getString(Strings.resourceIdYearly)
            NONE -> context.getString(Strings.resourceIdNone)
        }
    }

    /**
     * Produces the SIM card type name, a space, then the period label, for example a type name
     * followed by the monthly label.
     */
    fun getDesc(context: Context, simCardType: SimCardType): String {
        return buildString {
            this.append(simCardType.getTypeName(context))
            this.append(" ")
            // Labelled this refers to the enum constant, since plain this inside buildString is
            // the StringBuilder.
            when (this@PeriodicDuration) {
                FAV -> append(context.getString(Strings.resourceIdFav))
                DAILY -> append(context.getString(Strings.resourceIdDaily))
                TWO_DAILY -> append(context.getString(Strings.resourceIdTwoDaily))
                THREE_DAILY -> append(context.getString(Strings.resourceIdThreeDaily))
                WEEKLY -> append(context.getString(Strings.resourceIdWeekly))
                HALF_MONTHLY -> append(context.getString(Strings.resourceIdHalfMonthly))
                MONTHLY -> append(context.getString(Strings.resourceIdMonthly))
                TWO_MONTHLY -> append(context.getString(Strings.resourceIdTwoMonthly))
                QUARTERLY -> append(context.getString(Strings.resourceIdQuarterly))
                FOUR_MONTHLY -> append(context.getString(Strings.resourceIdFourMonthly))
                SEMI_ANNUAL -> append(context.getString(Strings.resourceIdSemiAnnual))
                YEARLY -> append(context.getString(Strings.resourceIdYearly))
                NONE -> append(context.getString(Strings.resourceIdNone))
            }
        }
    }

}
