/*
 * Keeps a lazily created single AppConfig for storage-path helpers. It also exposes static
 * settings shared across the app, including the default server address built from Util.serverIP.
 */
package app.update.download;

import android.app.Activity;
import android.os.Environment;

import com.net.meetu.classroot.util.Util;

public class AppConfig {
    //默认服务器地址
    public static String serverUrl = "http://" + Util.serverIP + ":8090";
     /* 单例类 */
    private static AppConfig instance = null;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }        
        return instance;
    }
           
    /**
     * 判断SD卡是否被挂载
     */
    public boolean isSdCardMounted(){        
    	if("mounted".equals(Environment.getExternalStorageState())) {
    	    return true;        
    	} 
    	return false;    
    }

    /**
     * 获取外部存储路径，SD卡未挂载时返回空串
     */
    public String getExternalDirPath() {        
    	// Returns an empty string when the card is not mounted, so callers should test for that
    	// before building paths on it.
    	return isSdCardMounted() ? Environment.getExternalStorageDirectory().getPath() : "";    
    }
    
    public String getFilesDirPath(Activity activity) {
        return activity.getFilesDir().toString();
    }
    
    /**
     * 得到文件名
     * @param path
     */
    public String getFileName(String path) {
        // Keeps the text after the last slash, so a/b/c.apk gives c.apk. With no slash,
        // lastIndexOf gives -1 and the whole string is returned. A null path gives an empty
        // string.
        return path != null ? path.substring(path.lastIndexOf("/") + 1) : "";
    }
    
    
    public static int count;
    public static double ratioF;
    public static double ratioG;
    
    public static String cachedName;
    public static String valueC = "0";    
    public static String valueD= "0";
    public static String valueE = "0";
    public static String valueH = "0";
    public static String valueI = "0";
    
}
