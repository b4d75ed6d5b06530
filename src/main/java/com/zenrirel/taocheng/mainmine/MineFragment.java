/*
 * Builds the user's "mine" page as a pull-to-zoom scroll view assembled from three separately
 * inflated layouts: a zoom image, a header with the avatar and name, and the content rows. It then
 * wires a click for each row. Login state is read from the "User" preferences on every check: a
 * non-empty "UserName" counts as logged in and decides whether a row opens its screen or a login
 * prompt. The shown name is set when the view is built and refreshed whenever a UserName event
 * arrives over EventBus. The customer-service row asks for CALL_PHONE at runtime, and
 * PermissionGen routes the result back to the annotated success or fail method.
 */
package com.zenrirel.taocheng.mainmine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apkfuns.logutils.LogUtils;
import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.LazyFragment;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.basis.ToasUtils;
import com.zenrirel.taocheng.mainmine.indent.IndentActivity;
import com.zenrirel.taocheng.mainmine.information.InforActivity;
import com.zenrirel.taocheng.mainmine.register.LonginActivity;
import com.zenrirel.taocheng.mainmine.register.MyDataActivity;
import com.zenrirel.taocheng.mainmine.register.SetActivity;
import com.zenrirel.taocheng.mainmine.register.info.UserName;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyFragment {
    /**
     * Request code shared by needPermission, onRequestPermissionsResult and both PermissionGen
     * annotations; all four must match, or the result never reaches doSomething or
     * doFailSomething.
     */
    private static final int CODE = 300;
    private PullToZoomScrollViewEx pullToZoomScrollViewEx;
    private RelativeLayout mineSet, mine_service, mineWallet, mineBalances;
    private RelativeLayout mineCoupon, minePacket;
    private LinearLayout MianStern, MineOnelayout;
    private LinearLayout my_buju;
    private RelativeLayout mineIndent, mineCommon;
    private ImageView ZoomView;
    private CircleImageView circleImageView;
    private TextView my_mingzi;
    /**
     * Shared by every click handler below, so it only ever holds the last Intent that was started.
     */
    private Intent intent;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        // Registers so onMessage can refresh the shown name when a UserName event is posted;
        // unregistered in onDestroyView, as this runs again for each new view.
        EventBus.getDefault().register(this);
        // Every login check in this class reads this file.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Looked up before initView because initView attaches the inflated views to it and
        // height() sets its header size.
        pullToZoomScrollViewEx = (PullToZoomScrollViewEx) findViewById(R.id.mine_pull);
        pullToZoomScrollViewEx.setZoomEnabled(true);
        // initView must run before Click, since Click sets listeners on the row views that
        // initView assigns and would meet null fields otherwise.
        initView();
        Click();

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateViewLazy; EventBus refuses to register the same
        // subscriber twice, so without this the next view creation would throw.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // All three layouts are inflated with no parent; the calls near the end of this method
        // hand them to the pull-to-zoom view as scroll content, header and zoom view.
        ZoomView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.layout_two, null);
        View ContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_one, null);
        View HeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_three, null);
        my_buju = (LinearLayout) HeaderView.findViewById(R.id.my_buju);
        circleImageView = (CircleImageView) HeaderView.findViewById(R.id.my_touxiangs);
        my_mingzi = (TextView) HeaderView.findViewById(R.id.my_mingzi);
        mineSet = (RelativeLayout) ContentView.findViewById(R.id.mine_set);
        mine_service = (RelativeLayout) ContentView.findViewById(R.id.mine_service);
        mineWallet = (RelativeLayout) ContentView.findViewById(R.id.mine_wallet);
        mineCommon = (RelativeLayout) ContentView.findViewById(R.id.mine_common);
        mineIndent = (RelativeLayout) ContentView.findViewById(R.id.mine_indent);
        MianStern = (LinearLayout) ContentView.findViewById(R.id.mine_stern);
        MineOnelayout = (LinearLayout) ContentView.findViewById(R.id.mine_onelayout);
        mineBalances = (RelativeLayout) ContentView.findViewById(R.id.mine_lyout_balance);
        minePacket = (RelativeLayout) ContentView.findViewById(R.id.mine_packet);
        mineCoupon = (RelativeLayout) ContentView.findViewById(R.id.mine_coupon);

        // A missing key and an empty value both yield "", so either case shows the fixed
        // placeholder name; onMessage repeats this test, so keep the two in sync.
        if (!sharedPreferences.getString("UserName", "").equals("")) {
            my_mingzi.setText(sharedPreferences.getString("UserName", ""));

        } else {
            my_mingzi.setText("神兽");
        }
        pullToZoomScrollViewEx.setScrollContentView(ContentView);
        pullToZoomScrollViewEx.setHeaderView(HeaderView);
        pullToZoomScrollViewEx.setZoomView(ZoomView);
        // Runs after setHeaderView so that the size is applied to the header that is now attached.
        height();
    }

    private void Click() {
        // Confirming this dialog only requests the permission; the dialer opens later, in
        // doSomething, once the permission is granted.
        mine_service.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("客服电话")
                        .setContentText("010-5550-0100")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                PermissionGen.needPermission(MineFragment.this//
                                        , CODE//
                                        , new String[]{
                                                Manifest.permission.CALL_PHONE//电话控制
                                        }//
                                );
                                // The dialog closes as soon as the request is made, without
                                // waiting for the permission result.
                                sDialog.dismiss();
                            }
                        }).show();

            }
        });
        // The coupon, packet, wallet and balance rows all show the same "not yet available" notice
        // and open nothing.
        mineCoupon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();

            }
        });
        minePacket.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();

            }
        });
        mineWallet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();

            }
        });
        mineBalances.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("功能暂未开放,敬请期待")
                        .setConfirmText("确定")
                        .show();

            }
        });
        // When logged in, the avatar opens the profile-data screen; otherwise it goes straight to
        // the login screen with no prompt.
        circleImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(getActivity(), MyDataActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LonginActivity.class);
                    startActivity(intent);
                }

            }
        });

        // A logged-out user sees a dialog first, and only its confirm button opens the login
        // screen.
        mineCommon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(getActivity(), InforActivity.class);
                    startActivity(intent);
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在查看个人常用信息")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    intent = new Intent(getActivity(), LonginActivity.class);
                                    startActivity(intent);
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }

            }
        });
        // Settings open whatever the login state.
        mineSet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
            }
        });
        // Same login gate as the common-info row; only the dialog message differs.
        mineIndent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!sharedPreferences.getString("UserName", "").equals("")) {
                    intent = new Intent(getActivity(), IndentActivity.class);
                    startActivity(intent);
                } else {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("未登录")
                            .setContentText("请登录后在查看个人订单信息")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    intent = new Intent(getActivity(), LonginActivity.class);
                                    startActivity(intent);
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }


            }
        });

    }

    /**
     * The header gets the full screen width and 9/25 of the screen height, e.g. a 2000 px tall
     * screen gives (int)(9.0 × 80.0) = 720 px. It is computed only when the view is built.
     */
    private void height() {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (9.0F * (mScreenHeight / 25.0F)));
        pullToZoomScrollViewEx.setHeaderLayoutParams(headerParams);
    }

    /**
     * Runs on the main thread because it updates my_mingzi. The event's contents are ignored and
     * the name is reread from preferences, so the event works only as a signal and the preference
     * must be written before it is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserName user) {
        if (!sharedPreferences.getString("UserName", "").equals("")) {
            my_mingzi.setText(sharedPreferences.getString("UserName", ""));
        } else {
            my_mingzi.setText("神兽");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding comes first so that PermissionGen can call the @PermissionSuccess or
        // @PermissionFail method for CODE; the switch after it only logs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE:
                LogUtils.e("asdasdasdasdasdadasdaF" + grantResults.toString());

                break;
        }
    }

    /**
     * PermissionGen calls this once CALL_PHONE is granted. ACTION_DIAL opens the dialer with the
     * service number filled in; it does not place the call.
     */
    @PermissionSuccess(requestCode = CODE)
    public void doSomething() {
        LogUtils.e("成功");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01055500100"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * PermissionGen calls this when the request is denied; a short centred toast tells the user to
     * change the permission in settings.
     */
    @PermissionFail(requestCode = CODE)
    public void doFailSomething() {
        LogUtils.e("失败");
        ToasUtils.tosasCenterShort("申请权限失败，请前往设置更改权限!");
    }


}
