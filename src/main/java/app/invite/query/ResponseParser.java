/*
 * Turns JSON array text into lists of Bill objects, with one parse method per response shape, and
 * offers two static helpers: an eight-character random code and a public IPv4 lookup. Each parser
 * logs the raw text, builds a JSONArray and copies a fixed set of keys from every object into Bill
 * setters. On any exception it logs the error and returns the entries collected so far. The static
 * helpers share no state with the parsers and need no call order.
 */
package app.invite.query;

import android.util.Log;

import app.model.Bill;

import com.net.meetu.classroot.interface4.LogDetect;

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

public class ResponseParser {
    /**
     * Scales Math.random() by reside and rounds, so for reside 35 the result is 0 to 35 inclusive,
     * with 0 and 35 each reached by only half-width intervals.
     */
    private static int randomIndex(int reside) {
        return (int) Math.round(Math.random() * reside);
    }

    /**
     * Builds the code one character at a time from a 36-character alphabet; index 35 is the last
     * valid position, so randomIndex(35) never goes out of range.
     */
    public static String randomString() {
        StringBuffer shortBuffer = new StringBuffer();
        String str = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < 8; i++) {
            shortBuffer.append(str.charAt(randomIndex(35)));
        }
        return shortBuffer.toString();
    }

    public static String netIp;

    /**
     * Performs blocking HTTP I/O, so on Android it must be called off the UI thread; it returns an
     * empty string when the response is not 200, no address is found, or an IOException occurs.
     */
    public static String getNetIp() {
        String netIp = "";
        HttpURLConnection httpUrl = null;
        URL url;
        InputStream is = null;
        BufferedReader bufferedReader;
        try {
            url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            httpUrl = (HttpURLConnection) url.openConnection();
            // Only a 200 response is read; any other status leaves netIp empty.
            if (httpUrl.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = httpUrl.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                StringBuilder i = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    i.append(line + "\n");
                }
                Pattern p = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                Matcher m = p.matcher(i.toString());
                if (m.find()) {
                    netIp = m.group();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            // Closes the stream before disconnecting and swallows cleanup errors, so the method
            // still reaches its return.
            try {
                if (is != null) {
                    is.close();
                }
                if (httpUrl != null) {
                    httpUrl.disconnect();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.e("getNetIp", netIp);
        return netIp;
    }

    /**
     * 查询邀请的男/女用户信息
     * */
    public ArrayList<Bill> parseInviteUsers(String json) {
        LogDetect.b(LogDetect.DataType.specialType, "查询邀请的男/女用户信息----HelpManager_01198_json:", json);
        ArrayList<Bill> mList = new ArrayList<Bill>();
        try {
            // Malformed text makes this constructor throw, so the catch returns an empty list; an
            // empty array also yields an empty list.
            JSONArray jsonA = new JSONArray(json);
            for (int k = 0; k < jsonA.length(); k++) {
                JSONObject ji = jsonA.getJSONObject(k);
                Bill bill = new Bill();
                // getString throws when a key is absent, which ends the loop; earlier objects stay
                // in the list.
                bill.setPhone(ji.getString("user_id"));
                bill.setNickname(ji.getString("nickname"));
                bill.setLevel(ji.getString("registered_time"));
                mList.add(bill);
            }
        } catch (Exception e) {
            LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.b(LogDetect.DataType.specialType, "查询邀请的男/女用户信息__list： ", mList);
        return mList;
    }

    /**
     * 查询推广信息
     * */
    public ArrayList<Bill> parsePromotionInfo(String json) {
        LogDetect.b(LogDetect.DataType.specialType, "查询推广信息----HelpManager_01198_json:", json);
        ArrayList<Bill> mList = new ArrayList<Bill>();
        try {
            JSONArray jsonA = new JSONArray(json);
            for (int k = 0; k < jsonA.length(); k++) {
                JSONObject ji = jsonA.getJSONObject(k);
                Bill bill = new Bill();
                // Each setter receives a key whose name differs from the setter's name, so readers
                // of these Bill fields must follow this mapping, not the field names.
                bill.setMemberId(ji.getString("count_num"));
                bill.setTitle(ji.getString("count_women"));
                bill.setCreateTime(ji.getString("count_man"));
                bill.setStatus(ji.getString("invite_price"));
                bill.setRemark(ji.getString("count_today"));
                bill.setInviteCode(ji.getString("ableinvite_price"));
                mList.add(bill);
            }
        } catch (Exception e) {
            LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.b(LogDetect.DataType.specialType, "查询推广信息__list： ", mList);
        return mList;
    }

    /**
     * 查询奖励明细
     * */
    public ArrayList<Bill> parseRewardDetails(String json) {
        LogDetect.b(LogDetect.DataType.specialType, "查询奖励明细----HelpManager_01198_json:", json);
        ArrayList<Bill> mList = new ArrayList<Bill>();
        try {
            JSONArray jsonA = new JSONArray(json);
            for (int k = 0; k < jsonA.length(); k++) {
                JSONObject ji = jsonA.getJSONObject(k);
                Bill bill = new Bill();
                // Only three keys are read; other fields of each Bill stay at whatever the Bill
                // constructor leaves them.
                bill.setNickname(ji.getString("nickname"));
                bill.setAvatarUrl(ji.getString("money_type"));
                bill.setRewardAmount(ji.getString("able_money"));
                mList.add(bill);
            }
        } catch (Exception e) {
            LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.b(LogDetect.DataType.specialType, "查询奖励明细__list： ", mList);
        return mList;
    }

    /**
     * 查询分享提现记录
     * */
    public ArrayList<Bill> parseShareCashRecords(String json) {
        LogDetect.b(LogDetect.DataType.specialType, "查询分享提现记录----HelpManager_01198_json:", json);
        ArrayList<Bill> mList = new ArrayList<Bill>();
        try {
            JSONArray jsonA = new JSONArray(json);
            for (int k = 0; k < jsonA.length(); k++) {
                JSONObject ji = jsonA.getJSONObject(k);
                Bill bill = new Bill();
                // Same pattern as the other parsers: time, cash and status go into setTime,
                // setAmount and setChannel in that order, per object.
                bill.setTime(ji.getString("time"));
                bill.setAmount(ji.getString("cash"));
                bill.setChannel(ji.getString("status"));
                mList.add(bill);
            }
        } catch (Exception e) {
            LogDetect.b(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.b(LogDetect.DataType.specialType, "查询分享提现记录__list： ", mList);
        return mList;
    }
}
