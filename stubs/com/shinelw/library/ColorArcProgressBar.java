package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ColorArcProgressBar gauge library: a plain View that keeps the current value,
 * the maximum and the unit, draws them as text, and lets them be read back.
 */
public class ColorArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentValue;
    private float maxValue = 100;
    private String unit = "";

    public ColorArcProgressBar(Context context) {
        super(context);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValues(float value) {
        // Stored as given, with no clamping or animation, unlike the library, which limits the
        // value to 0..max and animates the arc.
        currentValue = value;
        invalidate();
    }

    public void setMaxValues(float value) {
        maxValue = value;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format("%.1f / %.0f %s", currentValue, maxValue, unit), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
