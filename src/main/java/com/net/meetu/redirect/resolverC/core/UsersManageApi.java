/*
 * Sends profile, customer-service and feedback requests to the server and returns the reply. Each
 * public method passes its params array as a form to the shared UiFaceApi client, using a fixed
 * path whose mode0/mode1 query picks the operation, and logs the raw reply. Add and modify calls
 * return that reply string as it came back. Search calls pass it to parse, which builds DetailData
 * rows. A method returns only after postForm has handed back the body.
 */
package com.net.meetu.redirect.resolverC.core;

import app.network.UiFaceApi;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.DetailData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 个人资料、客服、意见反馈---核心库
 */
public class UsersManageApi {

	/**
	 * The constructor creates this client once, and every request made by this instance reuses it.
	 */
	UiFaceApi client = null;

	public UsersManageApi() {
		client = new UiFaceApi();
	}

	/**
	 * 意见反馈 [uid, 内容]
	 */
	public String addFeedback(String[] params) {
		String a = "memberC01215?mode0=A-user-add&mode1=add_yijianfankui";
		// The array is passed straight to postForm, so its order must match the bracketed list in
		// the method's doc comment.
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "add_yijianfankui:json:", json);
		// The reply is not parsed here, so the caller has to decide from the string whether the
		// feedback was accepted.
		return json;
	}

	/**
	 * 客服微信号、电话 [uid]
	 */
	public ArrayList<DetailData> searchCustomerService(String[] params) {
		String a = "memberC01215?mode0=A-user-search&mode1=se_kefuweixin";
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "se_kefuweixin:json:", json);
		// The customer-service, name-state and certified searches all share parse, so each row
		// gets whichever of the ten keys it carries.
		return parse(json);
	}

	/**
	 * 用户状态 [uid]
	 */
	public ArrayList<DetailData> searchByNameState(String[] params) {
		String a = "memberC01215?mode0=A-user-search&mode1=se_namestate";
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "se_namestate:json:", json);
		return parse(json);
	}

	/**
	 * 个人资料（认证资料） [uid]
	 */
	public ArrayList<DetailData> searchCertified(String[] params) {
		String a = "memberC01215?mode0=A-user-search&mode1=se_renzheng";
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "se_renzheng:json:", json);
		return parse(json);
	}

	/**
	 * 保存个人资料 [uid, 头像, 相册, 昵称, 性别, 年龄, 城市, 签名]
	 */
	public String updatePersonalData(String[] params) {
		String a = "memberC01215?mode0=A-user-mod&mode1=update_personal_data";
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "update_personal_data:json:", json);
		return json;
	}

	/**
	 * 修改城市 [城市]（用户由请求头 userid 指明）
	 */
	public String editLocation(String[] params) {
		String a = "memberC01215?mode0=A-user-mod&mode1=se_edit_location";
		String json = client.postForm(a, params);
		LogDetect.log(LogDetect.DataType.specialType, "se_edit_location:json:", json);
		return json;
	}

	/**
	 * 每行的字段按返回的键取，缺少的键为空串
	 */
	private ArrayList<DetailData> parse(String json) {
		// This list is returned even when parsing fails. A reply that is not a JSON array gives an
		// empty list, and a failure on a later element keeps the rows already added.
		ArrayList<DetailData> list = new ArrayList<DetailData>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// getJSONObject throws if an element is not an object, and the catch below then
				// ends the loop.
				JSONObject o = array.getJSONObject(i);
				DetailData d = new DetailData();
				d.setId(o.optString("id"));
				d.setWechat(o.optString("wechat"));
				d.setTelephone(o.optString("telephone"));
				d.setNickname(o.optString("nickname"));
				d.setAge(o.optString("age"));
				d.setCity(o.optString("city"));
				d.setSignature(o.optString("signature"));
				d.setPhotoAlbum(o.optString("photo_album"));
				// The server key "photo" fills headImage; there is no separate photo field.
				d.setHeadImage(o.optString("photo"));
				d.setStatus(o.optString("status"));
				list.add(d);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
