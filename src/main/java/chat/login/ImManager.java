package chat.login;

import android.content.Context;

import com.net.meetu.classroot.interface4.LogDetect;

import org.json.JSONObject;

/**
 * 即时通讯（XMPP）登录管理。
 */
public class ImManager {

    Context context;
    String userId;
    String userName;
    String headPic;

    public void login(JSONObject user, Context context) {
        this.context = context;
        this.userId = user.optString("id");
        this.userName = user.optString("nickname");
        this.headPic = user.optString("photo");
        LogDetect.log(LogDetect.DataType.specialType, "ImManager login: ", userId);
    }
}
