/*
 * Handles a tap on a goddess row by opening Personal_details_01198 for that row's user, passing
 * the id as the "user_id" extra. The record is fetched from the adapter's list at click time,
 * using the position captured when the row was bound.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

class GoddessItemClickListener implements View.OnClickListener {

	final int position;
	final GoddessAdapter adapter;

	GoddessItemClickListener(GoddessAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// 打开该用户的个人详情页
		adapter.intent = new Intent();
		adapter.intent.putExtra("user_id",adapter.goddessItems.get(position).getUserId());

		adapter.intent
				.setClass(adapter.context, Personal_details_01198.class);

		LogDetect.log(LogDetect.DataType.specialType, "user_id----: ", adapter.goddessItems.get(position).getUserId());
		adapter.context.startActivity(adapter.intent);

	}

}
