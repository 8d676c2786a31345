package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final renzheng_edit_ziliao_01182 activity;

    ConfirmSelectionClickListener(renzheng_edit_ziliao_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.choiceValue = activity.firstChoice + activity.secondChoice;
        activity.choiceText.setText(activity.firstChoice + " " + activity.secondChoice);
        activity.popupWindow.dismiss();
    }
}
