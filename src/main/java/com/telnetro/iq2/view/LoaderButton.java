/*
 * A button that can swap its content for a spinning arc while work runs. startLoader and
 * stopLoader flip mLoading and redraw. While mLoading is set, performClick refuses clicks, and
 * onDraw draws only the arc and requests another frame; the arc sits in LoaderRect, which
 * onMeasure centers at mMaxWidth by mMaxHeight. The arc's start angle and sweep both come from the
 * time since mStartTimestamp, eased by the interpolator over cycles of SPEED1 milliseconds.
 */
package com.telnetro.iq2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.telnetro.iq2.R;
import com.telnetro.iq2.view.animation.FramesManager;
import com.telnetro.iq2.view.animation.RealTimestampProvider;

public class LoaderButton extends AppCompatButton {
    private static final String LOG_TAG = "LoaderButton";

    private static final String FPS = "FPS: %d";

    private RectF LoaderRect;

    private Paint mLoaderPaint = new Paint();

    private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private boolean mLoading = false;

    private int mMaxWidth;
    private int mMaxHeight;

    private int mLoaderColor;

    private final float SPEED1 = 1500f; // milliseconds
    private final float SPEED2 = 2500f; //milliseconds


    private long mStartTimestamp;

    private float mStartDegrees;
    private float mCurrentDegrees;

    private FramesManager framesManager;
    private Paint fpsPaint;

    public LoaderButton(Context context) {
        this(context, null);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.buttonStyle);
    }

    public LoaderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        framesManager = new FramesManager(new RealTimestampProvider());
        fpsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoaderButton, R.attr.loaderButtonStyle, R.style.LoaderButtonStyle);
        // Values missing from the XML attributes come from the theme's loaderButtonStyle and then
        // from LoaderButtonStyle; a size absent from all of them is -1, and the color falls back
        // to black.
        mMaxWidth = attributes.getDimensionPixelSize(R.styleable.LoaderButton_loaderMaxWidth, -1);
        mMaxHeight = attributes.getDimensionPixelSize(R.styleable.LoaderButton_loaderMaxHeight, -1);
        mLoaderColor = attributes.getColor(R.styleable.LoaderButton_loaderColor, Color.BLACK);

        mLoaderPaint.setStyle(Paint.Style.STROKE);
        mLoaderPaint.setStrokeWidth(4f);
        mLoaderPaint.setColor(mLoaderColor);
        mLoaderPaint.setAntiAlias(true);

        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int centerX = getMeasuredWidth() / 2 - mMaxWidth / 2;
        final int centerY = getMeasuredHeight() / 2 - mMaxHeight / 2;

        LoaderRect = new RectF(centerX, centerY, centerX + mMaxWidth, centerY + mMaxHeight);

    }

    @Override
    public boolean performClick() {
        // Returning false here means no OnClickListener runs while the loader is showing.
        if (mLoading) {
            return false;
        }

        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLoading) {
            // Zero marks a loader that has never run; the timestamp stays set after stopLoader, so
            // a later start keeps the same cycle timing.
            if (mStartTimestamp == 0L) {
                startAnimation();
            }
            drawLoader(canvas);
            // Requesting the next frame from inside onDraw keeps the arc moving for as long as
            // mLoading stays true.
            invalidate();
        } else {
            // The label is drawn only here, so it is hidden while loading, though the view's
            // background is still painted by draw.
            super.onDraw(canvas);
        }
    }

    public void startLoader() {
        mLoading = true;
        invalidate();
    }

    public void stopLoader() {
        mLoading = false;
        invalidate();
    }

    private void drawLoader(Canvas canvas) {
        // Java evaluates arguments left to right, so calculateStartSweep updates mStartDegrees
        // before calculateSweep reads it on odd cycles.
        canvas.drawArc(LoaderRect, calculateStartSweep(), calculateSweep(), false, mLoaderPaint);

    }

    /**
     * Calculates the sweep angle that the arc needs to rotate.
     *
     * @return the sweep angle in degrees.
     */
    private float calculateSweep() {
        final long currentTime = System.currentTimeMillis();

        // Cycles alternate. On even cycles the sweep grows from 0 to 360 degrees and is kept in
        // mCurrentDegrees. On odd cycles it is that last even-cycle sweep minus the moving start
        // angle, so the arc shrinks as its start catches up. At 750 ms into a 1500 ms cycle the
        // eased fraction is 0.5, giving 180 degrees.
        final float timeInCurrentCycle = (currentTime - mStartTimestamp) % SPEED1;
        final int currentCycle = (int) Math.floor((currentTime - mStartTimestamp) / SPEED1);

        if ((currentCycle & 1) == 0) {
            final float totalRotation = interpolator.getInterpolation((timeInCurrentCycle / SPEED1)) * 360;
            mCurrentDegrees = totalRotation;
            return totalRotation;
        }
        return mCurrentDegrees - mStartDegrees;
    }

    private float calculateStartSweep() {
        final long currentTime = System.currentTimeMillis();

        final float timeInCurrentCycle = (currentTime - mStartTimestamp) % SPEED1;

        final float totalRotation = interpolator.getInterpolation(timeInCurrentCycle / SPEED1) * 360;
        mStartDegrees = totalRotation;
        return mStartDegrees;
    }

    private void startAnimation() {
        mStartTimestamp = System.currentTimeMillis();
    }
}
