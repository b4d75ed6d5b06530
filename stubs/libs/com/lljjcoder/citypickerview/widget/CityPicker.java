/*
 * Stand-in for citypickerview 1.x (com.lljjcoder.citypickerview.widget.CityPicker), a library
 * that no package registry serves. Written from this project's callers only: a bottom popup with
 * province, city and district wheels over a small built-in region list; confirm reports
 * province, city, district and postcode, cancel (button, back key or a tap outside) reports
 * onCancel.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which reads its full region list from a bundled data file and slides its
 * wheels up in a popup window, this stub shows platform NumberPicker wheels in a plain dialog with
 * no slide-in animation. Each call to show() builds that dialog and its wheels anew.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        /** Gets province, city, district and postcode, in that order. */
        void onSelected(String... citySelected);

        void onCancel();
    }

    /**
     * The region list: province, city, then "district:postcode" entries. A small sample, not a
     * full national list.
     */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区:100010,西城区:100032,朝阳区:100020,海淀区:100080"},
            {"上海市", "上海市", "黄浦区:200001,徐汇区:200030,浦东新区:200120"},
            {"广东省", "广州市", "越秀区:510030,天河区:510630,海珠区:510220"},
            {"广东省", "深圳市", "福田区:518048,罗湖区:518001,南山区:518052"},
            {"四川省", "成都市", "锦江区:610021,青羊区:610031,金牛区:610036,武侯区:610041,成华区:610066"},
            {"四川省", "绵阳市", "涪城区:621000,游仙区:621022"},
            {"浙江省", "杭州市", "上城区:310002,西湖区:310013,滨江区:310051"},
            {"浙江省", "宁波市", "海曙区:315000,江北区:315020"},
    };

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#F5F5F5";
        private String titleTextColor = "#333333";
        private int backgroundPop = 0x80000000;
        private String confirmTextColor = "#1E88E5";
        private String cancelTextColor = "#999999";
        private String province;
        private String city;
        private String district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** Wheel text size in sp (applied where the platform's wheel allows it). */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        /** Colour of the screen area around the popup. */
        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /** The province shown first; an unknown name starts at the first one. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** Wheel text colour (applied where the platform's wheel allows it). */
        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** Kept for the callers; the platform wheel always shows three rows. */
        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        /** Space on each side of a wheel, in dp. */
        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        /** true hides the district wheel; onSelected then gets "" as district and postcode. */
        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder builder;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;
    private String[] provinces;
    private String[] cities;
    private String[][] districts;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        FrameLayout outside = new FrameLayout(context);
        outside.setBackgroundColor(builder.backgroundPop);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView cancel = barText(context, "取消", builder.cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView title = barText(context, builder.title, builder.titleTextColor);
        TextView confirm = barText(context, "确定", builder.confirmTextColor);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(selected());
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        int pad = (int) (builder.itemPadding * density);
        provinceWheel = wheel(context, pad);
        cityWheel = wheel(context, pad);
        districtWheel = wheel(context, pad);
        wheels.addView(provinceWheel);
        wheels.addView(cityWheel);
        if (!builder.onlyShowProvinceAndCity) {
            wheels.addView(districtWheel);
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        outside.addView(panel, panelParams);

        provinces = distinct(0, null, null);
        fill(provinceWheel, provinces, builder.province, builder.provinceCyclic);
        fillCities(builder.city, builder.district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        dialog.setContentView(outside);
        dialog.show();
    }

    private String[] selected() {
        String province = provinces[provinceWheel.getValue()];
        String city = cities[cityWheel.getValue()];
        if (builder.onlyShowProvinceAndCity) {
            return new String[]{province, city, "", ""};
        }
        String[] district = districts[districtWheel.getValue()];
        return new String[]{province, city, district[0], district[1]};
    }

    private void fillCities(String preferredCity, String preferredDistrict) {
        cities = distinct(1, provinces[provinceWheel.getValue()], null);
        fill(cityWheel, cities, preferredCity, builder.cityCyclic);
        fillDistricts(preferredDistrict);
    }

    private void fillDistricts(String preferred) {
        String entries = distinct(2, provinces[provinceWheel.getValue()], cities[cityWheel.getValue()])[0];
        String[] parts = entries.split(",");
        districts = new String[parts.length][];
        String[] names = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            districts[i] = parts[i].split(":");
            names[i] = districts[i][0];
        }
        fill(districtWheel, names, preferred, builder.districtCyclic);
    }

    /** Column values of REGIONS, in order and without repeats, for the given province/city. */
    private static String[] distinct(int column, String province, String city) {
        List<String> values = new ArrayList<>();
        for (String[] row : REGIONS) {
            if ((province == null || row[0].equals(province)) && (city == null || row[1].equals(city))
                    && !values.contains(row[column])) {
                values.add(row[column]);
            }
        }
        return values.toArray(new String[0]);
    }

    private static void fill(NumberPicker wheel, String[] values, String preferred, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        int index = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(preferred)) {
                index = i;
            }
        }
        wheel.setValue(index);
        // Set after the range, which resets it.
        wheel.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel(Context context, int pad) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setPadding(pad, 0, pad, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(builder.textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private static TextView barText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 3 / 2, pad, pad * 3 / 2, pad);
        return view;
    }
}
