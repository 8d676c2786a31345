/*
 * Provides static helpers that look up the device's public IPv4 address over HTTP and build random
 * eight-character codes, plus instance methods that parse JSON arrays into lists of RecordBean.
 * fetchNetIp reads a whole response and pulls the first dotted address out of it. randomCode calls
 * randomInt once per character. Each parse method logs its input, copies known keys from every
 * array element into a new bean, and logs and returns the list. The parse methods keep no state
 * between calls, so one instance can serve any number of calls.
 */
package app.call.ui;

import android.util.Log;

import app.data.model.RecordBean;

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

/**
 * 通用互助类
 */
public class HelpManager {
    public static String ipAddress;

    /**
     * 实现随机数，范围 0 到 max
     */
    private static int randomInt(int max) {
        // Math.random gives a value in [0, 1), so scaling by max and rounding yields 0 to max
        // inclusive; for example, max 35 and 0.99 give 34.65, which rounds to 35.
        double id = Math.random();
        return (int) Math.round(id * max);
    }//randomInt

    /**
     * 获取网络Ip
     */
    public static String fetchNetIp() {
        // Stays empty when the status is not OK, no address is found or any I/O step fails, so
        // callers must handle an empty result.
        String netIp = "";
        String ip_address_url = "http://pv.sohu.com/cityjson?ie=utf-8";
        HttpURLConnection connection = null;
        InputStream in = null;
        BufferedReader reader = null;
        StringBuilder response = new StringBuilder();
        try {
            URL url = new URL(ip_address_url);
            connection = (HttpURLConnection) url.openConnection();
            // The body is read only on HTTP 200; any other status skips reading, and the method
            // still returns through the finally block.
            if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line + "\n");
                }

                //获取IP
                StringBuilder result = response;
                // Matches four dot-separated decimal octets, each limited to 0 to 255 by the
                // alternations, for example 25[0-5] for 250 to 255 and 2[0-4]\d for 200 to 249.
                final String IPADDRESS_PATTERN =
                        "((?:(?:25[0-5]|2[0-4]\\d|" +
                                "((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})" +
                                "|([1-9]?\\d))))";
                Pattern ipPattern = Pattern.compile(IPADDRESS_PATTERN);
                Matcher ipMatcher;
                ipMatcher = ipPattern.matcher(result.toString());
                // find takes the first address in the text, so any other addresses later in the
                // body are ignored.
                if (ipMatcher.find()) {
                    netIp = ipMatcher.group();
                }
            }//if
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream and disconnecting happen in one try, so the exception handlers
            // here keep failures from leaving the method.
            try {
                in.close();
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }//try

        // Logs at error level even when the address is empty.
        Log.e("getNetIp", netIp);
        return netIp;
    }//fetchNetIp

    /**
     * 生成固定长度的随机码
     */
    public static String randomCode() {
        // Has 36 characters, so size - 1 = 35 makes randomInt return indexes 0 to 35, which covers
        // every character and stays in range.
        String base = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int size = base.length();
        int randomCodeLen = 8;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < randomCodeLen; i++) {
            buffer.append(base.charAt(HelpManager.randomInt(size - 1)));
        }//for

        return buffer.toString();
    }//randomCode()

    /**
     * @方法说明 解析用户余额的json，解析成一组列表
     */
    public ArrayList<RecordBean> parseBalanceList(String json) {
        // Logs the raw JSON before parsing, so malformed input can still be seen in the log.
        LogDetect.log(LogDetect.DataType.specialType, "用户充值余额----HelpManager_01198B_json:", json);
        ArrayList<RecordBean> list = new ArrayList<RecordBean>();

        // One try covers the whole loop, so invalid JSON or a missing required key stops parsing,
        // and only the beans added before the failure are returned.
        try {
            JSONArray aJson = new JSONArray(json);
            JSONObject iJson = null;
            RecordBean bean = null;
            for (int i = 0; i < aJson.length(); i++) {
                iJson = aJson.getJSONObject(i);
                bean = new RecordBean();
                bean.setAttrW(iJson.getString("balance"));
                bean.setAttrB(iJson.getString("total_revenue"));
                bean.setAttrC(iJson.getString("total_withdrawals"));
                bean.setAttrY(iJson.getString("able_withdrawals"));
                // These three keys are optional and are read only if present, while the four keys
                // above are required.
                if (iJson.has("my_totlequdou")) bean.setAttrE(iJson.getString("my_totlequdou"));
                if (iJson.has("ablewdmoney"))
                    bean.setAttrF(iJson.getString("ablewdmoney"));
                if (iJson.has("cashbili"))
                    bean.setAttrG(iJson.getString("cashbili"));
                list.add(bean);
            }

        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }

        LogDetect.log(LogDetect.DataType.specialType, "用户充值余额__list： ", list);
        return list;
    }//parseBalanceList

    /**
     * @方法说明 解析充值金币数量和价格的json，解析成一组列表
     */
    public ArrayList<RecordBean> parseBeanPrices(String json) {
        LogDetect.log(LogDetect.DataType.specialType, "查询充值金币数量和价格等详情----HelpManager_01198B_json:", json);
        ArrayList<RecordBean> list = new ArrayList<RecordBean>();

        // All four keys are required, so if one element lacks any of them, that element and every
        // later one are dropped.
        try {
            JSONArray aJson = new JSONArray(json);
            JSONObject iJson = null;
            RecordBean bean = null;
            for (int i = 0; i < aJson.length(); i++) {
                iJson = aJson.getJSONObject(i);
                bean = new RecordBean();
                bean.setAttrA(iJson.getString("id"));
                bean.setAttrW(iJson.getString("bean_num"));
                bean.setAttrX(iJson.getString("give_num"));
                bean.setAttrY(iJson.getString("bean_price"));
                list.add(bean);
            }

        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }

        LogDetect.log(LogDetect.DataType.specialType, "查询充值金币数量和价格等详情__list： ", list);
        return list;
    }//parseBeanPrices

    /**
     * @方法说明 解析充值记录的json，解析成一组列表
     */
    public ArrayList<RecordBean> parsePayRecords(String json) {
        LogDetect.log(LogDetect.DataType.specialType, "查询充值记录----HelpManager_01198B_json:", json);
        ArrayList<RecordBean> list = new ArrayList<RecordBean>();

        try {
            JSONArray aJson = new JSONArray(json);
            JSONObject iJson = null;
            RecordBean bean = null;
            for (int i = 0; i < aJson.length(); i++) {
                iJson = aJson.getJSONObject(i);
                bean = new RecordBean();
                // This method fills the Extra fields instead of the Attr fields used by the other
                // two parsers, so views reading these beans must use the matching getters.
                bean.setExtraG(iJson.getString("pay_what"));
                bean.setExtraD(iJson.getString("pay_price"));
                bean.setExtraE(iJson.getString("pay_time"));
                bean.setExtraC(iJson.getString("pay_value"));
                list.add(bean);
            }

        } catch (Exception e) {
            LogDetect.log(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }

        LogDetect.log(LogDetect.DataType.specialType, "查询充值记录__list： ", list);
        // Never returns null; an empty or unparsable array gives an empty list.
        return list;
    }//parsePayRecords
}//HelpManager类
