/*
 * Handles the replies to the follow requests. Message code 120 is a status check, 130 is a follow
 * and 140 is an unfollow. msg.obj must be a String reply. A reply counts as success when it
 * contains the character "1" anywhere. On success, the handler sets owner.counter to 1 (followed)
 * or 0 (not followed) and swaps the button icon. A failed follow or unfollow only shows a centered
 * toast and leaves the counter and icon as they were.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;

class FollowResultHandler extends Handler 
{
final VoiceCallFragment owner;
FollowResultHandler(VoiceCallFragment owner)
{
	this.owner=owner;
}

@Override
public void handleMessage(Message msg)
{
	super.handleMessage(msg);
	String whoHasBeenLogined = "";
	switch (msg.what)
	{
	// A status check only syncs the counter and icon and shows no toast. A reply without "1"
	// resets them to not followed.
	case 120:
		whoHasBeenLogined=(String)msg.obj;
		LogDetect.log( LogDetect.DataType.specialType,"是否已关注---Handler",whoHasBeenLogined);
		if(whoHasBeenLogined.contains("1"))//已关注
		{
			owner.attentionImage.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);//取消关注连接
			owner.counter=1;
		}
		else{
			owner.attentionImage.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);//关注连接
			owner.counter=0;

		}
		break;
	// Unlike case 120, a reply without "1" here keeps the current counter and icon.
	case 130:
		whoHasBeenLogined=(String)msg.obj;
		LogDetect.log( LogDetect.DataType.specialType,"关注---Handler",whoHasBeenLogined);
		if(whoHasBeenLogined.contains("1"))//关注成功
		{
			owner.counter=1;
			owner.attentionImage.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_nor);//取消关注连接
			Toast monitor = Toast.makeText(owner.activity, "关注成功!", Toast.LENGTH_SHORT);
			monitor.setGravity(Gravity.CENTER, 0, 0);
			monitor.show();
		}
		else{
			Toast monitor = Toast.makeText(owner.activity,"关注失败!",Toast.LENGTH_SHORT);
			monitor.setGravity(Gravity.CENTER, 0, 0);
			monitor.show();
		}
		break;
	case 140:
		whoHasBeenLogined=(String)msg.obj;
		LogDetect.log( LogDetect.DataType.specialType,"取消关注---Handler",whoHasBeenLogined);
		if(whoHasBeenLogined.contains("1"))//取消关注成功
		{
			owner.counter=0;
			Toast monitor = Toast.makeText(owner.activity, "取消关注成功!", Toast.LENGTH_SHORT);
			monitor.setGravity(Gravity.CENTER, 0, 0);
			monitor.show();
			owner.attentionImage.setBackgroundResource(R.mipmap.personalhomepage_btn_follow_act);//关注连接
		}
		else{
			Toast monitor = Toast.makeText( owner.activity,"取消关注失败!",Toast.LENGTH_SHORT);
			monitor.setGravity(Gravity.CENTER, 0, 0);
			monitor.show();
		}
		break;

	default:
		break;
	}
}

}
