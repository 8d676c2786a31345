/*
 * Closes the owner's popup, then clears stored chat data or call records depending on which page
 * the owner is showing.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.content.Intent;
import android.view.View;

import app.chat.db.MessageDao;
import app.chat.db.SessionDao;

class AddFriendClickListener implements View.OnClickListener {


	    final ResumeListPage owner;


	    AddFriendClickListener(ResumeListPage  owner) {
	          this.owner = owner;
	    }

@Override
public void onClick(View v)
{
	owner.popupWindow.dismiss();
	Intent addFriends = null;
	// Page 0 wipes all sessions and messages and then announces it with a broadcast; any other
	// page clears call records instead.
	if(owner.currentPage==0)
	{

		new SessionDao(owner.context).deleteAllSessions();
		new MessageDao(owner.context).deleteAll();
		addFriends = new Intent("com.android.qq.addfriend");
		owner.context.sendBroadcast(addFriends);
	}
	else
	{
		owner.deleteCallRecord();
	}


}

}
