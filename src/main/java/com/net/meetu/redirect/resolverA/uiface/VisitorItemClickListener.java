/*
 * Grid click handler for My_visitor_01196A, with checks in a fixed order. A man whose Util.vip is
 * "0" sees the VIP prompt, and a woman whose Util.iszhubo is "0" sees the other prompt, whichever
 * cell was tapped. Otherwise the "更多" cell replaces the shown list with visitorsExtra, and any
 * other cell opens Personal_details_01198 with that visitor's target id as "user_id".
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface4.VisitorGridAdapter;

/**
 * Handles item clicks in the visitor grid: the VIP/goddess prompt, the "更多" cell, or the
 * visitor's details screen.
 */
class VisitorItemClickListener implements AdapterView.OnItemClickListener {
    final My_visitor_01196A activity;

    VisitorItemClickListener(My_visitor_01196A activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both gates come before the position lookup, so a user who meets either gate never opens
        // details or expands the grid.
        if ("0".equals(Util.vip) && "男".equals(activity.gender)) {
            activity.showPopupspWindow_not_vip(activity.openVipLayout);
        } else if ("0".equals(Util.iszhubo) && "女".equals(activity.gender)) {
            activity.showPopupspWindow_not_nvshen(activity.openVipLayout);
        } else if ("更多".equals(activity.visitors.get(position).getTarget_access_time())) {
            // The list is cleared and refilled in place, then given a new adapter. Afterwards the
            // grid shows exactly what visitorsExtra holds.
            activity.visitors.clear();
            activity.visitors.addAll(activity.visitorsExtra);
            activity.adapter = new VisitorGridAdapter(activity, activity.gridView, activity.visitors, activity.visitorsHandler);
            activity.gridView.setAdapter(activity.adapter);
        } else {
            Intent details = new Intent(activity, Personal_details_01198.class);
            details.putExtra("user_id", activity.visitors.get(position).getTarget_id());
            activity.startActivity(details);
        }
    }
}
