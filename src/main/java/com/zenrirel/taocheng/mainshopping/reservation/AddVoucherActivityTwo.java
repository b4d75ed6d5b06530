/*
 * Shows an invoice-selection screen: the TabFragmentFour declared in the layout from getLayoutId
 * is looked up in initView and has setGouwuche(true) called on it, and the fragment supplies the
 * list itself.
 */
package com.zenrirel.taocheng.mainshopping.reservation;

import android.os.Bundle;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainmine.information.TabFragmentFour;

public class AddVoucherActivityTwo extends BaseAppCompatActivity {
    private TabFragmentFour voucherFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择报销发票");
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voucher_two;
    }

    private void initView() {
        // A missing fragment id in the layout gives null here, and the next line would then throw.
        voucherFragment = (TabFragmentFour) getSupportFragmentManager().findFragmentById(R.id.voucher_two_fragment);
       voucherFragment.setGouwuche(true);
    }
}
