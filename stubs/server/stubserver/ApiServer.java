// Stand-in for the app's API server: serves every APIInterface path over HTTP on an in-memory ServerState.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.ServerState.Artist;
import stubserver.ServerState.Bonus;
import stubserver.ServerState.Member;
import stubserver.ServerState.Slot;

/**
 * The stand-in API server. Requests are POST form fields (UTF-8); every reply is HTTP 200 with
 * {"code": int, "msg": string, "data": ...}, code 0 meaning success. Unknown paths answer 404.
 */
public class ApiServer {
    /** The seed, relative to the project root (the working directory of mvn test and the start). */
    public static final String SEED = "stubs/server/stubserver/seed.json";
    private static final String[] HIDDEN = {"items", "attend_dates", "clicks", "mission_date", "missions_done",
            "mission_reward_yn", "share_date", "share_cnt", "review_rewarded", "next_ticket_at", "next_pick_at",
            "cheat_used", "fcm_token", "app_version"};
    private static final String[] MISSIONS = {"attendance", "vote", "view_blog"};
    private static final long HOUR = 3600_000L;

    private interface Handler { JsonObject run(Member m, Map<String, String> p); }

    private final Gson _gson = new Gson();
    private final ServerState _state = ServerState.load(SEED);
    private final Map<String, Handler> _handlers = new HashMap<>();
    private final HttpServer _server;
    /** Paths that answer 404, as a server that fails them does. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** A server on the given port (0 = a free port), with a fresh state from the seed. */
    public ApiServer(int port) {
        try {
            _server = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        _server.createContext("/", this::handle);
        _handlers.put("member/login_after", this::loginAfter);
        _handlers.put("memberMission/get", this::missionGet);
        _handlers.put("attendance/attendance", this::attendance);
        _handlers.put("artist/vote_listing", this::voteListing);
        _handlers.put("vote/my_vote_ticket_info", (m, p) -> reply(0, "", ticketInfo(m)));
        _handlers.put("vote/put_ticket_init", this::ticketInit);
        _handlers.put("vote/do_vote", this::doVote);
        _handlers.put("logClick/add_log", this::addLog);
        _handlers.put("logClick/my_action_info", this::myActionInfo);
        _handlers.put("vote/put_ticket_ad", this::putTicketAd);
        _handlers.put("vote/put_ticket_ad_point", this::putTicketAdPoint);
        _handlers.put("memberItem/get_all", this::itemGetAll);
        _handlers.put("member/get_rcmd_code", this::getRcmdCode);
        _handlers.put("member/get_by_no", (m, p) -> reply(0, "", memberJson(m)));
        _handlers.put("ppobkki/get_list", this::ppobkkiList);
        _handlers.put("ppobkki/play", this::ppobkkiPlay);
        _handlers.put("ppobkki/run_time_cheat", this::timeCheat);
        _handlers.put("member/out", this::memberOut);
        _handlers.put("member/update_favorite_artist", this::updateFavorite);
        _handlers.put("memberMission/check_mission_view_blog", (m, p) -> { mission(m, "view_blog"); return reply(0, "", null); });
        _handlers.put("memberAlram/get", this::alarmGet);
        _handlers.put("memberAlram/set_all", this::alarmSetAll);
        _handlers.put("member/update_nick", this::updateNick);
        _handlers.put("member/update_phone", this::updatePhone);
        _handlers.put("member/put_rcmd_code", this::putRcmdCode);
    }

    public void start() { _server.start(); }

    public void stop() { _server.stop(0); }

    public int port() { return _server.getAddress().getPort(); }

    /** The live state; tests may read and change it (synchronize on it while the server runs). */
    public ServerState state() { return _state; }

    public static void main(String[] args) {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("stand-in API server on port " + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        JsonObject body;
        synchronized (_state) {
            body = failing.contains(path) ? null : answer(path, p);
        }
        byte[] out = (body == null ? "{\"code\":404,\"msg\":\"없는 주소입니다.\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        if (path.equals("common/check_app_version")) return checkAppVersion(p);
        Handler h = _handlers.get(path);
        if (h == null) return null;
        Member m = _state.member(p.getOrDefault("user_no", ""));
        if (m == null) return reply(1, "회원 정보를 찾을 수 없습니다. 다시 로그인해 주세요.", null);
        return h.run(m, p);
    }

    // ---- handlers ----

    private JsonObject checkAppVersion(Map<String, String> p) {
        boolean older = compareVersion(p.getOrDefault("app_version", ""), _state.latest_version) < 0;
        JsonObject d = new JsonObject();
        d.addProperty("new_app_version", older ? _state.latest_version : "");
        d.addProperty("new_must_update", older ? _state.must_update : "");
        d.add("config_info", _state.config_info.deepCopy());
        return reply(0, "", d);
    }

    private JsonObject loginAfter(Member m, Map<String, String> p) {
        m.fcm_token = p.getOrDefault("fcm_token", "");
        m.app_version = p.getOrDefault("app_version", "");
        return reply(0, "", null);
    }

    private JsonObject missionGet(Member m, Map<String, String> p) {
        boolean today = m.mission_date.equals(today());
        boolean all = today && m.missions_done.containsAll(List.of(MISSIONS));
        JsonObject d = new JsonObject();
        d.addProperty("reward_yn", today ? m.mission_reward_yn : "N");
        d.addProperty("can_reward_yn", all ? "Y" : "N");
        d.addProperty("push_unread_cnt", m.push_unread_cnt);
        return reply(0, "", d);
    }

    private JsonObject attendance(Member m, Map<String, String> p) {
        if (m.attend_dates.contains(today())) return reply(1, "오늘은 이미 출석하셨습니다.", null);
        m.attend_dates.add(today());
        m.vote_cnt += _state.attend_ticket_cnt;
        mission(m, "attendance");
        return reply(0, "출석 완료! 투표권 " + _state.attend_ticket_cnt + "장이 지급되었습니다.", null);
    }

    private JsonObject voteListing(Member m, Map<String, String> p) {
        String sort = p.getOrDefault("sort", "");
        String gender = p.getOrDefault("gender", "");
        if (!List.of("vote_cnt", "vote_cnt_week", "vote_cnt_month").contains(sort)) return reply(1, "정렬 기준이 올바르지 않습니다.", null);
        if (!List.of("", "M", "F").contains(gender)) return reply(1, "성별 구분이 올바르지 않습니다.", null);
        List<Artist> all = new ArrayList<>();
        for (Artist a : _state.artists) if (gender.isEmpty() || gender.equals(a.gender)) all.add(a);
        all.sort(Comparator.comparingInt((Artist a) -> -count(a, sort)).thenComparingInt(a -> a.no));
        int from = Math.min(Math.max(0, num(p, "last_no")), all.size());
        int size = num(p, "page_size");
        int to = size < 1 ? all.size() : (int) Math.min((long) from + size, all.size());
        JsonArray list = new JsonArray();
        for (Artist a : all.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("no", a.no);
            o.addProperty("name", a.name);
            o.addProperty("pic", a.pic);
            o.addProperty("vote_cnt", a.vote_cnt);
            o.addProperty("vote_cnt_week", a.vote_cnt_week);
            o.addProperty("vote_cnt_month", a.vote_cnt_month);
            o.addProperty("my_vote_cnt", a.my_votes.getOrDefault(m.no, 0));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list_data", list);
        d.addProperty("last_no", to);
        d.addProperty("amount_ticket_ad", adTickets(m, true));
        d.addProperty("point_amount", _state.ad_point_amount);
        return reply(0, "", d);
    }

    private JsonObject ticketInit(Member m, Map<String, String> p) {
        // Nothing to issue while tickets are left; no message, so the app only re-reads the tickets.
        if (m.vote_cnt >= 1) return reply(1, "", null);
        if (m.next_ticket_at > now()) return reply(1, "무료 투표권은 " + remain(m.next_ticket_at) + " 후에 받을 수 있습니다.", null);
        m.vote_cnt += _state.free_ticket_cnt;
        m.next_ticket_at = now() + _state.free_ticket_hours * HOUR;
        return reply(0, "무료 투표권 " + _state.free_ticket_cnt + "장이 지급되었습니다.", null);
    }

    private JsonObject doVote(Member m, Map<String, String> p) {
        int cnt = num(p, "vote_cnt");
        Artist a = _state.artist(num(p, "artist_no"));
        if (cnt < 1) return reply(1, "투표할 투표권 수를 1장 이상 입력해 주세요.", null);
        if (a == null) return reply(1, "가수 정보를 찾을 수 없습니다.", null);
        if (cnt > m.vote_cnt) return reply(1, "투표권이 부족합니다. (보유 투표권 " + m.vote_cnt + "장)", null);
        m.vote_cnt -= cnt;
        m.voted_cnt += cnt;
        a.vote_cnt += cnt;
        a.vote_cnt_week += cnt;
        a.vote_cnt_month += cnt;
        a.my_votes.merge(m.no, cnt, Integer::sum);
        mission(m, "vote");
        return reply(0, a.name + " 님에게 투표권 " + cnt + "장이 투표 되었습니다.", null);
    }

    private JsonObject addLog(Member m, Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        if (code.isEmpty()) return reply(1, "기록할 항목이 없습니다.", null);
        m.clicks.merge(code, 1, Integer::sum);
        return reply(0, "", null);
    }

    /** How often codes equal to goods_code or starting with goods_code + "_" were logged. */
    private JsonObject myActionInfo(Member m, Map<String, String> p) {
        String goods = p.getOrDefault("goods_code", "");
        int cnt = 0;
        for (Map.Entry<String, Integer> e : m.clicks.entrySet())
            if (!goods.isEmpty() && (e.getKey().equals(goods) || e.getKey().startsWith(goods + "_"))) cnt += e.getValue();
        JsonObject d = new JsonObject();
        d.addProperty("cnt", cnt);
        return reply(0, "", d);
    }

    /** kind 2: share reward (share_day_limit a day); kind 3: review reward (once). */
    private JsonObject putTicketAd(Member m, Map<String, String> p) {
        int kind = num(p, "kind");
        int tickets;
        if (kind == 2) {
            if (!m.share_date.equals(today())) {
                m.share_date = today();
                m.share_cnt = 0;
            }
            if (m.share_cnt >= _state.share_day_limit) return reply(1, "오늘 공유 보상은 모두 받으셨습니다.", null);
            m.share_cnt++;
            tickets = _state.share_ticket_cnt;
        } else if (kind == 3) {
            if (m.review_rewarded) return reply(1, "리뷰 보상은 한 번만 받을 수 있습니다.", null);
            m.review_rewarded = true;
            tickets = _state.review_ticket_cnt;
        } else {
            return reply(1, "지원하지 않는 보상입니다.", null);
        }
        m.vote_cnt += tickets;
        return reply(0, "투표권 " + tickets + "장이 지급되었습니다.", null);
    }

    private JsonObject putTicketAdPoint(Member m, Map<String, String> p) {
        if (p.getOrDefault("ad_name", "").isEmpty()) return reply(1, "광고 정보가 없습니다.", null);
        int tickets = adTickets(m, "Y".equals(p.get("booster_yn")));
        m.ads_viewed.add(p.get("ad_name"));
        m.vote_cnt += tickets;
        m.point += _state.ad_point_amount;
        m.point_get += _state.ad_point_amount;
        JsonObject d = new JsonObject();
        d.add("member", memberJson(m));
        d.addProperty("amount_ticket_ad", tickets);
        d.addProperty("point_amount", _state.ad_point_amount);
        return reply(0, "투표권 " + tickets + "장, " + fmt(_state.ad_point_amount) + "포인트 적립!", d);
    }

    private JsonObject itemGetAll(Member m, Map<String, String> p) {
        JsonArray arr = new JsonArray();
        for (String sku : m.items) {
            JsonObject o = new JsonObject();
            o.addProperty("sku", sku);
            arr.add(o);
        }
        return reply(0, "", arr);
    }

    private JsonObject getRcmdCode(Member m, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.addProperty("rcmd_code", m.rcmd_code);
        d.addProperty("rcmd_cnt", m.rcmd_cnt);
        d.addProperty("point", _state.rcmd_point);
        d.addProperty("point_target", _state.rcmd_point_target);
        return reply(0, "", d);
    }

    private JsonObject ppobkkiList(Member m, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("list", slotList());
        d.add("bonus", _gson.toJsonTree(_state.board.bonus));
        boolean can = "Y".equals(_state.board.can_time_cheat) && m.next_pick_at > now() && !m.cheat_used;
        d.addProperty("can_time_cheat", can ? "Y" : "N");
        d.addProperty("diff", Math.max(0, seconds(m.next_pick_at)));
        return reply(0, "", d);
    }

    private JsonObject ppobkkiPlay(Member m, Map<String, String> p) {
        Slot s = _state.slot(num(p, "no"));
        boolean open = false;
        for (Slot x : _state.board.list) open |= "N".equals(x.use_yn);
        if (!open) return playRefused(1, "진행중인 뽑기가 없습니다.\n\n잠시 후에 다시 이용해주세요.");
        if (s == null) return playRefused(2, "없는 칸입니다. 다른 칸을 선택해 주세요.");
        if ("Y".equals(s.use_yn)) return playRefused(2, "이미 뽑은 칸입니다. 다른 칸을 선택해 주세요.");
        if (m.next_pick_at > now()) return playRefused(2, "다음 뽑기까지 " + remain(m.next_pick_at) + " 남았습니다.");
        s.use_yn = "Y";
        s.member_no = m.no;
        m.next_pick_at = now() + _state.board.wait_hours * HOUR;
        m.cheat_used = false;
        Bonus b = _state.board.bonus.get(String.valueOf(s.prize));
        JsonObject d = new JsonObject();
        if (b == null || b.remain < 1) {
            d.addProperty("bonus_num", 0);
            return reply(0, "아쉽지만 꽝입니다.\n다음 기회에 도전하세요!", d);
        }
        b.remain--;
        m.vote_cnt += b.vote_cnt;
        m.point += b.point;
        m.point_get += b.point;
        d.addProperty("bonus_num", b.rank);
        return reply(0, "축하합니다! " + b.name + " 당첨!\n투표권 " + b.vote_cnt + "장, " + b.point + "포인트가 지급되었습니다.", d);
    }

    private JsonObject playRefused(int code, String msg) {
        JsonObject d = new JsonObject();
        d.add("bonus", _gson.toJsonTree(_state.board.bonus));
        JsonObject r = reply(code, msg, d);
        r.add("list", slotList());
        return r;
    }

    private JsonObject timeCheat(Member m, Map<String, String> p) {
        if (!"Y".equals(_state.board.can_time_cheat)) return reply(1, "지금은 대기 시간을 줄일 수 없습니다.", null);
        if (m.next_pick_at <= now()) return reply(1, "줄일 대기 시간이 없습니다. 지금 바로 뽑을 수 있습니다.", null);
        if (m.cheat_used) return reply(1, "이번 대기 시간은 이미 줄이셨습니다.", null);
        m.next_pick_at -= _state.board.cheat_hours * HOUR;
        m.cheat_used = true;
        return reply(0, "대기 시간이 " + _state.board.cheat_hours + "시간 줄었습니다.", null);
    }

    private JsonObject memberOut(Member m, Map<String, String> p) {
        _state.members.remove(m);
        return reply(0, "회원 탈퇴가 완료되었습니다.\n그동안 이용해 주셔서 감사합니다.", null);
    }

    private JsonObject updateFavorite(Member m, Map<String, String> p) {
        int no = num(p, "artist_no");
        if (no == -1) {
            m.artist_no = 0;
            return reply(0, "최애 가수 설정이 해제되었습니다.", memberJson(m));
        }
        Artist a = _state.artist(no);
        if (a == null) return reply(1, "가수 정보를 찾을 수 없습니다.", null);
        m.artist_no = a.no;
        return reply(0, "최애 가수가 " + a.name + "(으)로 변경되었습니다.", memberJson(m));
    }

    private JsonObject alarmGet(Member m, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.addProperty("favorite_yn", m.favorite_yn);
        d.addProperty("community_yn", m.community_yn);
        d.addProperty("event_yn", m.event_yn);
        d.addProperty("etc_yn", m.etc_yn);
        d.addProperty("admin_yn", m.admin_yn);
        return reply(0, "", d);
    }

    private JsonObject alarmSetAll(Member m, Map<String, String> p) {
        String[] keys = {"favorite_yn", "community_yn", "event_yn", "admin_yn", "etc_yn"};
        for (String k : keys)
            if (!List.of("Y", "N").contains(p.getOrDefault(k, ""))) return reply(1, "알림 설정 값이 올바르지 않습니다.", null);
        m.favorite_yn = p.get("favorite_yn");
        m.community_yn = p.get("community_yn");
        m.event_yn = p.get("event_yn");
        m.admin_yn = p.get("admin_yn");
        m.etc_yn = p.get("etc_yn");
        return reply(0, "저장 되었습니다.", null);
    }

    private JsonObject updateNick(Member m, Map<String, String> p) {
        String nick = p.getOrDefault("nick", "").trim();
        if (nick.length() < 2 || nick.length() > 10) return reply(1, "닉네임은 2~10자로 입력해 주세요.", null);
        for (Member o : _state.members)
            if (o != m && o.nick.equals(nick)) return reply(1, "이미 사용 중인 닉네임입니다.", null);
        m.nick = nick;
        return reply(0, "닉네임이 변경되었습니다.", memberJson(m));
    }

    private JsonObject updatePhone(Member m, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("010[0-9]{8}")) return reply(1, "휴대폰 번호를 정확히 입력해 주세요.\n(010으로 시작하는 숫자 11자리)", null);
        for (Member o : _state.members)
            if (o != m && o.phone.equals(phone)) return reply(1, "이미 다른 회원이 인증한 번호입니다.", null);
        m.phone = phone;
        return reply(0, "휴대폰 번호가 인증되었습니다.", memberJson(m));
    }

    private JsonObject putRcmdCode(Member m, Map<String, String> p) {
        String code = p.getOrDefault("rcmd_code", "").trim();
        if (code.isEmpty()) return reply(1, "추천인 코드를 입력해 주세요.", null);
        if (!m.put_rcmd_code.isEmpty()) return reply(1, "이미 추천인 코드를 입력하셨습니다.", null);
        if (code.equalsIgnoreCase(m.rcmd_code)) return reply(1, "본인의 추천인 코드는 입력할 수 없습니다.", null);
        Member owner = null;
        for (Member o : _state.members) if (o.rcmd_code.equalsIgnoreCase(code)) owner = o;
        if (owner == null) return reply(1, "존재하지 않는 추천인 코드입니다.", null);
        m.put_rcmd_code = owner.rcmd_code;
        m.point += _state.rcmd_point;
        m.point_get += _state.rcmd_point;
        owner.point += _state.rcmd_point_target;
        owner.point_get += _state.rcmd_point_target;
        owner.rcmd_cnt++;
        return reply(0, "추천인 코드가 등록되어 " + _state.rcmd_point + "포인트가 지급되었습니다.", memberJson(m));
    }

    // ---- helpers ----

    /** The member as the API sends it: its public fields plus the favorite artist and the ticket wait. */
    public JsonObject memberJson(Member m) {
        JsonObject o = _gson.toJsonTree(m).getAsJsonObject();
        for (String k : HIDDEN) o.remove(k);
        Artist a = _state.artist(m.artist_no);
        int fans = 0;
        for (Member x : _state.members) if (a != null && x.artist_no == a.no) fans++;
        o.addProperty("artist_name", a == null ? "" : a.name);
        o.addProperty("artist_board_id", a == null ? "" : a.board_id);
        o.addProperty("artist_pan_count", fans);
        o.addProperty("vote_dttm_remain", remain(m.next_ticket_at));
        return o;
    }

    private JsonObject ticketInfo(Member m) {
        JsonObject d = new JsonObject();
        d.addProperty("vote_cnt", m.vote_cnt);
        d.addProperty("point", m.point);
        d.addProperty("vote_dttm_remain", remain(m.next_ticket_at));
        return d;
    }

    private JsonArray slotList() {
        JsonArray arr = new JsonArray();
        for (Slot s : _state.board.list) {
            JsonObject o = new JsonObject();
            o.addProperty("no", s.no);
            o.addProperty("use_yn", s.use_yn);
            arr.add(o);
        }
        return arr;
    }

    /** Tickets one ad gives this member: doubled when asked with the booster and the member owns it. */
    private int adTickets(Member m, boolean booster) {
        return _state.ad_ticket_amount * (booster && m.items.contains("booster") ? 2 : 1);
    }

    private void mission(Member m, String name) {
        if (!m.mission_date.equals(today())) {
            m.mission_date = today();
            m.missions_done.clear();
            m.mission_reward_yn = "N";
        }
        if (!m.missions_done.contains(name)) m.missions_done.add(name);
    }

    private static int count(Artist a, String sort) {
        return sort.equals("vote_cnt_week") ? a.vote_cnt_week : sort.equals("vote_cnt_month") ? a.vote_cnt_month : a.vote_cnt;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? new JsonObject() : data);
        return r;
    }

    private static long now() { return System.currentTimeMillis(); }

    private static String today() { return LocalDate.now().toString(); }

    private static long seconds(long until) { return (until - now() + 999) / 1000; }

    /** "HH:MM:SS" left until the given time, "00:00:00" when it has passed. */
    private static String remain(long until) {
        long s = Math.max(0, seconds(until));
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long part(String[] v, int i) {
        return i < v.length && !v[i].isEmpty() ? Long.parseLong(v[i]) : 0;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
