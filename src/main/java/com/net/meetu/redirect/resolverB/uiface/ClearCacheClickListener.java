/*
 * Clears the cache through the settings activity's static helper, confirms with a long toast,
 * reloads the settings through requestSettings, and only then closes the popup.
 */
package com.net.meetu.redirect.resolverB.uiface;

import android.view.View;
import android.widget.Toast;

class ClearCacheClickListener implements View.OnClickListener {

    private final system_setup_girl_01182 activity;

    ClearCacheClickListener(system_setup_girl_01182 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        system_setup_girl_01182.clearCache(activity.getApplicationContext());
        Toast.makeText(activity, "清除缓存成功", Toast.LENGTH_LONG).show();
        activity.requestSettings();
        activity.popupWindow.dismiss();
    }
}
