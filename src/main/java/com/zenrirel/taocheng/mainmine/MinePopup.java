/*
 * Runs a full-screen popup whose content panel slides up 350 dp when shown and back down when
 * dismissed, each over 450 ms. onCreatePopupView inflates the layout and keeps it in popupView,
 * which getClickToDismissView, initAnimaView and bindEvent all read. bindEvent attaches listeners
 * only if popupView is already set when the constructor calls it. The cancel button dismisses the
 * popup.
 */
package com.zenrirel.taocheng.mainmine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.tool.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class MinePopup extends BasePopupWindow {

    private View popupView;
    private Activity activity;

    private LinearLayout mine_popup_quxiao, mine_popup_queding;
    private static final int CODE = 110;

    public MinePopup(Activity context) {
        super(context);
        this.activity = context;
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        bindEvent();

    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350 dp below the rest position; tension 1 overshoots by about 3.7%, roughly 13 dp
        // past rest, before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DimensUtils.dipToPx(getContext(), 350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // With tension -4 the curve first dips below zero, to about -0.053 at 10% of the duration,
        // so the panel rises about 19 dp before dropping the full 350 dp.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DimensUtils.dipToPx(getContext(), 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }


    @Override
    public View getClickToDismissView() {
        // Given to BasePopupWindow as the view whose click dismisses the popup.
        return popupView.findViewById(R.id.mine_popup_guanbi);
    }


    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_mine, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {

        // The animations move only this content view, so the rest of the full-screen popup stays
        // in place.
        return popupView.findViewById(R.id.mine_popup_neirong);
    }

    private void bindEvent() {
        if (popupView != null) {
            mine_popup_quxiao = (LinearLayout) popupView.findViewById(R.id.mine_popup_quxiao);
            mine_popup_queding = (LinearLayout) popupView.findViewById(R.id.mine_popup_queding);

            //确定
            mine_popup_queding.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                }
            });
            //取消
            mine_popup_quxiao.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    dismiss();
                }
            });
        }
    }


}
