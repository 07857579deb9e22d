/* Stand-in for the HMS Ads SDK (not the SDK): just what the project calls, answering on the main looper. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        setTextColor(style.normalStyle.textColor);
        setBackground(style.normalStyle.background);
    }

    /** The app is not installed here, so the button offers the install. */
    public void refreshAppStatus() {
        // Always shows the install label; the real button tracks the app's actual state.
        setText("安装");
    }
}
