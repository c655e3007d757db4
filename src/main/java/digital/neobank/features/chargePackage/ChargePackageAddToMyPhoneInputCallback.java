/*
 * Adapts text and boolean events from a TextInputLayout to static handlers on the add-to-my-phone
 * fragment. The constructor that is called fixes the selector: 0 for onPhoneTextChanged and 1 for
 * validatePhoneInput. invoke forwards the value together with the stored layout, fragment and
 * follow-up callback.
 */
package digital.neobank.features.chargePackage;

import com.google.android.material.textfield.TextInputLayout;

public final class ChargePackageAddToMyPhoneInputCallback implements CallbackTypes.ValueCallback {
    public final int selector;
    public final TextInputLayout layout;
    public final ChargePackageAddToMyPhoneFragment f;
    public final CallbackTypes.ValueCallback step;

    /**
     * The two constructors differ only in parameter order, and that order alone decides which
     * handler invoke calls.
     */
    public ChargePackageAddToMyPhoneInputCallback(CallbackTypes.ValueCallback callback, ChargePackageAddToMyPhoneFragment thisRef, TextInputLayout layout) {
        this.selector = 0;
        this.step = callback;
        this.f = thisRef;
        this.layout = layout;
    }

    public ChargePackageAddToMyPhoneInputCallback(TextInputLayout layout, ChargePackageAddToMyPhoneFragment thisRef, CallbackTypes.ValueCallback callback) {
        this.selector = 1;
        this.layout = layout;
        this.f = thisRef;
        this.step = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                String text = (String) value;
                return ChargePackageAddToMyPhoneFragment.onPhoneTextChanged(step, f, layout, text);
            }
            default: {
                // A null value throws a NullPointerException on unboxing.
                boolean booleanValue = (Boolean) value;
                return ChargePackageAddToMyPhoneFragment.validatePhoneInput(layout, f, step, booleanValue);
            }
        }
    }
}
