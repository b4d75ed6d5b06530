package com.zenrirel.taocheng.mainshopping;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrirel.taocheng.R;

/**
 * 购物车为空或未登录时显示的页面
 */
public class NoShopFragment extends Fragment {
    private TextView noShopText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_shop, container, false);
        noShopText = view.findViewById(R.id.no_shop_text);
        return view;
    }

    /**
     * Shows or hides the page; shown, it tells a logged-out user to log in and anyone else that
     * the cart is empty.
     */
    public void setVisibility(boolean visible) {
        if (getView() == null) {
            return;
        }
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        boolean loggedIn = !getActivity().getSharedPreferences("User", Context.MODE_PRIVATE)
                .getString("UserName", "").equals("");
        noShopText.setText(loggedIn ? "购物车还是空的，快去挑选吧" : "登录后查看购物车");
    }
}
