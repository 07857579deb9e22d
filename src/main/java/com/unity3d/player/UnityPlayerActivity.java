package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.priletec.ads.AdsManager;
import com.priletec.ads.KKApplication;

/**
 * The launcher: asks for the player's consent first. Accepting starts the SDKs and the ads,
 * denying closes the game.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopPermission popPermission = new PopPermission(this);
        popPermission.setPopPermissionActionListener(new PopPermission.IPopPermissionActionListener() {
            @Override
            public void onPermissionDeny() {
                popPermission.dismiss();
                finish();
            }

            @Override
            public void onPermissionGrant() {
                popPermission.dismiss();
                KKApplication.instance.initSDK();
                AdsManager.instance().initAds(UnityPlayerActivity.this);
            }
        });
        // The pop-up needs the window's token, which the decor view has once it is attached.
        View decorView = getWindow().getDecorView();
        decorView.post(() -> popPermission.show(decorView));
    }
}
