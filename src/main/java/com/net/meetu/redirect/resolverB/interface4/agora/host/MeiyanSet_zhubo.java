/*
 * Settings screen where the anchor previews the camera and adjusts the beauty levels, the filter
 * and the sticker. onCreate reads the stored values from the preferences file "activity", binds
 * the GL camera view, builds the filter and sticker lists, and wires the five seek bars and the
 * buttons to listeners. The panels' visibility comes from static flags, so it carries over between
 * openings within the same process. The listeners call back into the open, close and turn methods
 * here.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meyou.pro.R;
import com.net.meetu.redirect.resolverB.interface4.gl.FilterSelector;
import com.net.meetu.redirect.resolverB.interface4.gl.GPUCamImgOperator;
import com.net.meetu.redirect.resolverB.interface4.gl.LuoGLCameraView;
import com.net.meetu.redirect.resolverB.interface4.gl.OptionAdapter;
import com.net.meetu.redirect.resolverB.interface4.gl.OptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播美颜设置（我的 → 美颜设置）: the camera's preview, the five beauty levels, the filter and the
 * sticker; 保存 stores them and the next opening reads them back.
 */
public class MeiyanSet_zhubo extends Activity {
    /** 磨皮, 美白, 红润, 大眼, 瘦脸 */
    int smoothLevel, whiteLevel, rosyLevel, eyeLevel, thinFaceLevel;
    /** 滤镜 */
    String filterName;
    /** 贴纸 */
    String optionPath;
    /** 1 while the beauty switch is on */
    int openState = 0;
    /**
     * Both flags are static, so their values outlive this activity and set the panels' visibility
     * at the next onCreate.
     */
    static boolean filterEnabled;
    static boolean beautyEnabled;
    SharedPreferences preferences;
    GPUCamImgOperator camera;
    List<OptionItem> optionList = new ArrayList<OptionItem>();
    OptionAdapter optionAdapter;
    View filterPanel;
    View beautyPanel;
    private SeekBar[] seekBars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiyan_set_zhubo);
        // Missing keys give level 0 and empty names, so a first opening shows every slider at
        // zero.
        preferences = getSharedPreferences("activity", MODE_PRIVATE);
        smoothLevel = preferences.getInt("mopi", 0);
        whiteLevel = preferences.getInt("meibai", 0);
        rosyLevel = preferences.getInt("hongrun", 0);
        eyeLevel = preferences.getInt("dayan", 0);
        thinFaceLevel = preferences.getInt("shoulian", 0);
        filterName = preferences.getString("vfilter", "");
        optionPath = preferences.getString("tiezhi", "");

        // The static view is set before the operator is constructed, so camera is built while the
        // field points at this screen's view.
        GPUCamImgOperator.cameraView = (LuoGLCameraView) findViewById(R.id.camera_view);
        camera = new GPUCamImgOperator();
        filterPanel = findViewById(R.id.filter_panel);
        beautyPanel = findViewById(R.id.beauty_panel);
        filterPanel.setVisibility(filterEnabled ? View.VISIBLE : View.INVISIBLE);
        beautyPanel.setVisibility(beautyEnabled ? View.VISIBLE : View.INVISIBLE);
        ((FilterSelector) findViewById(R.id.filter_chooser)).setFilterSelectListener(new FilterSelectListener2(this));
        // The first sticker entry carries an empty path and stands for no sticker.
        optionList.add(new OptionItem("无", ""));
        optionAdapter = new OptionAdapter(optionList, new OptionItemClickListener(this));
        RecyclerView options = (RecyclerView) findViewById(R.id.option_list);
        options.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        options.setAdapter(optionAdapter);

        // The bar order must match the level order in update, which sets bar i from level i.
        seekBars = new SeekBar[] {(SeekBar) findViewById(R.id.seek_mopi), (SeekBar) findViewById(R.id.seek_meibai),
                (SeekBar) findViewById(R.id.seek_hongrun), (SeekBar) findViewById(R.id.seek_dayan), (SeekBar) findViewById(R.id.seek_shoulian)};
        seekBars[0].setOnSeekBarChangeListener(new BeautySeekListenerF(this));
        seekBars[1].setOnSeekBarChangeListener(new BeautySeekListenerG(this));
        seekBars[2].setOnSeekBarChangeListener(new BeautySeekListenerH(this));
        seekBars[3].setOnSeekBarChangeListener(new BeautySeekListenerI(this));
        seekBars[4].setOnSeekBarChangeListener(new BeautySeekListenerJ(this));
        MeiyanClickListener listener = new MeiyanClickListener(this);
        for (int id : new int[] {R.id.btn_camera_shutter, R.id.btn_camera_filter, R.id.btn_camera_switch,
                R.id.btn_camera_beauty, R.id.btn_camera_closefilter, R.id.open_close}) {
            findViewById(id).setOnClickListener(listener);
        }
        // When called on the UI thread, runOnUiThread runs the updater at once rather than
        // queueing it.
        runOnUiThread(new MeiyanSetUpdater(this));
    }

    /** The levels on the sliders. */
    void update() {
        int[] levels = {smoothLevel, whiteLevel, rosyLevel, eyeLevel, thinFaceLevel};
        for (int i = 0; i < seekBars.length; i++) {
            // setProgress calls the bar's listener when the value changes, with fromUser false.
            seekBars[i].setProgress(levels[i]);
        }
    }

    /** This screen takes no picture (its shutter saves), so the camera keeps its one mode. */
    void changeCameraMode() {
    }

    void openFilter() {
        filterPanel.setVisibility(View.VISIBLE);
        // The listener set by closeFilter stays on the view's animator, so it is cleared here;
        // otherwise it would run again when this fade-in ends.
        filterPanel.animate().alpha(1f).setListener(null);
    }

    void closeFilter() {
        // The panel stays visible while it fades; HideViewGListener is called when the animation
        // ends.
        filterPanel.animate().alpha(0f).setListener(new HideViewGListener(this));
    }

    void openBeauty() {
        beautyPanel.setVisibility(View.VISIBLE);
        beautyPanel.animate().alpha(1f).setListener(null);
    }

    void closeBeauty() {
        // Same fade as closeFilter, with HideViewIListener on the beauty panel.
        beautyPanel.animate().alpha(0f).setListener(new HideViewIListener(this));
    }

    /** 美颜开关: the preview with beauty. */
    void turnOn() {
        camera.setBeauty(true);
        ((ImageView) findViewById(R.id.open_close)).setImageResource(R.drawable.mine_switch_on);
        runOnUiThread(new ToastRunnable(this, "美颜已开启"));
    }

    void turnOff() {
        camera.setBeauty(false);
        ((ImageView) findViewById(R.id.open_close)).setImageResource(R.drawable.mine_switch_off);
        runOnUiThread(new ToastRunnable(this, "美颜已关闭"));
    }
}
