/*
 * Hosts the cart screen. The layout comes from getLayoutId, and onCreate only sets the toolbar
 * title and calls isShowBacking.
 */
package com.zenrirel.taocheng.mainshopping;

import android.os.Bundle;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;

/**
 * 购物车页面：在标题栏下放置 ShoppingFragment（布局中的 fragment）
 */
public class ShoppingActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("购物车");
        isShowBacking();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }
}
