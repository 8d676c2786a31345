/*
 * Selects the first of two tabs on a RecommendFragment3 by setting the owner's selectedIndex to 0.
 * It gives the first tab the yellow_rounded_01198 background and the second the
 * yuanjiao_grayer_01182 one. It then shows the input box and hides the list panel with INVISIBLE,
 * which keeps the panel's layout space.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meyou.pro.R;

class ToggleTabListener implements View.OnClickListener {
    final RecommendFragment3 owner;
    final TextView firstTab;
    final TextView secondTab;
    final EditText inputBox;
    final LinearLayout listPanel;
    
    ToggleTabListener(RecommendFragment3 owner, TextView firstTab, TextView secondTab, 
                      EditText inputBox, LinearLayout listPanel) {
        this.owner = owner;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.inputBox = inputBox;
        this.listPanel = listPanel;
    }
    
    @Override
    public void onClick(View v) {
        owner.selectedIndex = 0;
        firstTab.setBackgroundResource(R.drawable.yellow_rounded_01198);

        secondTab.setBackgroundResource(R.drawable.yuanjiao_grayer_01182);

        inputBox.setVisibility(View.VISIBLE);
        listPanel.setVisibility(View.INVISIBLE);
    }
}
