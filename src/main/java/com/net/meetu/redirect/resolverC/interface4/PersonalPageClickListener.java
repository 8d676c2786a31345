/*
 * Opens the personal-details screen for a search result. onClick puts the id of the UserProfile at
 * the stored position into a Bundle under "user_id", logs both getId and getUserId, and starts
 * Personal_details_01198 from the SearchAdapter's context.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class PersonalPageClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final int position;

    PersonalPageClickListener(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogDetect.log(LogDetect.DataType.specialType, ":-进入个人主页-01168", "点击");
        Intent intent = new Intent(adapter.context, Personal_details_01198.class);
        Bundle bundle = new Bundle();
        // Appending "" turns the id into a String whatever type getId returns, because putString
        // takes a String.
        bundle.putString("user_id", adapter.items.get(position).getId() + "");
        LogDetect.log(LogDetect.DataType.specialType, ":-进入个人主页-01168", "用户id:" + adapter.items.get(position).getId());
        LogDetect.log(LogDetect.DataType.specialType, ":-进入个人主页-01168", "用户user_id:" + adapter.items.get(position).getUserId());
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
