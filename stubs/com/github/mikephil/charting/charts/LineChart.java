package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's LineChart: a plain View that keeps the line data and the
 * description, legend and axis objects it hands out, so the screen's settings can be read back.
 * It has no renderer.
 */
public class LineChart extends View {
    private q2.g_2 data;
    private final p2.c_2 description = new p2.c_2();
    private final p2.e_2 legend = new p2.e_2();
    private final p2.a_2 axisLeft = new p2.a_2();
    private final p2.a_2 axisRight = new p2.a_2();
    private final p2.h_2 xAxis = new p2.h_2();
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(q2.g_2 data) {
        this.data = data;
    }

    public q2.g_2 getData() {
        return data;
    }

    public p2.c_2 getDescription() {
        return description;
    }

    public p2.e_2 getLegend() {
        return legend;
    }

    public p2.a_2 getAxisLeft() {
        return axisLeft;
    }

    public p2.a_2 getAxisRight() {
        return axisRight;
    }

    public p2.h_2 getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }
}
