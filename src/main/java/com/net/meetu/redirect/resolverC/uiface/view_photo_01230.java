package com.net.meetu.redirect.resolverC.uiface;

/**
 * 个人资料页相册里的单张照片（extras photo_album_name、position），同 BJImagePagerActivity。
 */
public class view_photo_01230 extends BJImagePagerActivity {
}
