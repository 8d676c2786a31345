package com.net.meetu.redirect.resolverB.interface4.agora.host;

import android.app.Activity;

/**
 * 主播美颜设置（我的 → 美颜设置） (being joined: the video-call issue; its pieces are the BeautySeekListener and Meiyan listeners here)
 */
public class MeiyanSet_zhubo extends Activity {
}
