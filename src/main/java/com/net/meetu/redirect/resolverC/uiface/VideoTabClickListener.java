package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meyou.pro.R;

/**
 * 打招呼弹窗的"视频"标签: the counterpart of ToggleTabListener. Index 1 makes the confirm button
 * send a video invite; the hint panel replaces the text box.
 */
class VideoTabClickListener implements View.OnClickListener {
    final RecommendFragment3 owner;
    final TextView letterTab;
    final TextView videoTab;
    final EditText inputBox;
    final LinearLayout hintPanel;

    VideoTabClickListener(RecommendFragment3 owner, TextView letterTab, TextView videoTab,
                          EditText inputBox, LinearLayout hintPanel) {
        this.owner = owner;
        this.letterTab = letterTab;
        this.videoTab = videoTab;
        this.inputBox = inputBox;
        this.hintPanel = hintPanel;
    }

    @Override
    public void onClick(View v) {
        owner.selectedIndex = 1;
        videoTab.setBackgroundResource(R.drawable.yellow_rounded_01198);
        letterTab.setBackgroundResource(R.drawable.yuanjiao_grayer_01182);
        inputBox.setVisibility(View.INVISIBLE);
        hintPanel.setVisibility(View.VISIBLE);
    }
}
