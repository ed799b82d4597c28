/*
 * Plain stand-in for the appkefu customer-service chat SDK (a chat service is not rebuilt here):
 * it remembers which agent a chat was opened with.
 */
package com.appkefu.lib.interfaces;

import android.content.Context;

public class KFAPIs {
    public static String chatAgent;

    public static void loginWithUserID(String userId, Context context) {
    }

    public static void startChat(Context context, String agent, String title, String greeting,
                                 boolean showFaq, int faqCount, String robot, String avatarUrl,
                                 boolean showVoice, boolean showEmotion, Object extra) {
        chatAgent = agent;
    }
}
