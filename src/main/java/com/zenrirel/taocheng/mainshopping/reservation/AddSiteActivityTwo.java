/*
 * Shows an address-picking screen: the TabFragmentTwo declared in the layout from getLayoutId is
 * looked up in initView and has its isGouwuche flag set to true before the user works with it.
 */
package com.zenrirel.taocheng.mainshopping.reservation;

import android.os.Bundle;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;
import com.zenrirel.taocheng.mainmine.information.TabFragmentTwo;

public class AddSiteActivityTwo extends BaseAppCompatActivity {
   private TabFragmentTwo siteFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("选择地址");
        initView();
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site_two;
    }

    private void initView() {
        // findFragmentById returns null if the layout has no fragment with this id, and the next
        // line would then throw.
        siteFragment = (TabFragmentTwo) getSupportFragmentManager().findFragmentById(R.id.site_two_fragment);
        siteFragment.isGouwuche=true;
    }

    private void onClick() {

    }
}
