package com.net.meetu.classroot.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：把位图存成 JPEG 文件
 */
public class PictureUtils {

	/**
	 * Saves bmp as a JPEG named fileName in dirPath (made when missing) and returns the file's path.
	 */
	public static String saveImageToSDForEdit(Bitmap bmp, String dirPath, String fileName) throws IOException {
		File dir = new File(dirPath);
		dir.mkdirs();
		File file = new File(dir, fileName);
		FileOutputStream fos = new FileOutputStream(file);
		try {
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
		} finally {
			fos.close();
		}
		return file.getPath();
	}
}
