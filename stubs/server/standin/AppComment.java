package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-comment tasks: the list (each task with the caller's submission: record_flag 0 none,
 * 2 in review, 3 passed, 4 refused), the summary, the submission of screenshots and a phone
 * (tsAdvertAppTask/createAndCompleteAppDown/task: at least one uploaded screenshot, one
 * submission in review or passed per user and task, no more than task_num in all), and the view
 * of a submission (tsAdvertTaskRecord/{id}). A reviewer passes or refuses it with
 * State.reviewAppTask; a pass credits the commission (ad_evaluate).
 */
class AppComment {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("tsAdvertAppTask/listUserOwnerTask", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.AppTask task : state.appTasks) {
                rows.add(appRateModule(state, call.user, task));
            }
            return StandInServer.page(rows, call.intField("page", 1), call.intField("size", 20));
        });

        server.route("tsAdvertAppTask/getAppInfomation", true, call -> {
            int open = 0;
            long money = 0;
            for (State.AppTask task : state.appTasks) {
                State.AppRecord record = state.appRecordOf(call.user, task.id);
                boolean done = record != null && (record.flag == 2 || record.flag == 3);
                if (!done && state.appTaskTaken(task.id) < task.task_num) {
                    open++;
                    money += State.cents(task.commission);
                }
            }
            return StandInServer.object("app_total_num", String.valueOf(open), "total_money", State.money(money));
        });

        server.route("tsAdvertAppTask/createAndCompleteAppDown/task", true, call -> {
            State.AppTask task = state.appTask(call.field("advert_task_id"));
            if (task == null) {
                throw new StandInServer.ApiError("400", "任务不存在");
            }
            State.AppRecord last = state.appRecordOf(call.user, task.id);
            if (last != null && last.flag == 2) {
                throw new StandInServer.ApiError("400", "该任务已提交，请等待审核");
            }
            if (last != null && last.flag == 3) {
                throw new StandInServer.ApiError("400", "该任务已完成");
            }
            if (state.appTaskTaken(task.id) >= task.task_num) {
                throw new StandInServer.ApiError("400", "任务已被抢完");
            }
            List<Map<String, String>> images = new ArrayList<>();
            JsonElement list = call.json().get("image_list");
            if (list != null && list.isJsonArray()) {
                for (JsonElement element : list.getAsJsonArray()) {
                    JsonObject image = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                    String url = image.has("url") && !image.get("url").isJsonNull() ? image.get("url").getAsString() : null;
                    if (url != null && !url.trim().isEmpty()) {
                        String localPath = image.has("localPath") && !image.get("localPath").isJsonNull()
                                ? image.get("localPath").getAsString() : null;
                        images.add(imageInfo(localPath, url));
                    }
                }
            }
            if (images.isEmpty()) {
                throw new StandInServer.ApiError("400", "请上传任务截图");
            }
            State.AppRecord record = new State.AppRecord();
            record.record_id = Integer.parseInt(state.nextId(""));
            record.task_id = task.id;
            record.user_id = call.user.user_id;
            record.flag = 2;
            record.phone = call.field("phone") == null ? "" : call.field("phone");
            record.image_list = images;
            record.time = state.now();
            state.appRecords.add(record);
            state.dailyTaskTrigger(call.user, "app_comment");
            call.message = "提交成功，等待审核";
            return StandInServer.object("advert_task_id", String.valueOf(task.id), "record_id", record.record_id);
        });

        // The id is the record's id; a task id finds the caller's latest submission of it.
        server.route("tsAdvertTaskRecord/{id}", true, call -> {
            String id = call.pathValues.get("id");
            State.AppRecord found = null;
            for (State.AppRecord record : state.appRecords) {
                if (String.valueOf(record.record_id).equals(id) && record.user_id.equals(call.user.user_id)) {
                    found = record;
                }
            }
            if (found == null && state.appTask(id) != null) {
                found = state.appRecordOf(call.user, state.appTask(id).id);
            }
            if (found == null) {
                throw new StandInServer.ApiError("400", "没有该任务的提交记录");
            }
            return StandInServer.object("image_list", found.image_list, "phone", found.phone);
        });
    }

    private static Map<String, String> imageInfo(String localPath, String url) {
        Map<String, String> image = new LinkedHashMap<>();
        image.put("localPath", localPath);
        image.put("url", url);
        return image;
    }

    /** The app's AppRateModule: the task, how many are taken, and the caller's submission. */
    private static Map<String, Object> appRateModule(State state, State.User user, State.AppTask task) {
        State.AppRecord record = state.appRecordOf(user, task.id);
        return StandInServer.object(
                "advert_name", task.advert_name,
                "task_num", task.task_num,
                "summary_tasks", task.summary_tasks,
                "show_image", task.show_image,
                "content", task.content,
                "commission", task.commission,
                "delivery_start_time", task.delivery_start_time,
                "delivery_end_time", task.delivery_end_time,
                "delivery_type", task.delivery_type == null ? "1" : task.delivery_type,
                "browse_sum", task.browse_sum,
                "show_link", task.show_link,
                "id", task.id,
                "record_id", record == null ? 0 : record.record_id,
                "record_flag", record == null ? 0 : record.flag,
                "step_list", task.step_list,
                "finish_num", state.appTaskTaken(task.id),
                "link", task.link,
                "description", task.description,
                "task_constraints", task.task_constraints,
                "audit_time", task.audit_time);
    }
}
