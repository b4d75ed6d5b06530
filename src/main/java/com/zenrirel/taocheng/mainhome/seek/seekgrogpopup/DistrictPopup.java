/*
 * Shows a full-screen, two-column picker that slides up from below. The left list holds seven
 * categories and the right list holds the entries of whichever category is picked, starting with
 * the first. The constructor hands off to bindEvent, which finds the views, fills both lists from
 * fixed sample data and wires the click handlers. A child click in either list runs chaneOne so
 * that only the tapped row of that list is checked, and a left click also rebuilds the right
 * adapter from that category's entries.
 */
package com.zenrirel.taocheng.mainhome.seek.seekgrogpopup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.adapter.DistrictAdapter;
import com.zenrirel.taocheng.mainhome.seek.seekgrogpopup.bean.DistrictBean;
import com.zenrirel.taocheng.tool.DimensUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 主页面 - -找旅行 -主页面  -选择地区  界面
 */

public class DistrictPopup extends BasePopupWindow {

    /**
     * Left-column categories; each one carries its own entry list, read back through getList()
     * when it is picked.
     */
    private List<DistrictBean> list;
    /**
     * Right-column entries; every category in list is built with this same instance.
     */
    private List<DistrictBean> list2;
    //左边的列表view
    private RecyclerView leftListView;
    //左边的适配器
    private DistrictAdapter leftAdapter;
    //右边的列表view
    private RecyclerView rightListView;
    //右边的适配器
    private DistrictAdapter rightAdapter;
    private TextView clearView,sureView;
    private View popupView;

    /**
     * bindEvent binds anything only if onCreatePopupView has already stored popupView during
     * super(context); otherwise no lists are filled and no clicks are wired.
     */
    public DistrictPopup(Activity context) {
        super(context);
        setAutoLocatePopup(true);
        bindEvent();
    }


    @Override
    public void showPopupWindow(View v) {
        // The positioning flags are set before delegating, so this show is full screen and placed
        // relative to the anchor.
        setRelativeToAnchorView(true);
        setPopupWindowFullScreen(true);
        super.showPopupWindow(v);
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 350dp below its resting place and moves up over 450 ms. With tension 1 the
        // interpolated value rises to about 1.031 at t = 0.75, so the view passes its resting
        // place by roughly 3% before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0 , 0 , DimensUtils.dipToPx(getContext() , 350) , 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1f));
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Mirrors the show slide, moving 350dp downward. With tension -4 the value dips slightly
        // below 0 early (about -0.05 at t = 0.1), then speeds up and never passes the end point.
        TranslateAnimation translateAnimation = new TranslateAnimation(0 , 0 , 0 , DimensUtils.dipToPx(getContext() , 350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4f));
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.popup_district_guanbi);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent; the result is kept in popupView because the other overrides
        // and bindEvent look up their views in it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_district , null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_district_anima);
    }

    /**
     * 绑定控件事件
     */
    private void bindEvent(){
        if(popupView != null){
            leftListView = (RecyclerView) popupView.findViewById(R.id.left_RecyclerView);
            rightListView = (RecyclerView) popupView.findViewById(R.id.right_RecyclerView);
            clearView = (TextView) popupView.findViewById(R.id.popup_district_clear);
            sureView = (TextView) popupView.findViewById(R.id.popup_district_sure);

            Date();
            Click();
        }
    }

    /**
     * 数据
     */
    private void Date(){
     // Because the same list2 object backs every category, checking an entry in the right column
     // leaves it checked under every other category too.
     list = new ArrayList<>();
        list2 = new ArrayList<>();
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));
        list2.add(new DistrictBean("灵隐寺"));


        list.add(new DistrictBean("热门景点",list2));
        list.add(new DistrictBean("热门商圈",list2));
        list.add(new DistrictBean("机场车站",list2));
        list.add(new DistrictBean("地铁线路",list2));
        list.add(new DistrictBean("行政区",list2));
        list.add(new DistrictBean("商业区",list2));
        list.add(new DistrictBean("高校周边",list2));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());

        leftListView.setLayoutManager(manager);
        rightListView.setLayoutManager(manager2);

        //默认显示第一个
        leftAdapter = new DistrictAdapter(R.layout.item_district_popup, list , true,false,false);
        // The right adapter starts on category 0's entries, matching the left column's default
        // selection.
        rightAdapter = new DistrictAdapter(R.layout.item_district_popup, list.get(0).getList() , false,false,false);

        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    private void Click(){
        // On a left child click, only the tapped category is checked, a new right adapter is
        // swapped in over its entries, and the left list is redrawn so the old check mark clears.
        leftListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chaneOne(leftAdapter.getData(),position);
                // A fresh adapter replaces the old one instead of updating it. Check state lives
                // in the DistrictBean objects, so it shows again when a category is revisited.
                rightAdapter=new DistrictAdapter(R.layout.item_district_popup, list.get(position).getList() , false,false,false);
                rightListView.setAdapter(rightAdapter);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightListView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the tapped entry and unchecks the rest of the right list; since the
                // entries are shared, this selection appears under every category.
                chaneOne(rightAdapter.getData(),position);
                rightAdapter.notifyDataSetChanged();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    //适配器点击时，返回一个集合,点击那个就改变item
    private void chaneOne(List<DistrictBean> list,int positon){
        // Single-select in place: for [a, b, c] and positon 1, b ends up checked and a and c
        // unchecked. A positon outside 0..size-1 leaves every item unchecked. Callers must notify
        // their adapter afterwards.
        for (int i = 0;i<list.size();i++){
            if(i==positon){
                list.get(i).setChecked(true);
            }else {
                list.get(i).setChecked(false);
            }
        }
    }
}
