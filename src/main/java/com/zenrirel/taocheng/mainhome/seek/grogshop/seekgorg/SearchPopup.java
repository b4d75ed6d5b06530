/*
 * A search popup with an editable field, opened from GrogSearchActivity. The constructor stores
 * Seek and popupFlag, then binds the views, requests focus and toggles the soft keyboard. The
 * search button posts SearchEventH or SearchEventI with the typed text and "0" for both
 * coordinates, calls AppManager's finishActivity, then dismisses the popup. The return button only
 * dismisses it.
 */
package com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrirel.taocheng.R;
import com.zenrirel.taocheng.basis.AppManager;
import com.zenrirel.taocheng.basis.NoDoubleClickListener;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventH;
import com.zenrirel.taocheng.mainhome.seek.grogshop.seekgorg.bean.searchbean.SearchEventI;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class SearchPopup extends BasePopupWindow {
    private Activity activity;
    private View popupView;
    private EditText grog_search_edts;
    private LinearLayout grog_search_returnsss;
    private TextView grog_search_search;
    private ImageView grog_fanhuis;
    private View grog_search_view;
    private boolean popupFlag;
    private String Seek;

    public SearchPopup(Activity context, String Seeks, boolean popupFlags) {
        super(context);
        activity = context;
        this.Seek = Seeks;
        this.popupFlag = popupFlags;
        // iniView reads popupView, so onCreatePopupView must already have set that field by the
        // time the constructor body runs.
        iniView();
    }

    //设置Popup没有进场动画
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning null means no view is supplied for tap-to-dismiss. The popup closes through
        // its own buttons.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_search, null);
        return popupView;
    }

    private void iniView() {
        grog_search_edts = popupView.findViewById(R.id.grog_search_edts);
        grog_search_returnsss = popupView.findViewById(R.id.grog_search_returnsss);
        grog_search_search = popupView.findViewById(R.id.grog_search_search);
        // This lookup goes through the popup's findViewById, unlike the three above, which search
        // popupView directly.
        grog_fanhuis = findViewById(R.id.grog_fanhuis);
        onClick();
        grog_search_edts.setFocusable(true);
        grog_search_edts.setFocusableInTouchMode(true);
        grog_search_edts.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it shows the keyboard only if it is
        // hidden at this moment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onClick() {


        grog_search_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Seek.equals("SeekH")) {
                    // Unlike a list tap in the activity, no place is known here, so both
                    // coordinate strings are "0".
                    EventBus.getDefault().post(new SearchEventH(grog_search_edts.getText().toString(), "0", "0"));
                    AppManager.getAppManager().finishActivity();
                }
                if (Seek.equals("SeekI")) {
                    EventBus.getDefault().post(new SearchEventI(grog_search_edts.getText().toString(), "0", "0"));
                    AppManager.getAppManager().finishActivity();
                }
            // dismiss runs for every Seek value, even when neither event was posted.
            dismiss();

            }
        });

        grog_search_returnsss.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Makes the field focusable by touch and requests focus. It does not open the keyboard by
     * itself.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public View initAnimaView() {
        // Returns the view with id popup_screen_animas from the inflated layout as the popup's
        // animated view.
        return popupView.findViewById(R.id.popup_screen_animas);
    }
}
