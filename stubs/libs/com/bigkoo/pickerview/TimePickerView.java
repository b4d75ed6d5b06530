/*
 * Stand-in for PickerView 3.x (com.bigkoo.pickerview), a library that no package registry
 * serves. Written from this project's callers only: a bottom dialog with one wheel for each
 * field that setType turns on (year, month, day, hour, minute, second), starting at now;
 * confirm reports the chosen date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String title = "";
        private int contentSize = 18;
        private int titleSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        Calendar now = Calendar.getInstance();
        final int[] current = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), 0, 0, 0};
        if (!builder.type[0] || !builder.type[1] || !builder.type[2]) {
            // Without a full date the clock fields keep the present time.
            current[3] = now.get(Calendar.HOUR_OF_DAY);
            current[4] = now.get(Calendar.MINUTE);
            current[5] = now.get(Calendar.SECOND);
        }
        final NumberPicker[] wheels = new NumberPicker[6];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker wheel = PickerDialog.wheel(context, builder.contentSize);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(i == 2 ? daysIn(current[0], current[1]) : MAX[i]);
            wheel.setValue(Math.min(current[i], wheel.getMaxValue()));
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextColor(0xFF333333);
            label.setPadding(0, 0, (int) (8 * context.getResources().getDisplayMetrics().density), 0);
            row.addView(label);
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheels[2] != null) {
                    wheels[2].setMaxValue(daysIn(value(wheels, current, 0), value(wheels, current, 1)));
                }
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthChange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthChange);
        }
        new PickerDialog(context, builder.title, builder.titleSize, builder.titleSize - 2, row,
                new PickerDialog.OnConfirm() {
                    @Override
                    public void onConfirm(View confirmButton) {
                        int year = value(wheels, current, 0);
                        int month = value(wheels, current, 1);
                        int day = Math.min(value(wheels, current, 2), daysIn(year, month));
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year, month - 1, day, value(wheels, current, 3),
                                value(wheels, current, 4), value(wheels, current, 5));
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(picked.getTime(), confirmButton);
                        }
                    }
                }).show();
    }

    private static int value(NumberPicker[] wheels, int[] current, int field) {
        return wheels[field] != null ? wheels[field].getValue() : current[field];
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
