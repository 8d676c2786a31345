/*
 * Handles the reply to a delete request on the resume list page. A reply containing 1 reloads the
 * call list through the owner's callFragment, and any other reply shows a centered toast.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;

class DeleteResultHandler extends Handler {
    final ResumeListPage owner;

    DeleteResultHandler(ResumeListPage owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int code = msg.what;
        // Only message code 130 is handled. msg.obj must then be a non-null String, and a reply
        // holding the character 1 anywhere counts as success.
        if (code == 130) {
            String deleteResult = (String) msg.obj;
            LogDetect.b(LogDetect.DataType.specialType, "删除成功了吗", deleteResult);
            if (deleteResult.contains("1")) {
                owner.callFragment.loadCallList();
            }else{
                Toast toast = Toast.makeText(owner.context, R.string.net_tips_0, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
