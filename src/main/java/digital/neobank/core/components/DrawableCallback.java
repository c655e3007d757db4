/*
 * A ValueCallback that hands a stored text field, a stored drawable and the incoming drawable to
 * one of two static helpers, chosen by kind.
 */
package digital.neobank.core.components;

import android.graphics.drawable.Drawable;

import CallbackTypes.ValueCallback;

public final class DrawableCallback implements ValueCallback {

    public final int kind;
    public final Drawable drawable;
    public final SmartTransactionsEditText text;

    public DrawableCallback(SmartTransactionsEditText text, Drawable drawable, int kind) {
        this.kind = kind;
        this.text = text;
        this.drawable = drawable;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Kind 0 calls postDrawables and any other kind calls postDrawablesDeferred; the argument
        // is cast to Drawable, so a value of another type throws.
        switch (this.kind) {
            case 0:
                return SmartTransactionsEditText.postDrawables(this.text, this.drawable, (Drawable) obj);
            default:
                return SmartTransactionsEditText.postDrawablesDeferred(this.text, this.drawable, (Drawable) obj);
        }
    }
}
