/*
 * Click listener that copies the popup's edited nickname into activity.sexText and shows it in the
 * given TextView.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meyou.pro.R;

class NicknameClickListener implements View.OnClickListener {
	final personal_information_01215 activity;
	final TextView txtNname;
	
	NicknameClickListener(personal_information_01215 mActivity, TextView mNicname) {
		activity=mActivity;
		txtNname = mNicname;
	}

	@Override
	public void onClick(View v) {
		activity.sexText=activity.nicknameEdit.getText().toString();
		// Empty input only shows a toast and keeps the old text; in both cases the popup closes at
		// the end.
		if(activity.sexText.equals("")){
			Toast.makeText(activity,R.string.empty_niname,Toast.LENGTH_SHORT).show();
		}
		else{
			txtNname.setText(activity.sexText);
		}
		activity.popupWindow.dismiss();
	}
}
