/*
 * Handles every message sent to AppointFragment's handler and edits the fragment's shared fields
 * directly. Message 200 toggles one slot's selection, and 2000 carries the day's bookings and sets
 * each slot's status before rebinding the grid. 2001 is the reply to a submission and queries the
 * bookings again on success, and 2002 carries the price and opens the pay popup.
 */
package com.net.meetu.redirect.resolverC.uiface;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.AppointRequest;
import com.net.meetu.redirect.resolverC.getset.PersonInfo;

class AppointMessageHandler extends Handler {
    final AppointFragment fragment;

    AppointMessageHandler(AppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200:
                // msg.obj is the tapped slot's index in timeSlots.
                int position = (int) msg.obj;
                if (fragment.timeSlots.get(position).isEnabled()) {
                    fragment.timeSlots.get(position).setEnabled(false);
                } else {
                    // Turning a slot off is always allowed; turning one on first counts the
                    // enabled slots. With slots 1, 4 and 7 already on, a tap on slot 9 shows the
                    // three-slot limit toast, and the break skips the notify, leaving the grid
                    // unchanged.
                    int selectedCount = 0;
                    for (int i = 0; i < fragment.timeSlots.size(); i++) {
                        if (fragment.timeSlots.get(i).isEnabled()) {
                            selectedCount++;
                        }
                    }

                    if (selectedCount > 2){
                        Toast.makeText(fragment.context, "一次最多选择3个时间段", Toast.LENGTH_SHORT).show();
                        break;
                    }else {
                        fragment.timeSlots.get(position).setEnabled(true);
                    }

                }
                fragment.adapter.notifyDataSetChanged();
                break;
            case 2000:
                ArrayList<PersonInfo> appointments = (ArrayList<PersonInfo>) msg.obj;
                if (appointments == null) {
                    Toast.makeText(fragment.context, "数据请求错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Formatting now and parsing it back drops the seconds, so now is compared with
                // slot starts to the whole minute.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String theString = fmt.format(new Date());
                try {
                    Date dt2 = fmt.parse(theString);
                    for (int i = 0; i < fragment.timeSlots.size(); i++) {
                        // Every slot is disabled first, which also clears any selection left over
                        // from before a submission.
                        fragment.timeSlots.get(i).setEnabled(false);

                        // The text before the dash is the slot start. For "09:00-09:15" joined to
                        // the appointment date, the slot gets status 1 if now is earlier than
                        // 09:00 that day, and 0 otherwise.
                        String time = fragment.timeSlots.get(i).getMessage().split("-")[0];

                        Date dt1 = fmt.parse(fragment.appointment.getDate() + " " + time);

                        if (dt2.before(dt1)) {
                            fragment.timeSlots.get(i).setStatus(1);
                        } else {
                            fragment.timeSlots.get(i).setStatus(0);
                        }

                        // A booking whose times equal the slot text exactly overrides that with
                        // status 2; the inner loop stops at the first match.
                        for (int j = 0; j < appointments.size(); j++) {

                            if (appointments.get(j).getTimes().equals(fragment.timeSlots.get(i).getMessage())) {
                                fragment.timeSlots.get(i).setStatus(2);
                                break;
                            }
                        }
                    }
                    fragment.updateAdapter();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2001:
                String jsonStr2001 = (String) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "ActivityLogin_01158: ", jsonStr2001);
                // An empty reply is reported as a connection problem and a reply without "success"
                // as bad data; only then is the first object of the JSON array read.
                if (!jsonStr2001.equals("")) {
                    if (jsonStr2001.contains("success")) {
                        try {
                            JSONArray jsonarry = new JSONArray(jsonStr2001);
                            JSONObject jsonobject1 = jsonarry.getJSONObject(0);
                            int mfl = jsonobject1.getInt("success");
                            // On 1 the bookings are fetched again with the same three parameters
                            // as onCreateView, so the reply refreshes statuses and clears the
                            // selection; a success value other than 1 or 0 shows nothing.
                            if (mfl == 1) {
                                Toast.makeText(fragment.context, "预约成功", Toast.LENGTH_SHORT).show();
                                String[] params = new String[3];
                                params[0] = Util.userid;//发送人ID
                                params[1] = fragment.appointment.getUserId();
                                params[2] = fragment.appointment.getDate();

                                AppointRequest loginw =
                                        new AppointRequest("search_user_appointinfo", params, fragment.handler);
                                Thread loadThread = new Thread(loginw.taskRunner.get());
                                loadThread.start();
                            } else if (mfl == 0) {
                                Toast.makeText(fragment.context, "预约失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Log.e("TT", "exception: " + e1);
                        }

                    } else {
                        Toast.makeText(fragment.context, "数据错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2002:
                String jsonStr2002 = (String) msg.obj;
                LogDetect.log(LogDetect.DataType.specialType, "ActivityLogin_01158: ", jsonStr2002);
                if (!jsonStr2002.equals("")) {
                    // The first object's totle and process become the two amounts in the pay
                    // popup, which is anchored on the save button and carries the selectedTimes
                    // built in the fragment's onClick.
                    if (jsonStr2002.contains("totle")) {
                        try {
                            JSONArray jsonarry = new JSONArray(jsonStr2002);
                            JSONObject jsonobject1 = jsonarry.getJSONObject(0);
                            int totle = jsonobject1.getInt("totle");
                            int process = jsonobject1.getInt("process");
                            fragment.showPayDialog(fragment.saveButton, fragment.selectedTimes, totle, process);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            Log.e("TT", "exception: " + e1);
                        }
                    } else {
                        Toast.makeText(fragment.context, "数据错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.context, "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
                break;

            default:

        }
    }
}
