/*
 * Shows the empty-journey layout and nothing else; the view is inflated without being attached,
 * because the fragment manager adds the returned view to the container itself.
 */
package com.zenrirel.taocheng.mainjourney;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrirel.taocheng.R;

/**
 * 行程为空时显示的页面
 */
public class NoDataFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_data, container, false);
    }
}
