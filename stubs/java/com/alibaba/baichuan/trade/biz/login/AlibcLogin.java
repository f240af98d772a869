package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Alibaba Baichuan sign-in with Taobao: Taobao is not on this machine, so every
 * sign-in is cancelled, unless a test has set {@link #signedInOpenId}; then the sign-in succeeds
 * and the session carries that id until sign-out.
 */
public class AlibcLogin {
    /** Set only by a test's own call: the open id of the Taobao user who signs in. */
    public static String signedInOpenId;

    private static final AlibcLogin instance = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return instance;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (signedInOpenId == null) {
            callback.onFailure(-2, "Sign-in cancelled");
        } else {
            session = new Session(signedInOpenId);
            callback.onSuccess(0);
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0);
    }

    /** The signed-in user, or null. */
    public Session getSession() {
        return session;
    }

    public static class Session {
        public final String openId;

        Session(String openId) {
            this.openId = openId;
        }
    }
}
