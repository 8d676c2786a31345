/*
 * Reads or writes a whole file's bytes through java.nio Files; writing creates the target or
 * truncates an existing one, and failures reach the caller as IOException.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.hengexa2.smack.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 读写整个文件（语音消息的内容）。
 */
public class FileUtil {

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static void writeBytes(byte[] data, File file) throws IOException {
        Files.write(file.toPath(), data);
    }
}
