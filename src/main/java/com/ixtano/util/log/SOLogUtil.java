/*
 * Static logger over Android Log: each level method goes through logFilter, which stops all output
 * when debug is off, replaces empty messages and splits long ones into chunks. log prints each
 * chunk under the caller's tag, optionally copies it under TAG, then writes it with a timestamp to
 * a file. setWriteLog must run before file output, since it alone sets the path.
 */
package com.ixtano.util.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixtano.util.date.DateUtils;
import com.ixtano.util.file.SOFileUtil;

import java.io.IOException;

public class SOLogUtil {
    private final static String TAG = "H5SDK_TAG";
    /**
     * Master switch; when false, logFilter returns before any console or file output.
     */
    private static boolean mDebug = true;
    private static boolean mIsWriteLog = true;
    /**
     * When true, lines logged under another tag are also copied under TAG, so one filter shows
     * everything.
     */
    private static boolean mPrintAll = true;//默认开启
    private static String mWriteLogPath;
    /**
     * Starts false so the first file write replaces the file; writeLog then sets it true so later
     * lines append.
     */
    private static boolean mIsWriteLogAppend = false;
    /**
     * 单次输出的最大长度
     */
    private static final int MAX_LENGTH = 3900;
    /**
     * Log 等级
     */
    private static final int V = 0;/*verbose*/
    private static final int D = 1;/*debug*/
    private static final int I = 2;/*info*/
    private static final int W = 3;/*warning*/
    private static final int E = 4;/*error*/

    public static void v(String tag, String msg) {
        logFilter(V, tag, msg);
    }


    public static void d(String tag, String msg) {
        logFilter(D, tag, msg);
    }


    public static void i(String tag, String msg) {
        logFilter(I, tag, msg);
    }


    public static void w(String tag, String msg) {
        logFilter(W, tag, msg);
    }


    public static void e(String tag, String msg) {
        logFilter(E, tag, msg);
    }

    private static void logFilter(int type, String tag, String msg) {
        if (!mDebug) {
            return;
        }
        // 1. 无效
        if (TextUtils.isEmpty(msg)) {
            // Null or empty messages still produce a line, using a fixed placeholder text.
            log(type, tag, "log\u4fe1\u606f\u4e3a\u7a7a");
            return;
        }
        // 2. 有效：信息太长，打印出来会截断，分段打印
        if (msg.length() > MAX_LENGTH) {
            // Example: 8000 chars prints 3900, leaving 4100; prints 3900, leaving 200; the last
            // 200 print after the loop.
            while (msg.length() > MAX_LENGTH) {
                String subStr = msg.substring(0, MAX_LENGTH);

                msg = msg.substring(MAX_LENGTH);
                log(type, tag, subStr);
            }
            log(type, tag, msg);
            return;
        }
        // 3. 有效：可以直接打印的
        log(type, tag, msg);
    }

    private static void log(int type, String tag, String msg) {
        switch (type) {
            case V:
                // tag must not be null; the copy is skipped when tag already is TAG, avoiding a
                // duplicate line.
                if (mPrintAll && !tag.equals(TAG)) {
                    Log.v(TAG, msg);
                }
                Log.v(tag, msg);
                break;
            case D:
                if (mPrintAll && !tag.equals(TAG)) {
                    Log.d(TAG, msg);
                }
                Log.d(tag, msg);
                break;
            case I:
                if (mPrintAll && !tag.equals(TAG)) {
                    Log.i(TAG, msg);
                }
                Log.i(tag, msg);
                break;
            case W:
                if (mPrintAll && !tag.equals(TAG)) {
                    Log.w(TAG, msg);
                }
                Log.w(tag, msg);
                break;
            case E:
                if (mPrintAll && !tag.equals(TAG)) {
                    Log.e(TAG, msg);
                }
                Log.e(tag, msg);
                break;
        }
        // Runs once per chunk, so a long message becomes several timestamped file lines.
        if (mIsWriteLog) {
            writeLog(msg);
        }
    }

    private static void writeLog(String msg) {
        try {
            SOFileUtil.writeFileSdcardFile(mWriteLogPath, DateUtils.dateStr(System.currentTimeMillis()) + " " + msg + "\n", mIsWriteLogAppend);
            if (!mIsWriteLogAppend) {
                mIsWriteLogAppend = true;
            }
        } catch (IOException e) {
            // On failure the append flag stays unchanged, so the next write still replaces the
            // file.
            e.printStackTrace();
        }
    }

    public static void setDebug(boolean b) {
        mDebug = b;
    }

    public static void setPrintAll(boolean b) {
        mPrintAll = b;
    }

    public static void setWriteLog(boolean isWriteLog, Context context) {
        mIsWriteLog = isWriteLog;
        // Set even when isWriteLog is false.
        mWriteLogPath = context.getExternalFilesDir(null) + "/xph5_log.txt";
    }
}
