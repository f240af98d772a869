package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in server remembers: the users, seeded from users.json beside it, and the
 * ticket of each signed-in user.
 */
public class State {
    private static final SecureRandom RANDOM = new SecureRandom();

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
        public String wechat_openid;
        public String ticket;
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

    static State seeded() {
        State state = new State();
        List<User> seed = new Gson().fromJson(
                new InputStreamReader(State.class.getResourceAsStream("users.json"), StandardCharsets.UTF_8),
                new TypeToken<List<User>>() { }.getType());
        state.users.addAll(seed);
        return state;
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
