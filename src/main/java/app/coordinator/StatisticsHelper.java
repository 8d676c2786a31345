package app.coordinator;

import android.app.Activity;

import com.net.meetu.classroot.interface4.LogDetect;

//启动统计：记录一次启动
public class StatisticsHelper {

    public static void init(Activity activity) {
        LogDetect.log(LogDetect.DataType.basicType, "statistics", "launch " + activity.getClass().getSimpleName());
    }
}
