/*
 * Handles a click on one UserListAdapter row by starting Personal_details_01198 from the adapter's
 * context, with that row's target id in the "user_id" extra.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class UserClickListener implements View.OnClickListener {
	private int position;


	final UserListAdapter owner;

	UserClickListener(UserListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.intent = new Intent();
		// The position is fixed when getView binds the row, but the adapter's list is read only
		// when the click happens.
		owner.intent.putExtra("user_id", ((User_01196) owner.users.get(position)).getTarget_id());
		owner.intent.setClass(owner.context, Personal_details_01198.class);
		LogDetect.b( LogDetect.DataType.specialType,"user_id----: ",owner.userId);
		owner.context.startActivity(owner.intent);
	}
}
