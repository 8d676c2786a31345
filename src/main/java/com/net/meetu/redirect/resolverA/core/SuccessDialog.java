/*
 * Translucent, centred dialog for the regsucdialog_01198 layout; its reg_confirm button cancels
 * the timer and closes the dialog. setupView, run from onCreate, attaches the button listener and
 * schedules DismissTimerTask on the shared timer to run after 3 s and every 3 s after that. That
 * task only cancels the timer, so the repetition ends after its first run.
 */
package com.net.meetu.redirect.resolverA.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.meyou.pro.R;

import java.util.Timer;

public class SuccessDialog extends Dialog {
    private Context context;

    private DialogCallback callback;
    final Timer timer = new Timer();

    public SuccessDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        // Called in the constructor, before any content is set, because window features must be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.regsucdialog_01198, null);
        view.findViewById(R.id.reg_confirm).setOnClickListener(new ConfirmClickListener());

        DismissTimerTask task = new DismissTimerTask(this);

        // java.util.Timer runs its tasks on its own background thread, not the main thread.
        timer.schedule(task,3000,3000);
        setContentView(view);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();

        Window dialogWindow = this.getWindow();
        // A transparent window background leaves only the inflated layout visible over the
        // translucent theme.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reg_confirm:
                    timer.cancel();
                    SuccessDialog.this.dismiss();
                    break;
            }
        }
    }

}
