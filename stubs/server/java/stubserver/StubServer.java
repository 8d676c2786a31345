// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// HTTP on :8090 (operations under /uiface, static files otherwise) and the log server on :9091.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    public static final int API_PORT = 8090, LOG_PORT = 9091;

    /** Operation name (first query value not starting with "A-user-") → handler of the params. */
    public static final Map<String, Function<String[], String>> OPS = new ConcurrentHashMap<>();
    /** The user the request being served comes from: the app sends its id in the "userid" header of every request. */
    static final ThreadLocal<String> CALLER = new ThreadLocal<>();
    static {
        OPS.put("select_name", Store::selectName);
        OPS.put("wx_login", Store::wxLogin);
        OPS.put("qq_login", Store::qqLogin);
        OPS.put("search_info_by_phone", Store::searchInfoByPhone);
        OPS.put("vipstatus", Store::vipStatus);
        OPS.put("myaidou", WalletOps::myAidou);
        OPS.put("dokypay", WalletOps::dokyPay);
        OPS.put("search_love_bean_details", WalletOps::loveBeans);
        OPS.put("search_recharge_record", WalletOps::rechargeRecord);
        OPS.put("cashdraw_dou", WalletOps::cashDraw);
        OPS.put("cash_details_search", WalletOps::cashDetails);
        OPS.put("pay_details_search", p -> WalletOps.records(p, false));
        OPS.put("search_income_list", p -> WalletOps.records(p, true));
        OPS.put("sum_income", WalletOps::sumIncome);
        OPS.put("fcm_submit", Store::fcmSubmit);
        OPS.put("get_message_info", Store::getMessageInfo);
        OPS.put("nickname_is_exit", Store::nicknameIsExit);
        OPS.put("user_register", Store::userRegister);
        OPS.put("reward_gift", GiftOps::rewardGift);
        OPS.put("give_gift", GiftOps::giveGift);
        OPS.put("ask_gift", GiftOps::askGift);
        OPS.put("gift_record", GiftOps::giftRecord);
        OPS.put("gift_count", GiftOps::giftCount);
        OPS.put("check_update", HubOps::checkUpdate);
        OPS.put("seek_chat", HubOps::seekChat);
        OPS.put("search_info", MineOps::searchInfo);
        OPS.put("mod_is_type", MineOps::modIsType);
        OPS.put("update_Vprice", p -> MineOps.updatePrice(p, 'V'));
        OPS.put("update_Iprice", p -> MineOps.updatePrice(p, 'I'));
        OPS.put("update_Mprice", p -> MineOps.updatePrice(p, 'M'));
        OPS.put("search_call_list", MineOps::searchCallList);
        OPS.put("delete_call_record", MineOps::deleteCallRecord);
        OPS.put("miss_call_num", MineOps::missCallNum);
        OPS.put("search_basic_personal_details", ProfileOps::basicDetails);
        OPS.put("search_chat_price_details", ProfileOps::chatPrices);
        OPS.put("search_balance_status", ProfileOps::balanceStatus);
        OPS.put("add_guanzhu", p -> ProfileOps.follow(p, true));
        OPS.put("quxiao_guanzhu", p -> ProfileOps.follow(p, false));
        OPS.put("search_is_attention", ProfileOps::isAttention);
        OPS.put("fangke", ProfileOps::visit);
        OPS.put("findall_guanzhu", ProfileOps::myFollows);
        OPS.put("findall_together_guanzhu", ProfileOps::together);
        OPS.put("findall_targets", ProfileOps::targets);
        for (String which : new String[] {"wholikesme", "whoilike", "wholookme", "likeeachother"}) OPS.put(which, p -> ProfileOps.photos(p, which));
        OPS.put("sayhi", ProfileOps::sayHi);
        OPS.put("blacklist_search", ProfileOps::blacklistSearch);
        OPS.put("blacklist_add", ProfileOps::blacklistAdd);
        OPS.put("report_record_add", ProfileOps::report);
        OPS.put("look_cost_search", ProfileOps::lookCost);
        OPS.put("message_one_pay", ChatOps::payMessage);
        OPS.put("message_one_pay_rb", ChatOps::payMessage);
        OPS.put("sximgvideopay", ChatOps::payView);
        OPS.put("search_balance_info", ProfileOps::balanceStatus);
        OPS.put("seCarousel", ChatTabOps::carousel);
        OPS.put("seactive", ChatTabOps::active);
        OPS.put("sefujin", ChatTabOps::nearby);
        OPS.put("searchmyinfo", ChatTabOps::searchMyInfo);
        OPS.put("search_user", ChatTabOps::searchUser);
        OPS.put("refresh_time", ChatTabOps::refreshTime);
        OPS.put("kuailiao", ChatTabOps::quickChat);
        OPS.put("week_list1_search", p -> ChatTabOps.weekList(p, true));
        OPS.put("week_list2_search", p -> ChatTabOps.weekList(p, false));
        OPS.put("pushp2pvideo", CallOps::pushP2pVideo);
        OPS.put("pushcmdmsg", CallOps::pushCmdMsg);
        OPS.put("removep2pvideo", CallOps::removeP2pVideo);
        OPS.put("checkroominfo", CallOps::checkRoomInfo);
        OPS.put("updateConversationStatus", CallOps::updateConversationStatus);
        OPS.put("video_to_one_pay", CallOps::deductions);
        OPS.put("call_record_per_minute", CallOps::recordMinute);
        OPS.put("video_to_one_pay_add", CallOps::addIncomePay);
        OPS.put("call_detail_record_add", CallOps::recordUnanswered);
        OPS.put("se_renzheng", AccountOps::profile);
        OPS.put("update_personal_data", AccountOps::updateProfile);
        OPS.put("se_edit_location", AccountOps::editLocation);
        OPS.put("se_kefuweixin", AccountOps::customerService);
        OPS.put("se_namestate", AccountOps::nameState);
        OPS.put("add_yijianfankui", AccountOps::feedback);
        OPS.put("identity_approve", AccountOps::identityApprove);
        OPS.put("add_qiuliao", AccountOps::addSeek);
        OPS.put("delete_qiuliao", AccountOps::deleteSeek);
        OPS.put("find_qiangliao", AccountOps::findSeeks);
        OPS.put("isone_on_one", AccountOps::grab);
        OPS.put("miss_call", AccountOps::missedCalls);
        OPS.put("mod_miss_call", AccountOps::seeMissedCalls);
        OPS.put("search_my_appointinfo", AccountOps::appointDays);
        OPS.put("appointadd", AccountOps::appointSet);
        OPS.put("search_user_appointinfo", AccountOps::bookedSlots);
        OPS.put("appointupbf", AccountOps::appointQuote);
        OPS.put("appointup", AccountOps::appointBook);
        OPS.put("se_systemset", MiscOps::systemSet);
        OPS.put("change_status", MiscOps::changeStatus);
        OPS.put("check_phone", MiscOps::checkPhone);
        OPS.put("binding_phone", MiscOps::bindPhone);
        OPS.put("chang_wechatOrqq", MiscOps::changeWechatOrQq);
        OPS.put("se_black_list", MiscOps::blackList);
        OPS.put("is_renzheng", MiscOps::isRenzheng);
        OPS.put("renzheng_submit", MiscOps::renzhengSubmit);
        OPS.put("search_popularize", MiscOps::popularize);
        OPS.put("search_invited", MiscOps::invited);
        OPS.put("search_reward_details", MiscOps::rewardDetails);
        OPS.put("search_withdrawal_record", MiscOps::withdrawalRecords);
        OPS.put("cash_withdrawal", MiscOps::cashWithdrawal);
        ChatTabOps.loadSeed();
    }

    private static final List<String> LOGS = Collections.synchronizedList(new ArrayList<>());
    private static boolean started;
    private static boolean printLogs;

    private StubServer() {}

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("server.host", "127.0.0.1");
        printLogs = true;
        start(host);
        System.out.println("stub server listening on " + host + ":" + API_PORT + " (api, files) and :" + LOG_PORT + " (log)");
    }

    /** Starts both listeners in this process on loopback, once; returns quietly if the ports are taken. */
    public static synchronized void ensureStarted() {
        if (started) return;
        started = true;
        Thread t = new Thread(() -> {
            try {
                start("127.0.0.1");
            } catch (BindException e) {
                // another copy already serves these ports
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        t.setDaemon(true);   // the servers' dispatcher threads inherit this, so they never hold the test JVM
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every request that reached the log port: "METHOD path?query body", in order. */
    public static List<String> receivedLogs() {
        synchronized (LOGS) {
            return new ArrayList<>(LOGS);
        }
    }

    private static void start(String host) throws IOException {
        HttpServer api = HttpServer.create(new InetSocketAddress(host, API_PORT), 0);
        HttpServer log;
        try {
            log = HttpServer.create(new InetSocketAddress(host, LOG_PORT), 0);
        } catch (IOException e) {
            api.stop(0);
            throw e;
        }
        api.createContext("/", StubServer::handleApi);
        log.createContext("/", StubServer::handleLog);
        for (HttpServer s : List.of(api, log)) {
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread th = new Thread(r);
                th.setDaemon(true);
                return th;
            }));
            s.start();
        }
    }

    private static void handleLog(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String line = ex.getRequestMethod() + " " + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery())
                + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        LOGS.add(line);
        if (printLogs) System.out.println("log: " + line);
        reply(ex, 200, "text/plain", new byte[0]);
    }

    private static void handleApi(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/uiface/ImageServlet_01192") && ex.getRequestMethod().equals("POST")) {
                reply(ex, 200, "application/json; charset=utf-8", Uploads.imageServlet(ex).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/uiface/SXUploadFileServlet") && ex.getRequestMethod().equals("POST")) {
                reply(ex, 200, "application/json; charset=utf-8", ChatOps.upload(ex).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(ChatOps.URL_PATH)) {
                serveFile(ex, Uploads.URL_PATH + path.substring(ChatOps.URL_PATH.length()));
            } else if (path.startsWith("/uiface/")) {
                handleOp(ex);
            } else if (path.equals("/robot/robotg.zip")) {
                reply(ex, 200, "application/zip", robotZip());
            } else if (path.matches("/apk/quyuan[^/]*\\.apk")) {
                serveFile(ex, "/apk/quyuan.apk");   // every version that check_update offers downloads the one placeholder
            } else if (path.startsWith("/rtc/")) {
                Map<String, String> q = new java.util.HashMap<>();
                for (String[] kv : pairs(ex.getRequestURI().getRawQuery())) q.put(kv[0], kv[1]);
                String body = RtcChannels.poll(path.substring(5), Integer.parseInt(q.getOrDefault("uid", "0")), q.getOrDefault("video", "0"));
                reply(ex, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/switch/")) {
                reply(ex, 200, "text/plain", Store.switchValue(path.substring(8)).getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", new byte[0]);
        }
    }

    /** POST /uiface/<servlet>?...: params are the form's param0..paramN, or else the query values after the op name. */
    private static void handleOp(HttpExchange ex) throws IOException {
        List<String[]> query = pairs(ex.getRequestURI().getRawQuery());
        int opAt = 0;
        while (opAt < query.size() && query.get(opAt)[1].startsWith("A-user-")) opAt++;
        Function<String[], String> op = opAt < query.size() ? OPS.get(query.get(opAt)[1]) : null;
        if (op == null) {
            reply(ex, 404, "text/plain", new byte[0]);
            return;
        }
        TreeMap<Integer, String> form = new TreeMap<>();
        for (String[] kv : pairs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))) {
            if (kv[0].matches("param\\d+")) form.put(Integer.parseInt(kv[0].substring(5)), kv[1]);
        }
        List<String> params = new ArrayList<>(form.values());
        if (params.isEmpty()) {
            for (String[] kv : query.subList(opAt + 1, query.size())) params.add(kv[1]);
        }
        CALLER.set(ex.getRequestHeaders().getFirst("userid"));
        String body = op.apply(params.toArray(new String[0]));
        reply(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        boolean upload = path.startsWith(Uploads.URL_PATH);   // pictures the app uploaded, else the static files
        Path root = upload ? Uploads.dir() : Paths.get(System.getProperty("server.files", "stubs/server/files")).toAbsolutePath().normalize();
        Path file = root.resolve(path.substring(upload ? Uploads.URL_PATH.length() : 1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String name = file.getFileName().toString();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "html" -> "text/html; charset=utf-8";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "mp4" -> "video/mp4";
            case "json" -> "application/json; charset=utf-8";
            case "zip" -> "application/zip";
            default -> "application/octet-stream";
        };
        reply(ex, 200, type, Files.readAllBytes(file));
    }

    /** The robot script the app downloads (RobotUpdateTask): the app's own bundled robotg.json, zipped. */
    private static byte[] robotZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("robotg.json"));
            zip.write(Files.readAllBytes(Paths.get("src/main/assets/robotg.json")));
        }
        return bytes.toByteArray();
    }

    /** Decoded name/value pairs of a query string or form body, in their order. */
    private static List<String[]> pairs(String s) {
        List<String[]> out = new ArrayList<>();
        if (s == null || s.isEmpty()) return out;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            out.add(new String[] {URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8)});
        }
        return out;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
