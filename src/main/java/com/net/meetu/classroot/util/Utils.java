/*
 * Holds constants only: three coordinate-type strings and a five-entry float array.
 */
package com.net.meetu.classroot.util;

/**
 * 常用工具类
 */
public class Utils {

    public static final String CoorType_GCJ02 = "gcj02";
    /**
     * 百度墨卡托坐标系 
     */
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_BD09LL = "bd09ll";
    
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

}
