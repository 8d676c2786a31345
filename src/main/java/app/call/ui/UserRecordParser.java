/*
 * Parses JSON array responses into lists of BalanceBean and provides two static helpers. One
 * helper fetches the device's public IPv4 address over HTTP; the other makes random 8-character
 * codes. Each parse method reads an array of objects, copies chosen keys as strings into the
 * bean's attr setters, logs its input and result, and catches any error, returning what it had
 * built so far. The parsers keep no instance state, so one object can serve all of them, and none
 * depends on another being called first.
 */
package app.call.ui;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;

import app.data.model.BalanceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserRecordParser {
    public static String ipAddress;


    /**
     * Returns an integer from 0 to maxValue inclusive. Math.random() lies in [0,1), so the product
     * stays below maxValue, and Math.round lifts products from maxValue - 0.5 upward to maxValue.
     * With maxValue 35, a random value of 0.5 gives round(17.5) = 18.
     */
    private static int randomInt(int maxValue) {
        return (int) Math.round(Math.random() * maxValue);
    }

    /**
     * Returns the first dotted IPv4 address found in a fixed HTTP endpoint's response body. It
     * returns an empty string when the status is not 200, when no address matches, or when an
     * IOException occurs. The network call blocks, and Android throws if it runs on the main
     * thread.
     */
    public static String fetchPublicIp() {
        String netIp = "";
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            connection = (HttpURLConnection) url.openConnection();
            // Only a 200 response is read; any other status skips straight to cleanup and leaves
            // netIp empty.
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                StringBuilder responseBody = new StringBuilder();
                // Reads until readLine returns null at end of stream, adding back the newline that
                // readLine strips.
                while (true) {
                    String responseLine = reader.readLine();
                    if (responseLine == null) {
                        break;
                    }
                    responseBody.append(responseLine + "\n");
                }
                Matcher matcherPat = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))").matcher(responseBody.toString());
                if (matcherPat.find()) {
                    netIp = matcherPat.group();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
            throw t;
        }
        // Reached after success or after a caught MalformedURLException or IOException. It closes
        // the stream first and then disconnects; errors while closing are printed and leave the
        // result as it was.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (IOException closeError) {
            closeError.printStackTrace();
        } catch (Exception closeError) {
            closeError.printStackTrace();
        }
        // Logs at error level even on success, and also when the result is empty.
        Log.e("getNetIp", netIp);
        return netIp;
    }

    public static String randomCode() {
        // Builds 8 characters from the 36 in codeBase. randomInt(35) yields indices 0 to 35, so
        // every character can appear. For example, index 18 is 'I', because indices 0-9 hold
        // "1234567890" and 'A' sits at 10.
        StringBuffer buffer = new StringBuffer();
        String codeBase = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int mi = 0; mi < 8; mi++) {
            buffer.append(codeBase.charAt(randomInt(codeBase.length() - 1)));
        }
        return buffer.toString();
    }

    //提现明细查询
    public ArrayList<BalanceBean> parseWithdrawals(String result) {

        // Each object must hold time, cash, status, content and sum. getString throws on a missing
        // key, and the catch sits outside the loop, so parsing stops at the first bad object and
        // the list keeps only the objects before it. Input that is not a JSON array gives an empty
        // list.
        LogDetect.log(LogDetect.DataType.specialType, "提现明细查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                // getString stores numbers as text, so a cash value of 12.5 arrives in the bean as
                // "12.5".
                mUserBean.setAttrA(obj.getString("time"));
                mUserBean.setAttrB(obj.getString("cash"));
                // status goes into attrI, the slot that the balance parsers below fill with
                // isblack.
                mUserBean.setAttrI(obj.getString("status"));
                mUserBean.setAttrC(obj.getString("content"));
                mUserBean.setAttrD(obj.getString("sum"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            // Errors are logged and printed but never rethrown, so a caller gets the same empty
            // list for a malformed response as for an empty array.
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        // The list is logged even when empty.
        LogDetect.log(LogDetect.DataType.specialType, "提现明细查询_list： ", list);
        return list;
    }

    //支出明细查询
    public ArrayList<BalanceBean> parseExpenses(String result) {

        // Objects need time, num, type, nickname and sum; the first object missing one ends
        // parsing, keeping the earlier objects.
        LogDetect.log(LogDetect.DataType.specialType, "支出明细查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrA(obj.getString("time"));
                mUserBean.setAttrE(obj.getString("num"));
                mUserBean.setAttrF(obj.getString("type"));
                // nickname goes into attrG, the same slot the ranking parsers use, and sum goes
                // into attrD as in parseWithdrawals.
                mUserBean.setAttrG(obj.getString("nickname"));
                mUserBean.setAttrD(obj.getString("sum"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "支出明细查询_list： ", list);
        return list;
    }

    //男号余额查询与女号在线状态
    public ArrayList<BalanceBean> parseBalanceOnlineStatus(String result) {

        // Each object yields one bean: balance goes into attrN, is_online into attrO and isblack
        // into attrI. A missing key ends the loop, as above.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额 查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                mUserBean.setAttrI(obj.getString("isblack"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询： ", list);
        return list;
    }

    //男号余额查询
    public ArrayList<BalanceBean> parseBlackBalanceOnlineStatus(String result) {

        // Reads the same three keys into the same three slots as parseBalanceOnlineStatus, calling
        // isblack's setter first.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrI(obj.getString("isblack"));
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额查询： ", list);
        return list;
    }

    //男号余额及女号在线状态查询
    public ArrayList<BalanceBean> parseBalanceOnlineStatusMap(String result) {

        // Identical key-to-slot mapping and setter order to parseBalanceOnlineStatus, and it also
        // returns a list.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                mUserBean.setAttrI(obj.getString("isblack"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询： ", list);
        return list;
    }

    //男号余额及女号在线状态查询
    public ArrayList<BalanceBean> parseBalanceOnlineStatusList(String result) {

        // Again the same balance, is_online and isblack mapping, in the same order as
        // parseBalanceOnlineStatus.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                mUserBean.setAttrI(obj.getString("isblack"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询： ", list);
        return list;
    }


    //男号余额及女号在线状态查询
    public ArrayList<BalanceBean> parseBlackBalanceOnlineStatusMap(String result) {

        // Same mapping and setter order as parseBlackBalanceOnlineStatus: isblack, then balance,
        // then is_online.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrI(obj.getString("isblack"));
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询： ", list);
        return list;
    }

    //男号余额及女号在线状态查询
    public ArrayList<BalanceBean> parseBlackBalanceOnlineStatusList(String result) {

        // Same mapping and setter order as parseBlackBalanceOnlineStatus.
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrI(obj.getString("isblack"));
                mUserBean.setAttrN(obj.getString("balance"));
                mUserBean.setAttrO(obj.getString("is_online"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "男号余额及女号在线状态查询： ", list);
        return list;
    }

    //主播资费查询
    public ArrayList<BalanceBean> parseHostChatPrices(String result) {

        // Reads three price keys into attrK, attrL and attrM. A response that is a single JSON
        // object rather than an array fails in the JSONArray constructor, and the list comes back
        // empty.
        LogDetect.log(LogDetect.DataType.specialType, "主播资费查询----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrK(obj.getString("wordchat_price"));
                mUserBean.setAttrL(obj.getString("videochat_price"));
                mUserBean.setAttrM(obj.getString("voicechat_price"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "主播资费查询_list： ", list);
        return list;
    }

    //周榜女神榜
    public ArrayList<BalanceBean> parseWeeklyGoddessRank(String result) {

        // Maps user_id to attrH, user_photo to attrJ, nickname to attrG and week_inout to attrP.
        // The list keeps the array's order, so the order the server sends is the order shown.
        LogDetect.log(LogDetect.DataType.specialType, "周榜女神榜----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrH(obj.getString("user_id"));
                mUserBean.setAttrJ(obj.getString("user_photo"));
                mUserBean.setAttrG(obj.getString("nickname"));
                mUserBean.setAttrP(obj.getString("week_inout"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.log(LogDetect.DataType.specialType, "周榜女神榜__list： ", list);
        return list;
    }

    //周榜富豪榜
    public ArrayList<BalanceBean> parseWeeklyRichRank(String result) {

        // Uses the same keys, slots and order as parseWeeklyGoddessRank; only the log labels
        // differ.
        LogDetect.log(LogDetect.DataType.specialType, "周榜富豪榜----HelpManager_01201_json:", result);
        ArrayList<BalanceBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                BalanceBean mUserBean = new BalanceBean();
                mUserBean.setAttrH(obj.getString("user_id"));
                mUserBean.setAttrJ(obj.getString("user_photo"));
                mUserBean.setAttrG(obj.getString("nickname"));
                mUserBean.setAttrP(obj.getString("week_inout"));
                list.add(mUserBean);
            }
        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        // The result list is logged before being returned, whether or not parsing stopped early.
        LogDetect.log(LogDetect.DataType.specialType, "周榜富豪榜__list： ", list);
        return list;
    }

}
