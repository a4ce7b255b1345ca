/*
 * Draws handwriting ink as it is written and reports it. Each touch move extends the current Path
 * with quadratic curves through segment midpoints. Each point is also pushed to StrokePointBuffer
 * in view coordinates, with a (-1, 0) pair after every stroke. Touch phases go to a
 * GestureOverlayView listener with a null view, which is how HandwritingRecognizer learns of them.
 * Finished strokes are kept as StrokeItem entries and redrawn every frame; when fading is on,
 * older strokes dim step by step. A delayed message to ClearHandler is queued after each stroke.
 */
package com.selnovan.launcher.handwriting;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnovan.launcher.util.ConvertUtil;
import com.selnovan.launcher.util.LauncherConfig;

import java.util.ArrayList;
import java.util.List;

public class StrokeView extends AppCompatTextView {
  private Paint paint;
  private int viewWidth;
  private int viewHeight;
  Context context;
  /**
   * Last touch point of the current stroke, which becomes the control point of the next curve.
   */
  private int lastX;
  private int lastY;
  /**
   * Area passed to invalidate. It is grown by the stroke width so round caps are not clipped.
   */
  private Rect dirtyRect = new Rect();
  List<StrokeItem> strokes = new ArrayList<>();
  private Path path = new Path();
  private RectF bounds = new RectF();
  /**
   * Default width; HandwritingRecognizer.start overrides it with 5 dp.
   */
  private int strokeWidth = ConvertUtil.dipToPx(3.0F);
  /**
   * Milliseconds before the clear message fires; start sets it to 500.
   */
  private long clearDelay = 600L;
  private boolean cleared;
  private boolean colorFading = false;
  private GestureOverlayView.OnGestureListener gestureListener;
  /**
   * Midpoint where the last curve ended and the next one begins.
   */
  private int lastPointX;
  private int lastPointY;
  // Alpha masks for the most recent strokes, newest first
  private int[] fadeColors;
  private Handler clearHandler;

  public StrokeView(Context context) {
    super(context);
    // Thirteen masks, one for each faded stroke; the last mask is fully transparent.
    this.fadeColors = new int[]{0xFFFFFFFF, 0xCCFFFFFF, 0xBBFFFFFF, 0x99FFFFFF, 0x55FFFFFF, 0x44FFFFFF, 0x39FFFFFF, 0x22FFFFFF, 0x17FFFFFF, 0x11FFFFFF, 0x09FFFFFF, 0x05FFFFFF, 0x00FFFFFF};
    this.clearHandler = new ClearHandler(this);
    this.init(context);
  }

  public StrokeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.fadeColors = new int[]{0xFFFFFFFF, 0xCCFFFFFF, 0xBBFFFFFF, 0x99FFFFFF, 0x55FFFFFF, 0x44FFFFFF, 0x39FFFFFF, 0x22FFFFFF, 0x17FFFFFF, 0x11FFFFFF, 0x09FFFFFF, 0x05FFFFFF, 0x00FFFFFF};
    this.clearHandler = new ClearHandler(this);
    this.init(context);
  }

  /**
   * Draws a curve from the previous midpoint, using (startX, startY) as the control point, to the
   * midpoint of start and end. The midpoint is halved in integer arithmetic, so start (20, 20) and
   * end (31, 30) end the curve at (25, 25), which becomes the start of the next segment.
   */
  private void addSegment(int startX, int startY, int endX, int endY) {
    this.path.moveTo(this.lastPointX, this.lastPointY);
    float cx = (startX + endX) / 2;
    float cy = (startY + endY) / 2;
    this.path.quadTo(startX, startY, cx, cy);
    this.lastPointX = (int)cx;
    this.lastPointY = (int)cy;
  }

  private void init(Context context) {
    this.context = context;
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setDither(true);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setColor(LauncherConfig.accentColor);
    this.setBackgroundColor(Color.TRANSPARENT);
  }

  private int measureWidth(int measureSpec) {
    return View.MeasureSpec.getSize(measureSpec);
  }

  private int measureHeight(int measureSpec) {
    return View.MeasureSpec.getSize(measureSpec);
  }

  /**
   * Walks back from the newest stroke over at most 13 strokes, giving the newest one mask 0. The
   * mask keeps the stroke's RGB and replaces its alpha. With 15 strokes, strokes 14 down to 2 get
   * masks 0 to 12, so stroke 13 gets alpha 0xCC and strokes 0 and 1 stay unchanged.
   */
  private void fadeStrokes() {
    int required = this.strokes.size();
    int start = Math.max(required - 13, 0);
    int index = 0;

    for(int i = required - 1; i >= start; ++index) {
      StrokeItem s = this.strokes.get(i);
      s.color = this.fadeColors[index] & (s.color | 0xFF000000);
      // Faded strokes are merged into the region to redraw.
      this.dirtyRect.union(s.bounds);
      --i;
    }

  }

  /**
   * Drops all finished strokes and the current path, then redraws the whole view.
   */
  public void clearStrokes() {
    this.cleared = true;
    this.path.reset();
    this.strokes.clear();
    this.dirtyRect.setEmpty();
    this.invalidate();
  }

  public void setStrokeWidth(int width) {
    this.strokeWidth = width;
    if(this.paint != null) {
      this.paint.setStrokeWidth(this.strokeWidth);
    }

  }

  public void setClearDelay(long delay) {
    this.clearDelay = delay;
  }

  public void setGestureListener(GestureOverlayView.OnGestureListener listener) {
    this.gestureListener = listener;
  }

  public void setColorFading(boolean fading) {
    this.colorFading = fading;
  }

  /**
   * Keeps only one pending clear message and restarts the delay on each call.
   */
  public void scheduleClear() {
    this.clearHandler.removeMessages(1);
    Message msg = this.clearHandler.obtainMessage(1);
    this.clearHandler.sendMessageDelayed(msg, this.clearDelay);
  }

  /**
   * A new touch calls this, so starting a stroke cancels any pending clear.
   */
  public void resetText() {
    this.setText("");
    this.clearHandler.removeMessages(1);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Rect clipRect = canvas.getClipBounds();

    for(int index = 0; index < this.strokes.size(); ++index) {
      StrokeItem s = this.strokes.get(index);
      if(Rect.intersects(clipRect, s.bounds)) {
        this.paint.setColor(s.color);
      }

      canvas.drawPath(s.path, this.paint);
    }

    // The in-progress path is drawn last, in the accent colour, on top of the finished strokes.
    this.paint.setColor(LauncherConfig.accentColor);
    canvas.drawPath(this.path, this.paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes whatever sizes the parent offers, ignoring the text content.
    this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    this.viewWidth = w;
    this.viewHeight = h;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    if(action == MotionEvent.ACTION_DOWN) {
      this.resetText();
      this.lastX = (int)event.getX();
      this.lastY = (int)event.getY();
      this.lastPointX = this.lastX;
      this.lastPointY = this.lastY;
      StrokePointBuffer.getInstance().addPoint((short)this.lastX, (short)this.lastY);
      this.path = new Path();
      this.path.moveTo(this.lastX, this.lastY);
      // A tiny segment to (x+2, y+2) leaves a visible dot even for a tap with no movement.
      this.addSegment(this.lastX, this.lastY, this.lastX + 2, this.lastY + 2);
      this.invalidate();
      if(this.gestureListener != null) {
        this.gestureListener.onGestureStarted(null, event);
      }

      return true;
    } else {
      int historySize = event.getHistorySize();

      // Batched historical points are replayed first, so fast strokes keep their shape.
      for(int i = 0; i < historySize; ++i) {
        int x = (int)event.getHistoricalX(i);
        int y = (int)event.getHistoricalY(i);
        this.addSegment(this.lastX, this.lastY, x, y);
        this.lastX = x;
        this.lastY = y;
        StrokePointBuffer.getInstance().addPoint((short)this.lastX, (short)this.lastY);
      }

      int x = (int)event.getX();
      int y = (int)event.getY();
      this.addSegment(this.lastX, this.lastY, x, y);
      this.lastX = x;
      this.lastY = y;
      StrokePointBuffer.getInstance().addPoint((short)this.lastX, (short)this.lastY);
      // ACTION_MOVE only widens the redraw area, while ACTION_UP also finishes the stroke. Other
      // actions, such as cancel, still add points but make no listener call.
      if(action == MotionEvent.ACTION_MOVE) {
        this.path.computeBounds(this.bounds, true);
        this.dirtyRect.set((int)this.bounds.left - this.strokeWidth, (int)this.bounds.top - this.strokeWidth, (int)this.bounds.right + this.strokeWidth, (int)this.bounds.bottom + this.strokeWidth);
        if(this.gestureListener != null) {
          this.gestureListener.onGesture(null, event);
        }
      } else if(action == MotionEvent.ACTION_UP) {
        // (-1, 0) marks the end of a stroke
        StrokePointBuffer.getInstance().addPoint((short)-1, (short)0);
        this.path.computeBounds(this.bounds, true);
        this.dirtyRect.set((int)this.bounds.left - this.strokeWidth, (int)this.bounds.top - this.strokeWidth, (int)this.bounds.right + this.strokeWidth, (int)this.bounds.bottom + this.strokeWidth);
        // The finished path and its padded bounds become a stored stroke; path is replaced on the
        // next ACTION_DOWN.
        StrokeItem s = new StrokeItem(this, this.path, this.dirtyRect);
        this.strokes.add(s);
        if(this.colorFading) {
          this.fadeStrokes();
        }

        this.lastX = -1;
        this.lastY = 0;
        this.scheduleClear();
        if(this.gestureListener != null) {
          this.gestureListener.onGestureEnded(null, event);
        }
      }

      this.invalidate(this.dirtyRect);
      return true;
    }
  }
}
