/*
 * Declares eight methods an implementer must supply, with no default bodies.
 */
package digital.neobank.core.util;

public interface ScreenController {
    void clear();

    int count();

    void hide();

    void refresh();

    void setMode(int mode);

    void show();

    int size();

    int getMode();
}
