/*
 * Downloads a file over HTTP into external storage and reports progress. The constructor opens one
 * connection for the given url and fixes the save root to the external storage directory.
 * download, getContentLength and readResponse all use that one connection. download and
 * readResponse both read its input stream, so the body is used up by whichever of them runs first.
 * If the connection cannot be opened, connection stays null: download then returns 0 through its
 * catch, and getContentLength throws NullPointerException.
 */
package app.update.download;

import android.os.Environment;

import com.net.meetu.classroot.interface4.LogDetect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** 下载类 **/
public class ApkDownloader {

	/**
	 * Opened once in the constructor and never replaced. It is null if URL parsing or opening
	 * failed.
	 */
	private HttpURLConnection connection;
	private String saveDir;
	private String url;
    private LogDetect logger = new LogDetect();
	/**
	* 回调接口主要是汇报下载的进度 
	*/
    public abstract class ProgressListener {
        /**
         * len is the byte count of the chunk just written, not a running total. Listeners add the
         * chunks up themselves, for example against getContentLength.
         */
        public abstract void onProgress(int len);
    }
	
    /**
	* @param url，文件的下载链接
	*/
    public ApkDownloader(String url) {
        this.url = url;
        LogDetect.log(LogDetect.DataType.basicType, "apk下载链接: ", url);
        // saveDir ends in a slash, and download adds another. java.io.File collapses the doubled
        // separator, so path apk and savePath a.apk resolve to the storage root plus /apk/a.apk.
        this.saveDir=Environment.getExternalStorageDirectory()+"/";
        connection = openConnection2();
    }
	
    /**
     * Returns null instead of throwing when the url is malformed or opening fails.
     */
    private HttpURLConnection openConnection2(){
    	HttpURLConnection h = null;
         try {
    	    h = (HttpURLConnection)new URL(url).openConnection();
         } catch (Exception e) {
             e.printStackTrace();
         }
	    return h;
    }
    /**
	* 初始化之后，用户调用download,来下载指定的文件,可以根据用户指定的文件下载路径、文件名和当前下载进度
	*/
    public int download(String path, String savePath, ProgressListener listener) {       
        // Creates the target directory and any missing parents before the file is opened. The
        // mkdirs result is not checked.
        File dir = new File(saveDir+"/" + path);
        if (!dir.exists()) {           
        	dir.mkdirs();       
        }       
        File filepath = new File(saveDir+"/" + path + "/" + savePath);
        FileOutputStream out = null;
        try {           
        	InputStream inputStream = connection.getInputStream();
            filepath.createNewFile();           
            byte buffer[] = new byte[1024];           
            out = new FileOutputStream(filepath);
            int readsize = 0;            
            // Copies at most 1024 bytes per read and calls the listener after each write. A null
            // listener throws here, gets caught, and the method returns 0 after a partial write.
            while ((readsize = inputStream.read(buffer)) != -1) {
            	out.write(buffer, 0, readsize);               
            	listener.onProgress(readsize);          
            }
            inputStream.close();            
            // Returns 1 for a complete copy and 0 for any exception. The finally block closes the
            // output stream on both paths.
            return 1;
        } catch (Exception e) {
        	logger.log(LogDetect.DataType.exceptionType, "下载APK发生异常 ", e.getStackTrace().toString());
        } finally {
        	try {              
        		if (out != null) {
        			out.close();
        		}
        	} catch (IOException e) {
        		e.printStackTrace();
        	} 
        }       
        return 0;   
    }
	
	/**
	* 可以利用getContentLength获取下载内容的长度
	*/
    public int getContentLength(){
	    // Returns -1 when the server sends no length. As the first call needing the response, it
	    // also triggers the request.
	    return connection.getContentLength();
    }
	
    /**
     * Joins lines without their line breaks and returns whatever was read before an exception. If
     * nothing was read, it returns an empty string.
     */
    public String readResponse(){
        StringBuilder bf = new StringBuilder();
        try {
            InputStream input = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String inputLine = "";
            while ((inputLine = reader.readLine()) != null) {
                bf.append(inputLine);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bf.toString();
    }
}
