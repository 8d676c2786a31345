package com.net.meetu.classroot.interface4;

import android.content.Context;
import android.util.Log;

import com.net.meetu.classroot.util.Util;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//远程日志：写入 logcat，排队后发送到 Util.LogUrl；init 后接管未捕获异常
public class LogDetect {

    public enum DataType {
        noType, basicType, nonbasicType, exceptionType, specialType
    }

    //待发送的日志，每条是一个查询串
    public static List pendingLogs = Collections.synchronizedList(new ArrayList());

    private static DataType currentType = DataType.basicType;
    private static String appCode = "";
    private static String userName = "";
    private static boolean ready = false;
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static void init(WeakReference<Context> context, String code, String user) {
        appCode = code;
        userName = user;
        ready = true;
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        sender.execute(new LogQueueDrainer());
    }

    //切换当前类型，返回原类型
    public static synchronized DataType a(DataType type) {
        DataType old = currentType;
        currentType = type;
        return old;
    }

    //立即发送队列中的日志
    public static void b() {
        new LogQueueDrainer().run();
    }

    public static void b(Throwable e) {
        log(DataType.exceptionType, "exception", e);
    }

    public static void b(DataType type, String tag, Object content) {
        log(type, tag, content);
    }

    public static void b(String tag, Object content) {
        log(currentType, tag, content);
    }

    public static void c(String tag, String content) {
        log(currentType, tag, content);
    }

    public static String f() {
        return appCode;
    }

    public static void send(DataType type, String tag, Object content) {
        log(type, tag, content);
    }

    public static void send(String tag, Object content) {
        log(currentType, tag, content);
    }

    public static void logData(DataType type, String tag, Object content) {
        log(type, tag, content);
    }

    public static void logData(String tag, Object content) {
        log(currentType, tag, content);
    }

    public static void logByType(DataType type, String tag, Object content) {
        log(type, tag, content);
    }

    public static void logMessage(String tag, String content) {
        log(currentType, tag, content);
    }

    public static void logWithTag(String tag, String content) {
        log(currentType, tag, content);
    }

    public static void logByCode(String tag, String content) {
        log(currentType, tag, content);
    }

    public static void log(String tag, Object content) {
        log(currentType, tag, content);
    }

    public static void log(DataType type, String tag, Object content) {
        String text = content instanceof Throwable ? stackTrace((Throwable) content) : String.valueOf(content);
        int priority;
        switch (DataTypeSwitchMap.$SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[type.ordinal()]) {
            case 1:
                priority = Log.DEBUG;
                break;
            case 4:
                priority = Log.ERROR;
                break;
            case 5:
                priority = Log.INFO;
                break;
            default:
                priority = Log.VERBOSE;
        }
        Log.println(priority, "LogDetect", tag + " " + text);
        try {
            String query = "app=" + URLEncoder.encode(appCode, "UTF-8")
                    + "&user=" + URLEncoder.encode(userName, "UTF-8")
                    + "&uid=" + URLEncoder.encode(String.valueOf(Util.userid), "UTF-8")
                    + "&type=" + type.name()
                    + "&time=" + System.currentTimeMillis()
                    + "&tag=" + URLEncoder.encode(String.valueOf(tag), "UTF-8")
                    + "&msg=" + URLEncoder.encode(text, "UTF-8");
            pendingLogs.add(query);
        } catch (Exception ignored) {
        }
        if (ready) {
            sender.execute(new LogQueueDrainer());
        }
    }

    //发送一条日志到日志服务器
    static void sendLog(String query) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(Util.LogUrl + "/log").openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
            conn.getResponseCode();
        } catch (Exception e) {
            Log.w("LogDetect", "send failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String stackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
