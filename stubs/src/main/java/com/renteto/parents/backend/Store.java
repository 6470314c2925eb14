package com.renteto.parents.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory store of the school's server stand-in (see BackendServer): the tables of
 * backend/seed.json, each a JSON array of records, and the helpers the routes use to find, filter,
 * page and join them. Text values "@day+N" / "@day-N" in the seed become the date N days from the
 * day the server starts (yyyy-MM-dd), so timetables and orders stay current.
 */
final class Store {
    static final String SEED = "backend/seed.json";
    private static final Pattern DAY = Pattern.compile("@day([+-]\\d+)?");

    final JsonObject seed;
    private int nextId = 9000;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) throw new IOException("missing class-path resource " + SEED);
        try {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            return new Store(resolveDays(seed).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    private static JsonElement resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(resolveDays(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDays(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@day")) {
            Matcher m = DAY.matcher(e.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                m.appendReplacement(out, day(days));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return e;
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String week(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (Exception e) {
            return "";
        }
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strings(Collection<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    static void putIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key) && value != null && !value.isEmpty()) o.addProperty(key, value);
    }

    // ---- tables ----

    JsonArray table(String name) {
        JsonElement t = seed.get(name);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            seed.add(name, t);
        }
        return t.getAsJsonArray();
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : table(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A record that must exist, else a failed reply. */
    JsonObject get(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new BackendServer.Fail("API_COMM_002", "记录不存在");
        return o;
    }

    JsonObject add(String table, JsonObject record) {
        table(table).add(record);
        return record;
    }

    void remove(String table, JsonObject record) {
        table(table).remove(record);
    }

    /** Rows whose value of each key equals the request's (or one of its list's), for the keys the request carries. */
    List<JsonObject> where(String table, BackendServer.Req req, String... keys) {
        return filter(rows(table), req, keys);
    }

    static List<JsonObject> filter(List<JsonObject> rows, BackendServer.Req req, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : rows) {
            for (String k : keys) {
                String want = req.s(k);
                if (!want.isEmpty() && !str(r, k).isEmpty() && !want.equals(str(r, k))
                        && !(req.args.get(k).isJsonArray() && req.list(k).contains(str(r, k)))) continue next;
            }
            out.add(r);
        }
        return out;
    }

    /** Rows with value for key (values given; empty value = no filter). */
    static List<JsonObject> eq(List<JsonObject> rows, String key, String value) {
        if (value == null || value.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (value.equals(str(r, key))) out.add(r);
        return out;
    }

    /** Rows where one of the fields contains the keyword (empty keyword = no filter). */
    static List<JsonObject> search(List<JsonObject> rows, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            for (String f : fields) {
                if (str(r, f).contains(keyword.trim())) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** The rows of the request's page (curr_page from 1, page_size). */
    static List<JsonObject> page(List<JsonObject> rows, BackendServer.Req req) {
        int from = Math.min(rows.size(), (req.page() - 1) * req.pageSize());
        return rows.subList(from, Math.min(rows.size(), from + req.pageSize()));
    }

    /** {total, total_page, data} of the request's page. */
    static JsonObject paged(List<JsonObject> rows, BackendServer.Req req) {
        int size = req.pageSize();
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("total_page", (rows.size() + size - 1) / size);
        o.add("data", arr(page(rows, req)));
        return o;
    }

    static JsonObject data(List<JsonObject> rows) {
        return obj("data", arr(rows));
    }

    // ---- joins ----

    /**
     * A copy of the record with the names behind its ids filled in: goods_id brings the course's
     * fields, teacher_id the teacher's name and photo, campus_id the campus's name and address,
     * student_id the child's name and photo, category_id the category's name.
     */
    JsonObject view(JsonObject record) {
        JsonObject o = copy(record);
        JsonObject goods = find("goods", "goods_id", str(o, "goods_id"));
        if (goods != null && goods != record) {
            putIfAbsent(o, "goods_name", str(goods, "name"));
            putIfAbsent(o, "course_name", str(goods, "name"));
            for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
                String k = e.getKey();
                if (!o.has(k) && e.getValue().isJsonPrimitive() && !k.equals("name") && !k.equals("id")
                        && !k.equals("status") && !k.equals("type") && !k.equals("total") && !k.equals("saled")) {
                    o.add(k, e.getValue());
                }
            }
        }
        JsonObject teacher = find("teachers", "id", str(o, "teacher_id"));
        if (teacher != null) {
            putIfAbsent(o, "teacher_name", str(teacher, "realname"));
            putIfAbsent(o, "teacher_photo", str(teacher, "photo"));
        }
        JsonObject campus = find("campuses", "id", str(o, "campus_id"));
        if (campus != null) {
            putIfAbsent(o, "campus_name", str(campus, "name"));
            putIfAbsent(o, "address", str(campus, "address"));
            putIfAbsent(o, "campus_address", str(campus, "address"));
            putIfAbsent(o, "districtinfo", str(campus, "district_name"));
        }
        JsonObject student = find("students", "id", str(o, "student_id"));
        if (student != null) {
            putIfAbsent(o, "student_name", str(student, "name"));
            putIfAbsent(o, "student_avatar", str(student, "avatar"));
        }
        JsonObject category = find("categories", "id", str(o, "category_id"));
        if (category != null) putIfAbsent(o, "category_name", str(category, "name"));
        return o;
    }

    List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(view(r));
        return out;
    }

    /** A course with its joins and the other names the replies use for its fields. */
    JsonObject goodsView(JsonObject g) {
        JsonObject o = view(g);
        String id = str(g, "goods_id");
        putIfAbsent(o, "id", id);
        putIfAbsent(o, "goods_name", str(g, "name"));
        putIfAbsent(o, "course_name", str(g, "name"));
        putIfAbsent(o, "money", str(g, "mall_cost"));
        putIfAbsent(o, "mall_price", str(g, "mall_cost"));
        putIfAbsent(o, "signup_amount", str(g, "mall_cost"));
        putIfAbsent(o, "unit_price", str(g, "mall_cost"));
        putIfAbsent(o, "original_price", str(g, "cost"));
        putIfAbsent(o, "original_amount", str(g, "cost"));
        putIfAbsent(o, "date_time", str(g, "open_date") + " 至 " + str(g, "end_date"));
        putIfAbsent(o, "start_date", str(g, "open_date"));
        putIfAbsent(o, "total_lesson", str(g, "lesson_total"));
        putIfAbsent(o, "total_class_hour", str(g, "lesson_total"));
        putIfAbsent(o, "week", str(g, "goods_week"));
        putIfAbsent(o, "photo", str(o, "teacher_photo"));
        putIfAbsent(o, "avatar", str(o, "teacher_photo"));
        putIfAbsent(o, "goods_type", str(g, "type"));
        putIfAbsent(o, "reportable_number", String.valueOf((int) (num(g, "total") - num(g, "saled"))));
        putIfAbsent(o, "remaining_places", String.valueOf((int) (num(g, "total") - num(g, "saled"))));
        return o;
    }

    List<JsonObject> goodsViews(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(goodsView(r));
        return out;
    }

    /** The ids of the category and of all categories below it. */
    List<String> categoryTree(String id) {
        List<String> ids = new ArrayList<>();
        if (id == null || id.isEmpty()) return ids;
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject c : rows("categories")) {
                if (ids.get(i).equals(str(c, "parent_id")) && !ids.contains(str(c, "id"))) ids.add(str(c, "id"));
            }
        }
        return ids;
    }
}
