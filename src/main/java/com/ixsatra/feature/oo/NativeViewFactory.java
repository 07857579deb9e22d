/*
 * Builds an HMS NativeView for a loaded NativeAd by inflating one of several layout templates,
 * chosen from the ad's creative type. createNativeView switches on the type code and hands off to
 * one builder per template. Each builder inflates its layout with no parent, so the container only
 * supplies the Context, and then finds the NativeView inside the inflated root. It registers the
 * title, media, source and call-to-action child views, fills them from the ad, and binds the ad
 * with setNativeAd. When a closeBtn is passed, that ImageView is registered as the call-to-action
 * in place of the template's own view.
 */
package com.ixsatra.feature.oo;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feature_hw.R;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

public class NativeViewFactory {
    private static final String TAG = "NativeViewFactory";

    /**
     * Pairs of codes share a builder, except that 3 and 6 go to the medium template while 103 and
     * 106 go to the app-download template. Any other code logs only the type and returns null, so
     * callers must handle a missing view.
     */
    public static NativeView createNativeView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        int creativeType = nativeAd.getCreativeType();
        Log.i(TAG, "Native ad createType is " + creativeType);
        switch (creativeType) {
            case 3:
            case 6:
                return createMediumAdView(nativeAd, container, closeBtn);
            case 103:
            case 106:
                return createAppDownloadButtonAdView(nativeAd, container, closeBtn);
            case 2:
            case 102:
                return createImageOnlyAdView(nativeAd, container, closeBtn);
            case 7:
            case 107:
                return createSmallImageAdView(nativeAd, container, closeBtn);
            case 8:
            case 108:
                return createThreeImagesAdView(nativeAd, container, closeBtn);
            default:
                return null;
        }
    }

    /**
     * Every lookup goes through nativeRootView, the inflated template root. The returned
     * NativeView is a child found inside it, not the root itself.
     */
    public static NativeView createMediumAdView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View nativeRootView = inflater.inflate(R.layout.native_common_medium_template, null);
        NativeView nativeView = nativeRootView.findViewById(R.id.native_medium_view);
        nativeView.setTitleView(nativeRootView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeRootView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeRootView.findViewById(R.id.ad_source));
        // With a closeBtn, the template's call-to-action is set GONE so it takes no space, and the
        // caller's ImageView becomes the registered call-to-action.
        if (closeBtn != null) {
            nativeRootView.findViewById(R.id.ad_call_to_action).setVisibility(View.GONE);
            nativeView.setCallToActionView(closeBtn);
        } else {
            nativeView.setCallToActionView(nativeRootView.findViewById(R.id.ad_call_to_action));
        }

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        // The media view shows whatever media content the ad carries; the video listener below is
        // added only when that content includes a video.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source view's space in the layout when the ad has
        // no source text.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        // Text is set only when the call-to-action is the template's Button. The closeBtn == null
        // check keeps the Button cast away from the caller's ImageView.
        if (null != nativeAd.getCallToAction() && closeBtn == null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Visibility follows the ad's call-to-action text even when the registered view is the
        // caller's closeBtn, so a close button is hidden whenever the ad has no call-to-action.
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The listener is attached only when the ad has video, and it only logs start, play and
        // end.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                }
            });
        }
        // The ad is bound last, after every child view has been registered with the NativeView and
        // filled.
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Follows the same steps as the medium builder with the small-image template, but attaches no
     * video listener.
     */
    public static NativeView createSmallImageAdView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View nativeRootView = inflater.inflate(R.layout.native_small_image_template, null);
        NativeView nativeView = nativeRootView.findViewById(R.id.native_small_view);
        nativeView.setTitleView(nativeRootView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeRootView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeRootView.findViewById(R.id.ad_source));
        if (closeBtn != null) {
            nativeRootView.findViewById(R.id.ad_call_to_action).setVisibility(View.GONE);
            nativeView.setCallToActionView(closeBtn);
        } else {
            nativeView.setCallToActionView(nativeRootView.findViewById(R.id.ad_call_to_action));
        }

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAd.getCallToAction() && closeBtn == null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Registers no media view. Instead, three plain ImageViews receive the first three drawables
     * from the ad's image list.
     */
    public static NativeView createThreeImagesAdView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View nativeRootView = inflater.inflate(R.layout.native_three_images_template, null);
        NativeView nativeView = nativeRootView.findViewById(R.id.native_three_images);
        nativeView.setTitleView(nativeRootView.findViewById(R.id.ad_title));
        nativeView.setAdSourceView(nativeRootView.findViewById(R.id.ad_source));
        if (closeBtn != null) {
            nativeRootView.findViewById(R.id.ad_call_to_action).setVisibility(View.GONE);
            nativeView.setCallToActionView(closeBtn);
        } else {
            nativeView.setCallToActionView(nativeRootView.findViewById(R.id.ad_call_to_action));
        }
        ImageView image1st = nativeRootView.findViewById(R.id.image_view_1);
        ImageView image2nd = nativeRootView.findViewById(R.id.image_view_2);
        ImageView image3rd = nativeRootView.findViewById(R.id.image_view_3);

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAd.getCallToAction() && closeBtn == null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        // Images are set only when the list holds at least three. With a null list or only two
        // images, all three ImageViews keep what the layout gives them, and images past index 2
        // are ignored.
        if (null != nativeAd.getImages() && nativeAd.getImages().size() >= 3) {
            image1st.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            image2nd.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
            image3rd.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
        }
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Unlike the other builders, the final call-to-action visibility here depends on whether the
     * download button registers with the NativeView, not on the ad's call-to-action text.
     */
    public static NativeView createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View nativeRootView = inflater.inflate(R.layout.native_ad_with_app_download_btn_template, null);
        NativeView nativeView = nativeRootView.findViewById(R.id.native_app_download_button_view);
        nativeView.setTitleView(nativeRootView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeRootView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeRootView.findViewById(R.id.ad_source));

        if (closeBtn != null) {
            nativeRootView.findViewById(R.id.ad_call_to_action).setVisibility(View.GONE);
            nativeView.setCallToActionView(closeBtn);
        } else {
            nativeView.setCallToActionView(nativeRootView.findViewById(R.id.ad_call_to_action));
        }
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAd.getCallToAction() && closeBtn == null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The ad is bound before the download button is looked up and registered below.
        nativeView.setNativeAd(nativeAd);

        // Create an AppDownloadButton.
        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.app_download_btn);
        // Uses the custom style defined at the end of this class.
        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(container.getContext()));
        // Register and display the app download button.
        if (nativeView.register(appDownloadButton)) {
            // On success the download button replaces the call-to-action, and refreshAppStatus
            // updates the button's displayed state.
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            // When a closeBtn was passed it is the registered call-to-action view, so the caller's
            // close button is the one hidden or shown in these branches.
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            // If registration fails, the call-to-action is shown regardless of whether the ad has
            // call-to-action text, because this branch does not check getCallToAction.
            appDownloadButton.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        return nativeView;
    }

    /**
     * Registers only the media and call-to-action views. With a closeBtn, the template's ad_source
     * view is hidden and the caller's image becomes the call-to-action.
     */
    public static NativeView createImageOnlyAdView(NativeAd nativeAd, ViewGroup container, ImageView closeBtn) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View nativeRootView = inflater.inflate(R.layout.native_image_only_template, null);
        NativeView nativeView = nativeRootView.findViewById(R.id.native_image_only_view);
        nativeView.setMediaView(nativeRootView.findViewById(R.id.ad_media));

        if (closeBtn != null) {
            nativeRootView.findViewById(R.id.ad_source).setVisibility(View.GONE);
            nativeView.setCallToActionView(closeBtn);
        } else {
            nativeView.setCallToActionView(nativeRootView.findViewById(R.id.ad_call_to_action));
        }

        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (null != nativeAd.getCallToAction() && closeBtn == null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // As in the other builders, visibility follows the ad's call-to-action text, whichever
        // view is registered.
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * Sets white text on a rounded background drawable for the normal state and black text for the
     * processing state. Any other state styles keep the values set by the super constructor.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(Color.WHITE);
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));

            processingStyle.setTextColor(Color.BLACK);
        }
    }

}
