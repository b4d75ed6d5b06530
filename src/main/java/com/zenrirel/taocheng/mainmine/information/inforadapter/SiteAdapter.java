/*
 * Binds address rows. The title joins name and phone, the detail joins province, city, country and
 * street with single spaces, and the extra line marks the default address. Delete taps go through
 * InforRows.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddSitelist;

import java.util.List;

/**
 * 地址列表：IsUsed 为 1 的地址标为默认
 */
public class SiteAdapter extends BaseQuickAdapter<AddSitelist, BaseViewHolder> {
    private InforDeleteCallBack inforDeleteCallBack;

    public SiteAdapter(int layoutResId, List<AddSitelist> data) {
        super(layoutResId, data);
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddSitelist item) {
        // String concatenation turns a null field into the text null; for example, a missing
        // Country shows as the word null between city and street.
        helper.setText(R.id.item_info_title, item.getName() + " " + item.getPhone())
                .setText(R.id.item_info_detail, item.getProvice() + " " + item.getCity() + " " + item.getCountry()
                        + " " + item.getAddressDetails())
                .setText(R.id.item_info_extra, item.getIsUsed() == 1 ? "默认地址" : "")
                .addOnClickListener(R.id.item_info_layout);
        helper.getView(R.id.chose_layout).setVisibility(View.GONE);
        InforRows.bindDelete(helper, inforDeleteCallBack);
    }
}
