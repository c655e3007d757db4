/*
 * Read-only contract for a layout's width, height, page count, current position and its active and
 * enabled flags.
 */
package app.prefs;

public interface LayoutState {
    int getHeight();

    int getPageCount();

    int getPosition();

    int getWidth();

    boolean isActive();

    boolean isEnabled();
}
