/*
 * Handles a tap on an appointment time slot. It logs the request, sends an "appointup"
 * AppointRequest on a new thread using the fragment's target, day and period plus the chosen time,
 * and records that time in the fragment.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.view.View;

import app.adapter.AppointRequest;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

class AppointClickListener implements View.OnClickListener{
	final AppointFragment fragment;
	final String time;

	AppointClickListener(AppointFragment fragment, String time) {
		this.fragment = fragment;
		this.time = time;
	}

	@Override
	public void onClick(View v) {
		LogDetect.b(LogDetect.DataType.specialType,"--UsersManage_01182--sefujin:--",Util.userid+fragment.appointment.getTargetId()+fragment.appointment.getDay()+fragment.appointment.getPeriod()+time);
		// 发送请求
		String[] params = { Util.userid, fragment.appointment.getTargetId(),fragment.appointment.getDay(),fragment.appointment.getPeriod(),time,"0" };
		AppointRequest requestWeekDay = new AppointRequest("appointup",
				params, fragment.handler);
		Thread ss=new Thread(requestWeekDay.taskRunner.get());
		ss.start();
		// Set right after the thread starts, so selectedTimes can change before the reply arrives.
		fragment.selectedTimes=time;
	}
}
