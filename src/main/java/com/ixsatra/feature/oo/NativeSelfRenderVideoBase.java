package com.ixsatra.feature.oo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A native ad position that the caller renders into its own views. */
public abstract class NativeSelfRenderVideoBase {
    public abstract boolean hasNative();

    public abstract void showNative(ViewGroup nativeAd, TextView nativeDesc, Runnable nextAction, View... nativeVideoRes);
}
