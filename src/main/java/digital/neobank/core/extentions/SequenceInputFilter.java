package digital.neobank.core.extentions;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Delegates every edit to filterCharacterTypes (ViewExtensionsKt2). Returning null accepts the input unchanged, and
 * an empty sequence rejects it.
 */
public final class SequenceInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return ViewExtensionsKt2Kt.filterCharacterTypes(source, start, end, dest, dstart, dend);
    }

}
