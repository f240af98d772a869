package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Messages: the system announcements (system/announcement/list, newest first, paged; reading the
 * first page marks them read for the home page's "have"), the user's own messages of the legacy
 * list (messge/messageList under the base path, legacy envelope; reading marks them read), and
 * the legacy "remind" (?a=user&m=userMessageNotice), which sends each of the caller's apprentices
 * a reminder message.
 */
class Messages {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("system/announcement/list", true, call -> {
            List<State.Announcement> all = new ArrayList<>(state.announcements);
            all.sort((a, b) -> b.create_date.compareTo(a.create_date));
            int page = call.intField("page", 1);
            if (page <= 1) {
                state.announcementsReadAt.put(call.user.user_id, state.now());
            }
            return StandInServer.page(all, page, call.intField("size", 10));
        });

        server.legacyPath("messge/messageList", true, call -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            List<State.Message> shown = StandInServer.page(messagesOf(state, call.user),
                    call.intQuery("pageNumber", 1), call.intQuery("pageSize", 20));
            for (State.Message message : shown) {
                message.read = true;
                mine.add(StandInServer.object(
                        "headImg", message.headImg,
                        "nickname", message.nickname,
                        "msgContent", message.msgContent,
                        "date", message.date,
                        "messageType", message.messageType));
            }
            return mine;
        });

        server.legacy("user", "userMessageNotice", true, call -> {
            List<State.User> apprentices = state.apprenticesOf(call.user);
            if (apprentices.isEmpty()) {
                throw new StandInServer.ApiError("1", "还没有徒弟可以提醒");
            }
            for (State.User apprentice : apprentices) {
                state.addMessage(apprentice, 5, "你的师父" + call.user.user_name + "提醒你：今天的红包还没抢哦");
            }
            call.message = "已提醒" + apprentices.size() + "位徒弟";
            return null;
        });
    }

    /** The user's messages, newest first. */
    static List<State.Message> messagesOf(State state, State.User user) {
        List<State.Message> mine = new ArrayList<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            if (user.user_id.equals(state.messages.get(i).user_id)) {
                mine.add(state.messages.get(i));
            }
        }
        mine.sort((a, b) -> b.date.compareTo(a.date));
        return mine;
    }
}
