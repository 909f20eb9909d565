/*
 * Stand-in for the Facebook SDK's ProfilePictureView: no picture can be fetched here, so it shows a
 * plain placeholder, a grey disc.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String profileId;

    public ProfilePictureView(Context context) {
        this(context, null);
    }

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x90, 0xA4, 0xAE));
    }

    /**
     * Stores the id only; the SDK's view loads that profile's picture, this stub fetches none.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
