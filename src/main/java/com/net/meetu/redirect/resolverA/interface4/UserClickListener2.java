/*
 * Opens the profile screen for one user row. Each instance remembers its adapter and row position.
 * On click it builds an Intent carrying that user's target id as "user_id", stores it in the
 * adapter's intent field, and starts Personal_details_01198 from the adapter's context.
 */
package com.net.meetu.redirect.resolverA.interface4;

import android.content.Intent;
import android.view.View;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.User_01196;
import com.net.meetu.redirect.resolverA.uiface.Personal_details_01198;

//创建一个OnClickListener监听器用来监听点击事件
class UserClickListener2 implements View.OnClickListener {
	//监听器对应的列表项位置
	final int position;
    //监听器所属的适配器
	final UserListAdapter2 adapter;
	//构造函数，在Adapter内部被调用时传入参数
	UserClickListener2(UserListAdapter2 adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	/** 
     * @see android.view.View.OnClickListener#onClick(android.view.View) 
     * 跳转到该用户的个人详情页
     */  
    @Override  
	public void onClick(View v) {
    		adapter.intent = new Intent();
		    // The user is looked up at click time, so the id reflects the adapter's list as it is
		    // then, not when the listener was created.
		    adapter.intent.putExtra("user_id", adapter.users.get(position).getTarget_id());
		    adapter.intent.setClass(adapter.context, Personal_details_01198.class);
		    LogDetect.b(LogDetect.DataType.specialType, "user_id----: ", adapter.logTag);  
		    adapter.context.startActivity(adapter.intent);
    }
}
