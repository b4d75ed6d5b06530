/*
 * Stand-in for PickerView 3.x (com.bigkoo.pickerview), a library that no package registry
 * serves. Written from this project's callers only: a bottom dialog with one wheel over the
 * option list; confirm reports the chosen index.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int subCalSize = 17;
        private int contentTextSize = 18;
        private int titleSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Text size of the cancel and confirm buttons, in sp. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }

    private final Builder builder;
    private List<T> options;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** Keeps the list itself: show() reads its content as it is then. */
    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        final int count = options == null ? 0 : options.size();
        final NumberPicker wheel = PickerDialog.wheel(builder.context, builder.contentTextSize);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(options.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(false);
        new PickerDialog(builder.context, builder.title, builder.titleSize, builder.subCalSize, wheel,
                new PickerDialog.OnConfirm() {
                    @Override
                    public void onConfirm(View confirmButton) {
                        if (count > 0 && builder.listener != null) {
                            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, confirmButton);
                        }
                    }
                }).show();
    }
}
