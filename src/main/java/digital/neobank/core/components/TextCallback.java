/*
 * Contract for receiving changed text as a String.
 */
package digital.neobank.core.components;

public interface TextCallback {
    void onTextChanged(String text);
}
