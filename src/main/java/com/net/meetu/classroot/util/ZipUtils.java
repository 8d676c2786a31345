package com.net.meetu.classroot.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压缩工具：把 zip 包里的文件解到目标目录
 */
public class ZipUtils {

	public static void unzipFile(File zipFile, File destDir) throws Exception {
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
		try {
			ZipEntry entry;
			byte[] buf = new byte[2048];
			String destPath = destDir.getCanonicalPath();
			while ((entry = zis.getNextEntry()) != null) {
				File out = new File(destDir, entry.getName());
				String outPath = out.getCanonicalPath();
				if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
					throw new Exception("Invalid zip entry: " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(out);
				try {
					int len;
					while ((len = zis.read(buf)) != -1) {
						os.write(buf, 0, len);
					}
				} finally {
					os.close();
				}
			}
		} finally {
			zis.close();
		}
	}
}
