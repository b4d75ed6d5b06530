package com.zenrirel.taocheng.basis;

import android.view.Gravity;
import android.widget.Toast;

public class ToasUtils {


    private static  Toast toast =null;
    public static void toasShort(String msg){
        newToast(msg, Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void toasLong(String msg){
        newToast(msg, Toast.LENGTH_LONG);
        toast.show();
    }

    // 居中显示 短
    public static void tosasCenterShort(String msg){
        newToast(msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    // 居中显示 长
    public static void tosasCenterLong(String msg){
        newToast(msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Cancels the toast still shown, if any, and makes the next one in its own duration. */
    private static void newToast(String msg, int duration){
        if(toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(QTCApplication.getContext(), msg, duration);
    }

}
