package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older calls that remain: the PHP "ad" module (a VIP's own ads: list, add, edit, delete, and
 * their placements on shared news), binding WeChat to the signed-in user (?a=visitor&m=bindWeChat),
 * and the app-entry lists of the legacy screens under the base path (appNum/appNumberList,
 * appNum/appBycatetory). All answer in {"code":0,"msg":...,"data":...}; lists always send [].
 * The add and edit calls (IonUtil.addUserAd/saveUserAd) take the link as adUrl (or url, link) and
 * the picture either as a multipart file part or as imgUrl (or picturePath) in the query or JSON
 * body; on success msg is the ad's id, as the app reads it.
 */
class Legacy {
    private static final List<String> TEXT_FIELDS = Arrays.asList(
            "adUrl", "url", "link", "imgUrl", "picturePath", "newsId", "adId", "id", "userId", "userToken");

    static void register(StandInServer server) {
        State state = server.state;

        server.legacy("ad", "userAdList", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = state.userAds.size() - 1; i >= 0; i--) {
                State.UserAd ad = state.userAds.get(i);
                if (ad.user_id.equals(call.user.user_id)) {
                    rows.add(StandInServer.object("id", ad.id, "imgUrl", ad.imgUrl, "adUrl", ad.adUrl));
                }
            }
            return StandInServer.page(rows, call.intField("pageNo", 1), call.intField("pageRows", 20));
        });

        server.legacy("ad", "deleteUserAd", true, call -> {
            State.UserAd ad = ownAd(state, call.user, call.param("adId"));
            state.userAds.remove(ad);
            for (Iterator<State.AdPlacement> it = state.adPlacements.iterator(); it.hasNext(); ) {
                if (it.next().adId.equals(ad.id)) {
                    it.remove();
                }
            }
            call.message = "删除成功";
            return null;
        });

        server.legacy("ad", "addUserAd", true, call -> {
            requireVip(call.user);
            State.UserAd ad = new State.UserAd();
            ad.id = state.nextId("");
            ad.user_id = call.user.user_id;
            fillAd(state, call, ad);
            state.userAds.add(ad);
            call.message = ad.id;
            return ad.id;
        });

        server.legacy("ad", "saveUserAd", true, call -> {
            requireVip(call.user);
            String id = firstOf(call, "newsId", "adId", "id");
            State.UserAd ad = ownAd(state, call.user, id);
            fillAd(state, call, ad);
            call.message = ad.id;
            return ad.id;
        });

        server.legacy("ad", "userAdPutList", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = state.adPlacements.size() - 1; i >= 0; i--) {
                State.AdPlacement placement = state.adPlacements.get(i);
                if (placement.user_id.equals(call.user.user_id)) {
                    rows.add(StandInServer.object(
                            "id", placement.id,
                            "adId", placement.adId,
                            "newsShareId", placement.newsShareId,
                            "title", placement.title,
                            "shareCount", String.valueOf(placement.shareCount),
                            "browseCount", String.valueOf(placement.browseCount)));
                }
            }
            return StandInServer.page(rows, call.intField("pageNo", 1), call.intField("pageRows", 20));
        });

        server.legacy("ad", "editNewsShareUserAd", true, call -> {
            requireVip(call.user);
            State.UserAd ad = ownAd(state, call.user, call.param("adId"));
            String newsShareId = call.param("newsShareId");
            if (newsShareId == null || newsShareId.isEmpty()) {
                throw new StandInServer.ApiError("1", "编辑广告失败");
            }
            State.AdPlacement placement = null;
            for (State.AdPlacement existing : state.adPlacements) {
                if (existing.user_id.equals(call.user.user_id) && existing.newsShareId.equals(newsShareId)) {
                    placement = existing;
                }
            }
            if (placement == null) {
                placement = new State.AdPlacement();
                placement.id = state.nextId("");
                placement.user_id = call.user.user_id;
                placement.newsShareId = newsShareId;
                placement.title = "分享文章" + newsShareId;
                state.adPlacements.add(placement);
            }
            placement.adId = ad.id;
            placement.shareCount++;
            return null;
        });

        server.legacy("visitor", "bindWeChat", true, call -> {
            String openid = call.field("openid");
            if (openid == null || openid.isEmpty()) {
                throw new StandInServer.ApiError("1", "微信授权失败");
            }
            State.User owner = state.userOfWeChat(openid);
            if (owner != null && owner != call.user) {
                throw new StandInServer.ApiError("1", "该微信已绑定其他账号");
            }
            if (call.user.wechat_openid != null && !call.user.wechat_openid.equals(openid)) {
                throw new StandInServer.ApiError("1", "您已绑定其他微信");
            }
            call.user.wechat_openid = openid;
            call.message = "绑定成功";
            return null;
        });

        server.legacyPath("appNum/appNumberList", true, call -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (State.Channel channel : state.channels) {
                groups.add(StandInServer.object(
                        "categoryId", channel.categoryId,
                        "categoryName", channel.categoryName,
                        "categoryType", channel.categoryType,
                        "ratioMap", apps(channel)));
            }
            return StandInServer.page(groups, call.intQuery("pageNumber", 1), call.intQuery("pageSize", 20));
        });

        server.legacyPath("appNum/appBycatetory", true, call -> {
            for (State.Channel channel : state.channels) {
                if (channel.categoryId.equals(call.query.get("categoryId"))) {
                    return StandInServer.page(apps(channel), call.intQuery("pageNumber", 1), call.intQuery("pageSize", 20));
                }
            }
            return new ArrayList<>();
        });
    }

    private static List<Map<String, Object>> apps(State.Channel channel) {
        List<Map<String, Object>> apps = new ArrayList<>();
        for (Map<String, Object> app : channel.apps) {
            Map<String, Object> row = new LinkedHashMap<>(app);
            row.put("type", ((Number) app.get("type")).intValue());
            row.put("categoryId", channel.categoryId);
            row.put("isAdded", channel.categoryType == 0);
            apps.add(row);
        }
        return apps;
    }

    private static void requireVip(State.User user) {
        if (!user.is_vip) {
            throw new StandInServer.ApiError("1", "仅VIP会员可以投放自己的广告");
        }
    }

    private static State.UserAd ownAd(State state, State.User user, String id) {
        for (State.UserAd ad : state.userAds) {
            if (ad.id.equals(id) && ad.user_id.equals(user.user_id)) {
                return ad;
            }
        }
        throw new StandInServer.ApiError("1", "广告不存在");
    }

    /** The first of these parameters found in the query, the JSON body or a multipart text part. */
    private static String firstOf(StandInServer.Call call, String... names) {
        Map<String, byte[]> form = Upload.multipart(call);
        for (String name : names) {
            String value = call.param(name);
            if (value == null && form != null && form.containsKey(name)) {
                value = new String(form.get(name), StandardCharsets.UTF_8);
            }
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** Sets the ad's link and picture from the call; a picture sent as a file is stored on the CDN. */
    private static void fillAd(State state, StandInServer.Call call, State.UserAd ad) {
        String link = firstOf(call, "adUrl", "url", "link");
        if (link == null) {
            throw new StandInServer.ApiError("1", "请填写广告链接");
        }
        if (!link.startsWith("http://")) {
            throw new StandInServer.ApiError("1", "链接必须以http://开头");
        }
        String image = firstOf(call, "imgUrl", "picturePath");
        Map<String, byte[]> form = Upload.multipart(call);
        if (form != null) {
            for (Map.Entry<String, byte[]> part : form.entrySet()) {
                if (!TEXT_FIELDS.contains(part.getKey()) && part.getValue().length > 0) {
                    String key = "ad/" + ad.id + "-" + State.randomHex(4);
                    state.uploads.put(key, part.getValue());
                    image = "http://" + state.config.cdn_domain + "/" + key;
                }
            }
        }
        if (image == null && ad.imgUrl == null) {
            throw new StandInServer.ApiError("1", "请选择上传文件");
        }
        ad.adUrl = link;
        if (image != null) {
            ad.imgUrl = image;
        }
    }
}
