// Small stand-in for the loading-button library (br.com.simplepass:loading-button-android),
// which no registry serves. Only the members this app calls: startAnimation() and revertAnimation().
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that, while loading, is disabled, hides its text and draws a spinning arc.
 */
public class CircularProgressButton extends AppCompatButton {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean loading;
    private CharSequence savedText;

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Enters the progress state: disabled, no text, spinning arc. */
    public void startAnimation() {
        if (loading) {
            return;
        }
        loading = true;
        savedText = getText();
        setText("");
        setEnabled(false);
        invalidate();
    }

    /** Leaves the progress state: original text back, enabled. */
    public void revertAnimation() {
        if (!loading) {
            return;
        }
        loading = false;
        setText(savedText);
        setEnabled(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        arcPaint.setColor(getCurrentTextColor());
        float start = (System.currentTimeMillis() % 1000) * 360f / 1000f;
        canvas.drawArc(arcBounds, start, 270f, false, arcPaint);
        postInvalidateOnAnimation();
    }
}
