/*
 * Tests the consent pop-up that the launcher shows, and the pages, toast and icon that depend on
 * the channel. Each test launches through Host. setChannel rewrites the CHANNEL_NAME meta-data in
 * Robolectric's package manager, so UrlUtil and PopPermission read another channel. Robolectric
 * rebuilds the application for each test, so a channel set in one test does not carry over. With
 * no channel set, the tests expect the default channel's pages and its English feedback toast.
 */
package com.unity3d.player;

import static com.priletec.ads.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private static void setChannel(String channel) {
        // getInternalMutablePackageInfo returns the package manager's own record, so later reads
        // of the meta-data see the change.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", channel);
    }

    private static TextView content() {
        return popup().getContentView().findViewById(R.id.tv_content);
    }

    @Test
    public void popUpShowsTheTermsAndAcceptStartsTheAds() throws Exception {
        launch();
        assertTrue(popup().isShowing());
        String text = content().getText().toString();
        // Checks only the opening and one sentence break inside the terms, not the whole text.
        assertTrue(text.startsWith("欢迎使用快乐消除！") && text.contains("。快乐消除将"));
        accept();
        assertFalse(popup().isShowing());
        assertTrue(engineMessages().contains("INIT_SUCCEED"));
    }

    @Test
    public void denyClosesTheGame() throws Exception {
        Activity game = launch().get();
        popup().getContentView().findViewById(R.id.tv_permission_deny).performClick();
        // Deny finishes the launcher activity and dismisses the pop-up.
        assertTrue(game.isFinishing());
        assertFalse(popup().isShowing());
    }

    @Test
    public void eachLinkOpensItsPage() throws Exception {
        Activity game = launch().get();
        Spanned text = (Spanned) content().getText();
        // The test expects the privacy link first and the terms link second among the spans.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking a span starts an ACTION_VIEW intent from the game activity, which the test
        // reads back through its shadow.
        links[0].onClick(content());
        Intent privacy = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://c1a.studio.example/game/Privacypolicy.html", privacy.getDataString());
        links[1].onClick(content());
        assertEquals("http://c1a.studio.example/game/Terms_of_use.html", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackShowsTheChannelsToast() {
        UrlUtil.feedBack(app());
        assertEquals("Please contact service@studio.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherChannelsGetTheirOwnPagesToastAndIcon() {
        // oppo_ms gets partner pages, a Chinese toast and a drawable in the pop-up's icon.
        setChannel("oppo_ms");
        assertEquals("https://cdn.studio.example/document/partner/game-a/privacyPolicy.html", UrlUtil.getPrivacyPolicy(app()));
        assertEquals("https://cdn.studio.example/document/partner/game-a/terms-of-use.html", UrlUtil.getTermOfUse(app()));
        UrlUtil.feedBack(app());
        assertEquals("如遇任何问题,请联系service@studio.example", ShadowToast.getTextOfLatestToast());
        ImageView icon = new PopPermission(app()).getContentView().findViewById(R.id.iv_icon);
        assertNotNull(icon.getDrawable());

        // hwmw gets its own privacy page and leaves the icon empty.
        setChannel("hwmw");
        assertEquals("https://cdn.studio.example/document/game-b_hw/privacy_policy.html", UrlUtil.getPrivacyPolicy(app()));
        icon = new PopPermission(app()).getContentView().findViewById(R.id.iv_icon);
        assertNull(icon.getDrawable());

        // another_store gets a third set of pages.
        setChannel("another_store");
        assertEquals("https://cdn.studio.example/document/game-c/terms-of-use.html", UrlUtil.getTermOfUse(app()));
    }
}
