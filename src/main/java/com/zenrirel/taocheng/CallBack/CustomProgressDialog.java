/*
 * Shows one dialog that switches between a loading state (progress view, no buttons) and an error
 * state (message with retry and close buttons). The constructor inflates the layout, applies the
 * first state and wires both buttons to the caller's callbacks. After that, DiaLogBean events
 * posted on EventBus switch the state and text on the main thread. The dialog is registered only
 * between onStart and onStop, and the subscription is not sticky, so events posted while it is not
 * shown are never applied.
 */
package com.zenrirel.taocheng.CallBack;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenrirel.taocheng.CallBack.dialigbean.DiaLogBean;
import com.zenrirel.taocheng.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载/出错对话框：出错时显示原因与“重试”“关闭”，加载时显示进度。
 * 状态由 EventBus 上的 DiaLogBean 切换：isMsg() 为 true 时显示加载中，false 时显示出错。
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Called by the retry button. The dialog is not dismissed, so a later DiaLogBean can switch it
     * back to loading.
     */
    private final DialogClickListenerInterface clickListenerInterface;
    /**
     * Called by the close button after the dialog has been dismissed.
     */
    private final DialogDismiss dialogDismiss;
    private final View progress;
    private final View buttons;
    private final TextView text;

    public interface DialogClickListenerInterface {
        void doOk();
    }

    public interface DialogDismiss {
        void miss();
    }

    public CustomProgressDialog(Context context, String content, boolean isLoading,
                                DialogClickListenerInterface clickListenerInterface, DialogDismiss dialogDismiss) {
        super(context);
        this.clickListenerInterface = clickListenerInterface;
        this.dialogDismiss = dialogDismiss;
        setContentView(R.layout.dialog_custom_progress);
        progress = findViewById(R.id.dialog_progress);
        buttons = findViewById(R.id.dialog_buttons);
        text = findViewById(R.id.dialog_text);
        // The initial state is applied before any event can arrive, because registration only
        // happens in onStart.
        setState(isLoading, content);
        findViewById(R.id.dialog_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomProgressDialog.this.clickListenerInterface.doOk();
            }
        });
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the caller's miss() callback runs with the dialog already
                // closed.
                dismiss();
                CustomProgressDialog.this.dialogDismiss.miss();
            }
        });
    }

    /**
     * The text is shown in both states; only the progress view and the button row swap visibility.
     */
    private void setState(boolean isLoading, String content) {
        text.setText(content);
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        buttons.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, and onStart can run again
        // after onStop, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DiaLogBean diaLogBean) {
        // isMsg() true selects loading and false selects the error view with its buttons.
        setState(diaLogBean.isMsg(), diaLogBean.getText());
    }
}
