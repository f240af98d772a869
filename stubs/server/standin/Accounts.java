package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Accounts: password login and the signed-in user's profile.
 */
class Accounts {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("login", false, call -> {
            State.User user = state.userOfPhone(call.field("user_name"));
            if (user == null) {
                throw new StandInServer.ApiError("400", "该手机号未注册");
            }
            if (!user.password.equals(call.field("password"))) {
                throw new StandInServer.ApiError("400", "密码错误");
            }
            Map<String, Object> ticket = new HashMap<>();
            ticket.put("service_id", state.signIn(user));
            ticket.put("is_new", false);
            return ticket;
        });

        server.route("user/info", true, call -> userInfo(call.user));
    }

    static Map<String, Object> userInfo(State.User user) {
        Map<String, Object> rank = new HashMap<>();
        rank.put("balance", "0.00");
        rank.put("is_vip", user.is_vip);
        rank.put("level", user.level);
        rank.put("master_id", user.master_id);
        Map<String, Object> info = new HashMap<>();
        info.put("user_id", user.user_id);
        info.put("account", user.phone);
        info.put("user_name", user.user_name);
        info.put("user_img", user.user_img);
        info.put("sex", user.sex);
        info.put("total_money", 0f);
        info.put("day_money", 0f);
        info.put("rank", rank);
        return info;
    }
}
