/*
 * Reports an Outline as empty only when both index and count are zero; count 0 with index 1 is not
 * empty.
 */
package app.prefs;

public abstract class ZeroSizeCheck {
    public static boolean isEmpty(Outline outline) {
        return outline.getIndex() == 0 && outline.getCount() == 0;
    }
}
