package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The goods tab: Taobao goods by category (taoXpk, taoXpkinfo) with each category's sale window
 * of the day, the flash sale, the ad tasks that users forward (tsAdvertTask,
 * tsAdvertTaskRecord/forword), the order-status tabs (tscommon/getCommonList), the Taobao account
 * binding (isBind/TB, buildDirectUser: one Taobao account per user and one user per account) and
 * the Taobao orders linked to a user (taoOrder): linking is idempotent, and only an order that the
 * stand-in's Taobao feed (goods.json trade_orders) knows is linked, with its item and status.
 */
class Goods {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("taoXpk/listCommon", false, call -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (State.Category category : state.categories) {
                categories.add(StandInServer.object(
                        "favorites_id", category.favorites_id,
                        "favorites_title", category.favorites_title,
                        "start_times", String.valueOf(state.todayAt(category.start_hour)),
                        "end_times", String.valueOf(state.todayAt(category.end_hour))));
            }
            return categories;
        });

        server.route("taoXpkinfo/lisForPage", false, call -> {
            String category = call.field("favorites_id");
            List<State.Good> found = new ArrayList<>();
            for (State.Good good : state.goods) {
                if (category == null || category.isEmpty() || category.equals(good.favorites_id)) {
                    found.add(good);
                }
            }
            return StandInServer.page(found, call.intField("page", 1), call.intField("size", 20));
        });

        server.route("taoXpkinfo/listMs", false, call -> {
            String category = call.field("favorites_id");
            List<State.Good> found = new ArrayList<>();
            for (State.Good good : state.goods) {
                if (good.flash_sale && (category == null || category.isEmpty() || category.equals(good.favorites_id))) {
                    found.add(good);
                }
            }
            return StandInServer.page(found, call.intField("page", 1), call.intField("size", 30));
        });

        server.route("tsAdvertTask/listUserEffectiveAdvertTask", true, call -> adTasks(state, call, true));

        server.route("tsAdvertTask/listUserEffectiveOtherTask", true, call -> adTasks(state, call, false));

        server.route("tsAdvertTaskRecord/forword/task/{id}", true, call -> {
            State.AdTask task = null;
            for (State.AdTask candidate : state.adTasks) {
                if (candidate.id.equals(call.pathValues.get("id"))) {
                    task = candidate;
                }
            }
            if (task == null) {
                throw new StandInServer.ApiError("400", "任务不存在");
            }
            String key = call.user.user_id + "/" + task.id;
            if (state.forwarded.contains(key)) {
                call.message = "已转发过该任务";
                return StandInServer.object("record_flag", true);
            }
            state.forwarded.add(key);
            task.share_sum++;
            long commission = Math.round(task.commission * 100);
            if (commission > 0) {
                state.credit(call.user, task.type == 3 ? "ad_read" : "task_share", "转发：" + task.advert_name, commission);
            }
            state.dailyTaskTrigger(call.user, "share");
            call.message = "转发成功";
            return StandInServer.object("record_flag", true);
        });

        server.route("tscommon/getCommonList", false, call -> StandInServer.object("PROGREM_TYPE", state.config.progrem_types));

        server.route("isBind/TB", true, call -> StandInServer.object(
                "is_bind", String.valueOf(call.user.taobao_open_id != null),
                "open_id", call.user.taobao_open_id == null ? "" : call.user.taobao_open_id));

        server.route("buildDirectUser", true, call -> {
            if (!"TB".equals(call.field("third_party"))) {
                throw new StandInServer.ApiError("400", "不支持的第三方平台");
            }
            String openId = call.field("open_id");
            if (openId == null || openId.trim().isEmpty()) {
                throw new StandInServer.ApiError("400", "淘宝授权失败");
            }
            for (State.User other : state.users) {
                if (other != call.user && openId.equals(other.taobao_open_id)) {
                    throw new StandInServer.ApiError("400", "该淘宝账号已绑定其他用户");
                }
            }
            if (call.user.taobao_open_id != null && !call.user.taobao_open_id.equals(openId)) {
                throw new StandInServer.ApiError("400", "您已绑定其他淘宝账号，请使用原账号");
            }
            call.user.taobao_open_id = openId;
            call.message = "绑定成功";
            return StandInServer.object("open_id", openId);
        });

        server.route("taoOrder/addOrderAndUserRel", true, call -> {
            JsonElement list = call.json().get("order_id_list");
            if (list == null || !list.isJsonArray()) {
                throw new StandInServer.ApiError("400", "order_id_list不能为空");
            }
            int added = 0;
            int known = 0;
            int refused = 0;
            for (JsonElement element : list.getAsJsonArray()) {
                String orderId = element.isJsonNull() ? "" : element.getAsString().trim();
                if (orderId.isEmpty()) {
                    continue;
                }
                State.Order linked = null;
                for (State.Order order : state.orders) {
                    if (order.order_id.equals(orderId)) {
                        linked = order;
                    }
                }
                if (linked != null) {
                    if (linked.user_id.equals(call.user.user_id)) {
                        known++;
                    } else {
                        refused++;
                    }
                    continue;
                }
                State.TradeOrder trade = null;
                for (State.TradeOrder candidate : state.tradeOrders) {
                    if (candidate.order_id.equals(orderId)) {
                        trade = candidate;
                    }
                }
                if (trade == null) {
                    refused++;
                    continue;
                }
                state.orders.add(newOrder(state, call.user, trade));
                added++;
            }
            if (added > 0) {
                state.dailyTaskTrigger(call.user, "order");
            }
            return StandInServer.object("added", added, "already", known, "refused", refused);
        });

        server.route("taoOrder/lisForPage", true, call -> {
            String status = call.field("order_status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = state.orders.size() - 1; i >= 0; i--) {
                State.Order order = state.orders.get(i);
                if (order.user_id.equals(call.user.user_id)
                        && (status == null || status.isEmpty() || status.equals(order.order_status))) {
                    rows.add(orderInfo(state, call.user, order));
                }
            }
            return StandInServer.page(rows, call.intField("page", 1), call.intField("size", 20));
        });
    }

    private static List<Map<String, Object>> adTasks(State state, StandInServer.Call call, boolean ads) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.AdTask task : state.adTasks) {
            if ((task.type == 3) == ads) {
                rows.add(articleModule(state, call.user, task));
            }
        }
        return StandInServer.page(rows, call.intField("page", 1), call.intField("size", 20));
    }

    /** The app's ArticleModule for one ad task, record_flag = the caller forwarded it. */
    private static Map<String, Object> articleModule(State state, State.User user, State.AdTask task) {
        Map<String, Object> row = StandInServer.object(
                "record_flag", state.forwarded.contains(user.user_id + "/" + task.id),
                "link", task.link,
                "show_link", task.show_link,
                "advert_name", task.advert_name,
                "audit_time", 0L,
                "browse_sum", String.valueOf(task.browse_sum),
                "commission", task.commission,
                "content", task.content,
                "delivery_end_time", task.delivery_end_time,
                "delivery_start_time", task.delivery_start_time,
                "delivery_type", task.delivery_type,
                "finish_num", task.share_sum,
                "flag", "Y",
                "id", task.id,
                "institution_id", 1,
                "is_hot", task.is_hot,
                "is_recommend", task.is_recommend,
                "payment_total", Math.round(task.commission * task.share_sum * 100) / 100.0,
                "proxy_audit_flag", "S",
                "remarks", "",
                "share_sum", String.valueOf(task.share_sum),
                "show_image", task.show_image,
                "summary_tasks", task.summary_tasks,
                "task_constraints", task.task_constraints,
                "task_num", task.task_num,
                "total_money", task.total_money,
                "type", task.type,
                "url", task.url,
                "wsh_num", task.share_sum);
        row.put("user_id", Long.parseLong(user.user_id));
        return row;
    }

    private static State.Order newOrder(State state, State.User user, State.TradeOrder trade) {
        State.Order order = new State.Order();
        order.id = state.nextId("O");
        order.user_id = user.user_id;
        order.order_id = trade.order_id;
        order.create_time = state.format(state.now());
        order.update_time = order.create_time;
        order.good_id = trade.num_iid;
        order.shop_title = trade.shop_title;
        order.seller_nick = trade.seller_nick;
        order.paid_fee = trade.paid_fee;
        order.order_status = trade.order_status;
        order.create_order_time = trade.create_order_time;
        State.Good good = good(state, trade.num_iid);
        if (good != null && !"0".equals(good.surplus)) {
            good.surplus = String.valueOf(Math.max(0, Integer.parseInt(good.surplus) - 1));
        }
        return order;
    }

    static State.Good good(State state, String numIid) {
        for (State.Good good : state.goods) {
            if (good.num_iid.equals(numIid)) {
                return good;
            }
        }
        return null;
    }

    private static Map<String, Object> orderInfo(State state, State.User user, State.Order order) {
        return StandInServer.object(
                "good", good(state, order.good_id),
                "id", order.id,
                "shop_title", order.shop_title,
                "seller_nick", order.seller_nick,
                "paid_fee", order.paid_fee,
                "order_status", order.order_status,
                "order_id", order.order_id,
                "is_eticket", "0",
                "extre", "",
                "create_order_time", order.create_order_time,
                "buyer_id", user.taobao_open_id,
                "buyer_id_true", user.taobao_open_id,
                "good_id", order.good_id,
                "create_time", order.create_time,
                "update_time", order.update_time,
                "remarks", "");
    }
}
