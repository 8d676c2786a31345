// Stand-in for the GL camera/filter library's status-bar helper, not that library: a see-through status bar.
package com.net.meetu.redirect.resolverB.interface4.gl;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarHelper {
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
