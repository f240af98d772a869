package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Accounts: password and SMS-code login (a new phone gets an account), registration, setting and
 * resetting the password, WeChat login, and the signed-in user's profile (its wallet, earnings and
 * VIP flag come from the ledger in State); both on the Retrofit server and on the older
 * "?a=visitor" one. Changing the profile (POST user/info) is in Me.
 */
class Accounts {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("login", false, call -> {
            State.User user = state.userOfPhone(call.field("user_name"));
            if (user == null) {
                throw new StandInServer.ApiError("400", "该手机号未注册");
            }
            checkPassword(user, call.field("password"));
            return ticket(state, user, false);
        });

        server.route("sms/code", false, call -> {
            state.sendCode(call.query.get("user_name"));
            return null;
        });

        server.route("sms/login", false, call -> {
            String phone = call.field("user_name");
            state.checkCode(phone, call.field("code"), true);
            State.User user = state.userOfPhone(phone);
            boolean isNew = user == null;
            return ticket(state, isNew ? state.createUser(phone) : user, isNew);
        });

        server.route("user/reg", false, call -> {
            String phone = call.field("user_name");
            state.checkCode(phone, call.field("sms_verification_code"), true);
            if (state.userOfPhone(phone) != null) {
                throw new StandInServer.ApiError("400", "该手机号已注册");
            }
            state.createUser(phone).password = newPassword(call.field("password"));
            return null;
        });

        // Either the signed-in user sets it, or the owner of a phone with the code sent to it.
        server.route("user/password", false, call -> {
            State.User user;
            if (call.field("code") != null) {
                state.checkCode(call.field("name"), call.field("code"), true);
                user = state.userOfPhone(call.field("name"));
                if (user == null) {
                    throw new StandInServer.ApiError("400", "该手机号未注册");
                }
            } else {
                user = call.user;
                if (user == null) {
                    throw new StandInServer.ApiError("401", "登录已失效，请重新登录");
                }
            }
            user.password = newPassword(call.field("password"));
            return null;
        });

        server.route("user/info", true, call -> userInfo(state, call.user));

        server.legacy("visitor", "loginMobile", false, call -> {
            State.User user = state.userOfPhone(call.field("mobile"));
            if (user == null) {
                throw new StandInServer.ApiError("1", "该手机号未注册");
            }
            checkPassword(user, call.field(""));
            return legacyUser(state, user);
        });

        server.legacy("visitor", "registMobile", false, call -> {
            String phone = call.field("mobile");
            state.checkCode(phone, call.field("verifyCode"), true);
            if (state.userOfPhone(phone) != null) {
                throw new StandInServer.ApiError("1", "该手机号已注册");
            }
            State.User user = state.createUser(phone);
            user.password = newPassword(call.field(""));
            return legacyUser(state, user);
        });

        server.legacy("visitor", "loginWeChat", false, call -> {
            String openid = call.field("openid");
            if (openid == null) {
                throw new StandInServer.ApiError("1", "微信授权失败");
            }
            State.User user = state.userOfWeChat(openid);
            if (user == null) {
                user = state.createUser(null);
                user.wechat_openid = openid;
                if (call.field("name") != null) {
                    user.user_name = call.field("name");
                }
                user.user_img = call.field("iconurl");
            }
            return legacyUser(state, user);
        });

        server.legacy("visitor", "verifyCodeCreate", false, call -> {
            state.sendCode(call.field("mobile"));
            return null;
        });

        server.legacy("visitor", "verifyCodeCheck", false, call -> {
            state.checkCode(call.field("mobile"), call.field("verifyCode"), false);
            return null;
        });
    }

    private static void checkPassword(State.User user, String password) {
        if (user.password == null || !user.password.equals(password)) {
            throw new StandInServer.ApiError("400", "密码错误");
        }
    }

    private static String newPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new StandInServer.ApiError("400", "密码须为6-20位");
        }
        return password;
    }

    private static Map<String, Object> ticket(State state, State.User user, boolean isNew) {
        Map<String, Object> ticket = new HashMap<>();
        ticket.put("service_id", state.signIn(user));
        ticket.put("is_new", isNew);
        return ticket;
    }

    private static Map<String, Object> legacyUser(State state, State.User user) {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", user.user_id);
        data.put("userToken", state.signIn(user));
        data.put("recommendUserId", user.master_id);
        return data;
    }

    /** The app's UserInfo: the profile, with the wallet, the earnings and the VIP flag from the ledger. */
    static Map<String, Object> userInfo(State state, State.User user) {
        Map<String, Object> rank = new HashMap<>();
        rank.put("balance", State.money(state.balance(user)));
        rank.put("is_vip", user.is_vip);
        rank.put("level", user.level);
        rank.put("master_id", user.master_id);
        Map<String, Object> info = new HashMap<>();
        info.put("user_id", user.user_id);
        info.put("account", user.phone);
        info.put("user_name", user.user_name);
        info.put("user_img", user.user_img);
        info.put("sex", user.sex);
        info.put("total_money", state.totalBenefit(user) / 100f);
        info.put("day_money", state.todayBenefit(user) / 100f);
        info.put("rank", rank);
        return info;
    }
}
