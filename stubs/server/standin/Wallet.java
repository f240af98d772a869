/*
 * Each route reads or changes the calling user's ledger entries and withdrawals in State. A
 * withdrawal must be a positive whole-yuan amount. Unless the user is VIP, that amount must also
 * be one of the WITHDRAW_MONEY rows, and the request needs an Alipay account and a name. The
 * balance is debited before the "process" record is added. The withdrawal list walks newest first,
 * and every list is paged. is_withdrawed is true once the user has any withdrawal, whatever its
 * status. mask keeps one to three leading characters of the account.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The wallet: the balance, the dictionaries (the withdraw amounts), withdrawals and their list,
 * the earnings records (benefit/detail) and the payment log, all from the ledger in State.
 * A withdrawal must be one of the WITHDRAW_MONEY amounts (the first is the minimum), except for
 * VIP users, who may take out any whole amount; it may not exceed the balance. It holds the money
 * at once (a "cost" row) and stays "process" until an operator pays it out or sends it back
 * (State.completeWithdrawal / returnWithdrawal).
 */
class Wallet {

    static void register(StandInServer server) {
        State state = server.state;

        server.route("user/account/balance", true, call -> {
            boolean withdrawn = false;
            for (State.Withdrawal withdrawal : state.withdrawals) {
                withdrawn |= withdrawal.user_id.equals(call.user.user_id);
            }
            return StandInServer.object(
                    "balance", State.money(state.balance(call.user)),
                    "vip_benefit", State.money(state.earnings(call.user, 0, "vip_disciple", "vip_purchaser", "tmonk_customer_vip_purchase")),
                    "is_withdrawed", withdrawn);
        });

        server.route("common/sysDict/list", false, call -> {
            List<Map<String, String>> rows = state.config.sys_dict.get(call.field("type"));
            return rows == null ? Collections.emptyList() : rows;
        });

        server.route("payment/withdraw", true, call -> {
            State.User user = call.user;
            String money = call.field("money");
            if (money == null || money.trim().isEmpty()) {
                throw new StandInServer.ApiError("400", "请输入提现金额");
            }
            long cents = State.cents(money);
            if (cents <= 0 || cents % 100 != 0) {
                throw new StandInServer.ApiError("400", "提现金额须为整数元");
            }
            List<Long> amounts = new ArrayList<>();
            for (Map<String, String> row : state.config.sys_dict.get("WITHDRAW_MONEY")) {
                amounts.add(State.cents(row.get("label")));
            }
            if (!user.is_vip && !amounts.contains(cents)) {
                if (cents < amounts.get(0)) {
                    throw new StandInServer.ApiError("400", "最低提现" + State.money(amounts.get(0)) + "元，VIP会员零门槛提现");
                }
                StringBuilder allowed = new StringBuilder();
                for (long amount : amounts) {
                    allowed.append(allowed.length() == 0 ? "" : "、").append(amount / 100);
                }
                throw new StandInServer.ApiError("400", "提现金额须为" + allowed + "元之一");
            }
            String mail = call.field("mail");
            String name = call.field("name");
            if (mail == null || mail.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError("400", "请填写支付宝账号和真实姓名");
            }
            state.debit(user, "提现到支付宝" + mask(mail.trim()), cents);
            State.Withdrawal withdrawal = new State.Withdrawal();
            withdrawal.id = state.nextId("W");
            withdrawal.user_id = user.user_id;
            withdrawal.cents = cents;
            withdrawal.mail = mail.trim();
            withdrawal.name = name.trim();
            withdrawal.time = state.now();
            withdrawal.status = "process";
            state.withdrawals.add(withdrawal);
            call.message = "提现申请成功";
            return StandInServer.object("withdraw_id", withdrawal.id, "balance", State.money(state.balance(user)));
        });

        server.route("payment/withdraw/list", true, call -> {
            List<Map<String, Object>> detail = new ArrayList<>();
            long process = 0;
            long complete = 0;
            for (int i = state.withdrawals.size() - 1; i >= 0; i--) {
                State.Withdrawal withdrawal = state.withdrawals.get(i);
                if (withdrawal.user_id.equals(call.user.user_id)) {
                    process += "process".equals(withdrawal.status) ? withdrawal.cents : 0;
                    complete += "complete".equals(withdrawal.status) ? withdrawal.cents : 0;
                    detail.add(StandInServer.object(
                            "withdraw_time", state.format(withdrawal.time),
                            "money", State.money(withdrawal.cents),
                            "status", withdrawal.status,
                            "receive_time", withdrawal.receiveTime == 0 ? "" : state.format(withdrawal.receiveTime)));
                }
            }
            return StandInServer.object(
                    "total_benefit", state.totalBenefit(call.user) / 100f,
                    "withdraw_process", process / 100f,
                    "withdraw_complete", complete / 100f,
                    "detail", StandInServer.page(detail, call.intQuery("page", 1), call.intQuery("size", 20)));
        });

        server.route("payment/withdrawCashRemind", true, call -> {
            int waiting = 0;
            for (State.Withdrawal withdrawal : state.withdrawals) {
                if (withdrawal.user_id.equals(call.user.user_id) && "process".equals(withdrawal.status)) {
                    waiting++;
                }
            }
            if (waiting == 0) {
                throw new StandInServer.ApiError("400", "您没有处理中的提现");
            }
            call.message = "已提醒客服尽快处理您的" + waiting + "笔提现";
            return StandInServer.object("process_count", waiting);
        });

        server.route("benefit/detail", true, call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (State.Entry entry : state.entriesOf(call.user)) {
                if (State.BENEFIT.equals(entry.kind)) {
                    records.add(StandInServer.object(
                            "benefit_time", state.format(entry.time),
                            "benefit_type", entry.benefit_type,
                            "description", entry.description,
                            "img", "http://cdn.example/benefit/" + entry.benefit_type + ".png",
                            "total_benefit", State.money(entry.cents)));
                }
            }
            return StandInServer.page(records, call.intQuery("page", 1), call.intQuery("size", 20));
        });

        server.route("common/paymentLog/list", true, call -> {
            String type = call.field("payment_type");
            if (type != null && !"benefit".equals(type) && !"cost".equals(type)) {
                throw new StandInServer.ApiError("400", "payment_type须为benefit或cost");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Entry entry : state.entriesOf(call.user)) {
                String paymentType = State.COST.equals(entry.kind) ? "cost" : "benefit";
                if (type == null || type.equals(paymentType)) {
                    rows.add(StandInServer.object(
                            "money", State.money(entry.cents),
                            "remark", entry.description,
                            "create_date", state.format(entry.time),
                            "create_by", call.user.user_name,
                            "payType", paymentType));
                }
            }
            return StandInServer.page(rows, call.intField("page", 1), call.intField("size", 20));
        });
    }

    /** "ab***@example.com" style, so the log does not show the whole account. */
    static String mask(String account) {
        int at = account.indexOf('@');
        String head = at > 0 ? account.substring(0, at) : account;
        String tail = at > 0 ? account.substring(at) : "";
        int keep = Math.min(3, Math.max(1, head.length() / 3));
        return head.substring(0, keep) + "***" + (tail.isEmpty() && head.length() > 4 ? head.substring(head.length() - 2) : tail);
    }
}
