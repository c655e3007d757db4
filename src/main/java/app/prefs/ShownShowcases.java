package app.prefs;

/**
 * Which showcases, by id, were shown already: asked, marked shown, forgotten one by one or all.
 */
public interface ShownShowcases {
    boolean isShownBefore(String id);

    void reset(String id);

    void clear();

    void writeShown(String id);
}
