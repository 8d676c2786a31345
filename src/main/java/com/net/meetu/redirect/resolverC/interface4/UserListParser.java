/*
 * Holds network helpers and JSON parsers for account-related lists. getNetIp fetches a page over
 * HTTP and pulls out the first IPv4 address in it, and randomCode builds an eight-character code
 * from digits and capital letters. Each parse method turns a JSON array into AccountData entries,
 * fills only the fields its record kind uses, and logs the growing list after every element under
 * one shared tag. None of the methods use instance state, so they can be called in any order.
 */
package com.net.meetu.redirect.resolverC.interface4;

import android.util.Log;

import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.redirect.resolverC.getset.AccountData;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户列表json解析器
 */
public class UserListParser {
    public static String cachedIp;

    /**
     * 获取外网IP
     */
    public static String getNetIp() {
        // The result stays empty when the response code is not 200, the request fails, or no
        // address appears in the body, so callers must handle an empty string.
        String ip = "";
        InputStream in = null;
        HttpURLConnection urlConnection=null;
        try {
            // URL地址
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            // 打开连接
            urlConnection = (HttpURLConnection) url.openConnection();

            // 判断请求条件是否成功
            if (urlConnection.getResponseCode() == 200) {
                //获取返回的数据
                in = urlConnection.getInputStream();
                // The body is decoded as UTF-8 and joined line by line. The added newlines only
                // keep lines apart for the regex search.
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in, "utf-8"));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }

                Pattern pattern = Pattern
                        .compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                Matcher matcher = pattern.matcher(builder.toString());
                if (matcher.find())
                    ip = matcher.group();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing the stream and disconnecting run whether or not reading succeeded. Errors
            // raised while closing are printed and ignored.
            try {
                if (in!=null) in.close();
                if (urlConnection!=null) urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result is logged at error level even when it is empty.
        Log.e("getNetIp",ip);
        return ip;
    }

    /**
     * 产生0-n的随机数
     */
    private static int randomInt(int n){
        // Math.random lies in [0,1), so rounding the scaled value gives an integer from 0 to n
        // inclusive. With n=35, a draw of 0.5 gives 17.5, which rounds to 18.
        return (int)Math.round(Math.random() * n);
    }
    /**
     * 随机生成8位
     */
    public static String randomCode(){
        // The alphabet has 36 characters at indices 0 to 35, so randomInt(35) can reach every one
        // of them. Index 18, for example, maps to 'I'.
        String allChar = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer outCode = new StringBuffer();
        for(int i=0;i<8;i++){
            outCode.append(allChar.charAt(randomInt(35)));
        }
        return outCode.toString();
    }
    /**
     * 解析Json字符串为AccountData对象的ArrayList
     */
    public ArrayList<AccountData> parseUserList(String json) {
        ArrayList<AccountData> userList = new ArrayList<>();
        // Logs a fixed marker under LOG_TAG before parsing. Each parse method in this class uses
        // the same marker.
        LogDetect.log(LogDetect.DataType.specialType,
                LOG_TAG, "HelpManager_01192");
        // Only JSONException is caught. A missing key, input that is not an array, or a
        // non-numeric "totle_min" stops the loop, and the entries already added are returned.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountData entity = new AccountData();
                entity.setNickname(object.getString("nickname"));
                entity.setUserPhoto(object.getString("user_photo"));
                // The "id" and "user_id" keys are both kept, in separate fields.
                entity.setId(object.getString("id"));
                entity.setUserId(object.getString("user_id"));
                entity.setSignature(object.getString("signature"));
                entity.setBalance(object.getString("balance"));
                entity.setTodayIncome(object.getString("today_income"));
                entity.setVideochatPrice(object.getString("videochat_price"));
                entity.setVoicechatPrice(object.getString("voicechat_price"));
                entity.setWordchatPrice(object.getString("wordchat_price"));
                entity.setTotalRevenue(object.getString("total_revenue"));
                entity.setTotalWithdrawals(object.getString("total_withdrawals"));
                entity.setIsVideochat(object.getString("is_videochat"));
                entity.setIsVoicechat(object.getString("is_voicechat"));
                entity.setIsWordchat(object.getString("is_wordchat"));
                entity.setIsMember(object.getString("is_member"));
                entity.setMemberEndTime(object.getString("member_end_time"));
                entity.setIsGoddess(object.getString("is_goddess"));
                entity.setInviteNum(object.getString("invite_num"));
                entity.setQrcode(object.getString("qrcode"));
                // This is the only numeric field. getInt also accepts a numeric string, so "12"
                // gives 12, but it fails on other text.
                entity.setTotalMin(object.getInt("totle_min"));
                userList.add(entity);
                // The whole list so far is logged after each element, so n elements produce n log
                // entries of growing length.
                LogDetect.log(LogDetect.DataType.specialType,
                        LOG_TAG + "list:--", userList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 解析Json字符串为价钱的ArrayList
     */
    public ArrayList<AccountData> parsePriceList(String json) {
        ArrayList<AccountData> userList = new ArrayList<>();
        LogDetect.log(LogDetect.DataType.specialType,
                LOG_TAG, "HelpManager_01192");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountData entity = new AccountData();
                entity.setVideochatPrice(object.getString("videochat_price"));
                entity.setVoicechatPrice(object.getString("voicechat_price"));
                entity.setWordchatPrice(object.getString("wordchat_price"));
                userList.add(entity);
                LogDetect.log(LogDetect.DataType.specialType,
                        LOG_TAG + "list:--", userList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 解析通话记录
     */
    public ArrayList<AccountData> parseCallRecords(String json) {
        ArrayList<AccountData> userList = new ArrayList<>();
        LogDetect.log(LogDetect.DataType.specialType,
                LOG_TAG, "HelpManager_01192");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountData entity = new AccountData();
                // Here the record's "id" goes into the userId field, whereas parseUserList stores
                // "id" with setId.
                entity.setUserId(object.getString("id"));
                entity.setNickname(object.getString("nickname"));
                entity.setUserPhoto(object.getString("user_photo"));
                entity.setMinutes(object.getString("minutes"));
                entity.setTime(object.getString("time"));
                entity.setType(object.getString("type"));
                entity.setIsCall(object.getString("is_call"));
                userList.add(entity);
                LogDetect.log(LogDetect.DataType.specialType,
                        LOG_TAG + "list:--", userList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 解析金额明细
     */
    public ArrayList<AccountData> parseIncomeRecords(String json) {
        ArrayList<AccountData> userList = new ArrayList<>();
        LogDetect.log(LogDetect.DataType.specialType,
                LOG_TAG, "HelpManager_01192");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountData entity = new AccountData();
                entity.setNickname(object.getString("nickname"));
                entity.setType(object.getString("type"));
                // The amount is kept as the raw string from the JSON, so any numeric formatting is
                // left to the caller.
                entity.setMoney(object.getString("money"));
                entity.setTime(object.getString("time"));
                userList.add(entity);
                LogDetect.log(LogDetect.DataType.specialType,
                        LOG_TAG + "list:--", userList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 解析消息列表
     */
    public ArrayList<AccountData> parseMessages(String json) {
        ArrayList<AccountData> userList = new ArrayList<>();
        LogDetect.log(LogDetect.DataType.specialType,
                LOG_TAG, "HelpManager_01192");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AccountData entity = new AccountData();
                entity.setNickname(object.getString("nickname"));
                entity.setUserPhoto(object.getString("user_photo"));
                entity.setMessage(object.getString("message"));
                entity.setTime(object.getString("time"));
                userList.add(entity);
                LogDetect.log(LogDetect.DataType.specialType,
                        LOG_TAG + "list:--", userList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * This is a compile-time constant, so it may be declared after the methods that use it. The
     * list logs append "list:--" to it.
     */
    private static final String LOG_TAG = "--HelpManager_01192--";
}
