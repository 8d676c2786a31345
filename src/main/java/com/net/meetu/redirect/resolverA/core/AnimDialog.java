/*
 * Small borderless dialog that plays the anim_dialog frame animation and closes when the image is
 * tapped. Its view is built by setupView from onCreate, so the animation starts and the window is
 * sized when the dialog is first shown. DismissClickListener handles the tap, and setCallback
 * stores a callback for the interface declared inside.
 */
package com.net.meetu.redirect.resolverA.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meyou.pro.R;

public class AnimDialog extends Dialog {
    private Context context;

    private DialogCallback callback;

    private AnimationDrawable animation;

    public AnimDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void setupView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.mydialog_01198, null);
        setContentView(view);

        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.anim_dialog);
        imageView.setOnClickListener(new DismissClickListener(this));

        // The cast requires anim_dialog to be an animation-list; any other drawable type throws
        // ClassCastException here.
        animation = (AnimationDrawable) imageView.getDrawable();

        animation.start();

        Window dialogWindow = AnimDialog.this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Width is 30% of the screen width, for example 324 px on a 1080 px wide display.
        layoutParams.width = (int)(0.3*screenWidth);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.getDecorView().setBackgroundResource(R.drawable.black_border_01198);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();

    }

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    private class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
