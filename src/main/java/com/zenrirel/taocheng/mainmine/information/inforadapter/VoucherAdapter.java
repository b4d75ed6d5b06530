/*
 * Binds invoice rows. The invoice heading is the title, InvoiceNature is shown as given, and a
 * default-invoice label appears when IsUsed is 1. The pick area is always hidden, and the delete
 * button goes through InforRows.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.information.inforbean.AddVoucherlist;

import java.util.List;

/**
 * 报销凭证列表：抬头与性质（个人/公司）
 */
public class VoucherAdapter extends BaseQuickAdapter<AddVoucherlist, BaseViewHolder> {
    private InforDeleteCallBack inforDeleteCallBack;

    public VoucherAdapter(int layoutResId, List<AddVoucherlist> data) {
        super(layoutResId, data);
    }

    public void setInforDeleteCallBack(InforDeleteCallBack inforDeleteCallBack) {
        this.inforDeleteCallBack = inforDeleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVoucherlist item) {
        helper.setText(R.id.item_info_title, item.getInvoiceHead())
                .setText(R.id.item_info_detail, item.getInvoiceNature())
                .setText(R.id.item_info_extra, item.getIsUsed() == 1 ? "默认发票" : "")
                .addOnClickListener(R.id.item_info_layout);
        helper.getView(R.id.chose_layout).setVisibility(View.GONE);
        InforRows.bindDelete(helper, inforDeleteCallBack);
    }
}
