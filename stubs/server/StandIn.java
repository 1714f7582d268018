// StandIn: a local stand-in for the servers this app talks to, none of which can be reached here:
//   portal.tvservice.example  Stalker portal API (stalker_portal/auth/token, stalker_portal/api/v2/...)
//   media.example             "media" API (toptv, top, topMonth, watchToday, video/{id}, quality/{id},
//                             claim/{id}), plus channel logos, video covers, screenshots and streams
//   service.example (https)   the support form (POST /request)
//   iptv-portal.example, aportal.example   channel logos and video covers
//   time.google.com           NTP (UDP 123), answered with this machine's clock
// It holds a small data set in code (users, channels, EPG computed on the fly, videos) and keeps
// per-user state (tokens, favourites, not-ended, pings, statistics, claims) in memory.
//
// Start:  stubs/start-stand-in.sh          (or: java stubs/server/StandIn.java, as root: ports 80/443/123)
// Stop:   stubs/start-stand-in.sh stop
// Tests:  -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=/tmp/luganet-stand-in/truststore.p12
//         -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
// Introspection: GET http://media.example/_state (also /__stand-in/state on any host) returns the
// recorded state as JSON; POST /__stand-in/reset restores the initial state and drops all tokens;
// POST /__stand-in/reset?user=ID clears only that user's marks, pings and statistics (media-info).

import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.*;

public class StandIn {

    // ---------------------------------------------------------------- data set

    record User(String id, String login, String password) {}
    record Genre(String id, String title) {}
    record Channel(int id, String name, String genreId, int popularity, int slotSeconds) {}
    record Video(String id, String category, String name, String originalName, String director,
                 String actors, String year, List<String> genreIds, boolean censored, boolean hd,
                 String kinopoisk, String imdb, int episodes, int addedDaysAgo, int views) {
        boolean serial() { return episodes > 0; }
    }

    static final List<User> USERS = List.of(
            new User("101", "demo", "demo123"),
            new User("102", "ivanov", "qwerty12"),
            new User("103", "test", "test"),
            // One account for each group of app tests, so that they never share marks.
            new User("104", "tv", "tv"),
            new User("105", "video", "video"),
            new User("106", "channel", "channel"),
            new User("107", "player", "player"));

    static final List<Genre> TV_GENRES = List.of(
            new Genre("1", "Новости"), new Genre("2", "Спорт"), new Genre("3", "Детские"));

    static final List<Channel> CHANNELS = List.of(
            new Channel(1, "Новости 24", "1", 90, 1800),
            new Channel(2, "Мир сегодня", "1", 60, 3600),
            new Channel(3, "Спорт Арена", "2", 80, 5400),
            new Channel(4, "Футбол ТВ", "2", 70, 5400),
            new Channel(5, "Теннис HD", "2", 20, 3600),
            new Channel(6, "Мультимания", "3", 50, 1800),
            new Channel(7, "Детский мир", "3", 40, 3600));

    static final Map<String, List<String>> EPG_TITLES = Map.of(
            "1", List.of("Новости", "Утро", "Итоги дня", "Репортаж", "Интервью", "Погода"),
            "2", List.of("Футбол. Обзор тура", "Хоккей. Прямая трансляция", "Спортивные новости",
                    "Теннис. Финал", "Бокс", "Биатлон. Эстафета"),
            "3", List.of("Мультфильмы", "Сказки на ночь", "Умники и умницы", "Весёлые старты",
                    "Лесные приключения", "Азбука"));

    static final Map<String, List<Genre>> VIDEO_CATEGORIES = new LinkedHashMap<>();
    static final Map<String, String> CATEGORY_TITLES = new LinkedHashMap<>();
    static {
        CATEGORY_TITLES.put("movies", "Фильмы и сериалы");
        CATEGORY_TITLES.put("Cam", "Камеры");
        VIDEO_CATEGORIES.put("movies", List.of(new Genre("Drama", "Драма"), new Genre("Comedy", "Комедия"),
                new Genre("Detective", "Детектив"), new Genre("CartoonAnimation", "Мультфильмы")));
        VIDEO_CATEGORIES.put("Cam", List.of(new Genre("City", "Город"), new Genre("Nature", "Природа")));
    }

    static final List<Video> VIDEOS = List.of(
            new Video("1", "movies", "Тихий берег", "Quiet Shore", "Андрей Смирнов", "Иван Петров, Мария Ковалёва",
                    "2015", List.of("Drama"), false, true, "7.4", "7.1", 0, 30, 120),
            new Video("2", "movies", "Весёлые каникулы", "Funny Holidays", "Олег Белов", "Пётр Сидоров, Анна Лебедева",
                    "2019", List.of("Comedy"), false, true, "6.8", "6.5", 0, 20, 300),
            new Video("3", "movies", "Ночной поезд", "Night Train", "Виктор Громов", "Сергей Орлов, Елена Зайцева",
                    "2008", List.of("Detective", "Drama"), true, false, "7.9", "7.6", 0, 60, 80),
            new Video("4", "movies", "Участок", "The Precinct", "Игорь Волков", "Алексей Морозов, Ольга Новикова",
                    "2012", List.of("Detective"), false, false, "8.1", "7.8", 6, 10, 200),
            new Video("5", "movies", "Соседи", "Neighbours", "Наталья Козлова", "Дмитрий Соколов, Татьяна Попова",
                    "2020", List.of("Comedy"), false, true, "7.0", "6.9", 4, 5, 150),
            new Video("6", "movies", "Лесные приключения", "Forest Adventures", "Мария Лисина", "Юрий Котов",
                    "2017", List.of("CartoonAnimation"), false, true, "7.2", "6.8", 0, 3, 90),
            new Video("7", "movies", "Кот и мышь", "Cat and Mouse", "Павел Ежов", "Анна Белкина",
                    "2011", List.of("CartoonAnimation", "Comedy"), false, false, "8.0", "7.5", 5, 1, 250),
            new Video("8", "movies", "Последний рубеж", "Last Frontier", "Константин Ершов", "Николай Фомин",
                    "1999", List.of("Drama"), false, false, "6.1", "5.9", 0, 90, 10),
            new Video("101", "Cam", "Центральная площадь", "Central Square", "", "", "2021", List.of("City"),
                    false, true, "0", "0", 0, 200, 40),
            new Video("102", "Cam", "Набережная", "Embankment", "", "", "2021", List.of("City"),
                    false, true, "0", "0", 0, 190, 30),
            new Video("103", "Cam", "Озеро Светлое", "Lake", "", "", "2022", List.of("Nature"),
                    false, false, "0", "0", 0, 180, 20),
            new Video("104", "Cam", "Горный перевал", "Mountain Pass", "", "", "2022", List.of("Nature"),
                    false, true, "0", "0", 0, 170, 10));

    // ---------------------------------------------------------------- state (guarded by LOCK)

    static final Object LOCK = new Object();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long STARTED = System.currentTimeMillis() / 1000;
    static final Map<String, String> tokens = new HashMap<>();                  // token -> user id
    static final Map<String, Set<Integer>> tvFavorites = new HashMap<>();
    static final Map<String, Set<String>> videoFavorites = new HashMap<>();
    static final Map<String, Map<String, Long>> notEnded = new HashMap<>();     // user -> video -> end_time
    static final Map<String, Integer> pings = new HashMap<>();
    static final List<Map<String, Object>> mediaInfo = new ArrayList<>();
    static final List<Map<String, Object>> claims = new ArrayList<>();
    static final List<Map<String, Object>> supportRequests = new ArrayList<>();
    static final Map<String, Integer> logins = new TreeMap<>();
    static final Map<String, Integer> streamHits = new TreeMap<>();
    static final Map<Integer, Integer> channelLinks = new HashMap<>();
    static int ntpReplies;
    static int tokenRequests;

    static void reset() {
        tokens.clear(); pings.clear(); mediaInfo.clear(); claims.clear(); supportRequests.clear();
        logins.clear(); streamHits.clear(); channelLinks.clear(); ntpReplies = 0;
        for (User u : USERS) resetUser(u.id());
    }

    /** Clears one user's marks, pings and statistics; the demo user gets its starting marks again. */
    static void resetUser(String id) {
        pings.remove(id);
        mediaInfo.removeIf(e -> id.equals(e.get("user_id")));
        tvFavorites.put(id, new TreeSet<>());
        videoFavorites.put(id, new TreeSet<>());
        notEnded.put(id, new TreeMap<>());
        // The demo user starts with a few marks so the favourite / not-ended screens are not empty.
        if (id.equals("101")) {
            tvFavorites.get(id).addAll(List.of(1, 3));
            videoFavorites.get(id).addAll(List.of("2", "101"));
            notEnded.get(id).put("4", 1250L);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    record Req(String host, String method, String path, Map<String, String> query,
               Map<String, String> form, Headers headers) {}
    record Resp(int code, String type, byte[] body) {}

    static Resp json(int code, Object o) {
        return new Resp(code, "application/json; charset=utf-8", toJson(o).getBytes(StandardCharsets.UTF_8));
    }
    static Resp error(int code, String message) { return json(code, obj("status", "ERROR", "error", message)); }
    static Resp ok(Object results) { return json(200, obj("status", "OK", "results", results)); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String toJson(Object o) { StringBuilder sb = new StringBuilder(); writeJson(sb, o); return sb.toString(); }

    static void writeJson(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep); sep = ",";
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object x : c) { sb.append(sep); sep = ","; writeJson(sb, x); }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : o.toString().toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> { if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch); }
                }
            }
            sb.append('"');
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("")
                .replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req req = new Req(host, method, uri.getPath(), parseForm(uri.getRawQuery()), parseForm(body),
                    ex.getRequestHeaders());
            synchronized (LOCK) { resp = route(req); }
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, "Внутренняя ошибка сервера: " + e);
        }
        System.out.printf("%s %s %s %s -> %d%n", LocalTime.now().withNano(0), method, host, uri, resp.code());
        ex.getResponseHeaders().set("Content-Type", resp.type());
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(resp.code(), -1);
        } else {
            ex.sendResponseHeaders(resp.code(), resp.body().length == 0 ? -1 : resp.body().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(resp.body()); }
        }
        ex.close();
    }

    static Resp route(Req r) {
        String p = r.path();
        if (p.startsWith("/__stand-in/") || (r.host().equals("media.example") && p.equals("/_state"))) {
            if (p.endsWith("/reset") && r.method().equals("POST")) {
                if (r.query().containsKey("user")) resetUser(r.query().get("user")); else reset();
                return json(200, obj("reset", true));
            }
            return json(200, state());
        }
        String lower = p.toLowerCase(Locale.ROOT);
        if (r.method().equals("GET") || r.method().equals("HEAD")) {
            if (lower.matches(".*\\.(png|jpe?g|gif|webp)$")) return image(p);
            if (lower.startsWith("/stream/")) return stream(p);
        }
        return switch (r.host()) {
            case "portal.tvservice.example" -> portal(r);
            case "media.example" -> media(r);
            case "service.example" -> support(r);
            default -> error(404, "Неизвестный хост: " + r.host());
        };
    }

    // ---------------------------------------------------------------- images and streams

    static final Map<Integer, byte[]> PNG_CACHE = new HashMap<>();

    /**
     * Every image path gets a flat 64×64 single-colour PNG sent as image/png, including .jpg
     * covers and screenshots. A real logo or cover server returns the actual picture, in the
     * format the path names.
     */
    static Resp image(String path) {
        int rgb = 0x404040 | (path.hashCode() & 0x7F7F7F);   // a colour per path, not too dark
        byte[] png = PNG_CACHE.computeIfAbsent(rgb, c -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", bos); } catch (IOException e) { throw new UncheckedIOException(e); }
            return bos.toByteArray();
        });
        return new Resp(200, "image/png", png);
    }

    /**
     * Segments in this stub are four MPEG-TS null packets, which carry no audio or video. Every
     * playlist lists the same two ten-second segments, whatever channel, archive slot, episode or
     * quality it is for. A player can load these streams, but they hold no picture or sound,
     * unlike real channel or video streams.
     */
    static Resp stream(String path) {
        streamHits.merge(path, 1, Integer::sum);
        if (path.endsWith(".ts")) return new Resp(200, "video/mp2t", tsPackets());
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:10.0,\nsegment0.ts\n#EXTINF:10.0,\nsegment1.ts\n#EXT-X-ENDLIST\n";
        return new Resp(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] tsPackets() {                      // four null MPEG-TS packets (PID 0x1FFF)
        byte[] b = new byte[188 * 4];
        for (int i = 0; i < b.length; i += 188) { b[i] = 0x47; b[i + 1] = 0x1F; b[i + 2] = (byte) 0xFF; b[i + 3] = 0x10; }
        return b;
    }

    static String streamUrl(String tail) { return "http://media.example/stream/" + tail; }

    // ---------------------------------------------------------------- Stalker portal

    static Resp portal(Req r) {
        String p = r.path().replaceAll("/+", "/").replaceAll("/$", "");
        if (p.equals("/stalker_portal/auth/token")) return token(r);
        if (!p.startsWith("/stalker_portal/api/v2/")) return error(404, "Не найдено: " + p);
        String auth = Optional.ofNullable(r.headers().getFirst("Authorization")).orElse("");
        String user = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(auth.substring(7).trim()) : null;
        if (user == null) return error(401, "Требуется авторизация");
        String[] s = p.substring("/stalker_portal/api/v2/".length()).split("/");
        if (s[0].equals("users")) {
            if (s.length < 3) return error(404, "Не найдено");
            if (!s[1].equals(user)) return error(401, "Токен выдан другому пользователю");
            return userApi(r, user, Arrays.copyOfRange(s, 2, s.length));
        }
        String m = r.method();
        String path = String.join("/", s);
        if (m.equals("GET")) {
            if (path.equals("tv-genres"))
                return ok(TV_GENRES.stream().map(g -> obj("id", g.id(), "title", g.title())).toList());
            if (s[0].equals("tv-genres") && s.length == 3 && s[2].equals("tv-channels")) {
                if (TV_GENRES.stream().noneMatch(g -> g.id().equals(s[1]))) return error(404, "Нет такого жанра");
                return ok(channels(user, c -> c.genreId().equals(s[1])));
            }
            if (s[0].equals("tv-channels") && s.length == 3 && s[2].equals("epg")) return epg(r, s[1]);
            if (s[0].equals("epg") && s.length == 3 && s[2].equals("link")) return epgLink(s[1]);
            if (path.equals("video")) return ok(videoList(user, null, r.query()));
            if (s[0].equals("video") && s.length == 3 && s[2].equals("link")) return videoLink(s[1], null);
            if (s[0].equals("video") && s.length == 5 && s[2].equals("episodes") && s[4].equals("link"))
                return videoLink(s[1], s[3]);
            if (path.equals("video-categories"))
                return ok(CATEGORY_TITLES.entrySet().stream().map(e -> obj("id", e.getKey(), "title", e.getValue())).toList());
            if (s[0].equals("video-categories") && s.length >= 3) {
                List<Genre> genres = VIDEO_CATEGORIES.get(s[1]);
                if (genres == null) return error(404, "Нет такой категории");
                if (s.length == 3 && s[2].equals("video-genres"))
                    return ok(genres.stream().map(g -> obj("id", g.id(), "title", g.title())).toList());
                if (s.length == 3 && s[2].equals("video"))
                    return ok(videoList(user, v -> v.category().equals(s[1]), r.query()));
                if (s.length == 5 && s[2].equals("video-genres") && s[4].equals("video")) {
                    if (genres.stream().noneMatch(g -> g.id().equals(s[3]))) return error(404, "Нет такого жанра");
                    return ok(videoList(user, v -> v.category().equals(s[1]) && v.genreIds().contains(s[3]), r.query()));
                }
            }
        }
        return error(404, "Не найдено: " + m + " " + p);
    }

    static Resp token(Req r) {
        if (!r.method().equals("POST")) return error(405, "Метод не поддерживается");
        tokenRequests++;
        Map<String, String> f = r.form();
        if (!"password".equals(f.get("grant_type")))
            return json(400, obj("error", "Неподдерживаемый тип авторизации"));
        String login = f.getOrDefault("username", "").trim(), password = f.getOrDefault("password", "");
        if (login.isEmpty() || password.isEmpty()) return json(400, obj("error", "Введите логин и пароль"));
        Optional<User> u = USERS.stream().filter(x -> x.login().equals(login) && x.password().equals(password)).findFirst();
        if (u.isEmpty()) return json(401, obj("error", "Неверный логин или пароль"));
        String token = randomHex(16);
        tokens.put(token, u.get().id());
        logins.merge(u.get().id(), 1, Integer::sum);
        // expires_in reports 86400 seconds, but tokens in this stub never expire; they stay valid
        // until a reset clears them. The refresh_token is random and never stored, and only the
        // password grant is accepted, so it cannot be exchanged for a new token.
        return json(200, obj("access_token", token, "token_type", "bearer", "expires_in", 86400,
                "refresh_token", randomHex(16), "user_id", u.get().id()));
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static Resp userApi(Req r, String user, String[] s) {
        String m = r.method(), path = String.join("/", s);
        switch (m + " " + path) {
            case "GET tv-channels":
                return ok(channels(user, c -> !"favorite".equals(r.query().get("mark"))
                        || tvFavorites.get(user).contains(c.id())));
            case "POST tv-favorites": {
                Channel c = channel(r.form().get("ch_id"));
                if (c == null) return error(404, "Нет такого канала");
                tvFavorites.get(user).add(c.id());
                return ok(true);
            }
            case "GET video":
                return ok(videoList(user, null, r.query()));
            case "POST video-favorites": {
                Video v = video(r.form().get("video_id"));
                if (v == null) return error(404, "Нет такого видео");
                videoFavorites.get(user).add(v.id());
                return ok(true);
            }
            case "POST media-info": {
                String type = r.form().getOrDefault("type", ""), id = r.form().getOrDefault("media_id", "");
                if (type.isEmpty() || id.isEmpty()) return error(400, "Не указаны type и media_id");
                mediaInfo.add(obj("user_id", user, "type", type, "media_id", id, "time", now()));
                return ok(true);
            }
            case "GET ping":
                pings.merge(user, 1, Integer::sum);
                return ok(true);
            default:
        }
        if (s.length == 3 && s[0].equals("tv-channels") && s[2].equals("link") && m.equals("GET"))
            return channelLink(s[1]);
        if (s.length == 2 && s[0].equals("tv-favorites") && m.equals("DELETE")) {
            Channel c = channel(s[1]);
            if (c == null) return error(404, "Нет такого канала");
            tvFavorites.get(user).remove(c.id());
            return ok(true);
        }
        if (s.length == 2 && s[0].equals("video-favorites") && m.equals("DELETE")) {
            if (video(s[1]) == null) return error(404, "Нет такого видео");
            videoFavorites.get(user).remove(s[1]);
            return ok(true);
        }
        if (s.length == 3 && s[0].equals("video") && s[2].equals("not-ended")) {
            if (video(s[1]) == null) return error(404, "Нет такого видео");
            if (m.equals("PUT")) {
                long end;
                try { end = Long.parseLong(r.form().getOrDefault("end_time", "").trim()); }
                catch (NumberFormatException e) { return error(400, "Неверное значение end_time"); }
                notEnded.get(user).put(s[1], end);
                return ok(true);
            }
            if (m.equals("DELETE")) { notEnded.get(user).remove(s[1]); return ok(true); }
        }
        return error(404, "Не найдено: " + m + " users/" + user + "/" + path);
    }

    static Channel channel(String id) {
        return CHANNELS.stream().filter(c -> String.valueOf(c.id()).equals(id == null ? "" : id.trim())).findFirst().orElse(null);
    }

    static Video video(String id) {
        return VIDEOS.stream().filter(v -> v.id().equals(id == null ? "" : id.trim())).findFirst().orElse(null);
    }

    static List<Map<String, Object>> channels(String user, Predicate<Channel> filter) {
        return CHANNELS.stream().filter(filter).map(c -> channelJson(c, user)).toList();
    }

    static Map<String, Object> channelJson(Channel c, String user) {
        boolean fav = user != null && tvFavorites.get(user).contains(c.id());
        return obj("id", c.id(), "name", c.name(), "number", c.id(), "logo", "misc/logos/120/" + c.id() + ".png",
                "genre_id", c.genreId(), "favorite", fav ? 1 : 0, "archive", 1);
    }

    static Resp channelLink(String id) {
        Channel c = channel(id);
        if (c == null) return error(404, "Нет такого канала");
        channelLinks.merge(c.id(), 1, Integer::sum);
        // PlayChanelActivity replaces "index" in this link by "timeshift_abs-<seconds>" on resume.
        return ok(streamUrl("ch/" + c.id() + "/index.m3u8"));
    }

    // EPG: fixed-length slots aligned to the epoch, so any window is computed, never empty.
    static Resp epg(Req r, String chId) {
        Channel c = channel(chId);
        if (c == null) return error(404, "Нет такого канала");
        long now = now(), slot = c.slotSeconds();
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.query().containsKey("next")) {
            int n = Math.max(1, Math.min(50, parseInt(r.query().get("next"), 5)));
            for (long st = now - Math.floorMod(now, slot), i = 0; i < n; i++, st += slot) out.add(programme(c, st, now));
            return ok(out);
        }
        long from = parseLong(r.query().get("from"), now - Math.floorMod(now, 86400));
        long to = parseLong(r.query().get("to"), from + 86400);
        to = Math.min(to, from + 14 * 86400);          // keep answers small
        for (long st = from - Math.floorMod(from, slot); st < to; st += slot)
            if (st + slot > from) out.add(programme(c, st, now));
        return ok(out);
    }

    static Map<String, Object> programme(Channel c, long start, long now) {
        List<String> titles = EPG_TITLES.get(c.genreId());
        String name = titles.get((int) Math.floorMod(start / c.slotSeconds() + c.id(), (long) titles.size()));
        long end = start + c.slotSeconds();
        return obj("id", c.id() + "-" + start, "ch_id", c.id(), "name", name, "start", start, "end", end,
                "duration", c.slotSeconds(), "in_archive", end <= now ? 1 : 0);
    }

    static Resp epgLink(String id) {
        String[] parts = id.split("-");
        Channel c = parts.length == 2 ? channel(parts[0]) : null;
        long start = parts.length == 2 ? parseLong(parts[1], -1) : -1;
        if (c == null || start < 0 || start % c.slotSeconds() != 0) return error(404, "Нет такой передачи");
        if (start + c.slotSeconds() > now()) return error(404, "Передача ещё не в архиве");
        return ok(streamUrl("archive/" + c.id() + "/" + start + "/index.m3u8"));
    }

    static Resp videoLink(String id, String episode) {
        Video v = video(id);
        if (v == null) return error(404, "Нет такого видео");
        if (episode == null) return ok(streamUrl("video/" + v.id() + "/index.m3u8"));
        int n = parseInt(episode, -1);
        if (n < 1 || n > v.episodes()) return error(404, "Нет такой серии");
        return ok(streamUrl("video/" + v.id() + "/episode/" + n + "/index.m3u8"));
    }

    /**
     * Video lists. Without a category filter, lists cover the "movies" library (cameras are live
     * streams, not library items) unless q= is given (search covers everything).
     * Query: q, mark=favorite|not_ended, sortby_desc=added, limit.
     */
    static List<Map<String, Object>> videoList(String user, Predicate<Video> base, Map<String, String> q) {
        Stream<Video> st = VIDEOS.stream();
        String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        if (base != null) st = st.filter(base);
        else if (text.isEmpty()) st = st.filter(v -> v.category().equals("movies"));
        if (!text.isEmpty()) st = st.filter(v -> v.name().toLowerCase(Locale.ROOT).contains(text)
                || v.originalName().toLowerCase(Locale.ROOT).contains(text));
        String mark = q.getOrDefault("mark", "");
        if (mark.equals("favorite")) st = st.filter(v -> user != null && videoFavorites.get(user).contains(v.id()));
        if (mark.equals("not_ended")) st = st.filter(v -> user != null && notEnded.get(user).containsKey(v.id()));
        List<Video> list = new ArrayList<>(st.toList());
        list.sort(Comparator.comparingLong(v -> Long.parseLong(v.id())));
        Comparator<Video> desc = fieldOrder(q.getOrDefault("sortby_desc", ""));
        if (desc != null) list.sort(desc.reversed());
        int limit = Math.max(0, parseInt(q.get("limit"), 1000));
        return list.stream().limit(limit).map(v -> videoJson(v, user)).toList();
    }

    static Comparator<Video> fieldOrder(String field) {
        return field.equals("added") ? Comparator.comparingLong(StandIn::added) : null;
    }

    static long added(Video v) { return STARTED - v.addedDaysAgo() * 86400L + Long.parseLong(v.id()); }

    static String genreTitles(Video v) {
        return v.genreIds().stream().map(g -> VIDEO_CATEGORIES.get(v.category()).stream()
                .filter(x -> x.id().equals(g)).findFirst().map(Genre::title).orElse(g)).collect(Collectors.joining(", "));
    }

    static Map<String, Object> videoJson(Video v, String user) {
        boolean fav = user != null && videoFavorites.get(user).contains(v.id());
        Long end = user == null ? null : notEnded.get(user).get(v.id());
        List<String> series = IntStream.rangeClosed(1, v.episodes()).mapToObj(String::valueOf).toList();
        String added = LocalDateTime.ofEpochSecond(added(v), 0, ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> m = obj("id", v.id(), "name", v.name(), "original_name", v.originalName(),
                "description", "«" + v.name() + "» (" + v.year() + "): " + genreTitles(v).toLowerCase(Locale.ROOT)
                        + (v.serial() ? ", " + v.episodes() + " серий." : "."),
                "director", v.director(), "actors", v.actors(), "year", v.year(), "genres", genreTitles(v),
                "genres_ids", v.genreIds(), "category_id", v.category(), "censored", v.censored() ? "1" : "0",
                "cover", "screenshots/covers/" + v.id() + ".jpg", "hd", v.hd() ? "1" : "0",
                "rating_kinopoisk", v.kinopoisk(), "rating_imdb", v.imdb(), "series", series,
                "added", added, "favorite", fav ? 1 : 0, "not_ended", end != null ? 1 : 0);
        if (end != null) m.put("end_time", end);
        return m;
    }

    // ---------------------------------------------------------------- media API (media.example)

    static Resp media(Req r) {
        String key = r.headers().getFirst("X-Request-Api");
        if (key == null || key.isBlank()) return json(401, obj("success", false, "message", "Нет ключа API"));
        String[] s = r.path().replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        String m = r.method();
        if (m.equals("GET") && s.length == 1) {
            Map<String, Integer> views = viewCounts(0);
            Comparator<Video> byViews = Comparator.comparingInt((Video v) -> views.getOrDefault(v.id(), 0) + v.views());
            switch (s[0]) {
                case "toptv":
                    return ok(CHANNELS.stream().sorted(Comparator.comparingInt((Channel c) ->
                                    c.popularity() + channelLinks.getOrDefault(c.id(), 0)).reversed())
                            .limit(5).map(c -> channelJson(c, null)).toList());
                case "top":
                    return ok(movies().sorted(byViews.reversed()).limit(10).map(v -> videoJson(v, null)).toList());
                case "topMonth":
                    return ok(movies().filter(v -> v.addedDaysAgo() <= 31).sorted(byViews.reversed())
                            .limit(10).map(v -> videoJson(v, null)).toList());
                case "watchToday": {
                    long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                    Map<String, Integer> today = viewCounts(midnight);
                    return ok(movies().sorted(Comparator.comparingInt((Video v) -> today.getOrDefault(v.id(), 0))
                                    .thenComparing(byViews).reversed()).limit(6).map(v -> videoJson(v, null)).toList());
                }
                default:
            }
        }
        if (m.equals("GET") && s.length == 2 && s[0].equals("video")) {
            Video v = video(s[1]);
            if (v == null) return json(404, obj("result", List.of()));
            List<String> shots = IntStream.rangeClosed(1, 3)
                    .mapToObj(i -> "http://media.example/screenshots/" + v.id() + "/" + i + ".jpg").toList();
            List<Map<String, Object>> episodes = IntStream.rangeClosed(1, v.episodes()).mapToObj(n -> obj(
                    "url", streamUrl("video/" + v.id() + "/episode/" + n + "/index.m3u8"),
                    "season_name", "Сезон " + ((n - 1) / 3 + 1), "series_name", "Серия " + n)).toList();
            String url = v.serial() ? (String) episodes.get(0).get("url") : streamUrl("video/" + v.id() + "/index.m3u8");
            return json(200, obj("result", List.of(obj("id", v.id(), "name", v.name(), "url", url,
                    "screenshots", shots, "episodes", episodes))));
        }
        if (m.equals("GET") && s.length == 2 && s[0].equals("quality")) {
            Video v = video(s[1]);
            if (v == null) return json(404, obj("result", List.of()));
            List<String> qs = v.hd() ? List.of("3", "5", "6", "7") : List.of("1", "2", "3");
            return json(200, obj("result", qs.stream().map(q -> obj("quality", q,
                    "url", streamUrl("video/" + v.id() + "/q" + q + "/index.m3u8"))).toList()));
        }
        if (m.equals("POST") && s.length == 2 && s[0].equals("claim")) {
            if (video(s[1]) == null && channel(s[1]) == null)
                return json(404, obj("success", false, "message", "Нет такого канала или видео"));
            Map<String, Object> c = obj("id", s[1], "time", now());
            for (String k : List.of("video", "sound", "epg")) if (r.form().containsKey(k)) c.put(k, r.form().get(k));
            claims.add(c);
            return json(200, obj("success", true, "message", "Спасибо, ваша оценка учтена"));
        }
        return json(404, obj("success", false, "message", "Не найдено: " + m + " " + r.path()));
    }

    static Stream<Video> movies() { return VIDEOS.stream().filter(v -> v.category().equals("movies")); }

    static Map<String, Integer> viewCounts(long since) {
        Map<String, Integer> counts = new HashMap<>();
        for (Map<String, Object> e : mediaInfo)
            if ("video".equals(e.get("type")) && (long) e.get("time") >= since)
                counts.merge((String) e.get("media_id"), 1, Integer::sum);
        return counts;
    }

    // ---------------------------------------------------------------- support form (service.example)

    static Resp support(Req r) {
        String p = r.path().replaceAll("/+$", "");
        if (!p.equals("/request")) return json(404, obj("success", false, "message", "Не найдено"));
        if (!r.method().equals("POST")) return json(405, obj("success", false, "message", "Метод не поддерживается"));
        String phone = r.form().getOrDefault("phone", "").trim(), address = r.form().getOrDefault("address", "");
        int i = address.indexOf("Сообщение:");
        String text = i < 0 ? "" : address.substring(i + "Сообщение:".length()).trim();
        boolean phoneOk = phone.chars().anyMatch(Character::isDigit), textOk = !text.isEmpty(), good = phoneOk && textOk;
        supportRequests.add(obj("phone", phone, "address", address, "message", text, "accepted", good, "time", now()));
        String message = good ? "Ваша заявка принята. Мы свяжемся с вами в ближайшее время."
                : !phoneOk && !textOk ? "Укажите номер телефона и текст сообщения"
                : !phoneOk ? "Укажите номер телефона" : "Введите текст сообщения";
        return json(200, obj("success", good, "message", message));
    }

    // ---------------------------------------------------------------- introspection

    static Map<String, Object> state() {
        Map<String, Object> users = new LinkedHashMap<>();
        for (User u : USERS) {
            users.put(u.id(), obj("login", u.login(), "logins", logins.getOrDefault(u.id(), 0),
                    "active_tokens", tokens.values().stream().filter(u.id()::equals).count(),
                    "pings", pings.getOrDefault(u.id(), 0), "tv_favorites", tvFavorites.get(u.id()),
                    "video_favorites", videoFavorites.get(u.id()), "not_ended", notEnded.get(u.id())));
        }
        return obj("started", STARTED, "now", now(), "users", users, "media_info", mediaInfo, "claims", claims,
                "support_requests", supportRequests, "channel_links", channelLinks, "stream_hits", streamHits,
                "ntp_replies", ntpReplies, "token_requests", tokenRequests);
    }

    static long now() { return System.currentTimeMillis() / 1000; }
    static int parseInt(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; } }
    static long parseLong(String s, long def) { try { return Long.parseLong(s.trim()); } catch (Exception e) { return def; } }

    // ---------------------------------------------------------------- NTP (UDP 123)

    static final long NTP_EPOCH_OFFSET = 2_208_988_800L;   // seconds from 1900-01-01 to 1970-01-01

    static void putNtpTime(byte[] b, int at, long millis) {
        long secs = millis / 1000 + NTP_EPOCH_OFFSET;
        long frac = (millis % 1000) * 0x1_0000_0000L / 1000;
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (secs >>> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[at + 4 + i] = (byte) (frac >>> (24 - 8 * i));
    }

    static void ntpLoop(DatagramSocket socket) {
        byte[] buf = new byte[512];
        while (true) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                long received = System.currentTimeMillis();
                if (in.getLength() < 48 || (buf[0] & 7) != 3) continue;        // only client (mode 3) packets
                int version = (buf[0] >> 3) & 7;
                byte[] out = new byte[48];
                out[0] = (byte) ((version == 0 ? 4 : version) << 3 | 4);      // LI 0, client's VN, mode 4
                out[1] = 1;                                                     // stratum 1
                out[2] = buf[2];                                                // poll
                out[3] = (byte) -20;                                            // precision ~1 us
                out[9] = 0; out[10] = 0; out[11] = 0x10;                        // root dispersion ~0.25 ms
                System.arraycopy("LOCL".getBytes(StandardCharsets.US_ASCII), 0, out, 12, 4);
                // The reference time is always one second before the request arrived, and the
                // reply always claims stratum 1 with reference ID LOCL and a fixed precision and
                // root dispersion. A real NTP server reports when its clock was last set and its
                // actual source and error figures; this stub only echoes the local clock.
                putNtpTime(out, 16, received - 1000);                           // reference time
                System.arraycopy(buf, 40, out, 24, 8);                          // originate = client's transmit
                putNtpTime(out, 32, received);                                  // receive
                putNtpTime(out, 40, System.currentTimeMillis());                // transmit
                socket.send(new DatagramPacket(out, 48, in.getSocketAddress()));
                synchronized (LOCK) { ntpReplies++; }
            } catch (IOException e) {
                System.out.println("NTP: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- start-up

    static final Path DIR = Path.of("/tmp/luganet-stand-in");

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    static SSLContext sslContext() throws Exception {
        Path ks = DIR.resolve("keystore.p12"), ts = DIR.resolve("truststore.p12"), cert = DIR.resolve("service.example.pem");
        Files.createDirectories(DIR);
        if (!Files.exists(ks) || !Files.exists(ts)) {
            Files.deleteIfExists(ks); Files.deleteIfExists(ts);
            keytool("-genkeypair", "-alias", "service.example", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=service.example", "-ext", "SAN=dns:service.example",
                    "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
            keytool("-exportcert", "-rfc", "-alias", "service.example", "-keystore", ks.toString(), "-storepass", "changeit",
                    "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "service.example", "-file", cert.toString(),
                    "-keystore", ts.toString(), "-storetype", "PKCS12", "-storepass", "changeit");
            System.out.println("Created " + ks + " and " + ts);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        reset();
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        DatagramSocket ntp = new DatagramSocket(new InetSocketAddress(lo, 123));
        Thread t = new Thread(() -> ntpLoop(ntp), "ntp");
        t.setDaemon(true);
        t.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
        for (HttpServer s : List.of(http, https)) {
            s.createContext("/", StandIn::handle);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        System.out.println("Stand-in ready: http://127.0.0.1:80, https://127.0.0.1:443, ntp udp 127.0.0.1:123");
    }
}
