package app.prefs;

/**
 * Validation, error display and text setting for an input field.
 */
public interface TextActions {
    boolean isValid(String value);

    void showError(String error);

    void clear();

    void setText(String text);
}
