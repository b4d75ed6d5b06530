/*
 * Binds common-contact rows. Each row shows name, phone and mail, reports taps on the row body as
 * item-child clicks, and hands its delete button to InforRows with whatever callback is set at
 * bind time.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddContactslist;

import java.util.List;

/**
 * 常用联系人列表
 */
public class ContactsAdapter extends BaseQuickAdapter<AddContactslist, BaseViewHolder> {
    /**
     * Captured per row at bind time, so rows bound while this is null ignore delete taps until
     * they are bound again.
     */
    private InforDeleteCallBack inforDeleteCallBack;

    public ContactsAdapter(int layoutResId, List<AddContactslist> data) {
        super(layoutResId, data);
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddContactslist item) {
        helper.setText(R.id.item_info_title, item.getBuyerName())
                .setText(R.id.item_info_detail, item.getLinkPhone())
                .setText(R.id.item_info_extra, item.getLinkMail())
                .addOnClickListener(R.id.item_info_layout);
        // The pick area is hidden on every bind, so a recycled view never shows it in this list.
        helper.getView(R.id.chose_layout).setVisibility(View.GONE);
        InforRows.bindDelete(helper, inforDeleteCallBack);
    }
}
