// Stand-in for the app's API server: its data (members, artists, the draw board, config), held in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's whole state, read from seed.json. Fields are named as the API names them, so
 * tests can read and change them directly (e.g. {@code state.member("enc_1001").vote_cnt = 0}).
 */
public class ServerState {

    /** A member. The fields after push_unread_cnt are server-side only and are not sent. */
    public static class Member {
        public int no;
        public String user_no_enc = "", nick = "", email = "", phone = "", login_type = "E";
        public int lv = 1, lv_pnt, exp_end, reg_days, vote_cnt, voted_cnt;
        public double point, point_get, point_use;
        public int artist_no;
        public int vod_cnt, vod_time, board_write_cnt, get_like_cnt, put_like_cnt;
        public String put_rcmd_code = "", rcmd_code = "";
        public int rcmd_cnt;
        public String favorite_yn = "Y", community_yn = "Y", event_yn = "Y", etc_yn = "Y", admin_yn = "Y";
        public int push_unread_cnt;

        public List<String> items = new ArrayList<>();              // owned item skus
        public List<String> attend_dates = new ArrayList<>();       // yyyy-MM-dd
        public Map<String, Integer> clicks = new HashMap<>();       // click log: code -> count
        public List<String> ads_viewed = new ArrayList<>();         // ad log: ad_name of each credited ad
        public String mission_date = "";                            // day of missions_done
        public List<String> missions_done = new ArrayList<>();      // attendance, vote, view_blog
        public String mission_reward_yn = "N";                      // reward taken on mission_date
        public String share_date = "";
        public int share_cnt;                                       // share rewards on share_date
        public boolean review_rewarded;
        public long next_ticket_at;                                 // ms; free tickets due from then
        public long next_pick_at;                                   // ms; next draw pick from then
        public boolean cheat_used;                                  // time cheat used in this wait
        public String fcm_token = "", app_version = "";
    }

    /** An artist with its vote counts; my_votes holds the votes per member number. */
    public static class Artist {
        public int no;
        public String name = "", pic = "", gender = "M", board_id = "";
        public int vote_cnt, vote_cnt_week, vote_cnt_month;
        public Map<Integer, Integer> my_votes = new HashMap<>();
    }

    /** A draw slot; prize (a bonus rank, 0 = none) and member_no stay on the server. */
    public static class Slot {
        public int no;
        public String use_yn = "N";
        public int prize, member_no;
    }

    /** A bonus rank of the draw: what it gives and how many are left. */
    public static class Bonus {
        public int rank;
        public String name = "";
        public int vote_cnt, point, count, remain;
    }

    /** The draw board. */
    public static class Board {
        public String can_time_cheat = "Y";
        public int wait_hours = 4, cheat_hours = 2;
        public List<Slot> list = new ArrayList<>();
        public LinkedHashMap<String, Bonus> bonus = new LinkedHashMap<>();
    }

    public String latest_version = "1.0.0";
    public String must_update = "N";
    public int free_ticket_cnt, free_ticket_hours, attend_ticket_cnt, ad_ticket_amount;
    public double ad_point_amount;
    public int share_ticket_cnt, share_day_limit, review_ticket_cnt, rcmd_point, rcmd_point_target;
    public JsonObject config_info = new JsonObject();
    public List<Member> members = new ArrayList<>();
    public List<Artist> artists = new ArrayList<>();
    public Board board = new Board();

    /** Reads the state from a seed file. */
    public static ServerState load(String path) {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, ServerState.class);
        } catch (IOException e) {
            throw new RuntimeException("seed not readable: " + path, e);
        }
    }

    /** Sets the latest app version and whether updating to it is forced ("Y"/"N"). */
    public void setLatestVersion(String version, String mustUpdate) {
        latest_version = version;
        must_update = mustUpdate;
    }

    /** The member with this encrypted member number, or null. */
    public Member member(String userNoEnc) {
        for (Member m : members) if (m.user_no_enc.equals(userNoEnc)) return m;
        return null;
    }

    /** The artist with this number, or null. */
    public Artist artist(int no) {
        for (Artist a : artists) if (a.no == no) return a;
        return null;
    }

    /** The draw slot with this number, or null. */
    public Slot slot(int no) {
        for (Slot s : board.list) if (s.no == no) return s;
        return null;
    }
}
