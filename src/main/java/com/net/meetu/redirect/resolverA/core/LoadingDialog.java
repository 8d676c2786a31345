/*
 * Full-screen loading dialog that plays the animation declared on its layout's image and ignores
 * touches outside it. Like AnimDialog, it builds its view in onCreate through setupView. Unlike
 * AnimDialog, it uses the style_dialog theme, takes its drawable from the layout instead of
 * setting one, and stretches its window to fill the parent in both directions.
 */
package com.net.meetu.redirect.resolverA.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meyou.pro.R;

public class LoadingDialog extends Dialog {
    private Context context;

    private DialogCallback callback;

    private AnimationDrawable animation;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.style_dialog);
        this.context = context;
    }

    private void setupView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.myloadindialog_01198, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        ImageView imageView = view.findViewById(R.id.image);

        // The drawable comes from the layout XML, so the image in myloadindialog_01198 must
        // declare an animation-list or this cast fails.
        animation = (AnimationDrawable) imageView.getDrawable();

        animation.start();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // With both dimensions set to MATCH_PARENT the window fills the screen, leaving no outside
        // area to touch.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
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
