package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in server remembers: the users, seeded from users.json beside it (an inviter
 * given there as master_id gains what an invitee's registration gives, see setMaster) with their
 * earlier earnings (money_log.json), Taobao orders (orders.json) and own ads (user_ads.json), the ticket of
 * each signed-in user, the SMS codes, and everything the users do: a money ledger per user (every
 * credit an earnings record, every debit a cost), red packets with their cooldowns, double cards,
 * daily tasks, withdrawals, VIP orders, Taobao bindings and orders, app-comment submissions, ads,
 * messages and uploaded files. The catalogues (goods, tasks, announcements, ads, the withdraw
 * amounts and the other settings) are read from the small JSON files beside it.
 * Public methods marked "for tests" stand for what an operator or an outside service would do
 * (review a submission, pay out a withdrawal) or move the clock.
 */
public class State {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Kinds of ledger entries: earnings, money going out, and money coming back that is no earning. */
    public static final String BENEFIT = "benefit";
    public static final String COST = "cost";
    public static final String REFUND = "refund";

    /** Earnings that come from other users' earnings or purchases; they earn the inviter nothing more. */
    private static final Set<String> COMMISSION_TYPES = new HashSet<>(Arrays.asList(
            "prentice_commision", "disciple_commision", "vip_disciple", "new_prentice", "task_prentice",
            "vip_purchaser", "tmonk_customer_vip_purchase"));

    public static class User {
        public String user_id;
        public String phone;
        public String password;
        public String user_name;
        public String user_img;
        public String sex;
        public String level = "1";
        public String master_id;
        public boolean is_vip;
        /** "永久" once VIP (VIP never ends), else null. */
        public String vip_expire_time;
        public String wechat_openid;
        public String taobao_open_id;
        public String created;
        public String ticket;
    }

    /** One movement of a user's money, in cents. */
    public static class Entry {
        public final String user_id;
        /** BENEFIT, COST or REFUND. */
        public final String kind;
        /** For BENEFIT the benefit_type of the earnings record (daily_red, task_share, ...). */
        public final String benefit_type;
        public final String description;
        public final long cents;
        public final long time;

        Entry(String user_id, String kind, String benefit_type, String description, long cents, long time) {
            this.user_id = user_id;
            this.kind = kind;
            this.benefit_type = benefit_type;
            this.description = description;
            this.cents = cents;
            this.time = time;
        }
    }

    /** Settings, from config.json. Amounts are yuan strings such as "0.50". */
    public static class Config {
        public String vip_price;
        public String vip_orig_price;
        public String vip_master_reward;
        public String new_prentice_reward;
        public int master_percent;
        public int vip_master_percent;
        public int grand_master_percent;
        public int card_draws;
        public int vip_card_draws;
        public int max_cards;
        public int share_reds_per_day;
        public String customer_service_url;
        public String cdn_domain;
        public String qiniu_access_key;
        public String qiniu_secret_key;
        public String qiniu_bucket;
        public List<String> random_domains;
        public List<RedType> red_types;
        public DailyRed daily_red;
        public Map<String, List<Map<String, String>>> sys_dict;
        public List<ProgremType> progrem_types;
    }

    /** An order-status tab of the goods/orders screens. */
    public static class ProgremType {
        public int code;
        public String lable;
    }

    /** A kind of red packet of the home tab: slots for normal users and for VIP users. */
    public static class RedType {
        /** Where the home page shows it: common, share or apprentice. */
        public String group;
        public String type_id;
        public String type_name;
        public int common_num;
        public int vip_num;
        public int cooldown_minutes;
        public String min_money;
        public String max_money;
        public String benefit_type;
        /** Share and invite packets open only once earned (by sharing, by an invitee). */
        public boolean needs_earning;
    }

    /** The daily red packet: a quota a day and a cooldown between grabs. */
    public static class DailyRed {
        public int quota;
        public int vip_quota;
        public int cooldown_minutes;
        public String min_money;
        public String max_money;
    }

    /** A user's state of one kind of home red packet. */
    public static class Slot {
        /** Opened today. */
        public int dole;
        /** Earned and not opened yet (share and invite packets). */
        public int own;
        /** When the next one may be opened. */
        public long nextAt;
        public long lastAt;
        public long lastCents;
    }

    /** A user's red packets; the day counters start again each day. */
    public static class Packets {
        String day;
        public final Map<String, Slot> slots = new HashMap<>();
        public int dailyGrabbed;
        public long dailyNextAt;
        public long dailyLastAt;
        public long dailyLastCents;
        public int cardDraws;
        public int sharesToday;
    }

    /** A double card: doubles one red packet, then it is used up. */
    public static class Card {
        public String card_date;
        public String card_id;
        public String card_num;
        /** "N" unused, "Y" used. */
        public String flag;
        public String id;
        public String remarks;
        public String user_id;
    }

    public static class DailyTask {
        public String id;
        public String task_name;
        public String summary_tasks;
        public String show_image;
        public String commission;
        public String task_type;
        public String task_constraints;
        /** What completes it: "app_comment", "share" or "order". */
        public String trigger;
        public String benefit_type;
    }

    public static class Category {
        public String favorites_id;
        public String favorites_title;
        /** The sale window of the day, in hours 0-24. */
        public int start_hour;
        public int end_hour;
    }

    /** A Taobao item, sent as the app's ShareInfoModel / MSInfoBean. */
    public static class Good {
        public String num_iid;
        public String favorites_id;
        public String title;
        public String small_images;
        public String pict_url;
        public String end_price;
        public String lhl_price;
        public String favourable_type;
        public String purpose_price;
        public String brokerage_charges;
        public String father_brokerage_charges;
        public String total;
        public String surplus;
        public String coupon_long_url;
        public String type;
        public boolean flash_sale;
    }

    /** An order on Taobao as its order feed would report it. */
    public static class TradeOrder {
        public String order_id;
        public String num_iid;
        public String shop_title;
        public String seller_nick;
        public String paid_fee;
        public String order_status;
        public String create_order_time;
    }

    /** A Taobao order linked to a user. */
    public static class Order {
        public String id;
        public String user_id;
        public String order_id;
        public String good_id;
        public String shop_title;
        public String seller_nick;
        public String paid_fee;
        public String order_status;
        public String create_order_time;
        public String create_time;
        public String update_time;
    }

    /** An ad task of the goods tab (the app's ArticleModule); type 3 = ad, 1/2 = other. */
    public static class AdTask {
        public String id;
        public String advert_name;
        public String summary_tasks;
        public String content;
        public String show_image;
        public String link;
        public String show_link;
        public String url;
        public double commission;
        public String delivery_type;
        public String delivery_start_time;
        public String delivery_end_time;
        public int task_num;
        public int task_constraints;
        public int type;
        public int is_hot;
        public String is_recommend;
        public double total_money;
        public int share_sum;
        public int browse_sum;
    }

    public static class AppTask {
        public long id;
        public String advert_name;
        public int task_num;
        public String summary_tasks;
        public String show_image;
        public String content;
        public String commission;
        public String delivery_start_time;
        public String delivery_end_time;
        public String delivery_type;
        public String browse_sum;
        public String show_link;
        public String link;
        public String description;
        public String task_constraints;
        public String audit_time;
        public List<Step> step_list;
    }

    /** A step of an app-comment task, as the app's StepInfo. */
    public static class Step {
        public List<Map<String, String>> image_list;
        public String description;
        public long createTime;
    }

    /** A user's submission of an app-comment task: flag 2 in review, 3 passed, 4 refused. */
    public static class AppRecord {
        public int record_id;
        public long task_id;
        public String user_id;
        public int flag;
        public String phone;
        public List<Map<String, String>> image_list;
        public long time;
    }

    public static class Withdrawal {
        public String id;
        public String user_id;
        public long cents;
        public String mail;
        public String name;
        public long time;
        /** process, complete, back or pass_failed. */
        public String status;
        public long receiveTime;
    }

    public static class VipOrder {
        public String id;
        public String user_id;
        public long cents;
        public String type;
        /** pending or paid. */
        public String status;
        public long time;
    }

    public static class Announcement {
        public String id;
        public String content;
        public String redirect_url;
        public String create_date;
    }

    /** A message of the legacy message list; messageType 2 VIP, 3 apprentice, 5 invite, 8 bill. */
    public static class Message {
        public String user_id;
        public String headImg;
        public String nickname;
        public String msgContent;
        public String date;
        public int messageType;
        public boolean read;
    }

    public static class Advert {
        public String id;
        public String type_id;
        public String title;
        public String image;
        public String link;
    }

    /** A user's own ad (PHP "ad" module) and its placements on shared news. */
    public static class UserAd {
        public String id;
        public String user_id;
        public String imgUrl;
        public String adUrl;
    }

    public static class AdPlacement {
        public String id;
        public String user_id;
        public String adId;
        public String newsShareId;
        public String title;
        public int shareCount;
        public int browseCount;
    }

    /** Legacy app entries: categories of apps. */
    public static class Channel {
        public String categoryId;
        public String categoryName;
        public int categoryType;
        public List<Map<String, Object>> apps;
    }

    /** A code sent by SMS: good for five minutes, and a new one only after 30 seconds. */
    static class SmsCode {
        final String code;
        final long sentAt = System.currentTimeMillis();

        SmsCode(String code) {
            this.code = code;
        }
    }

    public final List<User> users = new ArrayList<>();
    private final Map<String, User> tickets = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();

    public Config config;
    public final List<Entry> ledger = new ArrayList<>();
    private final Map<String, Packets> packets = new HashMap<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<DailyTask> dailyTasks = new ArrayList<>();
    /** "day/user_id/task id" to the flag of the task that day: "2" accepted, "3" done. */
    final Map<String, String> dailyTaskFlags = new HashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Good> goods = new ArrayList<>();
    public final List<TradeOrder> tradeOrders = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<AdTask> adTasks = new ArrayList<>();
    /** "user_id/ad task id" of the ad tasks each user forwarded. */
    final Set<String> forwarded = new HashSet<>();
    public final List<AppTask> appTasks = new ArrayList<>();
    public final List<AppRecord> appRecords = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<VipOrder> vipOrders = new ArrayList<>();
    public final List<Announcement> announcements = new ArrayList<>();
    /** user_id to when the user last read the announcements. */
    final Map<String, Long> announcementsReadAt = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Advert> adverts = new ArrayList<>();
    public final List<UserAd> userAds = new ArrayList<>();
    public final List<AdPlacement> adPlacements = new ArrayList<>();
    public final List<Channel> channels = new ArrayList<>();
    /** Files stored by the Qiniu stand-in, by key. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Upload tokens handed out, to their deadline in seconds. */
    final Map<String, Long> uploadTokens = new HashMap<>();
    /** Blocks of resumable uploads, by ctx. */
    final Map<String, byte[]> uploadBlocks = new HashMap<>();
    /** QR image ids to the URL they stand for. */
    public final Map<String, String> qrCodes = new HashMap<>();
    private long clockOffset;
    private int sequence = 1000;

    static State seeded() {
        State state = new State();
        state.users.addAll(State.<List<User>>read("users.json", new TypeToken<List<User>>() { }.getType()));
        for (User user : state.users) {
            if (user.created == null) {
                user.created = state.format(state.now());
            }
            if (user.is_vip && user.vip_expire_time == null) {
                user.vip_expire_time = "永久";
            }
        }
        state.config = read("config.json", Config.class);
        state.dailyTasks.addAll(State.<List<DailyTask>>read("daily_tasks.json", new TypeToken<List<DailyTask>>() { }.getType()));
        Map<String, Object> goods = read("goods.json", new TypeToken<Map<String, Object>>() { }.getType());
        state.categories.addAll(GSON.<List<Category>>fromJson(GSON.toJsonTree(goods.get("categories")), new TypeToken<List<Category>>() { }.getType()));
        state.goods.addAll(GSON.<List<Good>>fromJson(GSON.toJsonTree(goods.get("goods")), new TypeToken<List<Good>>() { }.getType()));
        state.tradeOrders.addAll(GSON.<List<TradeOrder>>fromJson(GSON.toJsonTree(goods.get("trade_orders")), new TypeToken<List<TradeOrder>>() { }.getType()));
        state.adTasks.addAll(State.<List<AdTask>>read("ad_tasks.json", new TypeToken<List<AdTask>>() { }.getType()));
        state.appTasks.addAll(State.<List<AppTask>>read("app_tasks.json", new TypeToken<List<AppTask>>() { }.getType()));
        state.announcements.addAll(State.<List<Announcement>>read("announcements.json", new TypeToken<List<Announcement>>() { }.getType()));
        state.messages.addAll(State.<List<Message>>read("messages.json", new TypeToken<List<Message>>() { }.getType()));
        state.adverts.addAll(State.<List<Advert>>read("adverts.json", new TypeToken<List<Advert>>() { }.getType()));
        state.channels.addAll(State.<List<Channel>>read("channels.json", new TypeToken<List<Channel>>() { }.getType()));
        state.orders.addAll(State.<List<Order>>read("orders.json", new TypeToken<List<Order>>() { }.getType()));
        state.userAds.addAll(State.<List<UserAd>>read("user_ads.json", new TypeToken<List<UserAd>>() { }.getType()));
        for (Map<String, String> row : State.<List<Map<String, String>>>read("money_log.json", new TypeToken<List<Map<String, String>>>() { }.getType())) {
            state.ledger.add(new Entry(row.get("user_id"), BENEFIT, row.get("benefit_type"), row.get("description"), cents(row.get("money")), time(row.get("time"))));
        }
        for (User user : state.users) {
            User master = user.master_id == null ? null : state.userOfId(user.master_id);
            if (master != null) {
                user.master_id = null;
                state.setMaster(user, master);
            }
        }
        return state;
    }

    private static <T> T read(String name, Type type) {
        return GSON.fromJson(new InputStreamReader(State.class.getResourceAsStream(name), StandardCharsets.UTF_8), type);
    }

    // ---------------------------------------------------------------- clock

    /** Now, in ms, as the server sees it (moved by advanceClock). */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** For tests: moves the server's clock forward, e.g. to the next day or past a cooldown. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    String today() {
        return day(now());
    }

    static String day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The time in ms of "yyyy-MM-dd HH:mm:ss". */
    static long time(String text) {
        return LocalDateTime.parse(text, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String format(long time) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(TIME);
    }

    /** The start of the given hour (0-24) of today, in ms. */
    long todayAt(int hour) {
        LocalDate date = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
        return date.atStartOfDay(ZoneId.systemDefault()).plusHours(hour).toInstant().toEpochMilli();
    }

    long weekStart() {
        LocalDate date = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static int random(int from, int to) {
        return to <= from ? from : from + RANDOM.nextInt(to - from + 1);
    }

    static String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------- money

    /** "12.30" for 1230 cents. */
    public static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** 1230 for "12.3"; refuses what is not an amount. */
    public static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (RuntimeException e) {
            throw new StandInServer.ApiError("400", "金额格式不正确");
        }
    }

    public synchronized User userOfId(String userId) {
        for (User user : users) {
            if (user.user_id.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Credits earnings to the user: an earnings record and a "benefit" payment-log row. The
     * user's inviter earns a share of it (prentice_commision) and the inviter's inviter a smaller
     * one (disciple_commision), unless it is itself such a commission.
     */
    public synchronized Entry credit(User user, String benefitType, String description, long cents) {
        Entry entry = new Entry(user.user_id, BENEFIT, benefitType, description, cents, now());
        ledger.add(entry);
        if (!COMMISSION_TYPES.contains(benefitType)) {
            User master = user.master_id == null ? null : userOfId(user.master_id);
            if (master != null) {
                long share = cents * (master.is_vip ? config.vip_master_percent : config.master_percent) / 100;
                if (share > 0) {
                    ledger.add(new Entry(master.user_id, BENEFIT, "prentice_commision", "徒弟" + user.user_name + "贡献", share, now()));
                }
                User grandMaster = master.master_id == null ? null : userOfId(master.master_id);
                long grandShare = cents * config.grand_master_percent / 100;
                if (grandMaster != null && grandShare > 0) {
                    ledger.add(new Entry(grandMaster.user_id, BENEFIT, "disciple_commision", "徒孙" + user.user_name + "贡献", grandShare, now()));
                }
            }
        }
        return entry;
    }

    /** Takes money from the wallet (a "cost" row); refuses more than the balance. */
    public synchronized Entry debit(User user, String description, long cents) {
        if (cents > balance(user)) {
            throw new StandInServer.ApiError("400", "余额不足");
        }
        Entry entry = new Entry(user.user_id, COST, null, description, cents, now());
        ledger.add(entry);
        return entry;
    }

    /** Gives money back (e.g. a returned withdrawal): a "benefit" payment-log row but no earnings. */
    public synchronized Entry refund(User user, String description, long cents) {
        Entry entry = new Entry(user.user_id, REFUND, null, description, cents, now());
        ledger.add(entry);
        return entry;
    }

    /** The user's entries, newest first. */
    public synchronized List<Entry> entriesOf(User user) {
        List<Entry> entries = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (ledger.get(i).user_id.equals(user.user_id)) {
                entries.add(ledger.get(i));
            }
        }
        return entries;
    }

    /** Credits minus debits. */
    public synchronized long balance(User user) {
        long balance = 0;
        for (Entry entry : entriesOf(user)) {
            balance += COST.equals(entry.kind) ? -entry.cents : entry.cents;
        }
        return balance;
    }

    /** All earnings since the given time (0 = ever), optionally of some benefit types only. */
    public synchronized long earnings(User user, long since, String... types) {
        List<String> only = Arrays.asList(types);
        long total = 0;
        for (Entry entry : entriesOf(user)) {
            if (BENEFIT.equals(entry.kind) && entry.time >= since && (only.isEmpty() || only.contains(entry.benefit_type))) {
                total += entry.cents;
            }
        }
        return total;
    }

    public long totalBenefit(User user) {
        return earnings(user, 0);
    }

    public long todayBenefit(User user) {
        return earnings(user, todayAt(0));
    }

    public long weekBenefit(User user) {
        return earnings(user, weekStart());
    }

    // ---------------------------------------------------------------- VIP

    /** For tests (and a paid order): makes the user VIP for good, or takes it away. */
    public synchronized void setVip(User user, boolean vip) {
        user.is_vip = vip;
        user.vip_expire_time = vip ? "永久" : null;
    }

    /** A paid VIP: VIP for good, the inviter rewarded. */
    synchronized void becomeVip(User user) {
        setVip(user, true);
        User master = user.master_id == null ? null : userOfId(user.master_id);
        long reward = cents(config.vip_master_reward);
        if (master != null && reward > 0) {
            credit(master, "vip_disciple", "徒弟" + user.user_name + "开通VIP", reward);
        }
        addMessage(user, 2, "恭喜您已成为VIP会员，专属红包和零门槛提现已开启");
    }

    /** The user's last VIP order, or null. */
    public synchronized VipOrder lastVipOrderOf(User user) {
        for (int i = vipOrders.size() - 1; i >= 0; i--) {
            if (vipOrders.get(i).user_id.equals(user.user_id)) {
                return vipOrders.get(i);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- red packets

    /** The user's red packets, with the counters of an earlier day cleared. */
    public synchronized Packets packetsOf(User user) {
        Packets mine = packets.get(user.user_id);
        if (mine == null) {
            mine = new Packets();
            packets.put(user.user_id, mine);
        }
        if (!today().equals(mine.day)) {
            mine.day = today();
            mine.dailyGrabbed = 0;
            mine.cardDraws = 0;
            mine.sharesToday = 0;
            for (Slot slot : mine.slots.values()) {
                slot.dole = 0;
            }
        }
        for (RedType type : config.red_types) {
            if (!mine.slots.containsKey(type.type_id)) {
                mine.slots.put(type.type_id, new Slot());
            }
        }
        return mine;
    }

    public RedType redType(String typeId) {
        for (RedType type : config.red_types) {
            if (type.type_id.equals(typeId)) {
                return type;
            }
        }
        return null;
    }

    /** For tests: ends every cooldown of the user's red packets (home packets and the daily one). */
    public synchronized void makeDueNow(User user) {
        Packets mine = packetsOf(user);
        mine.dailyNextAt = 0;
        for (Slot slot : mine.slots.values()) {
            slot.nextAt = 0;
        }
    }

    /** For tests (and sharing, inviting): gives the user one more unopened packet of the type. */
    public synchronized void grantPacket(User user, String typeId) {
        packetsOf(user).slots.get(typeId).own++;
    }

    public RedType redTypeOfGroup(String group) {
        for (RedType type : config.red_types) {
            if (type.group.equals(group)) {
                return type;
            }
        }
        return null;
    }

    public RedType redTypeEarnedBy(String benefitType) {
        for (RedType type : config.red_types) {
            if (type.needs_earning && benefitType.equals(type.benefit_type)) {
                return type;
            }
        }
        return null;
    }

    /** The user's unused double cards, oldest first. */
    public synchronized List<Card> cardsOf(User user) {
        List<Card> mine = new ArrayList<>();
        for (Card card : cards) {
            if (card.user_id.equals(user.user_id) && "N".equals(card.flag)) {
                mine.add(card);
            }
        }
        return mine;
    }

    /** For tests: gives the user a double card, as a won draw does. */
    public synchronized Card giveCard(User user) {
        Card card = new Card();
        card.id = nextId("");
        card.card_id = "1";
        card.card_num = "2";
        card.flag = "N";
        card.card_date = today();
        card.remarks = "双倍卡";
        card.user_id = user.user_id;
        cards.add(card);
        return card;
    }

    // ---------------------------------------------------------------- daily tasks

    /** The user's flag of the task today: "0" not accepted, "2" accepted, "3" done. */
    public synchronized String dailyTaskFlag(User user, String taskId) {
        String flag = dailyTaskFlags.get(today() + "/" + user.user_id + "/" + taskId);
        return flag == null ? "0" : flag;
    }

    synchronized void setDailyTaskFlag(User user, String taskId, String flag) {
        dailyTaskFlags.put(today() + "/" + user.user_id + "/" + taskId, flag);
    }

    /** Completes the user's accepted daily tasks done by this kind of action, crediting their commission. */
    public synchronized void dailyTaskTrigger(User user, String trigger) {
        for (DailyTask task : dailyTasks) {
            if (trigger.equals(task.trigger) && "2".equals(dailyTaskFlag(user, task.id))) {
                setDailyTaskFlag(user, task.id, "3");
                credit(user, task.benefit_type, "每日任务：" + task.task_name, cents(task.commission));
            }
        }
    }

    // ---------------------------------------------------------------- apprentices

    /** The user's direct invitees. */
    public synchronized List<User> apprenticesOf(User user) {
        List<User> mine = new ArrayList<>();
        for (User other : users) {
            if (user.user_id.equals(other.master_id)) {
                mine.add(other);
            }
        }
        return mine;
    }

    /**
     * For tests (and an invite link, and the seed): makes master the inviter of apprentice. The master earns
     * the new_prentice reward and an invite red packet, and gets a message.
     */
    public synchronized void setMaster(User apprentice, User master) {
        if (apprentice.master_id != null || apprentice == master) {
            throw new StandInServer.ApiError("400", "已有师父");
        }
        apprentice.master_id = master.user_id;
        long reward = cents(config.new_prentice_reward);
        if (reward > 0) {
            credit(master, "new_prentice", "收徒" + apprentice.user_name, reward);
        }
        RedType invite = redTypeEarnedBy("new_prentice");
        if (invite != null) {
            grantPacket(master, invite.type_id);
        }
        addMessage(master, 3, apprentice.user_name + "成为了你的徒弟");
    }

    // ---------------------------------------------------------------- withdrawals, app tasks

    public synchronized Withdrawal withdrawal(String id) {
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.id.equals(id)) {
                return withdrawal;
            }
        }
        throw new IllegalArgumentException("no withdrawal " + id);
    }

    /** For tests, standing in for the operator: the money reached the user's Alipay account. */
    public synchronized void completeWithdrawal(String id) {
        Withdrawal withdrawal = withdrawal(id);
        withdrawal.status = "complete";
        withdrawal.receiveTime = now();
        addMessage(userOfId(withdrawal.user_id), 8, "您的" + money(withdrawal.cents) + "元提现已到账");
    }

    /** For tests, standing in for the operator: the withdrawal is returned ("back") or refused ("pass_failed"); the money goes back. */
    public synchronized void returnWithdrawal(String id, boolean refused) {
        Withdrawal withdrawal = withdrawal(id);
        withdrawal.status = refused ? "pass_failed" : "back";
        withdrawal.receiveTime = now();
        refund(userOfId(withdrawal.user_id), "提现退回", withdrawal.cents);
        addMessage(userOfId(withdrawal.user_id), 8, "您的" + money(withdrawal.cents) + "元提现未通过，已退回钱包");
    }

    public synchronized AppTask appTask(String id) {
        for (AppTask task : appTasks) {
            if (String.valueOf(task.id).equals(id)) {
                return task;
            }
        }
        return null;
    }

    /** The user's latest submission of the task, or null. */
    public synchronized AppRecord appRecordOf(User user, long taskId) {
        AppRecord found = null;
        for (AppRecord record : appRecords) {
            if (record.task_id == taskId && record.user_id.equals(user.user_id)) {
                found = record;
            }
        }
        return found;
    }

    /** Submissions of the task that are in review or passed. */
    public synchronized int appTaskTaken(long taskId) {
        int taken = 0;
        for (AppRecord record : appRecords) {
            if (record.task_id == taskId && (record.flag == 2 || record.flag == 3)) {
                taken++;
            }
        }
        return taken;
    }

    /** For tests, standing in for the reviewer: passes (credits the commission) or refuses a submission. */
    public synchronized void reviewAppTask(int recordId, boolean pass) {
        for (AppRecord record : appRecords) {
            if (record.record_id == recordId && record.flag == 2) {
                record.flag = pass ? 3 : 4;
                if (pass) {
                    AppTask task = appTask(String.valueOf(record.task_id));
                    credit(userOfId(record.user_id), "ad_evaluate", "应用评论：" + task.advert_name, cents(task.commission));
                }
                return;
            }
        }
        throw new IllegalArgumentException("no submission in review " + recordId);
    }

    // ---------------------------------------------------------------- messages

    /** Adds a message to the user's legacy message list. */
    public synchronized Message addMessage(User user, int type, String content) {
        Message message = new Message();
        message.user_id = user.user_id;
        message.nickname = "系统消息";
        message.headImg = "http://cdn.example/avatar/system.png";
        message.msgContent = content;
        message.date = format(now());
        message.messageType = type;
        messages.add(message);
        return message;
    }

    /** Whether the user has an announcement or message not read yet. */
    public synchronized boolean hasUnread(User user) {
        for (Message message : messages) {
            if (user.user_id.equals(message.user_id) && !message.read) {
                return true;
            }
        }
        Long readAt = announcementsReadAt.get(user.user_id);
        for (Announcement announcement : announcements) {
            if (readAt == null || time(announcement.create_date) > readAt) {
                return true;
            }
        }
        return false;
    }

    public synchronized User userOfPhone(String phone) {
        for (User user : users) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userOfWeChat(String openid) {
        for (User user : users) {
            if (openid.equals(user.wechat_openid)) {
                return user;
            }
        }
        return null;
    }

    /** A new user with this phone, named after its last four digits. */
    public synchronized User createUser(String phone) {
        User user = new User();
        user.user_id = String.valueOf(10001 + users.size());
        user.phone = phone;
        user.user_name = phone == null ? "微信用户" : "用户" + phone.substring(phone.length() - 4);
        user.created = format(now());
        users.add(user);
        return user;
    }

    /** Sends a new four-digit code to the phone, as an SMS would; the phone's owner reads it with codeSentTo. */
    public synchronized String sendCode(String phone) {
        SmsCode last = smsCodes.get(phone);
        if (last != null && System.currentTimeMillis() - last.sentAt < 30_000) {
            throw new StandInServer.ApiError("400", "验证码已发送，请30秒后再试");
        }
        SmsCode code = new SmsCode(String.format("%04d", RANDOM.nextInt(10000)));
        smsCodes.put(phone, code);
        System.out.println("[stand-in SMS to " + phone + "] 验证码 " + code.code);
        return code.code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String codeSentTo(String phone) {
        SmsCode code = smsCodes.get(phone);
        return code == null ? null : code.code;
    }

    /** Refuses a code that was not sent to the phone or is older than five minutes; a used code is gone. */
    public synchronized void checkCode(String phone, String code, boolean use) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() - sent.sentAt > 300_000) {
            throw new StandInServer.ApiError("400", "验证码错误");
        }
        if (use) {
            smsCodes.remove(phone);
        }
    }

    public synchronized User userOfTicket(String ticket) {
        return ticket == null ? null : tickets.get(ticket);
    }

    /** A new ticket for the user; the one it had before stops working. */
    public synchronized String signIn(User user) {
        tickets.remove(user.ticket);
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder ticket = new StringBuilder();
        for (byte b : bytes) {
            ticket.append(String.format("%02x", b));
        }
        user.ticket = ticket.toString();
        tickets.put(user.ticket, user);
        return user.ticket;
    }
}
