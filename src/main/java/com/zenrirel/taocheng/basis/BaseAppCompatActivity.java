/*
 * Gives every screen the same start: the subclass's layout is set in onCreate, then a view with id
 * toolbar, if present, becomes the action bar with its default title hidden. The base also offers
 * a back arrow that calls onBackPressed, and one reusable loading dialog through showDialog and
 * dismiss.
 */
package com.zenrirel.taocheng.basis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.R;

/**
 * 所有页面的基类：加载 getLayoutId() 的布局，布局中有 toolbar 时设为标题栏
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the toolbar lookups below, which search it.
        setContentView(getLayoutId());
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        // Layouts without a toolbar are allowed. getToolbar, and possibly getToolbarTitle, then
        // return null.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Hiding the built-in title leaves the layout's toolbar_title view as the only visible
            // title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected abstract int getLayoutId();

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /** 显示返回按钮，点击返回 */
    protected void isShowBacking() {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /** 加载中对话框 */
    public void showDialog() {
        // The dialog is created once on first use and reused afterwards.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("神兽加载中");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on a finishing activity can throw a window token error, so showing is
        // skipped in that case.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
