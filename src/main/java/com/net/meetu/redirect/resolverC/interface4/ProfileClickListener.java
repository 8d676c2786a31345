/*
 * Opens the personal-details screen when a picture in the active list is tapped. onClick points
 * the adapter's shared intent at Personal_details_01198 with the id of the UserProfile at its
 * position under "user_id", logs the id and starts the screen from the adapter's context.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class ProfileClickListener implements View.OnClickListener
{
    final ActiveAdapter adapter;
    final int position;

    ProfileClickListener(ActiveAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v)
    {
        adapter.intent = new Intent();
        // Unlike the search-list listener, the id is put in as a plain extra of whatever type
        // getId returns, not as a String inside a Bundle.
        adapter.intent.putExtra("user_id", adapter.items.get(position).getId());
        adapter.intent.setClass(adapter.context, Personal_details_01198.class);
        LogDetect.log(LogDetect.DataType.specialType, "user_id----: ", adapter.items.get(position).getId());
        adapter.context.startActivity(adapter.intent);
    }
}
