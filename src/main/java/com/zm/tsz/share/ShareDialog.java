package com.zm.tsz.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.zm.tsz.module.tab_article.event.ArticleStatusUpdateEvent;
import com.zm.tsz.module.tab_article.module.ArticleModule;

/**
 * Shares a link: the title, the text and the link go to the system share sheet, where the user
 * picks the app to send them with.
 */
public class ShareDialog {

    public static void showShare(String title, String url, String content, String imageUrl, Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The content goes on its own line before the link: content "Hi" and url u give "Hi\nu".
        // An empty or null content leaves only the link, and a null url adds the text "null".
        send.putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(content) ? "" : content + "\n") + url);
        activity.startActivity(Intent.createChooser(send, title));
    }

    /**
     * Shares an article; an article task counts as forwarded once its share sheet was opened.
     */
    public static void startWithArticle(String title, String url, String content, String imageUrl, String type,
                                        ArticleModule article, Activity activity) {
        // The event is posted as soon as the sheet is opened, whether or not the user sends
        // anything. A null article posts nothing.
        showShare(title, url, content, imageUrl, activity);
        if (article != null) {
            EventBusHelper.getInstance().postEvent(new ArticleStatusUpdateEvent(article));
        }
    }
}
