package standin;

/**
 * The Me tab's own calls: changing the profile (POST user/info). The app posts its whole UserInfo
 * with only user_name or user_img set (Gson adds roleType and the money fields), so only those
 * two are taken: a name that is not blank, a picture URL (http or https, e.g. the Qiniu URL
 * of an uploaded avatar). Showing the profile (GET user/info) is in Accounts; the Me tab's order
 * list is in Goods, its messages in Messages.
 */
class Me {

    static void register(StandInServer server) {
        server.route("POST", "user/info", true, call -> {
            String name = call.field("user_name");
            String image = call.field("user_img");
            if (name == null && image == null) {
                throw new StandInServer.ApiError("400", "没有要修改的资料");
            }
            if (name != null) {
                name = name.trim();
                if (name.isEmpty()) {
                    throw new StandInServer.ApiError("400", "请输入昵称");
                }
            }
            if (image != null && !image.startsWith("http://") && !image.startsWith("https://")) {
                throw new StandInServer.ApiError("400", "头像地址不正确");
            }
            if (name != null) {
                call.user.user_name = name;
            }
            if (image != null) {
                call.user.user_img = image;
            }
            call.message = "修改成功";
            return StandInServer.object("user_name", call.user.user_name, "user_img", call.user.user_img);
        });
    }
}
