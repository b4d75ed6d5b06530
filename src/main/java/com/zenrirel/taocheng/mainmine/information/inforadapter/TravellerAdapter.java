/*
 * Binds frequent-traveller rows and, when the cart flag is on, shows a pick area whose label
 * follows each item's ischecked state. Both the row body and the pick area are registered as
 * item-child clicks, so the listener tells them apart by view id.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddTravelist;

import java.util.List;

/**
 * 常旅客列表：行点击编辑，删除交给 InforDeleteCallBack；购物车模式下显示选择框
 */
public class TravellerAdapter extends BaseQuickAdapter<AddTravelist, BaseViewHolder> {
    private InforDeleteCallBack inforDeleteCallBack;
    /**
     * Read only while binding; after changing it, the adapter must be notified before visible rows
     * show or hide the pick area.
     */
    private boolean gouwuche;

    public TravellerAdapter(int layoutResId, List<AddTravelist> data) {
        super(layoutResId, data);
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }

    public void setGouwuche(boolean gouwuche) {
        this.gouwuche = gouwuche;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddTravelist item) {
        helper.setText(R.id.item_info_title, item.getName())
                .setText(R.id.item_info_detail, item.getCodeType() + " " + item.getCodeId())
                .setText(R.id.item_info_extra, item.getPhone())
                .setText(R.id.item_info_check, item.ischecked() ? "已选" : "选择")
                .addOnClickListener(R.id.item_info_layout)
                .addOnClickListener(R.id.chose_layout);
        helper.getView(R.id.chose_layout).setVisibility(gouwuche ? View.VISIBLE : View.GONE);
        InforRows.bindDelete(helper, inforDeleteCallBack);
    }
}
