/*
 * Stand-in for BasePopupWindow 1.x (razerdp.basepopup), a library that no package registry
 * serves. Written from this project's callers only.
 */
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A popup over an activity, wrapping an android.widget.PopupWindow. The constructor builds the
 * content through the subclass: onCreatePopupView() gives the popup's view, initAnimaView() the
 * part that the show and exit animations move, getClickToDismissView() a view whose tap closes
 * the popup (or null). Subclasses may use that content right after super(activity).
 */
public abstract class BasePopupWindow {

    /** Called before the popup shows; returning false keeps it hidden. */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima);
    }

    private final Activity mContext;
    private final View mPopupView;
    /** The view that initAnimaView() gave; subclasses build their animators on it. */
    protected View mAnimaView;

    private final Window mPopupWindow;
    private boolean mRelativeToAnchorView;
    private boolean mAutoLocatePopup;
    private boolean mBackPressEnable = true;
    private boolean mDismissWhenTouchOutside = true;
    private int mOffsetY;
    private OnBeforeShowCallback mOnBeforeShowCallback;
    /** true while the window is being closed by this class, not by the back key. */
    private boolean mClosing;
    private boolean mExitRunning;
    private final Runnable mDismissNow = new Runnable() {
        @Override
        public void run() {
            dismissWithOutAnima();
        }
    };

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new Window(mPopupView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                boolean outside = action == MotionEvent.ACTION_OUTSIDE
                        || (action == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                        || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()));
                if (outside && mDismissWhenTouchOutside) {
                    dismiss();
                }
                return outside;
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's whole view. */
    public abstract View onCreatePopupView();

    /** The part of the popup's view that the show and exit animations move. */
    public abstract View initAnimaView();

    /** A view whose tap closes the popup, or null. */
    public abstract View getClickToDismissView();

    /** Played on initAnimaView() when the popup shows, or null. */
    protected abstract Animation initShowAnimation();

    /** Played on initAnimaView() before the popup closes, or null. */
    protected Animation initExitAnimation() {
        return null;
    }

    /** Played when the popup shows, or null; used when there is no show Animation. */
    protected Animator initShowAnimator() {
        return null;
    }

    /** Played before the popup closes, or null; used when there is no exit Animation. */
    protected Animator initExitAnimator() {
        return null;
    }

    public Activity getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mPopupView == null ? null : (T) mPopupView.findViewById(id);
    }

    /** true: showPopupWindow(anchor) puts the popup's top left at the anchor's, plus the offset. */
    public BasePopupWindow setRelativeToAnchorView(boolean relativeToAnchorView) {
        mRelativeToAnchorView = relativeToAnchorView;
        return this;
    }

    /** true: a popup shown relative to an anchor goes above the anchor when it does not fit below. */
    public BasePopupWindow setAutoLocatePopup(boolean autoLocatePopup) {
        mAutoLocatePopup = autoLocatePopup;
        return this;
    }

    /** true: the popup may cover the status bar and reach past the screen's edges. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    /** false: the back key leaves the popup open. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /** true: a touch outside the popup's window closes it. */
    public BasePopupWindow setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        mDismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    public BasePopupWindow setOnBeforeShowCallback(OnBeforeShowCallback onBeforeShowCallback) {
        mOnBeforeShowCallback = onBeforeShowCallback;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the activity's window (no anchor). */
    public void showPopupWindow() {
        tryToShow(null);
    }

    /** Shows the popup at the anchor (see setRelativeToAnchorView) or over the anchor's window. */
    public void showPopupWindow(View anchorView) {
        tryToShow(anchorView);
    }

    private void tryToShow(View anchorView) {
        Animation showAnimation = initShowAnimation();
        Animator showAnimator = showAnimation == null ? initShowAnimator() : null;
        if (mOnBeforeShowCallback != null && !mOnBeforeShowCallback.onBeforeShow(
                mPopupView, anchorView, showAnimation != null || showAnimator != null)) {
            return;
        }
        if (mExitRunning) {
            mPopupView.removeCallbacks(mDismissNow);
            dismissWithOutAnima();
        }
        if (isShowing()) {
            return;
        }
        if (anchorView != null && mRelativeToAnchorView) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int y = location[1] + mOffsetY;
            if (mAutoLocatePopup) {
                int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                mPopupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
                int height = mPopupView.getMeasuredHeight();
                if (y + height > screenHeight && location[1] >= height) {
                    y = location[1] - height;
                }
            }
            mPopupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, location[0], y);
        } else {
            View parent = anchorView != null ? anchorView : mContext.getWindow().getDecorView();
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, mOffsetY);
        }
        if (showAnimation != null && mAnimaView != null) {
            mAnimaView.startAnimation(showAnimation);
        } else if (showAnimator != null) {
            showAnimator.start();
        }
    }

    /** Plays the exit animation, if any, and closes the popup when it ends. */
    public void dismiss() {
        if (!isShowing() || mExitRunning) {
            return;
        }
        long duration = 0;
        Animation exitAnimation = initExitAnimation();
        Animator exitAnimator = exitAnimation == null ? initExitAnimator() : null;
        if (exitAnimation != null && mAnimaView != null) {
            mAnimaView.startAnimation(exitAnimation);
            duration = exitAnimation.computeDurationHint();
        } else if (exitAnimator != null) {
            exitAnimator.start();
            duration = exitAnimator.getTotalDuration();
        }
        if (duration > 0) {
            mExitRunning = true;
            mPopupView.postDelayed(mDismissNow, duration);
        } else {
            dismissWithOutAnima();
        }
    }

    /** Closes the popup at once. */
    public void dismissWithOutAnima() {
        mExitRunning = false;
        if (mAnimaView != null) {
            mAnimaView.clearAnimation();
        }
        mClosing = true;
        try {
            mPopupWindow.dismiss();
        } finally {
            mClosing = false;
        }
    }

    /** The PopupWindow itself closes only on the back key; other closing goes through dismiss(). */
    private final class Window extends PopupWindow {

        Window(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void dismiss() {
            if (mClosing) {
                super.dismiss();
            } else if (mBackPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }
    }
}
