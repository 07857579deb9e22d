package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.feature_util.Util;

import java.util.Locale;

public class PopPermission extends PopupWindow {

    private final Context mContext;

    private IPopPermissionActionListener iPopPermissionActionListener;

    private final String termOfUseUrl;

    private final String privacyPolicyUrl;


    public PopPermission(Context context) {
        this.mContext = context;
        this.termOfUseUrl = UrlUtil.getTermOfUse(context);
        this.privacyPolicyUrl = UrlUtil.getPrivacyPolicy(context);
        /* 设置弹出窗口的宽 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /* 设置弹出窗口的高 */
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_permission, null);
        this.setContentView(contentView);

        this.setClippingEnabled(false);

        TextView tv_content = contentView.findViewById(R.id.tv_content);
        initTvContent(context, tv_content);


        TextView tv_permission_access = contentView.findViewById(R.id.tv_permission_access);
        TextView tv_permission_deny = contentView.findViewById(R.id.tv_permission_deny);

        tv_permission_access.setOnClickListener((v) -> {
            if (iPopPermissionActionListener != null) {
                iPopPermissionActionListener.onPermissionGrant();
            }
        });

        tv_permission_deny.setOnClickListener((v) -> {
            if (iPopPermissionActionListener != null) {
                iPopPermissionActionListener.onPermissionDeny();
            }
        });

        ImageView imageView = contentView.findViewById(R.id.iv_icon);
        String CHANNEL_NAME = Util.getValueFromManifest(context, "CHANNEL_NAME", String.class);
        if ("oppo_ms".equalsIgnoreCase(CHANNEL_NAME)) {
            imageView.setImageResource(R.drawable.app_icon);
        }

    }

    public void setPopPermissionActionListener(IPopPermissionActionListener actionListener) {
        this.iPopPermissionActionListener = actionListener;
    }


    public void show(View parent) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private void initTvContent(Context context, TextView tv_content) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        String appName = context.getString(R.string.app_name);
        String content = String.format(Locale.CHINA, context.getResources().getString(R.string.permission_content), appName, appName);

        String privateS = "《隐私政策》";
        String serviceS = "《服务协议》";
        int privateStart = content.indexOf(privateS);
        int privateEnd = privateStart + privateS.length();
        int serviceStart = content.indexOf(serviceS);
        int serviceEnd = serviceStart + serviceS.length();

        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Uri uri = Uri.parse(privacyPolicyUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (mContext != null) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#276DFC")), privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    Uri uri = Uri.parse(termOfUseUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (mContext != null) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3F77FD")), serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.append(spannableString);

        tv_content.setText(spanBuilder);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface IPopPermissionActionListener {


        void onPermissionDeny();

        void onPermissionGrant();

    }

}
