/*
 * Bottom popup offering two sort directions as two rows. Date sets the row labels and restores the
 * row index saved under the cache key for the current sortKind. Click gives each child of the
 * container a listener that highlights the row, reports the index plus one to a callback, saves
 * the index and dismisses. change keeps the icon and label arrays in step, so after index 0 or 1
 * one row looks selected.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.popbottom;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.ACache;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.AirFilterCallBack;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.HotelFilterCallBack;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.zhy.autolayout.AutoLinearLayout;

import razerdp.basepopup.BasePopupWindow;

/**
 * 机票的排序
 */

public class AirSortPopup extends BasePopupWindow{


    /**
     * Two-row sort chooser. sortKind picks the labels, the cache key and the callback: -1 is price
     * sort through callBack, and 1, 2 and 3 are time, punctuality and price through
     * airFilterCallBack.
     */
    private TextView tv1;
    private TextView tv2;
    private ImageView iv1;
    private ImageView iv2;
    private View popupView;
    /**
     * Slot i pairs row i's icon with row i's label; Date fills both and change relies on the
     * pairing.
     */
    private ImageView[] imageViews = new ImageView[2];
    private TextView[] textViews = new TextView[2];
    private HotelFilterCallBack callBack;
    private int sortKind = -1;
    private ACache aCache;
    private AirFilterCallBack airFilterCallBack;

    /**
     * sortKind is assigned before bindEvent because Date and Click both read it.
     */
    public AirSortPopup(Activity context,int sortKind) {
        super(context);
        this.sortKind = sortKind;
        aCache = ACache.get(context);
        bindEvent();
    }

    @Override
    public void showPopupWindow(View view) {
        setRelativeToAnchorView(true);
        // Offsets the popup vertically by the anchor's height.
        setOffsetY(view.getHeight());
        super.showPopupWindow(view);
    }


    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, DimensUtils.dipToPx(getContext(), 350), 0f);
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(1F));
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, DimensUtils.dipToPx(getContext(), 350));
        animation.setDuration(450);
        animation.setInterpolator(new OvershootInterpolator(-4F));
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotspot_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_air_sort, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotspot_anima);
    }
    private AutoLinearLayout popup_hotspot_anima;
    private void bindEvent() {
        if (popupView != null) {
            tv1 = popupView.findViewById(R.id.popup_hotspot_tv1);
            tv2 = popupView.findViewById(R.id.popup_hotspot_tv2);
            iv1 = popupView.findViewById(R.id.popup_hotspot_iv1);
            iv2 = popupView.findViewById(R.id.popup_hotspot_iv2);
            // Its children are the clickable rows; Click binds one listener per child, and the
            // child index is the row index used throughout.
            popup_hotspot_anima = (AutoLinearLayout) findViewById(R.id.popup_hotspot_anima);
            Date();
            Click();
        }
    }

    private void Date() {
        imageViews[0] = iv1;
        imageViews[1] = iv2;
        textViews[0] = tv1;
        textViews[1] = tv2;

        // Cases 2 and 3 put their labels in opposite order, so the same row index means a
        // different direction. Any other sortKind keeps the layout's labels and restores no selection.
        if (sortKind != -1){
            switch (sortKind){
                case 1:
                    tv1.setText("从早到晚");
                    tv2.setText("从晚到早");
                    break;
                case 2:
                    tv1.setText("从高到低");
                    tv2.setText("从低到高");
                    break;
                case 3:
                    tv1.setText("从低到高");
                    tv2.setText("从高到低");
                    break;

            }
        }else {
            tv1.setText("价格低→高");
            tv2.setText("价格高→低");
        }
        // s stays null for a sortKind other than -1, 1, 2 or 3, so nothing is restored.
        String s = null;
        switch (sortKind){
            case -1:
                s = aCache.getAsString("sort");
                break;
            case 1:
                s = aCache.getAsString("sort1");
                break;
            case 2:
                s = aCache.getAsString("sort2");
                break;
            case 3:
                s = aCache.getAsString("sort3");
                break;
        }

        LogUtils.e(s);
        if (!TextUtils.isEmpty(s)){
            // The cache holds the row index as text, "0" or "1", written by Click.
            change(Integer.parseInt(s));
        }
    }

    private void Click() {
        for (int i = 0; i < popup_hotspot_anima.getChildCount(); i++) {
            final int finalI = i;
            popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: tapping the second row (finalI = 1) highlights it, sends "2" to the
                    // callback and stores "1".
                    change(finalI);
                    if (sortKind == -1){
                        if (callBack != null) {
                            // The index is saved only when the matching callback is set, so with
                            // no listener the choice is not restored next time.
                            aCache.put("sort",finalI+"");
                            callBack.backPriceSort(finalI+1+"");
                        }
                    }else {
                        if (airFilterCallBack!=null){
                            switch (sortKind){
                                case 1:
                                    airFilterCallBack.airTimeSort(finalI+1+"");
                                    aCache.put("sort1",finalI+"");
                                    break;
                                case 2:
                                    airFilterCallBack.airPunctualitySort(finalI+1+"");
                                    aCache.put("sort2",finalI+"");
                                    break;
                                case 3:
                                    airFilterCallBack.airPriceSort(finalI+1+"");
                                    aCache.put("sort3",finalI+"");
                                    break;

                            }
                        }
                    }


                    // Dismisses after every tap, whether or not a callback handled it.
                    dismiss();
                }
            });
        }


    }

    private void change(int position) {
        // The selected row shows its icon and blue text, and the other hides its icon and turns
        // grey; a position other than 0 or 1 leaves both grey.
        for (int i = 0; i < imageViews.length; i++) {
            if (i == position) {
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#52C1F1"));
            } else {
                imageViews[i].setVisibility(View.GONE);
                textViews[i].setTextColor(Color.parseColor("#838383"));
            }
        }

    }
    /**
     * Used only when sortKind is -1.
     */
    public void setCallBack(HotelFilterCallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * Used only when sortKind is 1, 2 or 3.
     */
    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }
}
