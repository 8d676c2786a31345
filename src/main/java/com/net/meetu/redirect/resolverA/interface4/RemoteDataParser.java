/*
 * Each public parse method hands the reply text and a RowReader lambda to the private parse. That
 * method builds one UserInfo per array element and stops at the first failure, keeping the rows
 * already read. Keys read with getString are required, and optString keys default to an empty
 * string. The region table is split again on every call to getProvinceList or getCitiesByProvince.
 * The LinkedHashMap keeps the string's order, so pickers list provinces in that order.
 */
package com.net.meetu.redirect.resolverA.interface4;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the account replies (login, phone lookup, names, balance, prices, profile) into UserInfo
 * lists, and holds the province/city table of the address pickers. An empty or broken reply gives
 * the rows parsed so far.
 */
public class RemoteDataParser {

	//省份:城市,城市;…
	private static final String REGIONS = "北京:北京;天津:天津;上海:上海;重庆:重庆;"
			+ "河北:石家庄,唐山,保定,邯郸;山西:太原,大同,运城;内蒙古:呼和浩特,包头,鄂尔多斯;"
			+ "辽宁:沈阳,大连,鞍山;吉林:长春,吉林,延边;黑龙江:哈尔滨,齐齐哈尔,大庆;"
			+ "江苏:南京,苏州,无锡,徐州;浙江:杭州,宁波,温州,绍兴;安徽:合肥,芜湖,蚌埠;"
			+ "福建:福州,厦门,泉州;江西:南昌,赣州,九江;山东:济南,青岛,烟台,潍坊;"
			+ "河南:郑州,洛阳,开封,南阳;湖北:武汉,宜昌,襄阳;湖南:长沙,株洲,岳阳;"
			+ "广东:广州,深圳,珠海,东莞,佛山;广西:南宁,桂林,柳州;海南:海口,三亚;"
			+ "四川:成都,绵阳,宜宾;贵州:贵阳,遵义;云南:昆明,大理,丽江;西藏:拉萨;"
			+ "陕西:西安,宝鸡,咸阳;甘肃:兰州,天水;青海:西宁;宁夏:银川;新疆:乌鲁木齐,喀什;"
			+ "台湾:台北,高雄;香港:香港;澳门:澳门";

	private static LinkedHashMap<String, List<String>> regions() {
		LinkedHashMap<String, List<String>> map = new LinkedHashMap<String, List<String>>();
		// Provinces are separated by ';', the name from its cities by ':', and cities by ','.
		// "河北:石家庄,唐山,保定,邯郸" becomes key 河北 with four cities. An entry without a colon makes
		// parts[1] throw.
		for (String province : REGIONS.split(";")) {
			String[] parts = province.split(":");
			// Arrays.asList gives a fixed-size list, so both public getters copy into an ArrayList
			// that callers can change.
			map.put(parts[0], Arrays.asList(parts[1].split(",")));
		}
		return map;
	}

	public static List<String> getProvinceList() {
		return new ArrayList<String>(regions().keySet());
	}

	public static List<String> getCitiesByProvince(String province) {
		// An unknown province gives an empty list, never null.
		List<String> cities = regions().get(province);
		return cities == null ? new ArrayList<String>() : new ArrayList<String>(cities);
	}

	/** One reply row into the UserInfo it fills. */
	private interface RowReader {
		void read(JSONObject jo, UserInfo user) throws Exception;
	}

	/**
	 * Reads each row of a JSON array reply; a missing key or a broken reply ends the list, keeping
	 * the rows read so far.
	 */
	private ArrayList<UserInfo> parse(String json, String tag, RowReader reader) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		try {
			// The whole loop sits inside one try, so a bad row stops the loop instead of being
			// skipped.
			JSONArray ja = new JSONArray(json);
			for (int i = 0; i < ja.length(); i++) {
				UserInfo user = new UserInfo();
				reader.read(ja.getJSONObject(i), user);
				// A row is added only after its reader finishes, so a half-filled UserInfo is
				// never kept.
				list.add(user);
			}
		} catch (Exception e) {
			// The error is logged under this parser's tag. The caller still gets the list,
			// possibly empty, and no exception.
			LogDetect.send(LogDetect.DataType.specialType, "RemoteDataParser " + tag + ": ", e);
		}
		return list;
	}

	/**
	 * 登录（QQ/微信）返回的用户
	 */
	public ArrayList<UserInfo> parseSingleUser(String json) {
		// Login and phone lookup share parseUsers, so both replies must carry the same keys.
		return parseUsers(json);
	}

	/**
	 * 按手机号查到的用户
	 */
	public ArrayList<UserInfo> parseUsersByPhone(String json) {
		return parseUsers(json);
	}

	private ArrayList<UserInfo> parseUsers(String json) {
		return parse(json, "users", (jo, user) -> {
			user.setUserId(jo.getString("id"));
			user.setNickname(jo.getString("nickname"));
			user.setPhoto(jo.getString("user_photo"));
			user.setGender(jo.getString("gender"));
			user.setVip(jo.getString("is_member"));
			user.setIsPayMember(jo.getString("is_paymember"));
			user.setIsZhubo(jo.getString("is_goddess"));
			user.setIsRealName(jo.getString("is_realname"));
			// flag and phone are optional here and become empty strings when absent. All other
			// keys in this reader are required.
			user.setFlag(jo.optString("flag"));
			user.setPhone(jo.optString("phone"));
		});
	}

	/**
	 * 随机昵称（骰子）
	 */
	public ArrayList<UserInfo> parseDiceSelectNames(String json) {
		return parse(json, "names", (jo, user) -> {
			user.setPhone(jo.getString("phone"));
			user.setNickname(jo.getString("nickname"));
		});
	}

	/**
	 * 余额、在线状态、是否拉黑
	 */
	public ArrayList<UserInfo> parseBalanceStatus(String json) {
		return parse(json, "balance", (jo, user) -> {
			user.setBalance(jo.getString("balance"));
			user.setOnlineStatus(jo.getString("is_online"));
			user.setIsBlack(jo.getString("isblack"));
		});
	}

	/**
	 * 主播的视频、语音聊天价格
	 */
	public ArrayList<UserInfo> parseChatPrices(String json) {
		return parse(json, "prices", (jo, user) -> {
			user.setVideoPrice(jo.getString("videochat_price"));
			user.setVoicePrice(jo.getString("voicechat_price"));
		});
	}

	/**
	 * 个人详情
	 */
	public ArrayList<UserInfo> parseUserBasicInfo(String json) {
		return parse(json, "details", (jo, user) -> {
			user.setUserId(jo.getString("id"));
			user.setNickname(jo.getString("nickname"));
			user.setPhoto(jo.getString("user_photo"));
			user.setGender(jo.getString("gender"));
			user.setAge(jo.getString("age"));
			user.setPhotos(jo.getString("photos"));
			user.setProfession(jo.getString("profession"));
			user.setHeight(jo.getString("height"));
			user.setWeight(jo.getString("weight"));
			user.setUid(jo.getString("uid"));
			// The reply key juli fills distance.
			user.setDistance(jo.getString("juli"));
			user.setSignature(jo.getString("signature"));
			user.setIsPublicContact(jo.getString("is_public_contact"));
			user.setShowCover(jo.getString("show_cover"));
			user.setShowVideo(jo.getString("show_video"));
			user.setShowCount(jo.getString("show_count"));
			user.setFeedCover(jo.getString("feed_cover"));
			user.setFeedCount(jo.getString("feed_count"));
			// feed_age must be an int. A non-numeric value ends the list just as a missing key
			// does.
			user.setFeedAge(jo.getInt("feed_age"));
		});
	}

	/**
	 * 查看联系方式：扣费后的余额和对方联系方式（余额不足时联系方式为空）
	 */
	public ArrayList<UserInfo> parseLookCosts(String json) {
		return parse(json, "look cost", (jo, user) -> {
			user.setBalance(jo.getString("balance"));
			// phone is a required key even when the contact is empty, so the reply must still
			// include it.
			user.setPhone(jo.getString("phone"));
		});
	}

	/**
	 * 我的爱豆（余额）
	 */
	public ArrayList<UserInfo> parseAidou(String json) {
		return parse(json, "aidou", (jo, user) -> user.setBalance(jo.getString("balance")));
	}
}
