/*
 * Routes clicks on the beauty settings screen to the settings activity, with the button id picking
 * one branch. Branches toggle static flags on the settings class and open or close filter and
 * beauty, switch camera, or save the current levels and names to preferences and then finish.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.view.View;

import com.meyou.pro.R;

class MeiyanClickListener implements View.OnClickListener{
    final MeiyanSet_zhubo settings;
    MeiyanClickListener(MeiyanSet_zhubo settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v){
        if (v.getId() == R.id.btn_camera_mode) {
            settings.changeCameraMode();
        }else if(v.getId()==R.id.btn_camera_shutter) {//保存
            // Each value gets its own edit and synchronous commit before finish() runs, so all
            // seven entries are written when the screen closes.
            settings.preferences.edit().putInt("hongrun", settings.rosyLevel).commit();
            settings.preferences.edit().putInt("meibai", settings.whiteLevel).commit();
            settings.preferences.edit().putInt("mopi", settings.smoothLevel).commit();
            settings.preferences.edit().putInt("shoulian", settings.thinFaceLevel).commit();
            settings.preferences.edit().putInt("dayan", settings.eyeLevel).commit();
            settings.preferences.edit().putString("vfilter", settings.filterName).commit();
            settings.preferences.edit().putString("tiezhi", settings.optionPath).commit();
            settings.finish();
        }else if(v.getId()==R.id.btn_camera_filter) {//开启动态滤镜
            // The flag is static on the settings class, so the toggled state is shared by every
            // instance for the life of the process.
            MeiyanSet_zhubo.filterEnabled = !MeiyanSet_zhubo.filterEnabled;
            if (MeiyanSet_zhubo.filterEnabled) {
                settings.openFilter();
            } else {
                settings.closeFilter();
            }
        }else if(v.getId()==R.id.btn_camera_switch) {
            settings.camera.switchCamera();
        }else if(v.getId()==R.id.btn_camera_beauty) {//开启磨皮美白
            MeiyanSet_zhubo.beautyEnabled = !MeiyanSet_zhubo.beautyEnabled;
            if (MeiyanSet_zhubo.beautyEnabled) {
                settings.openBeauty();
            } else {
                settings.closeBeauty();
            }
        }else if(v.getId()==R.id.btn_camera_closefilter) {//关闭动态滤镜
            // When the filter is already off this does nothing, so repeated clicks never call
            // closeFilter twice.
            if (MeiyanSet_zhubo.filterEnabled) {
                settings.closeFilter();
                MeiyanSet_zhubo.filterEnabled = false;
            }
        }else if(v.getId()==R.id.open_close) {
            //开关按钮
            if (settings.openState == 1) {
                // openState 1 means on; any other value falls to the else branch, which turns on
                // and stores 1.
                settings.turnOff();
                settings.openState = 0;
            } else {
                settings.turnOn();
                settings.openState = 1;
            }
        }
    }

}
