/*
 * Names sixteen score badges, five letter tiers of three grades plus N, and maps each to a pair of
 * color ints through getColor. Every grade within a tier gets the same pair, so the letter alone
 * decides the colors. @Keep stops shrinking tools from removing or renaming the constants, which
 * matters because ConfirmICSResponseDto holds a BadgeType field.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class BadgeType {

    A1, A2, A3, B1, B2, B3, C1, C2, C3, D1, D2, D3, E1, E2, E3, N;

    /**
     * Both colors are read from the context's resources on every call rather than cached. For
     * example, B2 gives (credits_icon, forced_white), the same pair as B1 and B3.
     */
    fun getColor(context: Context): Pair<Int, Int> = when (this) {
        A1 -> Pair(
            context.resources.getColor(R.color.personal),
            context.resources.getColor(R.color.forced_white)
        )
        A2 -> Pair(
            context.resources.getColor(R.color.personal),
            context.resources.getColor(R.color.forced_white)
        )
        A3 -> Pair(
            context.resources.getColor(R.color.personal),
            context.resources.getColor(R.color.forced_white)
        )

        B1 -> Pair(
            context.resources.getColor(R.color.credits_icon),
            context.resources.getColor(R.color.forced_white)
        )
        B2 -> Pair(
            context.resources.getColor(R.color.credits_icon),
            context.resources.getColor(R.color.forced_white)
        )
        B3 -> Pair(
            context.resources.getColor(R.color.credits_icon),
            context.resources.getColor(R.color.forced_white)
        )

        // The C tier is the only lettered tier whose second color is cement instead of
        // forced_white.
        C1 -> Pair(
            context.resources.getColor(R.color.monture),
            context.resources.getColor(R.color.cement)
        )
        C2 -> Pair(
            context.resources.getColor(R.color.monture),
            context.resources.getColor(R.color.cement)
        )
        C3 -> Pair(
            context.resources.getColor(R.color.monture),
            context.resources.getColor(R.color.cement)
        )

        D1 -> Pair(
            context.resources.getColor(R.color.corporatie),
            context.resources.getColor(R.color.forced_white)
        )
        D2 -> Pair(
            context.resources.getColor(R.color.corporatie),
            context.resources.getColor(R.color.forced_white)
        )
        D3 -> Pair(
            context.resources.getColor(R.color.corporatie),
            context.resources.getColor(R.color.forced_white)
        )

        E1 -> Pair(
            context.resources.getColor(R.color.future),
            context.resources.getColor(R.color.forced_white)
        )
        E2 -> Pair(
            context.resources.getColor(R.color.future),
            context.resources.getColor(R.color.forced_white)
        )
        E3 -> Pair(
            context.resources.getColor(R.color.future),
            context.resources.getColor(R.color.forced_white)
        )

        // N reverses the C pair, giving (cement, monture) where C gives (monture, cement).
        N -> Pair(
            context.resources.getColor(R.color.cement),
            context.resources.getColor(R.color.monture)
        )
    }
}
