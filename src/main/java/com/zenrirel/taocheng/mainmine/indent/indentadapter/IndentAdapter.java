/*
 * Binds each order bean to one row of the item layout. Six of the bean's fields fill text views.
 * The pay button is shown and made clickable only when the status text is exactly 待付款. Delete,
 * cancel and detail are registered on every row, and these ids are what IndentActivity's
 * child-click listener switches on.
 */
package com.zenrirel.taocheng.mainmine.indent.indentadapter;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.mainmine.indent.indentbean.MydingdanarrayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndentAdapter extends BaseQuickAdapter<MydingdanarrayBean,BaseViewHolder> {

    public IndentAdapter(List<MydingdanarrayBean> data,int layoutResId) {
        // The argument order is swapped relative to the superclass constructor, which takes the
        // layout first.
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MydingdanarrayBean mydingdanarrayBean) {
        baseViewHolder.setText(R.id.indent_title,mydingdanarrayBean.dingdanfenleibiaoti);
        baseViewHolder.setText(R.id.indent_state,mydingdanarrayBean.dingdanzhifuzhuangtai);
        baseViewHolder.setText(R.id.indent_number,mydingdanarrayBean.dingdansrtID);
        baseViewHolder.setText(R.id.indent_time,mydingdanarrayBean.dingdanzibiaoti);
        baseViewHolder.setText(R.id.indent_name,mydingdanarrayBean.dingdanzizibiaoti);
        baseViewHolder.setText(R.id.indent_price,mydingdanarrayBean.dingdanjiaqian);
        // An exact string match; any other status hides the pay button and leaves it without a
        // registered click.
        if (mydingdanarrayBean.dingdanzhifuzhuangtai.equals("待付款")){
            baseViewHolder.setVisible(R.id.indent_pay,true);
            baseViewHolder.addOnClickListener(R.id.indent_pay);
        }else {
            baseViewHolder.setVisible(R.id.indent_pay,false);

        }
        // These three are registered on every row, whatever its status.
        baseViewHolder.addOnClickListener(R.id.indent_delete);
        baseViewHolder.addOnClickListener(R.id.indent_cancel);
        baseViewHolder.addOnClickListener(R.id.xiangqing);


    }
}
