package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tabs: the red-packet groups (homePlay, dayRedBagAll) with their slots and cooldowns,
 * double cards (cardUser), the classic home page (home/getHomePage) and its daily red packet
 * (tsDayRedBag), the daily tasks (tsDaytask), the earnings rank (benefit/prentice/rank) and the
 * share red packet an H5 share earns (share/addShareRed).
 *
 * Red packets: each kind has slots for normal users (common_num) and VIP users (vip_num); the
 * slots beyond common_num are VIP-only. Opening one when it is due credits a random small amount
 * (twice that with a double card, which is then used up) and starts the kind's cooldown; one not
 * yet due is refused. Share and invite packets must be earned first (by sharing, by an invitee).
 * The daily red packet has a quota a day (more for VIP) and a cooldown between grabs; its grab
 * (tsDayRedBag/fetchBagRed, which the app tries again three times on an error) never fails: when
 * nothing can be grabbed it answers a zero amount with the time left.
 */
class Home {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("homePlay/getHomePage", true, call -> StandInServer.object(
                "user", Accounts.userInfo(state, call.user),
                "common", redInfo(state, call.user, state.redTypeOfGroup("common")),
                "share", redInfo(state, call.user, state.redTypeOfGroup("share")),
                "apprentice", redInfo(state, call.user, state.redTypeOfGroup("apprentice"))));

        server.route("dayRedBagAll/getUserRedBag/{redType}", true, call -> {
            State.RedType type = redType(state, call.pathValues.get("redType"));
            return fetchRedBag(state, call.user, type, state.packetsOf(call.user).slots.get(type.type_id));
        });

        server.route("dayRedBagAll/fetchBagRed", true, call -> openRedPacket(state, call));

        server.route("cardUser/getCardHome", true, call -> {
            List<State.Card> cards = state.cardsOf(call.user);
            return StandInServer.object(
                    "cardList", cards.subList(0, Math.min(4, cards.size())),
                    "isHaveFetch", cardDrawsLeft(state, call.user) > 0);
        });

        server.route("cardUser/fetch", true, call -> {
            if (cardDrawsLeft(state, call.user) <= 0) {
                throw new StandInServer.ApiError("400", "今日抽卡机会已用完，普通用户每天" + state.config.card_draws
                        + "次，VIP每天" + state.config.vip_card_draws + "次");
            }
            if (state.cardsOf(call.user).size() >= state.config.max_cards) {
                call.message = "双倍卡已满" + state.config.max_cards + "张，先用掉一张吧";
                return StandInServer.object("success", false);
            }
            state.packetsOf(call.user).cardDraws++;
            state.giveCard(call.user);
            call.message = "恭喜获得一张双倍卡";
            return StandInServer.object("success", true);
        });

        server.route("home/getHomePage", true, call -> {
            State.User user = call.user;
            long dayTask = 0;
            for (State.DailyTask task : state.dailyTasks) {
                if (!"3".equals(state.dailyTaskFlag(user, task.id))) {
                    dayTask += State.cents(task.commission);
                }
            }
            int todayRecords = 0;
            for (State.Entry entry : state.entriesOf(user)) {
                if (entry.time >= state.todayAt(0)) {
                    todayRecords++;
                }
            }
            long top = 0;
            for (State.User other : state.users) {
                top = Math.max(top, state.weekBenefit(other));
            }
            return StandInServer.object(
                    "have", state.hasUnread(user) ? "1" : "0",
                    "url", state.config.customer_service_url,
                    "day_task", State.money(dayTask),
                    "money_log", todayRecords,
                    "ranking_num", State.money(top),
                    "red_bag", dailyRedInfo(state, user),
                    "user", Accounts.userInfo(state, user));
        });

        server.route("tsDayRedBag/getUserRedBag", true, call -> dailyRedInfo(state, call.user));

        // Not needsUser: the app tries this call again three times on an error, so a caller
        // without a session gets a success, with nothing in it.
        server.route("tsDayRedBag/fetchBagRed", false, call -> grabDailyRed(state, call.user));

        server.route("tsDayRedBag/getLastRedBag", true, call -> {
            State.Packets packets = state.packetsOf(call.user);
            return StandInServer.object(
                    "surplus_time", String.valueOf(dailyWait(state, packets)),
                    "red_bag_money", State.money(packets.dailyLastCents),
                    "user_id", call.user.user_id,
                    "last_fetch_time", packets.dailyLastAt == 0 ? "" : state.format(packets.dailyLastAt));
        });

        server.route("tsDaytask/listByUser", true, call -> {
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (State.DailyTask task : state.dailyTasks) {
                tasks.add(StandInServer.object(
                        "id", task.id,
                        "commission", task.commission,
                        "task_name", task.task_name,
                        "summary_tasks", task.summary_tasks,
                        "show_image", task.show_image,
                        "task_day", state.today(),
                        "task_type", task.task_type,
                        "task_constraints", task.task_constraints,
                        "task_flag", state.dailyTaskFlag(call.user, task.id)));
            }
            return tasks;
        });

        server.route("tsDaytask/create/taskId/{taskId}", true, call -> {
            String taskId = call.pathValues.get("taskId");
            State.DailyTask found = null;
            for (State.DailyTask task : state.dailyTasks) {
                if (task.id.equals(taskId)) {
                    found = task;
                }
            }
            if (found == null) {
                throw new StandInServer.ApiError("400", "任务不存在");
            }
            String flag = state.dailyTaskFlag(call.user, taskId);
            if ("3".equals(flag)) {
                throw new StandInServer.ApiError("400", "今日该任务已完成，明天再来");
            }
            if ("2".equals(flag)) {
                throw new StandInServer.ApiError("400", "今日已领取该任务，快去完成吧");
            }
            state.setDailyTaskFlag(call.user, taskId, "2");
            call.message = "领取成功，快去完成任务吧";
            return StandInServer.object("task_id", taskId, "task_flag", "2");
        });

        server.route("benefit/prentice/rank", true, call -> {
            List<State.User> ranked = ranked(state);
            List<Map<String, Object>> rank = new ArrayList<>();
            Map<String, Object> current = null;
            for (int i = 0; i < ranked.size(); i++) {
                Map<String, Object> row = rankRow(state, ranked.get(i), i + 1);
                if (i < 20) {
                    rank.add(row);
                }
                if (ranked.get(i) == call.user) {
                    current = row;
                }
            }
            return StandInServer.object("rank", rank, "current_user", current);
        });

        // WebApi.addShareRed: an H5 share earns a share red packet, a few a day.
        server.route("share/addShareRed", true, call -> {
            State.Packets packets = state.packetsOf(call.user);
            state.dailyTaskTrigger(call.user, "share");
            if (packets.sharesToday >= state.config.share_reds_per_day) {
                return "今日分享红包已达上限";
            }
            packets.sharesToday++;
            state.grantPacket(call.user, state.redTypeOfGroup("share").type_id);
            return "分享成功，获得一个分享红包";
        });
    }

    private static State.RedType redType(State state, String typeId) {
        State.RedType type = typeId == null ? null : state.redType(typeId);
        if (type == null) {
            throw new StandInServer.ApiError("400", "红包类型不存在");
        }
        return type;
    }

    static int slotsFor(State.User user, State.RedType type) {
        return user.is_vip ? Math.max(type.vip_num, type.common_num) : type.common_num;
    }

    private static long wait(State state, State.Slot slot) {
        return Math.max(0, slot.nextAt - state.now());
    }

    /** The app's RedInfo of one kind: its slots and the user's state of it. */
    static Map<String, Object> redInfo(State state, State.User user, State.RedType type) {
        State.Slot slot = state.packetsOf(user).slots.get(type.type_id);
        boolean allOpened = slot.dole >= slotsFor(user, type);
        return StandInServer.object(
                "type_id", type.type_id,
                "type_name", type.type_name,
                "vip_num", String.valueOf(type.vip_num),
                "common_num", String.valueOf(type.common_num),
                "redList", StandInServer.object(
                        "surplus_time", String.valueOf(allOpened ? 0 : wait(state, slot)),
                        "last_fetch_time", slot.lastAt == 0 ? "" : state.format(slot.lastAt),
                        "red_total_num", String.valueOf(slotsFor(user, type)),
                        "red_dole_num", String.valueOf(slot.dole),
                        "red_own_num", String.valueOf(slot.own),
                        "bag_type", type.type_id,
                        "bag_id", type.type_id + "-" + (slot.dole + 1)));
    }

    /** The app's FetchRedBag: the last packet of the kind and the time until the next. */
    static Map<String, Object> fetchRedBag(State state, State.User user, State.RedType type, State.Slot slot) {
        return StandInServer.object(
                "user_id", user.user_id,
                "last_fetch_time", slot.lastAt == 0 ? "" : state.format(slot.lastAt),
                "red_bag_money", State.money(slot.lastCents),
                "card_type", type.type_id,
                "surplus_time", String.valueOf(wait(state, slot)));
    }

    private static Map<String, Object> openRedPacket(State state, StandInServer.Call call) {
        State.User user = call.user;
        State.RedType type = redType(state, call.query.get("redType"));
        State.Slot slot = state.packetsOf(user).slots.get(type.type_id);
        if (slot.dole >= slotsFor(user, type)) {
            if (!user.is_vip && slot.dole < type.vip_num) {
                throw new StandInServer.ApiError("403", "该红包仅限VIP会员领取");
            }
            throw new StandInServer.ApiError("400", "今日" + type.type_name + "已抢完，明天再来");
        }
        if (type.needs_earning && slot.own <= 0) {
            throw new StandInServer.ApiError("400", "还没有可拆的" + type.type_name + "，快去"
                    + ("share".equals(type.group) ? "分享" : "邀请好友") + "吧");
        }
        if (state.now() < slot.nextAt) {
            throw new StandInServer.ApiError("400", "红包还未到时间，请" + (wait(state, slot) / 60000 + 1) + "分钟后再来");
        }
        String cardId = call.query.get("cardId");
        State.Card card = null;
        if (cardId != null && !cardId.isEmpty()) {
            for (State.Card mine : state.cardsOf(user)) {
                if (mine.id.equals(cardId)) {
                    card = mine;
                }
            }
            if (card == null) {
                throw new StandInServer.ApiError("400", "双倍卡不可用");
            }
        }
        long cents = State.random((int) State.cents(type.min_money), (int) State.cents(type.max_money));
        if (card != null) {
            cents *= Integer.parseInt(card.card_num);
            card.flag = "Y";
        }
        state.credit(user, type.benefit_type, type.type_name + (card != null ? "（双倍卡）" : ""), cents);
        slot.dole++;
        if (type.needs_earning) {
            slot.own--;
        }
        slot.lastAt = state.now();
        slot.lastCents = cents;
        slot.nextAt = state.now() + type.cooldown_minutes * 60_000L;
        return fetchRedBag(state, user, type, slot);
    }

    static int cardDrawsLeft(State state, State.User user) {
        int draws = user.is_vip ? state.config.vip_card_draws : state.config.card_draws;
        return draws - state.packetsOf(user).cardDraws;
    }

    static int dailyQuota(State state, State.User user) {
        return user.is_vip ? state.config.daily_red.vip_quota : state.config.daily_red.quota;
    }

    private static long dailyWait(State state, State.Packets packets) {
        return Math.max(0, packets.dailyNextAt - state.now());
    }

    /** The app's UserRedBagInfo: red_own_num is the grabs left today, red_dole_num the grabs made. */
    static Map<String, Object> dailyRedInfo(State state, State.User user) {
        State.Packets packets = state.packetsOf(user);
        int quota = dailyQuota(state, user);
        return StandInServer.object(
                "bag_id", "D" + user.user_id + "-" + state.today(),
                "red_dole_num", String.valueOf(packets.dailyGrabbed),
                "surplus_time", String.valueOf(packets.dailyGrabbed >= quota ? 0 : dailyWait(state, packets)),
                "last_fetch_time", packets.dailyLastAt == 0 ? "" : state.format(packets.dailyLastAt),
                "red_own_num", String.valueOf(Math.max(0, quota - packets.dailyGrabbed)),
                "red_total_num", String.valueOf(quota));
    }

    private static Map<String, Object> grabDailyRed(State state, State.User user) {
        if (user == null) {
            return StandInServer.object("red_bag_id", "", "surplus_time", "0", "red_bag_money", "0.00",
                    "remarks", "登录已失效，请重新登录");
        }
        State.Packets packets = state.packetsOf(user);
        if (packets.dailyGrabbed >= dailyQuota(state, user)) {
            return StandInServer.object("red_bag_id", "", "surplus_time", "0", "red_bag_money", "0.00",
                    "remarks", "本日红包已抢完，明天再来");
        }
        if (state.now() < packets.dailyNextAt) {
            return StandInServer.object("red_bag_id", "", "surplus_time", String.valueOf(dailyWait(state, packets)),
                    "red_bag_money", "0.00", "remarks", "红包冷却中，请稍后再来");
        }
        State.DailyRed daily = state.config.daily_red;
        long cents = State.random((int) State.cents(daily.min_money), (int) State.cents(daily.max_money));
        state.credit(user, "daily_red", "每日红包", cents);
        packets.dailyGrabbed++;
        packets.dailyLastAt = state.now();
        packets.dailyLastCents = cents;
        packets.dailyNextAt = state.now() + daily.cooldown_minutes * 60_000L;
        return StandInServer.object(
                "red_bag_id", "D" + user.user_id + "-" + state.today() + "-" + packets.dailyGrabbed,
                "surplus_time", String.valueOf(daily.cooldown_minutes * 60_000L),
                "red_bag_money", State.money(cents),
                "remarks", "恭喜抢到" + State.money(cents) + "元");
    }

    /** All users by this week's earnings, most first. */
    static List<State.User> ranked(State state) {
        List<State.User> ranked = new ArrayList<>(state.users);
        ranked.sort((a, b) -> {
            int byBenefit = Long.compare(state.weekBenefit(b), state.weekBenefit(a));
            return byBenefit != 0 ? byBenefit : a.user_id.compareTo(b.user_id);
        });
        return ranked;
    }

    private static Map<String, Object> rankRow(State state, State.User user, int position) {
        return StandInServer.object(
                "rank", String.valueOf(position),
                "user_id", user.user_id,
                "user_name", user.user_name,
                "user_img", user.user_img,
                "benefit", State.money(state.weekBenefit(user)),
                "level", user.level,
                "remark", "收徒" + state.apprenticesOf(user).size() + "人",
                "is_vip", String.valueOf(user.is_vip));
    }
}
