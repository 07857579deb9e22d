package com.priletec.ads;

import android.app.Application;

import com.example.feature_event.EventManager;
import com.example.feature_event.common.IEvent;
import com.library.feature_util.Util;
import com.priletec.analytics.Analytics;
import com.union.UnionManager;
import com.unity3d.player.R;

public class KKApplication extends Application {


    public static KKApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


    public void initSDK() {

        UnionManager.initSdk(this);

        EventManager.instance.init(this, EventManager.standardIEventList.toArray(new IEvent[]{}));

        String CHANNEL_NAME = Util.getValueFromManifest(this, "CHANNEL_NAME", String.class);


        String ryApp = getString(R.string.ry_app_key);

        Analytics.instance().initReyun(this, ryApp, CHANNEL_NAME);


    }

}
