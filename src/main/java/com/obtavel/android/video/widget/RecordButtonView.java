/*
 * Draws a circular record button and animates it from a worker thread. A press released within 200
 * ms with little movement reports a click, and a longer hold reports a long-press start and end.
 * startRecord queues a 10 ms loop on a single-thread executor. The loop grows the circles, sweeps
 * a progress arc toward 360 degrees over maxTime seconds, then shrinks the circles and notifies
 * the time-over listener. The loop and onDraw share the size and angle fields, and each tick posts
 * a message to a main-looper handler so redraws happen on the UI thread.
 */
package com.obtavel.android.video.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.obtavel.android.video.ResourceIds;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordButtonView extends View {

  /**
   * Inset in pixels of the arc's bounding box from each view edge, wider than half the 15 px
   * stroke, so the stroke stays inside the view.
   */
  private final int arcPadding = 10;
  /**
   * Diameters in pixels; circles are drawn with half of these as radius, and innerSize and
   * outerSize move between their min and max during animation.
   */
  private int ringSize, innerSize, outerSize, idleSize;
  private int outerMinSize;//外环的最小直径
  private int innerMinSize;//内圈的最小直径
  private int outerMaxSize;
  private int innerMaxSize;

  private int viewWidth, viewHeight;
  private int touchSlop;
  /**
   * Degrees of the progress arc; written by the worker loop and read by onDraw.
   */
  private float sweepAngle = 0;
  private Paint progressPaint, ringPaint, centerPaint, idlePaint;
  /**
   * Length in seconds of one full progress sweep; advanceProgress reads it on every tick.
   */
  private int maxTime = 60;
  private int minTime = 5;
  private boolean recording = false;
  private boolean longPressed;
  private long recordStartTime = 0;

  /**
   * Runs until the shrink phase completes. Both a finished sweep and stopRecord lead there, so
   * onTimeOver fires in either case.
   */
  private Runnable progressRunnable =
      new Runnable() {
        public void run() {
          while (true) {
            try {
              Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            if (recording) {
              if (expandCircles()) { //外圆从不可见到可见变化完毕
                boolean finished = advanceProgress(); //环形进度条动画从0到360度
                if (finished) {
                  // Clearing the flag sends the following ticks into the shrink branch.
                  recording = false;
                }
              }
            } else {
              sweepAngle = 0;
              boolean finished = shrinkCircles();
              if (finished) {
                long finishTime = Calendar.getInstance().getTimeInMillis();
                if (timeOverListener != null) {
                  timeOverListener.onTimeOver();
                }
                recordStartTime = finishTime;
                break;
              }
            }
            // Sent from the worker thread; uiHandler then calls invalidate on the main thread.
            uiHandler.sendEmptyMessage(1);
          }
        }
      };

  /**
   * Returns true when the sizes count as expanded. Each step is a tenth of its size range, cut by
   * integer division before becoming a float, so a 45 px range steps by 4.
   */
  private boolean expandCircles() {  //外圆放大
    if (innerSize <= innerMaxSize || outerSize >= outerMaxSize) {
      return true;
    }
    float innerIncrement = (innerMaxSize - innerMinSize) / 10;
    float outerIncrement = (outerMaxSize - outerMinSize) / 10;
    innerSize += innerIncrement;
    outerSize += outerIncrement;
    if (innerSize > innerMaxSize && outerSize < outerMaxSize) {
      return false;
    } else {
      innerSize = innerMaxSize;
      outerSize = outerMaxSize;
    }
    return true;
  }

  private boolean advanceProgress() {  //从0到360
    // With maxTime 60 this gives 60*1000/10 = 6000 ticks of 10 ms, so 0.06 degrees per tick and
    // about one minute per sweep.
    float increment = 360.0F / (maxTime * 1000 / 10);
    sweepAngle += increment;
    // Past 359 degrees the sweep counts as full, and resetting to 0 clears the arc.
    if (sweepAngle > 359) {
      sweepAngle = 0;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Works like expandCircles, moving both sizes back toward their minimums with the same
   * tenth-of-range step.
   */
  private boolean shrinkCircles() {  //外圆缩小
    if (innerSize >= innerMinSize || outerSize <= outerMinSize) {
      return true;
    }
    float innerIncrement = (innerMaxSize - innerMinSize) / 10;
    float outerIncrement = (outerMaxSize - outerMinSize) / 10;
    innerSize -= innerIncrement;
    outerSize -= outerIncrement;
    if (innerSize < innerMinSize && outerSize > outerMinSize) {
      return false;
    } else {
      innerSize = innerMinSize;
      outerSize = outerMinSize;
    }
    return true;
  }

  private ExecutorService executor = Executors.newSingleThreadExecutor();

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onDetachedFromWindow shuts the executor down, and a shut-down executor rejects new tasks, so
    // a re-attached view needs a fresh one before startRecord.
    if (executor.isShutdown()) {
      executor = Executors.newSingleThreadExecutor();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // shutdown does not interrupt a loop that is already running; that loop ends only after its
    // shrink phase.
    executor.shutdown();
    super.onDetachedFromWindow();
  }

  /**
   * Each call with true queues another run of progressRunnable, and the single thread runs queued
   * runs one after another.
   */
  private void setRecording(boolean recording) {
    this.recording = recording;
    if (recording) {
      executor.execute(progressRunnable);
    }
  }

  /**
   * Sizes come from dimension resources in pixels. Inner and outer start at their minimums, which
   * gives the idle look.
   */
  private void initView(Context context) {
    Resources res = context.getResources();
    outerMinSize = (int) res.getDimension(ResourceIds.DimenIds.recordOuterMinSize);
    innerMinSize = (int) res.getDimension(ResourceIds.DimenIds.recordInnerMinSize);
    innerMaxSize = (int) res.getDimension(ResourceIds.DimenIds.recordInnerMaxSize);
    outerMaxSize = (int) res.getDimension(ResourceIds.DimenIds.recordOuterMaxSize);
    idleSize = (int) res.getDimension(ResourceIds.DimenIds.recordIdleSize);
    innerSize = innerMinSize;
    outerSize = outerMinSize;
    ringSize = (int) res.getDimension(ResourceIds.DimenIds.recordRingSize);

    progressPaint = new Paint();
    ringPaint = new Paint();
    centerPaint = new Paint();
    idlePaint = new Paint();
    centerPaint.setColor(0xFFFF0000);
    ringPaint.setColor(0xFFFFFFFF);
    idlePaint.setColor(Color.parseColor("#A6FFFFFF"));  //半透明白色
    progressPaint.setAntiAlias(true);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setStrokeWidth(15);
    progressPaint.setColor(Color.parseColor("#0888F5"));
    // Movement below this on both axes lets a short press still count as a click.
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  /**
   * Bound to the main looper, so invalidate runs on the UI thread whatever thread sends the
   * message.
   */
  private Handler uiHandler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          invalidate();
        }
      };

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The size is cached from the first draw that sees a nonzero width and height.
    if (viewWidth == 0 || viewHeight == 0) {
      viewWidth = getWidth();
      viewHeight = getHeight();
    }
    // The translucent backdrop is idleSize across when idle and widens to outerMaxSize while
    // recording.
    if (!recording) {
      canvas.drawCircle(viewWidth / 2, viewHeight / 2, idleSize / 2, idlePaint);
    } else {
      canvas.drawCircle(viewWidth / 2, viewHeight / 2, outerMaxSize / 2, idlePaint);
    }
    canvas.drawCircle(viewWidth / 2, viewHeight / 2, outerSize / 2, ringPaint);  //白色大圆
    // The arc starts at -90 degrees, the top, and sweeps clockwise by sweepAngle.
    RectF oval = new RectF(arcPadding, arcPadding, viewWidth - arcPadding, viewHeight - arcPadding);//进度圆弧
    canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    if (!recording) {
      canvas.drawCircle(viewWidth / 2, viewHeight / 2, ringSize / 2, ringPaint);  //白色小圆
    } else {
      canvas.drawCircle(viewWidth / 2, viewHeight / 2, outerSize / 2, ringPaint);
    }
    canvas.drawCircle(viewWidth / 2, viewHeight / 2, innerSize / 2, centerPaint);//红色圆圈
  }

  /**
   * Uses the looper of the thread that builds the view. Its delayed message marks a hold of 200 ms
   * and fires onLongPressStart only when a listener is set.
   */
  private Handler longPressHandler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          if (gestureListener != null) {
            longPressed = true;
            invalidate();
            gestureListener.onLongPressStart();
          }
        }
      };
  private float downX;
  private float downY;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        // Raw screen coordinates, compared with the lift position to measure drift.
        downX = event.getRawX();
        downY = event.getRawY();
        longPressHandler.sendEmptyMessageDelayed(0,200);
        break;

      case MotionEvent.ACTION_UP:
        ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
        float endX = event.getRawX();
        float endY = event.getRawY();
        // A pending message means the finger lifted within 200 ms: cancel it, and report a click
        // if drift stays under touchSlop on both axes. Otherwise the hold has already started, so
        // report its end.
        if (longPressHandler.hasMessages(0)) {

          longPressHandler.removeMessages(0);
          if (Math.abs(endX-downX)<touchSlop&&Math.abs(endY-downY)<touchSlop) {
            if (gestureListener != null) {
              gestureListener.onClick();
            }
          }
        }else{
          if (gestureListener!=null){
            gestureListener.onLongPressEnd();
          }
        }
        break;
    }
    // Consuming every event keeps the later events, including the lift, coming to this view.
    return true;
  }

  public void startRecord() {
    setRecording(true);
  }

  /**
   * Clearing the flag makes a running loop shrink the circles and then call onTimeOver.
   */
  public void stopRecord() {
    setRecording(false);
    sweepAngle = 0;
  }

  public void setMaxTime(int maxTime) {
    this.maxTime = maxTime;
  }

  public void setMintime(int minTime) {
    this.minTime = minTime;
  }

  private GestureListener gestureListener;

  public void setOnGestureListener(GestureListener listener) {
    this.gestureListener = listener;
  }

  private TimeOverListener timeOverListener;

  public void setOnTimeOverListener(TimeOverListener listener) {
    this.timeOverListener = listener;
  }

  public interface TimeOverListener {
    void onTimeOver();
  }


  public interface GestureListener {
    void onClick();
    void onLongPressStart();
    void onLongPressEnd();
  }

  public RecordButtonView(Context context) {
    super(context);
    initView(context);
  }

  public RecordButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public RecordButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }
}
