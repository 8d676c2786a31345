package com.net.meetu.classroot.interface4;

import android.os.Build;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

//应用程序崩溃捕获
class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Synchronized so that crashes on two threads cannot interleave the paired LogDetect.a calls
     * below.
     */
    private synchronized void saveCrashLog(Thread thread, Throwable ex)
    {
        //切换为异常类型，并保留原类型
        LogDetect.DataType tp = LogDetect.a(LogDetect.DataType.exceptionType);
        //LogDetect写入相关文本
        LogDetect.c("Product Model: " + Build.MODEL + "," + Build.VERSION.SDK + ","
                + Build.VERSION.RELEASE + "--apkCrashLog(" + LogDetect.f() + "): ", stackTraceToString(ex));
        //恢复原类型
        LogDetect.a(tp);

        // Runs only after the earlier value has been handed back to LogDetect.a.
        LogDetect.b();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        ex.printStackTrace();
        // The trace goes to stderr before the log is written, so it is still seen if saving fails.
        // The handler that was the default before this one is called afterwards.
        try
        {
            saveCrashLog(thread, ex);
        }
        finally
        {
            if (previousHandler != null && previousHandler != this)
            {
                previousHandler.uncaughtException(thread, ex);
            }
        }
    }

    private String stackTraceToString(Throwable exceptionThrown)
    {
        //转换为输出流形式
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exceptionThrown.printStackTrace(printWriter);
        // The text is read before the writers are closed.
        String result = stringWriter.toString();

        printWriter.close();
        try
        {
            // Closing a StringWriter has no effect, but it declares IOException.
            stringWriter.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        //返回全部内容
        return result;
    }
}
