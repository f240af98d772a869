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
        public String ticket;
    }

    public final List<User> users = new ArrayList<>();
    private final Map<String, User> tickets = new HashMap<>();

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
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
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
