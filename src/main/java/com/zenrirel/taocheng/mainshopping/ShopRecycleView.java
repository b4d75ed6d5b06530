/*
 * A RecyclerView that can ignore taps while still scrolling: setDisClicked sets a flag that
 * onTouchEvent checks for every non-move event.
 */
package com.zenrirel.taocheng.mainshopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义recyclerview：禁用点击时只处理滑动事件，其余touch事件直接消费
 */

public class ShopRecycleView extends RecyclerView{

  private boolean isDisClicked;

  public ShopRecycleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Move events always reach RecyclerView; while the flag is set, any other action returns true
    // without reaching super, so taps are swallowed.
    return e.getAction() == MotionEvent.ACTION_MOVE ? super.onTouchEvent(e) :
        isDisClicked ? true : super.onTouchEvent(e);
  }

  public void setDisClicked(boolean disClicked) {
    isDisClicked = disClicked;
  }
}
