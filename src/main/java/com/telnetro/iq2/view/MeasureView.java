/*
 * A draggable ruler for picking a whole value in steps. Horizontal drags in onTouchEvent move
 * mScrollX in pixels and clamp it so the value stays within mMinMeasure and mMaxMeasure. Each time
 * the snapped value changes, the ValueChangedListener is told, and lifting the finger snaps the
 * offset to that value. onMeasure sets the pixel width of one ruler unit, which pixelsToUnits,
 * unitsToPixels and onDraw all depend on. onDraw scrolls the ticks by the fractional part of the
 * offset under a fixed center line.
 */
package com.telnetro.iq2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.telnetro.iq2.R;

/**
 * A horizontal ruler that is dragged sideways. The value is mStartUnits plus the scroll offset
 * converted to units of mStepUnit each and snapped to a multiple of mStepUnit.
 */
public class MeasureView extends View {

  private static final String TAG = "MeasureView";

  private int mMinMeasure = 0;
  private int mMaxMeasure = 100;
  private String mMeasureUnit = "mm";

  private int mCurrentMeasure = 1750;

  private int mStartUnits = 50;
  private int mStepUnit = 5;

  private float mHeighPercentageUnit = .5f;
  private float mHeightPercentageRoundUnit = .75f;
  private int mNumberOfUnits = 12;
  private float mUnitInterval = 0;

  private float mPxOffset = 0;
  private float mScrollX = 0;
  private float mLastTouchX;

  private final Paint mDefaultPaint = new Paint();
  private final Paint mActivePaint = new Paint();

  private int mDefaultColor;
  private int mActiveColor;

  /**
   * Rounds toward zero to a multiple of b, because the remainder keeps the sign of a: 17 gives 15
   * and -17 gives -15.
   */
  private int snap(float a, int b) {
    return (int) (a - (a % b));
  }

  public MeasureView(Context context) {
    super(context);
    init(null);
  }

  public MeasureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public MeasureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public int getInternalValue() {
    // Offset from mStartUnits. With mUnitInterval 30 and step 5, a 95 px scroll gives 95 / 30 * 5
    // = 15.8, which rounds to 16 and snaps to 15.
    return snap(Math.round(pixelsToUnits(mScrollX) * mStepUnit), mStepUnit);
  }

  public int getValue() {
    return snap(Math.round(pixelsToUnits(mScrollX) * mStepUnit), mStepUnit) + mStartUnits;
  }

  /**
   * Makes value the new origin and clears the scroll offset, so getValue afterwards is value.
   */
  public void setValue(int value) {
    mCurrentMeasure = value;
    // The clamp limits are measured from mStartUnits, so this also moves the allowed scroll range.
    mStartUnits = value;
    mScrollX = 0;
    invalidate();
  }

  public void setMinUnit(int unit) {
    mMinMeasure = unit;
    invalidate();
  }

  public void setMaxUnit(int unit) {
    mMaxMeasure = unit;
    invalidate();
  }

  private void init(AttributeSet attrs) {
    // Load attributes
    if (attrs != null) {
      final TypedArray a = getContext().getTheme().obtainStyledAttributes(
          attrs, R.styleable.MeasureView, 0, 0
      );
      try {
        mDefaultColor = a.getColor(R.styleable.MeasureView_defaultColor, Color.WHITE);
        mActiveColor = a.getColor(R.styleable.MeasureView_activeColor, Color.RED);
        mMinMeasure = a.getInt(R.styleable.MeasureView_minMeasure, 0);
        mMaxMeasure = a.getInt(R.styleable.MeasureView_maxMeasure, 100);
        mStartUnits = mCurrentMeasure = a.getInt(R.styleable.MeasureView_startMeasure, 50);

      } finally {
        a.recycle();
      }
    }

    // Without attrs both colors stay 0, which is fully transparent.
    mDefaultPaint.setColor(mDefaultColor);
    mDefaultPaint.setStrokeWidth(4f);
    mActivePaint.setColor(mActiveColor);
    mActivePaint.setStrokeWidth(8f);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Integer division, so a 400 px wide view gives an interval of 33, not 33.3.
    mUnitInterval = getMeasuredWidth() / mNumberOfUnits;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    float width = getMeasuredWidth() / mNumberOfUnits;
    float height = getMeasuredHeight();
    // Whole units scrolled and the leftover fraction in pixels: a 95 px offset at 30 px is 3
    // units, and the remaining 0.17 of a unit, about 5 px, shifts every tick left.
    int scrollX = (int) Math.floor(pixelsToUnits(mScrollX));
    float part = (pixelsToUnits(mScrollX) - scrollX) * mUnitInterval;

    // every fifth tick is drawn taller
    for (int i = 0; i <= mNumberOfUnits; i++) {
      float x = (i * mUnitInterval) - part;
      // Ticks are keyed by absolute unit index, so tall ticks stay on multiples of 5 as the ruler
      // scrolls; Java's remainder still gives 0 for negative indexes such as -5.
      if ((scrollX + i) % 5 == 0) {
        canvas.drawLine(x, (height),
            x, (height - mHeightPercentageRoundUnit * height), mDefaultPaint);
      } else {
        canvas.drawLine(x, height,
            x, (height - mHeighPercentageUnit * height), mDefaultPaint);
      }
    }
    // Six of the twelve intervals puts the active line at the horizontal center.
    float x = width * 6f;
    canvas.drawLine(x, 0f,
        x, height, mActivePaint);
  }

  @Override public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
  }

  private int getMinMeasure() {
    // Limits are expressed relative to the origin in value units, to match pp and
    // getInternalValue; for example, min 0 with origin 50 gives -50.
    return mMinMeasure - mStartUnits;
  }

  private int getMaxMeasure() {
    return mMaxMeasure - mStartUnits;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Stops a parent such as a scrolling container from taking over the drag once this view has
    // the gesture.
    getParent().requestDisallowInterceptTouchEvent(true);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mLastTouchX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        // Snapped value before the move, compared after clamping, so the listener fires only on a
        // step change and not on every pixel.
        float pValue = getInternalValue();
        mScrollX += event.getX() - mLastTouchX;
        // pp is in value units, as getValue counts them (mStepUnit value units per unit).
        float pp = pixelsToUnits(mScrollX) * mStepUnit;
        if (pp < getMinMeasure()) {
          // Converts the limit back to pixels: -50 / 5 = -10 units, which is -300 px at a 30 px
          // interval.
          mScrollX = unitsToPixels(getMinMeasure() / (float) mStepUnit);
        }
        if (pp > getMaxMeasure()) {
          mScrollX = unitsToPixels(getMaxMeasure() / (float) mStepUnit);
        }
        if (pValue != getInternalValue()) {
          if (mValueChangedListener != null) {
            int value = getValue();
            mValueChangedListener.onValueChanged(value);
          }
        }
        Log.e(TAG,
            Float.toString(mScrollX) + " " + Float.toString(unitsToPixels(pp)) + " " + Float.toString(pp));
        mLastTouchX = event.getX();
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        // Snaps to the pixel position of the snapped value, for example 15 / 5 = 3 units, which
        // is 90 px at a 30 px interval.
        mScrollX = unitsToPixels(getInternalValue() / mStepUnit);
        invalidate();
    }
    // Consumes every event so the view keeps receiving the whole gesture.
    return true;
  }

  private float pixelsToUnits(float x) {
    // For example, with a 30 px interval, 60 px is 2 units.
    return x / mUnitInterval;
  }

  private float unitsToPixels(float x) {
    return x * mUnitInterval;
  }

  public void setValueChangedListener(ValueChangedListener l) {
    mValueChangedListener = l;
  }

  private ValueChangedListener mValueChangedListener;

  public interface ValueChangedListener {
    void onValueChanged(int newValue);
  }

}
