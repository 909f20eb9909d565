/*
 * Stand-in for MPAndroidChart's PieChart, a chart library that no registry here serves. It draws
 * the data set's slices in their colours, sized by their values, across the max angle from the
 * rotation angle, with the hole; a tap inside a slice reports that entry with a Highlight whose x
 * is the slice's index, and a tap elsewhere reports nothing selected. A chart of at most 180
 * degrees stands on the bottom edge of the area left inside the extra offsets (dp).
 * Settings that change nothing in this drawing are kept as values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener listener;

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private boolean drawCenterText = true;
    private float centerTextOffsetX, centerTextOffsetY;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private int animationMillis;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The legend is returned but never drawn in this stub, unlike MPAndroidChart, which draws it
     * beside the chart.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = x;
        centerTextOffsetY = y;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * Kept as a value only; in MPAndroidChart a drag spins the chart, while this stub's touch
     * handling reacts to ACTION_UP alone.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /**
     * Only stores the duration; MPAndroidChart animates the slices in over it, while this stub
     * draws them at once.
     */
    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
    }

    /**
     * This stub never draws entry labels, whatever the flag; MPAndroidChart draws them on the
     * slices when enabled.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Centre of the pie, in view pixels. */
    public PointF getCenterCircleBox() {
        RectF area = area();
        return new PointF(area.centerX(), maxAngle <= 180f ? area.bottom : area.centerY());
    }

    /** Radius of the pie, in view pixels. */
    public float getRadius() {
        RectF area = area();
        return maxAngle <= 180f ? Math.min(area.width() / 2f, area.height()) : Math.min(area.width(), area.height()) / 2f;
    }

    private RectF area() {
        float dp = getResources().getDisplayMetrics().density;
        return new RectF(Math.max(0, offsetLeft * dp), Math.max(0, offsetTop * dp),
                getWidth() - Math.max(0, offsetRight * dp), getHeight() - Math.max(0, offsetBottom * dp));
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, while MPAndroidChart shows its no-data text
        // instead.
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        PointF center = getCenterCircleBox();
        float radius = getRadius();
        RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        float total = total(set);
        float start = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = maxAngle * set.getEntryForIndex(i).getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(center.x, center.y, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(center.x, center.y, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            float dp = getResources().getDisplayMetrics().density;
            paint.setColor(Color.BLACK);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), center.x + centerTextOffsetX * dp, center.y + centerTextOffsetY * dp, paint);
        }
    }

    /** Index of the slice under the point, or -1 outside the slices (the hole included). */
    private int sliceAt(float x, float y) {
        if (data == null) {
            return -1;
        }
        PointF center = getCenterCircleBox();
        float radius = getRadius();
        double distance = Math.hypot(x - center.x, y - center.y);
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - center.y, x - center.x));
        double fromStart = ((angle - rotationAngle) % 360 + 360) % 360;
        PieDataSet set = data.getDataSet();
        float total = total(set);
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += maxAngle * set.getEntryForIndex(i).getY() / total;
            if (fromStart < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (highlightPerTap && listener != null) {
                int index = sliceAt(event.getX(), event.getY());
                if (index < 0) {
                    listener.onNothingSelected();
                } else {
                    listener.onValueSelected(data.getDataSet().getEntryForIndex(index), new Highlight(index, 0));
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
