/*
 * Paints soft shadows from translucent gradients of one shadow color: radial gradients for rounded
 * corners and a linear gradient for straight edges. setShadowColor derives three alpha levels from
 * that color, and corner and edge draws build a new shader from them on each call. Each draw saves
 * the canvas, applies the caller's matrix, draws and restores, so callers place a piece by passing
 * a matrix and a rect in local coordinates. drawCornerPath calls drawCorner and then fills an
 * extra wedge with shadowPaint.
 */
package app.card.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    /**
     * These are alpha values out of 255 applied to the shadow color: 68 for the dark end, 20 for
     * mid and 0 for the fully transparent light end.
     */
    private static final int DEFAULT_DARK_COLOR = 68;
    private static final int DEFAULT_LIGHT_COLOR = 0;
    private static final int DEFAULT_MID_COLOR = 20;
    /**
     * The edge stops are fixed. The radial stops at indices 1 and 2 and both color arrays are
     * overwritten on every draw.
     */
    private static final float[] LINEAR_POSITIONS = new float[]{0.0f, 0.5f, 1.0f};
    private static final float[] RADIAL_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    private int darkColor;
    private int lightColor;
    private int midColor;
    private final Paint clearPaint = new Paint();
    private final Paint linearPaint;
    private final Paint radialPaint;
    private final Paint shadowPaint = new Paint();
    private final Path path = new Path();
    private static final int[] LINEAR_COLORS = new int[3];
    private static final int[] RADIAL_COLORS = new int[4];

    public ShadowDrawer() { this(Color.BLACK); }

    /**
     * setShadowColor can run first because shadowPaint is created in its field initializer, before
     * this body runs. linearPaint copies radialPaint's dither flag and fill style, so it must be
     * built after setStyle.
     */
    public ShadowDrawer(int shadowColor) {
        setShadowColor(shadowColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // Paint.DITHER_FLAG smooths banding in the low-alpha gradients.
        this.radialPaint = new Paint(Paint.DITHER_FLAG);
        this.radialPaint.setStyle(Paint.Style.FILL);
        this.linearPaint = new Paint(this.radialPaint);
    }

    /**
     * A negative sweep selects the inward case, where the gradient darkens toward the outer edge.
     * Otherwise the corner wedge is clipped out, rect2 is enlarged in place, and the gradient
     * fades from dark near the corner to transparent outward.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF rect2, int cornerRadius, float startAngle, float sweepAngle) {
        boolean inward = sweepAngle < 0.0f;
        Path path = this.path;
        if (inward) {
            this.RADIAL_COLORS[0] = 0;
            this.RADIAL_COLORS[1] = this.lightColor;
            this.RADIAL_COLORS[2] = this.midColor;
            this.RADIAL_COLORS[3] = this.darkColor;
        } else {
            path.rewind();
            path.moveTo(rect2.centerX(), rect2.centerY());
            path.arcTo(rect2, startAngle, sweepAngle);
            path.close();
            // A negative inset grows the rect on every side. For example, a 20-wide rect with
            // cornerRadius 8 becomes 36 wide, and callers see the enlarged rect afterwards.
            rect2.inset(-cornerRadius, -cornerRadius);
            this.RADIAL_COLORS[0] = 0;
            this.RADIAL_COLORS[1] = this.darkColor;
            this.RADIAL_COLORS[2] = this.midColor;
            this.RADIAL_COLORS[3] = this.lightColor;
        }

        float radius = rect2.width() / 2.0f;
        // This returns before touching the canvas when the rect has no width, which also avoids
        // dividing by zero below.
        if (radius <= 0.0f) {
            return;
        }
        // The gradient starts where the corner radius ends inside the enlarged rect.
        final float innerRatio = 1.0f - cornerRadius / radius;
        // For example, radius 18 and cornerRadius 8 give innerRatio 1 - 8/18 ≈ 0.556, and the next
        // stop sits halfway to the edge at ≈ 0.778.
        this.RADIAL_POSITIONS[1] = innerRatio;
        this.RADIAL_POSITIONS[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
        RadialGradient radialGradient = new RadialGradient(rect2.centerX(), rect2.centerY(), radius, this.RADIAL_COLORS, this.RADIAL_POSITIONS, Shader.TileMode.CLAMP);
        radialPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // The gradient is a circle of radius width/2. Scaling y by height/width, for example 0.5
        // for a 20-by-10 rect, turns it into an ellipse.
        canvas.scale(1.0f, rect2.height() / rect2.width());
        if (!inward) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clearPaint);
        }
        canvas.drawArc(rect2, startAngle, sweepAngle, true, this.radialPaint);
        canvas.restore();
    }

    /**
     * The rect grows upward by cornerRadius and is changed in place. For example, top 10, bottom
     * 20 and radius 4 end as top 6, bottom 20. The gradient then runs from transparent at the top
     * to dark at the bottom.
     */
    public void drawEdge(Canvas canvas, Matrix matrix, RectF rectF, int cornerRadius) {
        rectF.bottom += cornerRadius;
        rectF.offset(0.0f, -cornerRadius);
        this.LINEAR_COLORS[0] = this.lightColor;
        this.LINEAR_COLORS[1] = this.midColor;
        this.LINEAR_COLORS[2] = this.darkColor;
        LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, this.LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP);
        linearPaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, this.linearPaint);
        canvas.restore();
    }

    /**
     * A positive sweep is rewritten as the same arc traced backwards, so start 180 with sweep 90
     * becomes start 270 with sweep -90. drawCorner therefore gets the inward case unless the sweep
     * is zero. _path[0] and _path[1] give the wedge's start point.
     */
    public void drawCornerPath(Canvas canvas, Matrix matrix, RectF rect2, int cornerRadius, float startAngle, float sweepAngle, float[] _path) {
        boolean clockwise = sweepAngle > 0.0f;
        float start = startAngle;
        float sweep = sweepAngle;
        float offset = sweepAngle;
        if (clockwise) {
            start = startAngle + sweepAngle;
            sweep = -sweepAngle;
            offset = -offset;
        }

        drawCorner(canvas, matrix, rect2, cornerRadius, start, sweep);
        Path path = this.path;
        path.rewind();
        path.moveTo(_path[0], _path[1]);
        path.arcTo(rect2, start, offset);
        path.close();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rect2.height() / rect2.width());
        canvas.drawPath(path, this.clearPaint);
        canvas.drawPath(path, this.shadowPaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return this.shadowPaint;
    }

    /**
     * Only the alpha of shadowColor is replaced, so any alpha passed in is ignored.
     */
    public void setShadowColor(int shadowColor) {
        this.darkColor = ColorUtils.setAlphaComponent(shadowColor, DEFAULT_DARK_COLOR);
        this.midColor = ColorUtils.setAlphaComponent(shadowColor, DEFAULT_MID_COLOR);
        this.lightColor = ColorUtils.setAlphaComponent(shadowColor, DEFAULT_LIGHT_COLOR);
        this.shadowPaint.setColor(this.darkColor);
    }
}
