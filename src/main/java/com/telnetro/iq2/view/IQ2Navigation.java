/*
 * A three-button bottom bar, inflated from bottom_navigation, that tracks which button is
 * selected. Taps on the left, center and right containers go to onClick, which calls the matching
 * OnNavigationClickListener method and then records the button in mSelectedState.
 * setSelectedState(int) sets the same state from code. Either path ends in the private
 * setSelectedState, which pushes the state into the selected flag of each container and icon so
 * their drawables can show it.
 */
package com.telnetro.iq2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnetro.iq2.R;

public class IQ2Navigation extends RelativeLayout implements View.OnClickListener {

    private View mCenterView;
    private View mLeftView;
    private View mRightView;

    private ImageView mCenterViewIcon;
    private ImageView mLeftViewIcon;
    private ImageView mRightViewIcon;

    /**
     * Null until the first tap or setSelectedState(int) call, so no button is shown selected at
     * first.
     */
    private BUTTONS mSelectedState;

    private OnNavigationClickListener mOnNavigationClickListener;

    public IQ2Navigation(Context context) {
        super(context);
        init();
    }

    public IQ2Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IQ2Navigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, and the six views must be found here before any click or state
     * call, since setSelectedState dereferences all of them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation, this, true);
        mCenterView = findViewById(R.id.center_button);
        mLeftView = findViewById(R.id.left_button);
        mRightView = findViewById(R.id.right_button);

        mCenterViewIcon = findViewById(R.id.center_button_icon);
        mLeftViewIcon = findViewById(R.id.left_button_icon);
        mRightViewIcon = findViewById(R.id.right_button_icon);

        mCenterView.setOnClickListener(this);
        mLeftView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    /**
     * Marks exactly one container and its icon selected and clears the other two; with a null
     * state all six are cleared.
     */
    private void setSelectedState(){
        mCenterView.setSelected(this.mSelectedState == BUTTONS.CENTER);
        mRightView.setSelected(this.mSelectedState == BUTTONS.RIGHT);
        mLeftView.setSelected(this.mSelectedState == BUTTONS.LEFT);

        mCenterViewIcon.setSelected(this.mSelectedState == BUTTONS.CENTER);
        mLeftViewIcon.setSelected(this.mSelectedState == BUTTONS.LEFT);
        mRightViewIcon.setSelected(this.mSelectedState == BUTTONS.RIGHT);
    }

    /**
     * Maps 0 to LEFT and 1 to CENTER; any other number, including negatives, selects RIGHT. The
     * listener is not called on this path.
     */
    public void setSelectedState(int id){
        switch (id) {
            case 0:
                this.mSelectedState = BUTTONS.LEFT;
                break;
            case 1:
                this.mSelectedState = BUTTONS.CENTER;
                break;
            default:
                this.mSelectedState = BUTTONS.RIGHT;
                break;
        }
        setSelectedState();
    }

    @Override
    public void onClick(View view) {
        // Without a listener the tap also leaves the selection unchanged.
        if(mOnNavigationClickListener==null){
            return;
        }

        switch (view.getId()) {
            case R.id.center_button:
                // The callback runs before the highlight moves, so during it the old button still
                // shows as selected.
                mOnNavigationClickListener.onCenterClicked();
                this.mSelectedState = BUTTONS.CENTER;
                break;
            case R.id.left_button:
                mOnNavigationClickListener.onLeftClicked();
                this.mSelectedState = BUTTONS.LEFT;
                break;
            case R.id.right_button:
                mOnNavigationClickListener.onRightClicked();
                this.mSelectedState = BUTTONS.RIGHT;
                break;
        }
        setSelectedState();
    }

    public interface OnNavigationClickListener {
        void onRightClicked();
        void onLeftClicked();
        void onCenterClicked();
    }

    enum BUTTONS {
        CENTER, LEFT, RIGHT
    }

    public void setOnNavigationClickListener(OnNavigationClickListener onNavigationClickListener) {
        this.mOnNavigationClickListener = onNavigationClickListener;
    }
}
