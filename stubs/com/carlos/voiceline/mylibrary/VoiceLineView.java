/*
 * Stand-in for the voice wave view of the VoiceLine library (com.carlos.voiceline.mylibrary), which
 * no registry serves: a line across the view that waves with an amplitude following the level
 * given to setVolume.
 */
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;

    /**
     * Layout attributes are ignored: the line is white, 4 pixels wide and capped at 30, whereas
     * the library reads colours and maximum volume from them.
     */
    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(MAX_VOLUME, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = (getHeight() / 2f - 4f) * volume / MAX_VOLUME;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, mid + amplitude * (float) Math.sin(x / 40f + phase));
        }
        canvas.drawPath(path, paint);
        phase += 0.3f;
    }
}
