/*
 * Turns the update-check reply into a new list of UpdateInfo, one per array element. It stops at
 * the first bad element and keeps those before it.
 */
package com.net.meetu.redirect.resolverA.interface4;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.UpdateInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查更新的返回：[{"updateflag","apkversion","downloadurl","updatetest"}]。空的或坏的返回给出已解析的条目。
 */
public class UpdateInfoParser {

	public ArrayList<UpdateInfo> parse(String json) {
		ArrayList<UpdateInfo> list = new ArrayList<UpdateInfo>();
		try {
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				UpdateInfo info = new UpdateInfo();
				// updateflag, apkversion and downloadurl are required. A missing one ends the loop
				// without adding that entry.
				info.setUpdateFlag(jo.getString("updateflag"));
				info.setApkVersion(jo.getString("apkversion"));
				info.setDownloadUrl(jo.getString("downloadurl"));
				// optString lets a reply without updatetest still parse. The field is then an
				// empty string.
				info.setUpdateTest(jo.optString("updatetest"));
				list.add(info);
			}
		} catch (Exception e) {
			// The failure is only logged. The caller gets whatever entries came before it.
			LogDetect.send(LogDetect.DataType.specialType, "UpdateInfoParser: ", e);
		}
		return list;
	}
}
