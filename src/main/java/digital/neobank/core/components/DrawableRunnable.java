/*
 * A Runnable holding a text field plus start and end drawables, whose run passes all three to one
 * of three static helpers on SmartTransactionsEditText, chosen by kind.
 */
package digital.neobank.core.components;

import android.graphics.drawable.Drawable;

public final class DrawableRunnable implements Runnable {

    /**
     * All fields are final, so the helper always gets the references given at construction.
     */
    public final int kind;
    public final Drawable endDrawable;
    public final Drawable startDrawable;
    public final SmartTransactionsEditText text;

    public DrawableRunnable(SmartTransactionsEditText text, Drawable startDrawable, Drawable endDrawable, int kind) {
        this.kind = kind;
        this.text = text;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 shows the drawables, kind 1 updates them, and any other kind resets them.
        switch (this.kind) {
            case 0:
                Drawable drawable = this.endDrawable;
                SmartTransactionsEditText.showDrawables(this.text, this.startDrawable, drawable);
                return;
            case 1:
                Drawable end = this.endDrawable;
                SmartTransactionsEditText.updateDrawables(this.text, this.startDrawable, end);
                return;
            default:
                SmartTransactionsEditText.resetDrawables(this.text, this.startDrawable, this.endDrawable);
                return;
        }
    }
}
