// Stand-in for com.hyphenate.easeui.utils.EaseUserUtils: looks users up through EaseUI's profile provider and shows their names and avatars.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** The user the provider knows, else a bare user with only the IM id. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        String avatar = getUserInfo(username).getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(imageView);
        }
    }

    public static void setUserAvatarMy(Context context, String url, ImageView imageView, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultResId);
        } else {
            Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
        }
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            textView.setText(getUserInfo(username).getNick());
        }
    }
}
