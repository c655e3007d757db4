/*
 * Implements a FilenameFilter whose test is chosen by the integer kind fixed at construction. The
 * stored target is cast to whatever type the selected branch expects, then passed on with the
 * directory and file name.
 */
package digital.neobank.core.components.pdf;

import io.sentry.A_2;

import java.io.File;
import java.io.FilenameFilter;

public final class PdfFilenameFilter implements FilenameFilter {

    public final int kind;

    public final Object target;

    public PdfFilenameFilter(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (kind) {

            case 0 -> {
                // Kind 0 needs a String target. The filter accepts a file exactly when
                // PdfFileUtils.matchesName returns true for that directory and name.
                return PdfFileUtils.matchesName((String) target, dir, name);
            }

            case 1 -> {
                return A_2.b((A_2) target, dir, name);
            }

            default -> {
                return io.sentry.android.replay.g_2.a_2.a((io.sentry.android.replay.g_2) target, dir, name);
            }
        }
    }

}
