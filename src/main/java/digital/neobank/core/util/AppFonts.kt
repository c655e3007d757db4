/*
 * Lazily loads typefaces from the app's asset fonts folder and caches each one in a companion
 * field, so later calls reuse the same Typeface for the whole process. The apply methods build
 * their face from the given Context's assets on first use and then set it on the passed view,
 * while loadRegularFont returns the face instead. The Context only matters on the first call for
 * each cached field.
 */
package digital.neobank.core.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class AppFonts {


    companion object {

        private var regularFont: Typeface? = null
        private var boldFont: Typeface? = null
        private var defaultFont: Typeface? = null
        private var englishFont: Typeface? = null


        fun loadRegularFont(context: Context): Typeface {
            if (regularFont == null) {
                regularFont =
                    Typeface.createFromAsset(context.assets, "fonts/IRANSansXFaNum_Regular.ttf")
            }
            return regularFont!!
        }

        /**
         * The bold face is the regular asset with Typeface.BOLD style applied, not a separate bold
         * file.
         */
        fun applyBoldFont(context: Context, textView: TextView) {
            if (boldFont == null) {
                boldFont = Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/IRANSansXFaNum_Regular.ttf"),
                    Typeface.BOLD
                )
            }
            textView.typeface = boldFont
        }

        fun applyDefaultFont(context: Context, textView: TextView) {
            if (defaultFont == null) {
                defaultFont = Typeface.createFromAsset(context.assets, "fonts/iran_sans.ttf")
                defaultFont = Typeface.create(defaultFont, Typeface.NORMAL)
            }
            textView.typeface = defaultFont
        }

        fun applyEnglishFont(context: Context, textInputLayout: TextInputLayout) {
            // This keeps its own cached face, separate from the one used by applyDefaultFont and
            // applyMediumFont.
            if (englishFont == null) {
                englishFont = Typeface.createFromAsset(context.assets, "fonts/en_font.ttf")
                englishFont = Typeface.create(englishFont, Typeface.NORMAL)
            }
            textInputLayout.typeface = englishFont
        }

        /**
         * Shares the defaultFont cache with applyDefaultFont, so whichever of the two runs first
         * fixes the face that both then apply.
         */
        fun applyMediumFont(context: Context, textView: TextView) {
            if (defaultFont == null) {
                defaultFont = Typeface.createFromAsset(context.assets, "fonts/IRANSansXFaNum_Medium.ttf")
                defaultFont = Typeface.create(defaultFont, Typeface.NORMAL)
            }
            textView.typeface = defaultFont
        }
    }
}
