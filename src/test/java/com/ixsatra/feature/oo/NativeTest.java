package com.ixsatra.feature.oo;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feature_hw.R;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.ixsatra.feature.ad.NativeMatchClose;
import com.priletec.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    private static List<Image> images(int count) {
        return Collections.nCopies(count, new Image(new ColorDrawable(0xFF00AA00)));
    }

    private static NativeAd ad(int type, String source, String callToAction, int images, boolean video) {
        return new NativeAd(type, "Title " + type, source, callToAction, "Description", images(images), video);
    }

    private static View build(NativeAd ad, int id) {
        return NativeViewFactory.createNativeView(ad, new FrameLayout(app()), null).findViewById(id);
    }

    @Test
    public void theCallersCloseImageShowsTheAdAndItsClickRunsTheNextAction() throws Exception {
        NativeAdLoader.offer(ad(3, "Source", "Open", 1, false));
        Activity game = launch().get();
        accept();
        AdsManager ads = AdsManager.instance();
        assertTrue(ads.hasSpecialPNative(3));
        FrameLayout container = new FrameLayout(game);
        TextView desc = new TextView(game);
        ImageView close = new ImageView(game);
        int[] next = {0};
        ads.showSpecialPNative(container, desc, () -> next[0]++, 3, new TextView(game), close);
        NativeView shown = (NativeView) container.getChildAt(0);
        assertEquals("Title 3", ((TextView) shown.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Source", ((TextView) shown.findViewById(R.id.ad_source)).getText().toString());
        assertEquals("Description", desc.getText().toString());
        assertSame(close, shown.getCallToActionView());
        assertEquals(0, next[0]);
        close.performClick();
        assertEquals(1, next[0]);
    }

    @Test
    public void anAdWithNoTemplateRunsTheNextActionAtOnce() {
        NativeAdLoader.offer(ad(5, "Source", "Open", 1, false));
        NativeMatchClose position = new NativeMatchClose(Robolectric.buildActivity(Activity.class).setup().get());
        idle();
        assertTrue(position.hasNative());
        FrameLayout container = new FrameLayout(app());
        int[] next = {0};
        position.showNative(container, new TextView(app()), () -> next[0]++);
        assertEquals(1, next[0]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void eachCreativeTypeGetsItsTemplate() {
        int[][] expected = {{3, R.id.native_medium_view}, {103, R.id.native_app_download_button_view},
                {2, R.id.native_image_only_view}, {7, R.id.native_small_view}, {8, R.id.native_three_images}};
        for (int[] pair : expected) {
            assertEquals(pair[1], NativeViewFactory.createNativeView(ad(pair[0], "S", "Go", 3, false), new FrameLayout(app()), null).getId());
        }
        assertNull(NativeViewFactory.createNativeView(ad(5, "S", "Go", 3, false), new FrameLayout(app()), null));
    }

    @Test
    public void missingSourceOrCallToActionHidesTheirViews() {
        assertEquals(View.INVISIBLE, build(ad(7, null, "Go", 1, false), R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, build(ad(3, "S", null, 1, false), R.id.ad_call_to_action).getVisibility());
        TextView callToAction = (TextView) build(ad(3, "S", "Go", 1, false), R.id.ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        assertEquals("Go", callToAction.getText().toString());
    }

    @Test
    public void threeImagesFillTheirViewsAndFewerLeaveThemEmpty() {
        assertNotNull(((ImageView) build(ad(8, "S", "Go", 3, false), R.id.image_view_3)).getDrawable());
        assertNull(((ImageView) build(ad(8, "S", "Go", 2, false), R.id.image_view_1)).getDrawable());
    }

    @Test
    public void onlyAnAppAdRegistersTheDownloadButton() {
        NativeView app = NativeViewFactory.createAppDownloadButtonAdView(ad(103, "S", "Go", 1, false), new FrameLayout(app()), null);
        assertEquals(View.VISIBLE, app.findViewById(R.id.app_download_btn).getVisibility());
        assertEquals(View.GONE, app.getCallToActionView().getVisibility());
        NativeView other = NativeViewFactory.createAppDownloadButtonAdView(ad(3, "S", null, 1, false), new FrameLayout(app()), null);
        assertEquals(View.GONE, other.findViewById(R.id.app_download_btn).getVisibility());
        assertEquals(View.VISIBLE, other.getCallToActionView().getVisibility());
    }

    @Test
    public void theVideoListenerFollowsAVideoAd() {
        NativeViewFactory.createMediumAdView(ad(3, "S", "Go", 1, false), new FrameLayout(app()), null);
        idle();
        assertTrue(log("NativeViewFactory").stream().noneMatch(m -> m.startsWith("NativeAd video")));
        NativeViewFactory.createMediumAdView(ad(3, "S", "Go", 1, true), new FrameLayout(app()), null);
        idle();
        assertTrue(log("NativeViewFactory").contains("NativeAd video play start."));
    }
}
