package com.bean;

import java.util.Map;

/** The remote config, as Gson reads it. */
public class BeanRemoteConfig {
    /** The switch that turns mistake clicks off. */
    public boolean iC;
    /** Builds whose versionCode is higher ignore mistake clicks. */
    public int aev;
    public boolean allAdEnable;
    /** Ad ids that replace the built-in ones; null keeps the built-in id. */
    public String idReward;
    public String idInter;
    public String idNative;
    /** The values of each key that the engine asks about. */
    public Map<String, IvConfig> iVs;

    public static class IvConfig {
        /** Percent of fake close image shows. */
        public int fcsr;
        /** Percent of fake close reactions. */
        public int fcr;
        public boolean shot;
        public boolean defense;
    }
}
