/*
 * Lets shadow code read a card's radius and padding flag, and push back its background drawable
 * and shadow padding.
 */
package app.card.shadow;

import android.graphics.drawable.Drawable;

public interface CardDelegate {
    float getRadius();

    boolean getUseCompatPadding();

    void setCardBackground(Drawable drawable);

    void setShadowPadding(int left, int top, int right, int bottom);
}
