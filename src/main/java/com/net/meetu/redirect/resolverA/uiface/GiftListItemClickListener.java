/*
 * Item click handler that opens Liwugui_01162, passing userid and others_gender from the activity.
 * It ignores the tapped position and id, so every row leads to the same screen.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GiftListItemClickListener implements AdapterView.OnItemClickListener {

    private final Personal_details_01198 activity;

    GiftListItemClickListener(Personal_details_01198 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Liwugui_01162.class);
        intent.putExtra("userid", activity.userId);
        intent.putExtra("others_gender", activity.othersGender);
        activity.startActivity(intent);
    }
}
