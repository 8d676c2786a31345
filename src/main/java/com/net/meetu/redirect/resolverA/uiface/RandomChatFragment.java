/*
 * Quick random-match screen: it inflates a layout holding a tappable GIF and an auto-playing image
 * strip. A tap on the GIF sends a "seactive" TeamRequest on a background thread, with the
 * fragment's handler passed along. Camera permission has to be granted first; without it the tap
 * only requests the permissions, and the user must tap again after granting them.
 */
package com.net.meetu.redirect.resolverA.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.penfeizhou.animation.ImageRelativeLayout;
import com.meyou.pro.R;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.util.Util;

import app.adapter.TeamRequest;

import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class RandomChatFragment extends Fragment implements View.OnClickListener {
    private View view;
    Context context;
    private GifImageView gifImageView;
    /**
     * Request arguments reused across taps: [0] is the fixed label, [1] the random value and [2]
     * the current user id.
     */
    private String[] params=new String[3];
    int random=1;
    /**
     * Upper bound for the random pick; while it is 0, every request sends 1.
     */
    int length=0;
    private ImageRelativeLayout my_HorizontalScrollView;
    private boolean flag=false;

    private String[] permissions = new String[]{Manifest.permission.CAMERA,//照相
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入外部存储
            Manifest.permission.READ_EXTERNAL_STORAGE};//读取外部存储
    @SuppressLint("HandlerLeak")
    private Handler handler = new ResumeListPage(this);
    /**
     * Only Android 6.0 and later check at runtime; older versions always count as granted. On a
     * missing grant it requests all three permissions with code 321 and returns false, so the
     * caller sends nothing this time.
     */
    private boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int res = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);//相机权限
            if(res != PackageManager.PERMISSION_GRANTED){//检查相机权限允许
                // context is cast to Activity, so the fragment has to be attached. The outcome
                // arrives in the activity's permission callback under code 321.
                ActivityCompat.requestPermissions((Activity) context, permissions,321);
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes a raw resource with RGB_565, two bytes per pixel, which halves memory compared with
     * ARGB_8888; decodeStream returns null when the data is not an image.
     */
    public static Bitmap decodeResource(Context context, int id) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        return BitmapFactory.decodeStream(context.getResources()
                .openRawResource(id), null, opts);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
        // Inflated with a null parent, so the layout params of the root view from XML are not
        // applied.
        view = inflater.inflate(R.layout.a_random_chat_01196, null);
        //加载 View，并找到 View 中的控件
        gifImageView=(GifImageView) view.findViewById(R.id.sub);
        gifImageView.setOnClickListener(this);

        my_HorizontalScrollView = view.findViewById(R.id.my_horizontal);
        // Fills the strip with its items before auto-play is switched on.
        my_HorizontalScrollView.initDatas();
        my_HorizontalScrollView.setAutoPlay(true);

        return view;
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        /**快速随机**/
        if (id == R.id.sub) {
            if(checkCameraPermission()){
                params[0] ="新加入";
                // With length 0, random stays 1; with length 5, nextInt gives 0 to 4, so random
                // ranges from -1 to 3.
                if (length==0){
                    random=1;
                }else {
                    Random rand = new Random();
                    random = rand.nextInt(length)-1;
                }
                params[1] =random+"";
                params[2] = Util.userid;
                LogDetect.log(LogDetect.DataType.specialType,"-- --params----",params[0]);
                TeamRequest teamRequest=new TeamRequest("seactive",params,handler);
                // Each tap starts a new thread to run the request's task.
                Thread thread = new Thread(teamRequest.taskRunner.get());
                thread.start();
            }
        }
    }




}
