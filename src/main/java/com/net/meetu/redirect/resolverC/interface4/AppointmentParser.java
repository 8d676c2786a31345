/*
 * Turns JSON array text into lists of PersonInfo entries, either full appointment settings or bare
 * appointment times. Each method builds a fresh list, copies string fields from every array
 * element in order, and returns whatever was parsed before a failure.
 */
package com.net.meetu.redirect.resolverC.interface4;

import java.util.ArrayList;

import com.net.meetu.redirect.resolverC.getset.PersonInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 约会时间json解析器
 */

public class AppointmentParser {
    public static String cachedJson;

    /**
     * 解析约会设置列表
     */
    public ArrayList<PersonInfo> parseAppointments(String json) {
        ArrayList<PersonInfo> userList = new ArrayList<>();
        // Any exception, such as a missing key or text that is not a JSON array, is printed and
        // ends the loop. The caller then gets the entries parsed up to that element, or an empty
        // list.
        try {
            JSONArray array = new JSONArray(json); //解析成json数组类型
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PersonInfo entity = new PersonInfo();
                entity.setAppointday(object.getString("appointday"));
                entity.setAppointType(object.getString("appoint_type"));
                entity.setAppointTime(object.getString("appointtime_set"));
                entity.setAppointweek(object.getString("appointweek"));
                entity.setUserId(object.getString("user_id"));
                userList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * Reads only the "appointtimes" key and stores it through setAppointTime, the same setter
     * parseAppointments fills from "appointtime_set". For example, [{"appointtimes":"a"}] yields
     * one entry with only that field set.
     */
    public ArrayList<PersonInfo> parseAppointmentTimes(String json) {
        ArrayList<PersonInfo> userList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PersonInfo entity = new PersonInfo();
                entity.setAppointTime(object.getString("appointtimes"));
                userList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userList;
    }
}
