/*
 * Reads whole streams or assets into a UTF-8 String, and writes a String as UTF-8 to a path,
 * creating missing parent directories first.
 */
package com.ixtano.util.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具类
 */
public class SOFileUtil {

    /**
     * 读取 assets 下的文本文件（UTF-8）
     */
    public static String getFromAssets(Context context, String fileName) throws IOException {
        // try-with-resources closes the asset stream, because readText leaves closing to its
        // caller.
        try (InputStream in = context.getAssets().open(fileName)) {
            return readText(in);
        }
    }

    /**
     * 读取流中全部文本（UTF-8）
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Decoding once at the end keeps a multi-byte character intact even when it is split
        // across two 4096-byte reads.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 写文本到文件，目录不存在时创建
     *
     * @param append true 追加，false 覆盖
     */
    public static void writeFileSdcardFile(String path, String text, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare name such as "a.txt" has no parent, so nothing is created; if mkdirs fails, the
        // method stops before the file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs failed: " + parent);
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
