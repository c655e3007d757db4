package digital.neobank.core.components.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box with a third, indeterminate state for a "select all" box over a partial selection.
 * Setting it to indeterminate clears the check; checking the box clears the indeterminate state.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {
    private final Paint dash = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indeterminate;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate && isChecked()) super.setChecked(false);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) indeterminate = false;
        super.setChecked(checked);
        invalidate();
    }

    /** While indeterminate, the empty box shows a dash across its middle. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable button = getButtonDrawable();
        if (!indeterminate || button == null || button.getBounds().isEmpty()) return;
        Rect box = button.getBounds();
        float h = box.height() / 10f;
        dash.setColor(getCurrentTextColor());
        canvas.drawRect(box.left + box.width() * 0.3f, box.exactCenterY() - h, box.right - box.width() * 0.3f, box.exactCenterY() + h, dash);
    }
}
