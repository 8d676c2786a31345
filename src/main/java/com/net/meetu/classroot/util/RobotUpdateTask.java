package com.net.meetu.classroot.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

class RobotUpdateTask implements Runnable {

    final UsersThread_Robot robot;
    RobotUpdateTask(UsersThread_Robot robot) {
        this.robot=robot;
    }

    @Override
    public void run() {
        String filepath=robot.mCntx.getFilesDir().getPath()+"/robotg.zip";
        File destDir=robot.mCntx.getFilesDir();
        if(robot.okhttp.downloadRobotFile("robotg.zip",filepath)> 0)
        {
            try {
                ZipUtils.unzipFile(new File(filepath),destDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Robot.Init(robot.mCntx);
        Robot.InitFinish=true;
        SharedPreferences rup = robot.mCntx.getSharedPreferences("activity", Context.MODE_PRIVATE);

        rup.edit().putBoolean("robotupdate", true).commit();
    }
}
