package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Apprentices: the account summary the app caches app-wide (user/account: wallet, earnings, VIP,
 * level, inviter, number of apprentices and what they earned the user), the counts of direct and
 * second-level invitees (from the master_id links), the direct invitees with their own counts,
 * and the direct invitees ranked by earnings. An inviter earns a share of each apprentice's
 * earnings (see State.credit).
 */
class Apprentice {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("user/account", true, call -> {
            State.User user = call.user;
            int masterId = 0;
            try {
                masterId = user.master_id == null ? 0 : Integer.parseInt(user.master_id);
            } catch (NumberFormatException e) {
                masterId = 0;
            }
            return StandInServer.object(
                    "phone", user.phone,
                    "level", user.level,
                    "balance", State.money(state.balance(user)),
                    "vip_expire_time", user.vip_expire_time,
                    "is_vip", user.is_vip,
                    "total_benefit", state.totalBenefit(user) / 100f,
                    "daily_benefit", state.todayBenefit(user) / 100f,
                    "discount_percent", (user.is_vip ? state.config.vip_master_percent : state.config.master_percent) / 100f,
                    "prentice_count", String.valueOf(state.apprenticesOf(user).size()),
                    "master_id", masterId,
                    "prentice_benefit", State.money(state.earnings(user, 0, "prentice_commision", "disciple_commision",
                            "new_prentice", "vip_disciple", "task_prentice")));
        });

        server.route("user/lowerCount", true, call -> {
            List<State.User> children = state.apprenticesOf(call.user);
            int grandChildren = 0;
            for (State.User child : children) {
                grandChildren += state.apprenticesOf(child).size();
            }
            return StandInServer.object("child_num", String.valueOf(children.size()), "grandson_num", String.valueOf(grandChildren));
        });

        // Not needsUser: the app tries this call again three times on an error; no session, no family.
        server.route("user/lowerUser", false, call -> {
            List<Map<String, Object>> family = new ArrayList<>();
            if (call.user == null) {
                return family;
            }
            for (State.User child : state.apprenticesOf(call.user)) {
                family.add(StandInServer.object(
                        "user_img", child.user_img,
                        "user_name", child.user_name,
                        "phone", maskPhone(child.phone),
                        "create_date", child.created,
                        "child_num", String.valueOf(state.apprenticesOf(child).size())));
            }
            return family;
        });

        server.route("user/account/rank", true, call -> {
            List<State.User> children = state.apprenticesOf(call.user);
            Collections.sort(children, (a, b) -> Long.compare(state.totalBenefit(b), state.totalBenefit(a)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.User child : children) {
                rows.add(StandInServer.object(
                        "user_id", child.user_id,
                        "user_name", child.user_name,
                        "user_img", child.user_img,
                        "benefit", State.money(state.totalBenefit(child)),
                        "level", child.level,
                        "remark", "收徒" + state.apprenticesOf(child).size() + "人"));
            }
            return StandInServer.page(rows, call.intQuery("page", 1), call.intQuery("size", 20));
        });
    }

    /** "138****0002". */
    static String maskPhone(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
