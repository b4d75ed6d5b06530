/*
 * Shows a two-option sort menu that slides down over the anchor, serving either the hotel price
 * sort (sortKind -1) or one of three flight sorts (sortKind 1, 2, 3). Construction loads the cache
 * and runs bindEvent, which sets the two labels for the kind and restores the last choice stored
 * under that kind's cache key. Tapping an option highlights it, reports it as "1" or "2" to the
 * matching callback, stores its index under the kind's key and dismisses. The click handlers read
 * the callbacks only when tapped, so setting them after construction works.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup;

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

//综合排序
public class SortPopup extends BasePopupWindow {

    private TextView tv1,tv2;
    private ImageView iv1,iv2;
    private View popupView;
    /**
     * Parallel arrays: index i of each holds the marker and label of option i, so change can
     * highlight by index. Both have length 2.
     */
    private ImageView[] imageViews=new ImageView[2];
    private TextView[] textViews=new TextView[2];
    //机票的排序弹窗
    private AirFilterCallBack airFilterCallBack;
    //查看是何种筛选  筛选框
    private int sortKind=-1;
    //机票排序弹窗抽取
    private AutoLinearLayout popup_hotspot_anima;
    private ACache aCache;

    private HotelFilterCallBack callBack;

    public SortPopup(Activity context,int sortKind) {
        super(context);
        this.sortKind= sortKind;
        // aCache must be set before bindEvent, because Date reads the saved selection from it.
        aCache = ACache.get(context);
        bindEvent();
    }


    @Override
    public void showPopupWindow(View v) {
        setRelativeToAnchorView(true);
        // Offsets the popup vertically by the anchor's height, measured at show time.
        setOffsetY(v.getHeight());
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp above its resting place (negative y) and moves down; tension 1 briefly
        // carries it past the end before it settles.
        TranslateAnimation translateAnimation = new TranslateAnimation(0 , 0 , -DimensUtils.dipToPx(getContext() , 350) , 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves back up 350dp; tension -4 keeps the curve from passing the end point.
        TranslateAnimation translateAnimation = new TranslateAnimation(0 , 0 , 0 , -DimensUtils.dipToPx(getContext() , 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_hotspot_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_air_hotel_sort , null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_hotspot_anima);
    }

    /**
     * 绑定控件事件
     */
    private void bindEvent(){
        if(popupView != null){
            tv1=(TextView) popupView.findViewById(R.id.popup_hotspot_tv1);
            tv2=(TextView) popupView.findViewById(R.id.popup_hotspot_tv2);
            iv1=(ImageView) popupView.findViewById(R.id.popup_hotspot_iv1);
            iv2=(ImageView) popupView.findViewById(R.id.popup_hotspot_iv2);
            // Found through the popup's own findViewById rather than popupView. Click attaches a
            // listener to each of its children, so child order decides which index each option
            // reports.
            popup_hotspot_anima=(AutoLinearLayout) findViewById(R.id.popup_hotspot_anima);
            Date();
            Click();
        }
    }
    /**
     * Labels are set first, then the saved choice is restored. For example, "1" stored under
     * "sort2" means the second punctuality option was last picked, and change(1) highlights it
     * again on opening.
     */
    private void Date(){
         imageViews[0]=iv1;
         imageViews[1]=iv2;
         textViews[0]=tv1;
         textViews[1]=tv2;
         // Any sortKind other than -1, 1, 2 or 3 leaves the layout's labels unchanged, reads no cache
         // key and writes none on click.
         if(sortKind!=-1)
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
         else {
             //酒店排序更换item枚举
             tv1.setText("价格低→高");
             tv2.setText("价格高→低");
         }

        /**
         * 缓存
         */
        //抽取一个TAG参数
         String tagSort = null;
         switch (sortKind){
             case -1:
                 tagSort=  aCache.getAsString("sort");
                 break;
             case 1:
                 tagSort=  aCache.getAsString("sort1");
                 break;
             case 2:
                 tagSort=  aCache.getAsString("sort2");
                 break;
             case 3:
                 tagSort=  aCache.getAsString("sort3");
                 break;
         }
         LogUtils.e(tagSort);

        // An absent key leaves the layout's initial highlighting untouched. A stored value that is
        // not an integer makes parseInt throw NumberFormatException during construction.
        if(!TextUtils.isEmpty(tagSort)){
          change(Integer.parseInt(tagSort));
        }
    }
    private void Click(){
          // Each child's listener captures its own index in finalI. The reported value is
          // one-based, so the first child sends "1" and the second "2", while the cache keeps the
          // zero-based index.
          for (int i=0;i<popup_hotspot_anima.getChildCount();i++){
              final int finalI = i;
              popup_hotspot_anima.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                       // Highlighting happens before any callback check, so the mark moves even
                       // when no callback is set.
                       change(finalI);
                      if(sortKind==-1) {
                          // The hotel choice is cached only when callBack is set, so with no
                          // callback the previously saved choice stays in place.
                          if(callBack!=null){
                             aCache.put("sort",finalI+"");
                              callBack.backPriceSort(finalI + 1 + "");
                          }
                      }else {
                          // The same rule holds for flights: with airFilterCallBack null, nothing
                          // is reported or cached. The switch picks the sort method and cache key
                          // by sortKind.
                          if (airFilterCallBack != null)
                              switch (sortKind) {
                                  case 1:
                                      airFilterCallBack.airTimeSort(finalI + 1 + "");
                                      aCache.put("sort1",finalI+"");
                                      break;
                                  case 2:
                                      airFilterCallBack.airPunctualitySort(finalI + 1 + "");
                                      aCache.put("sort2",finalI+"");
                                      break;
                                  case 3:
                                      airFilterCallBack.airPriceSort(finalI + 1 + "");
                                      aCache.put("sort3",finalI+"");
                                      break;
                              }
                      }
                      // Every tap closes the popup, with or without a callback.
                      dismiss();
                  }
              });
          }
    }

    //改变
    private void change(int position){
        // Only the option at position gets the visible marker and accent text color; the other is
        // hidden and greyed. A position of 2 or more, from a third child or a cached value,
        // matches neither and hides both markers.
        for (int i=0;i<imageViews.length;i++){
            if(i==position){
                //显示圈圈
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextColor(Color.parseColor("#52C1F1"));
            }else {
                imageViews[i].setVisibility(View.GONE);
                textViews[i].setTextColor(Color.parseColor("#838383"));
            }
        }
    }

    /**
     * Hotel result listener; read only when sortKind is -1.
     */
    public void setCallBack(HotelFilterCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Flight result listener; read only for sortKind 1, 2 or 3.
     */
    public void setAirFilterCallBack(AirFilterCallBack airFilterCallBack) {
        this.airFilterCallBack = airFilterCallBack;
    }

}
