/*
 * Receives a loaded cash-record list and shows it in the owner fragment's list, or shows the
 * fragment's empty-state layout when the list has no items.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.adapter.CashAdapter;

import com.net.meetu.classroot.interface4.LogDetect;

import java.util.ArrayList;

class ListUpdateHandler extends Handler
{
	final CashDetailFragment owner;



	ListUpdateHandler(CashDetailFragment owner)
	{
	this.owner = owner;
}



@Override
public void handleMessage(Message msg)
{
	// Only message code 100 is handled; any other what value is ignored.
	switch (msg.what) {
	case 100:

		 owner.items = (ArrayList) msg.obj;
		LogDetect.log(LogDetect.DataType.basicType,"01201---list",owner.items.size());

		// A non-empty list gets a fresh CashAdapter each time, and the list height is recalculated
		// so all rows fit.
		if(owner.items.size()!=0)
		{
			owner.listView.setVisibility(View.VISIBLE);
			owner.showLayout.setVisibility(View.GONE);


			owner.dataAdapter = new CashAdapter(owner.items,  owner.context);
			owner.listView.setAdapter(owner.dataAdapter);
			owner.setListViewHeight(owner.listView);

		}
		else
		{
			owner.listView.setVisibility(View.GONE);
			owner.showLayout.setVisibility(View.VISIBLE);

		}

		break;

	}//switch


}//handleMessage

}
