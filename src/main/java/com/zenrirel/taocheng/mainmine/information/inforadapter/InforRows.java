/*
 * Holds the delete-button wiring shared by the four row adapters.
 */
package com.zenrirel.taocheng.mainmine.information.inforadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrirel.taocheng.R;

/**
 * 四个常用信息列表共用的行：删除按钮只交给 InforDeleteCallBack（由它向服务器删除）
 */
final class InforRows {
    private InforRows() {
    }

    /**
     * Replaces any earlier listener on the recycled view. The position is read at click time
     * rather than bind time, so it matches the row's current place even after other rows moved. A
     * null callback makes taps do nothing.
     */
    static void bindDelete(final BaseViewHolder helper, final InforDeleteCallBack callBack) {
        helper.getView(R.id.infor_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.delete(helper.getLayoutPosition());
                }
            }
        });
    }
}
