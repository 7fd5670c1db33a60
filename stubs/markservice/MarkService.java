// The stand-in for the marking server (MarkService) the app talks to: it answers the app's requests
// from in-memory state seeded from stubs/markservice/markservice.json.
package markservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Serves POST /MarkService/&lt;name&gt; (one form field jsonstr; any path ending in the name works),
 * the first screen's lookup GET /MarkService/home/&lt;account&gt; and the page images as PNGs under
 * /allelia/&lt;imagepath&gt;&lt;page&gt;.
 */
public class MarkService {
    public static final String DATA_FILE = "stubs/markservice/markservice.json";
    private static final String HOME = "/MarkService/home/";

    /** When set, submitMark answers with a "禁止评卷" message and records nothing. */
    public volatile boolean markingClosed;
    /** Every accepted submitMark request, in the order received. */
    public final List<JsonObject> submissions = new CopyOnWriteArrayList<>();
    /** The last jsonstr received per endpoint name, e.g. "login". */
    public final Map<String, String> lastBodies = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final String dataFile;
    private JsonObject seed;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The current mark of each marked paper (its submitMark request), oldest first. */
    private final List<JsonObject> marks = new ArrayList<>();
    /** Which teacher holds each handed-out paper: "paperid/itemid/taskid" to teacherid. */
    private final Map<String, String> held = new HashMap<>();
    /** PNG bytes per image path. */
    private final Map<String, byte[]> pages = new HashMap<>();

    public MarkService(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        byte[] png = blankPage(800, 1100);
        for (JsonElement p : seed.getAsJsonArray("papers")) {
            for (JsonElement t : p.getAsJsonObject().getAsJsonArray("tasks")) {
                for (String path : pagePaths(t.getAsJsonObject())) {
                    pages.put(path, png);
                }
            }
        }
        // The default executor handles one exchange at a time; handle and reset share one lock.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Goes back to the seed: no marks, no papers handed out, nothing recorded, marking open. */
    public synchronized void reset() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        marks.clear();
        held.clear();
        submissions.clear();
        lastBodies.clear();
        markingClosed = false;
    }

    /** Starts on 127.0.0.1 with the seed file; port 0 takes any free port. */
    public static MarkService start(int port) throws IOException {
        return new MarkService(port, DATA_FILE);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address, "http://127.0.0.1:&lt;port&gt;": the weburl and markurl. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MarkService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MarkService stand-in at " + service.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // Doubled slashes (as in "<markurl>/MarkService//MarkService/login") count as one.
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.startsWith("/allelia/")) {
            byte[] png = pages.get(path);
            send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            return;
        }
        Map<String, Object> reply;
        if (ex.getRequestMethod().equals("GET") && path.startsWith(HOME)) {
            reply = home(path.substring(HOME.length()));
        } else {
            String name = path.substring(path.lastIndexOf('/') + 1);
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String jsonstr = formField(form, "jsonstr");
            lastBodies.put(name, jsonstr);
            JsonObject req = JsonParser.parseString(jsonstr).getAsJsonObject();
            switch (name) {
                case "login": reply = login(req); break;
                case "changepwd": reply = changePassword(req); break;
                case "roleList": reply = roleList(req); break;
                case "initMark": reply = tasks(req, true); break;
                case "getNewTask": reply = tasks(req, false); break;
                case "submitMark": reply = submitMark(req); break;
                case "getBufferTask": reply = bufferTask(req); break;
                case "getFullimage": reply = fullImage(req); break;
                case "quitSystem": reply = quit(req); break;
                default:
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> home(String account) {
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject accountEntry = e.getAsJsonObject();
            if (text(accountEntry, "account").equals(account)) {
                JsonObject project = seed.getAsJsonObject("project");
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("projectid", text(project, "projectid"));
                entry.put("projectname", text(project, "projectname"));
                entry.put("nodeurl", url());
                entry.put("markurl", url());
                entry.put("gradeid", text(accountEntry, "gradeid"));
                entry.put("bz", text(accountEntry, "bz"));
                Map<String, Object> reply = reply("1", "操作成功");
                reply.put("data", List.of(entry));
                return reply;
            }
        }
        return reply("0", "账号不存在");
    }

    private Map<String, Object> login(JsonObject req) {
        JsonObject teacher = teacher(text(req, "teacherid"));
        if (teacher == null) {
            return reply("0", "用户不存在");
        }
        if (!text(teacher, "password").equals(text(req, "password"))) {
            return reply("0", "密码错误");
        }
        if (teacher.get("mustChange").getAsBoolean()) {
            return reply("0", "changepwd");
        }
        Map<String, Object> reply = reply("1", "登录成功");
        reply.put("lsh", text(teacher, "lsh"));
        return reply;
    }

    private Map<String, Object> changePassword(JsonObject req) {
        JsonObject teacher = teacher(text(req, "teacherid"));
        if (teacher == null) {
            return reply("0", "用户不存在");
        }
        teacher.addProperty("teachername", text(req, "username"));
        teacher.addProperty("password", text(req, "newpassword"));
        teacher.addProperty("mustChange", false);
        return reply("1", "修改成功");
    }

    private Map<String, Object> roleList(JsonObject req) {
        JsonObject teacher = teacher(text(req, "teacherid"));
        if (teacher == null) {
            return reply("0", "用户不存在");
        }
        JsonObject project = seed.getAsJsonObject("project");
        List<Map<String, Object>> roles = new ArrayList<>();
        for (JsonElement e : teacher.getAsJsonArray("roles")) {
            JsonObject role = e.getAsJsonObject();
            JsonObject paper = paper(text(role, "paperid"));
            Map<String, Object> roleEntry = new LinkedHashMap<>();
            roleEntry.put("paperid", text(role, "paperid"));
            roleEntry.put("papername", text(paper, "papername"));
            roleEntry.put("itemid", text(role, "itemid"));
            roleEntry.put("itemname", text(item(paper, text(role, "itemid")), "itemname"));
            roleEntry.put("roleid", text(role, "roleid"));
            roleEntry.put("itemflags", text(role, "itemflags"));
            roleEntry.put("positionname", text(project, "projectname") + ">" + text(paper, "papername") + ">"
                    + text(role, "markrolename"));
            roles.add(roleEntry);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("projectname", text(project, "projectname"));
        entry.put("projectid", text(project, "projectid"));
        entry.put("paperrole", roles);
        Map<String, Object> reply = reply("1", "操作成功");
        reply.put("teachername", text(teacher, "teachername"));
        reply.put("data", List.of(entry));
        return reply;
    }

    /**
     * initMark (full) and getNewTask: hands the teacher the next batch of unmarked papers of the
     * item, starting with those already handed to the teacher and not yet marked.
     */
    private Map<String, Object> tasks(JsonObject req, boolean full) {
        String paperid = text(req, "paperid");
        String itemid = text(req, "itemid");
        String teacherid = text(req, "teacherid");
        JsonObject paper = paper(paperid);
        JsonObject item = item(paper, itemid);
        JsonObject teacher = teacher(teacherid);
        if (item == null) {
            return reply("0", "题目不存在");
        }
        if (teacher == null) {
            return reply("0", "用户不存在");
        }
        List<Map<String, Object>> batch = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String key = paperid + "/" + itemid + "/" + text(task, "taskid");
            String holder = held.get(key);
            if (batch.size() < seed.get("batch").getAsInt()
                    && mark(paperid, itemid, text(task, "taskid")) == null
                    && (holder == null || holder.equals(teacherid))) {
                held.put(key, teacherid);
                Map<String, Object> taskEntry = new LinkedHashMap<>();
                taskEntry.put("taskid", text(task, "taskid"));
                taskEntry.put("encryptid", text(task, "encryptid"));
                taskEntry.put("tasktype", text(task, "tasktype"));
                taskEntry.put("paperid", paperid);
                taskEntry.put("itemid", itemid);
                taskEntry.put("imagepath", text(task, "imagepath"));
                batch.add(taskEntry);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task", batch);
        if (full) {
            data.put("project", seed.getAsJsonObject("project"));
            Map<String, Object> paperEntry = new LinkedHashMap<>();
            paperEntry.put("papername", text(paper, "papername"));
            paperEntry.put("imageurl", text(paper, "imageurl"));
            data.put("paper", paperEntry);
            Map<String, Object> itemEntry = new LinkedHashMap<>();
            itemEntry.put("itemid", itemid);
            itemEntry.put("paperid", paperid);
            itemEntry.put("itemname", text(item, "itemname"));
            itemEntry.put("step", text(item, "step"));
            data.put("item", itemEntry);
            Map<String, Object> teacherEntry = new LinkedHashMap<>();
            teacherEntry.put("teachername", text(teacher, "teachername"));
            teacherEntry.put("markrolename", "");
            for (JsonElement e : teacher.getAsJsonArray("roles")) {
                JsonObject role = e.getAsJsonObject();
                if (text(role, "paperid").equals(paperid) && text(role, "itemid").equals(itemid)) {
                    teacherEntry.put("markrolename", text(role, "markrolename"));
                }
            }
            List<Map<String, Object>> recent = new ArrayList<>();
            int finished = 0;
            for (JsonObject m : marks) {
                if (isOf(m, paperid, itemid, teacherid)) {
                    finished++;
                    if (!text(m, "problemflag").equals("1")) {
                        Map<String, Object> recentEntry = new LinkedHashMap<>();
                        recentEntry.put("taskid", text(m, "taskid"));
                        recent.add(recentEntry);
                    }
                }
            }
            teacherEntry.put("finishcnt", String.valueOf(finished));
            data.put("teacher", teacherEntry);
            data.put("subitem", item.getAsJsonArray("subitems"));
            data.put("bufferTask", recent);
        }
        Map<String, Object> reply = reply("1", batch.isEmpty() ? "没有评卷任务" : "操作成功");
        reply.put("systime", now());
        reply.put("data", data);
        return reply;
    }

    /** Records a mark; a paper marked again (isupdate "1") replaces its earlier mark. */
    private Map<String, Object> submitMark(JsonObject req) {
        if (markingClosed) {
            return reply("0", "当前题目禁止评卷");
        }
        String paperid = text(req, "paperid");
        String itemid = text(req, "itemid");
        String taskid = text(req, "taskid");
        JsonObject paper = paper(paperid);
        if (item(paper, itemid) == null || task(paper, taskid) == null) {
            return reply("0", "任务不存在");
        }
        JsonObject earlier = mark(paperid, itemid, taskid);
        if (earlier != null) {
            marks.remove(earlier);
        }
        marks.add(req);
        submissions.add(req);
        Map<String, Object> reply =
                reply("1", text(req, "problemflag").equals("1") ? "异常卷提交成功" : "提交成功");
        reply.put("systime", now());
        reply.put("updatecnt", earlier == null ? "0" : "1");
        return reply;
    }

    /** The teacher's marked (not abnormal) papers of the item, newest first. */
    private Map<String, Object> bufferTask(JsonObject req) {
        String paperid = text(req, "paperid");
        String itemid = text(req, "itemid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            JsonObject m = marks.get(i);
            if (isOf(m, paperid, itemid, text(req, "teacherid")) && !text(m, "problemflag").equals("1")) {
                JsonObject task = task(paper(paperid), text(m, "taskid"));
                Map<String, Object> reviewEntry = new LinkedHashMap<>();
                reviewEntry.put("taskid", text(m, "taskid"));
                reviewEntry.put("encryptid", text(task, "encryptid"));
                reviewEntry.put("tasktype", text(m, "tasktype"));
                reviewEntry.put("imagepath", text(task, "imagepath"));
                reviewEntry.put("marksum", text(m, "marksum"));
                reviewEntry.put("subitemmark", text(m, "subitemmark"));
                reviewEntry.put("detail", text(m, "detail"));
                list.add(reviewEntry);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bufferTask", list);
        Map<String, Object> reply = reply("1", "操作成功");
        reply.put("data", data);
        return reply;
    }

    /** The paths of all pages of the student's paper with that imagepath. */
    private Map<String, Object> fullImage(JsonObject req) {
        JsonObject paper = paper(text(req, "paperid"));
        if (paper != null) {
            for (JsonElement e : paper.getAsJsonArray("tasks")) {
                if (text(e.getAsJsonObject(), "imagepath").equals(text(req, "imagepath"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("fullimage", pagePaths(e.getAsJsonObject()));
                    Map<String, Object> reply = reply("1", "操作成功");
                    reply.put("data", data);
                    return reply;
                }
            }
        }
        return reply("0", "没有全卷数据");
    }

    /** Gives back the papers of the item that the teacher holds. */
    private Map<String, Object> quit(JsonObject req) {
        String prefix = text(req, "paperid") + "/" + text(req, "itemid") + "/";
        String teacherid = text(req, "teacherid");
        held.entrySet().removeIf(e -> e.getKey().startsWith(prefix) && e.getValue().equals(teacherid));
        return reply("1", "操作成功");
    }

    private JsonObject teacher(String teacherid) {
        return find(seed, "teachers", "teacherid", teacherid);
    }

    private JsonObject paper(String paperid) {
        return find(seed, "papers", "paperid", paperid);
    }

    private static JsonObject item(JsonObject paper, String itemid) {
        return paper == null ? null : find(paper, "items", "itemid", itemid);
    }

    private static JsonObject task(JsonObject paper, String taskid) {
        return paper == null ? null : find(paper, "tasks", "taskid", taskid);
    }

    private JsonObject mark(String paperid, String itemid, String taskid) {
        for (JsonObject m : marks) {
            if (text(m, "paperid").equals(paperid) && text(m, "itemid").equals(itemid)
                    && text(m, "taskid").equals(taskid)) {
                return m;
            }
        }
        return null;
    }

    private static boolean isOf(JsonObject mark, String paperid, String itemid, String teacherid) {
        return text(mark, "paperid").equals(paperid) && text(mark, "itemid").equals(itemid)
                && text(mark, "teacherid").equals(teacherid);
    }

    private static JsonObject find(JsonObject parent, String list, String key, String value) {
        for (JsonElement e : parent.getAsJsonArray(list)) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> pagePaths(JsonObject task) {
        List<String> paths = new ArrayList<>();
        for (JsonElement page : task.getAsJsonArray("pages")) {
            paths.add(("/allelia/" + text(task, "imagepath") + page.getAsString()).replaceAll("/+", "/"));
        }
        return paths;
    }

    /** A member's text, "" when absent. */
    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, Object> reply(String flag, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("flag", flag);
        reply.put("msg", msg);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String formField(String form, String key) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "{}";
    }

    /** A white page with a thin grey border, as PNG. */
    private static byte[] blankPage(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, width - 1, height - 1);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
