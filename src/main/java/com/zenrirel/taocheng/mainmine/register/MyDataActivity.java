/*
 * Shows the signed-in account name from the User preferences. Registers with AppManager in
 * onCreate and calls it again in onDestroy.
 */
package com.zenrirel.taocheng.mainmine.register;

import android.os.Bundle;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.BaseAppCompatActivity;

/**
 * 个人资料：显示登录的账号（"User" 里的 UserName）
 */
public class MyDataActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        getToolbarTitle().setText("个人资料");
        isShowBacking();
        // Runs after super.onCreate because this class never sets a content view itself. With no
        // stored UserName, the field shows an empty string.
        TextView account = (TextView) findViewById(R.id.my_data_account);
        account.setText(getSharedPreferences("User", MODE_PRIVATE).getString("UserName", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call made in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
