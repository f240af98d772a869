package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VIP: the price (with the caller's wallet), the purchase, and the ads of the VIP pages.
 * A purchase with use_balance that the wallet covers is paid at once from the wallet (a "cost"
 * row), makes the user VIP for good and answers sign "0". Otherwise it opens a pending order and
 * answers the pay parameters for Alipay (sign is the order string) or WeChat (the PayReq fields,
 * prepayid = the order id). The payment services are stand-ins that never pay, so the order stays
 * pending.
 */
class Vip {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("price/vip", true, call -> StandInServer.object(
                "now", state.config.vip_price,
                "orig", state.config.vip_orig_price,
                "balance", State.money(state.balance(call.user))));

        server.route("payment/purchase/vip", true, call -> {
            State.User user = call.user;
            if (user.is_vip) {
                throw new StandInServer.ApiError("400", "您已是VIP会员");
            }
            String type = call.field("type");
            boolean useBalance = "true".equals(call.field("use_balance"));
            long price = State.cents(state.config.vip_price);
            if (useBalance && state.balance(user) >= price) {
                state.debit(user, "购买VIP会员", price);
                state.becomeVip(user);
                call.message = "购买成功";
                return payModel("", "", "", "", "", "0");
            }
            if (!"alipay".equals(type) && !"wechat".equals(type)) {
                throw new StandInServer.ApiError("400", useBalance ? "余额不足，请选择支付宝或微信支付" : "请选择支付方式");
            }
            State.VipOrder order = new State.VipOrder();
            order.id = state.nextId("VIP");
            order.user_id = user.user_id;
            order.cents = price;
            order.type = type;
            order.status = "pending";
            order.time = state.now();
            state.vipOrders.add(order);
            String nonce = State.randomHex(8);
            String timestamp = String.valueOf(order.time / 1000);
            if ("alipay".equals(type)) {
                // The sign is random hex, not the RSA2 signature over the other parameters that
                // real Alipay requires.
                String orderString = "app_id=standin-alipay&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                        + encode(state.format(order.time)) + "&version=1.0&biz_content="
                        + encode("{\"out_trade_no\":\"" + order.id + "\",\"total_amount\":\"" + State.money(price)
                        + "\",\"subject\":\"VIP会员\"}") + "&sign_type=RSA2&sign=" + State.randomHex(16);
                return payModel("standin-alipay", nonce, "", "", order.id, orderString);
            }
            // Real WeChat signs appid, noncestr, package, partnerid, prepayid and timestamp with
            // MD5 or HMAC-SHA256 and the API key. This SHA-1 over four fields only copies the
            // shape.
            String sign = Common.hex(Common.sha1(("appid=standin-wechat&noncestr=" + nonce + "&prepayid=" + order.id
                    + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8))).toUpperCase();
            Map<String, Object> pay = payModel("standin-wechat", nonce, "Sign=WXPay", "standin-partner", order.id, sign);
            pay.put("timestamp", timestamp);
            return pay;
        });

        server.route("advert/getAdvertByTypeId/typeId/{typeId}", true, call -> {
            List<State.Advert> adverts = new ArrayList<>();
            for (State.Advert advert : state.adverts) {
                if (advert.type_id.equals(call.pathValues.get("typeId"))) {
                    adverts.add(advert);
                }
            }
            return adverts;
        });
    }

    private static Map<String, Object> payModel(String appid, String noncestr, String packageValue, String partnerid,
                                                String prepayid, String sign) {
        return StandInServer.object(
                "appid", appid,
                "noncestr", noncestr,
                "package_value", packageValue,
                "partnerid", partnerid,
                "prepayid", prepayid,
                "timestamp", "",
                "sign", sign);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
