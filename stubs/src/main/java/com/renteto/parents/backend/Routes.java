package com.renteto.parents.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.renteto.parents.backend.BackendServer.Fail;
import com.renteto.parents.backend.BackendServer.Req;

import static com.renteto.parents.backend.Store.arr;
import static com.renteto.parents.backend.Store.data;
import static com.renteto.parents.backend.Store.eq;
import static com.renteto.parents.backend.Store.money;
import static com.renteto.parents.backend.Store.num;
import static com.renteto.parents.backend.Store.obj;
import static com.renteto.parents.backend.Store.paged;
import static com.renteto.parents.backend.Store.search;
import static com.renteto.parents.backend.Store.str;

/**
 * The paths of the school's server stand-in (see BackendServer), each a handler that reads and
 * writes the Store and gives the "result" of the reply. The paths are those of the app's
 * ApiService; the JSON keys are those its response classes read.
 */
final class Routes {
    interface Handler {
        JsonElement handle(Req req);
    }

    private final BackendServer server;
    private final Store db;
    private final Map<String, Handler> map;

    private Routes(BackendServer server, Map<String, Handler> map) {
        this.server = server;
        this.db = server.store;
        this.map = map;
    }

    static void register(BackendServer server, Map<String, Handler> map) {
        Routes r = new Routes(server, map);
        r.account();
        r.home();
        r.goods();
        r.school();
        r.children();
        r.orders();
        r.mine();
        r.chat();
    }

    private void on(String path, Handler h) {
        map.put(path, h);
    }

    /** A path answering the request's page of a table, filtered by the given keys. */
    private void list(String path, final String table, final String... keys) {
        on(path, new Handler() {
            public JsonElement handle(Req q) {
                return paged(db.views(db.where(table, q, keys)), q);
            }
        });
    }

    /** A path that records the request in a table and answers nothing more. */
    private void log(String path, final String table) {
        on(path, new Handler() {
            public JsonElement handle(Req q) {
                JsonObject rec = q.args.deepCopy();
                rec.remove("token_val");
                rec.addProperty("id", db.nextId());
                rec.addProperty("created", Store.now());
                db.add(table, rec);
                return null;
            }
        });
    }

    private static void fail(String code, String userMsg) {
        throw new Fail(code, userMsg);
    }

    /** The server clock as the pay screens read it: seconds since 1970. */
    private static String epochSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private JsonObject parentOf(Req q) {
        JsonObject p = db.find("parents", "id", q.parent());
        if (p == null) fail("API_COMM_003", "请先登录");
        return p;
    }

    private String merchantId(Req q) {
        if (q.has("merchant_id") && db.find("merchants", "merchant_id", q.s("merchant_id")) != null) return q.s("merchant_id");
        JsonObject p = db.find("parents", "id", q.parent());
        if (p != null && !str(p, "default_merchant_id").isEmpty()) return str(p, "default_merchant_id");
        return str(db.rows("merchants").get(0), "merchant_id");
    }

    private JsonObject merchant(Req q) {
        return db.get("merchants", "merchant_id", merchantId(q));
    }

    /** Rows of the current merchant (rows without a merchant_id belong to all). */
    private List<JsonObject> ofMerchant(String table, Req q) {
        List<JsonObject> out = new ArrayList<>();
        String m = merchantId(q);
        for (JsonObject r : db.rows(table)) if (!r.has("merchant_id") || m.equals(str(r, "merchant_id"))) out.add(r);
        return out;
    }

    private List<JsonObject> childrenOf(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.rows("students")) {
            if (parentId.equals(str(s, "parent_id")) && !"1".equals(str(s, "is_delete"))) out.add(s);
        }
        return out;
    }

    private JsonObject merchantView(JsonObject m, JsonObject parent) {
        JsonObject o = obj();
        for (String k : new String[]{"merchant_id", "merchant_name", "logo", "share_merchant_name", "login_city_id",
                "login_city_name", "merchant_brand_id", "merchant_brand_name", "campus_name", "campus_id"}) {
            o.addProperty(k, str(m, k));
        }
        o.addProperty("id", str(m, "merchant_id"));
        o.addProperty("parent_id", str(parent, "id"));
        o.addProperty("is_default", str(m, "merchant_id").equals(str(parent, "default_merchant_id")) ? "1" : "0");
        return o;
    }

    private JsonObject parentView(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("password");
        o.remove("merchant_ids");
        if (!o.has("username")) o.addProperty("username", str(p, "phone"));
        return o;
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("ArtBase/getVerifyCode", new Handler() {
            public JsonElement handle(Req q) {
                String phone = q.s("phone");
                if (!isPhone(phone)) fail("API_LOGIN_002", "手机号格式不正确");
                String code = server.sendCode(phone);
                String key = "sms_" + db.nextId();
                db.add("sms", obj("phone", phone, "code", code, "sms_key", key, "created", Store.now()));
                JsonObject core = obj("expired_at", Store.day(0) + " 23:59:59", "key", key, "message", "验证码已发送");
                return obj("core", core, "sms_key", key);
            }
        });
        Handler login = new Handler() {
            public JsonElement handle(Req q) {
                String type = q.s("type");
                JsonObject parent;
                if ("3".equals(type)) {
                    String pid = server.sessions.get(q.s("al_token"));
                    if (pid == null) fail("API_LOGIN_005", "登录已失效，请重新登录");
                    parent = db.get("parents", "id", pid);
                } else {
                    String phone = q.s("phone");
                    if (!isPhone(phone)) fail("API_LOGIN_002", "手机号格式不正确");
                    parent = db.find("parents", "phone", phone);
                    if ("2".equals(type)) {
                        String code = server.lastCode(phone);
                        if (code == null || !code.equals(q.s("password"))) fail("API_LOGIN_003", "验证码错误");
                        if (parent == null) {
                            // first log-in by code registers the parent, with one blank child whose
                            // name and grade the app asks for next
                            String id = db.nextId();
                            parent = db.add("parents", obj("id", id, "phone", phone, "password", "",
                                    "name", "", "nickname", "家长" + phone.substring(7), "avatar", "", "sex", "0",
                                    "default_merchant_id", merchantId(q), "merchant_ids", Store.strings(java.util.Collections.singletonList(merchantId(q)))));
                            String sid = db.nextId();
                            db.add("students", obj("id", sid, "parent_id", id, "name", "", "avatar", "", "sex", "1", "birthday", "",
                                    "age", "", "student_num", "S" + sid, "relation", "", "is_default", "1", "is_new_old_student", "1",
                                    "telephone", phone, "contacter", "", "student_school_name", "", "student_school_grade_name", "",
                                    "student_school_class_name", "", "area_name", "", "address", ""));
                        }
                    } else {
                        if (parent == null) fail("API_LOGIN_001", "账号不存在");
                        if (str(parent, "password").isEmpty() || !str(parent, "password").equals(q.s("password"))) {
                            fail("API_LOGIN_004", "账号或密码错误");
                        }
                    }
                }
                String pid = str(parent, "id");
                JsonObject token = server.newSession(pid);
                JsonObject pv = parentView(parent);
                pv.addProperty("token", str(token, "token_val"));
                JsonObject m = db.find("merchants", "merchant_id", str(parent, "default_merchant_id"));
                if (m == null) m = merchant(q);
                JsonObject result = obj("parent", pv, "token_infos", token, "merchant", merchantView(m, parent));
                List<JsonObject> kids = childrenOf(pid);
                if (!kids.isEmpty()) {
                    JsonObject s = kids.get(0);
                    for (JsonObject k : kids) if ("1".equals(str(k, "is_default"))) s = k;
                    result.add("student", obj("student_name", str(s, "name"), "student_id", str(s, "id"),
                            "student_avatar", str(s, "avatar"), "age", str(s, "age"), "student_num", str(s, "student_num")));
                }
                db.add("login_logs", obj("parent_id", pid, "type", type, "created", Store.now()));
                return result;
            }
        };
        on("ArtParentsLogin/hopeArtLogin", login);
        on("ParentsLogin/login", login);
        on("ArtParentsLogin/findParentPwd", new Handler() {
            public JsonElement handle(Req q) {
                String phone = q.s("phone");
                if (!isPhone(phone)) fail("API_LOGIN_002", "手机号格式不正确");
                JsonObject parent = db.find("parents", "phone", phone);
                if (parent == null) fail("API_LOGIN_001", "账号不存在");
                String code = server.lastCode(phone);
                if (code == null || !code.equals(q.s("verify_code"))) fail("API_LOGIN_003", "验证码错误");
                if (q.s("password").length() < 6) fail("API_LOGIN_006", "密码至少6位");
                parent.addProperty("password", q.s("password"));
                return null;
            }
        });
        Handler merchants = new Handler() {
            public JsonElement handle(Req q) {
                JsonObject parent = parentOf(q);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : db.rows("merchants")) {
                    for (JsonElement id : parent.has("merchant_ids") ? parent.getAsJsonArray("merchant_ids") : new JsonArray()) {
                        if (id.getAsString().equals(str(m, "merchant_id"))) out.add(merchantView(m, parent));
                    }
                }
                return arr(out);
            }
        };
        on("ParentMerchant/getParentMerchant", merchants);
        on("ParentMerchant/getParentSubordinateMerchantList", merchants);
        on("ParentMerchant/upParentDefaultMerchant", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject parent = parentOf(q);
                db.get("merchants", "merchant_id", q.s("merchant_id"));
                parent.addProperty("default_merchant_id", q.s("merchant_id"));
                return null;
            }
        });
        on("ArtBase/getMerchantBrand", new Handler() {
            public JsonElement handle(Req q) {
                return data(db.views(eq(db.rows("brands"), "merchant_id", merchantId(q))));
            }
        });
        on("app/member/Parents/getParentDetail", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject p = q.has("parent_id") || q.parentId != null ? parentOf(q) : db.get("parents", "phone", q.s("phone"));
                return parentView(p);
            }
        });
        on("app/member/Parents/editParent", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject p = parentOf(q);
                for (String k : new String[]{"phone", "name", "address", "industry", "sex", "birthday"}) if (q.has(k)) p.addProperty(k, q.s(k));
                if (q.has("user_name")) p.addProperty("username", q.s("user_name"));
                // the photo comes as base64 text: it is kept as an image and its address is the avatar
                if (q.has("avatar")) p.addProperty("avatar", server.keep("img/avatar-" + db.nextId() + ".jpg",
                        java.util.Base64.getMimeDecoder().decode(q.s("avatar")), "image/jpeg"));
                return new JsonPrimitive(str(p, "avatar"));
            }
        });
        log("app/log/ParentLoginLog/addParentMoreLoginLog", "login_logs");
        log("Statistics/addStatistics", "statistics");
        log("Statistics/updateStatistics", "statistics");
    }

    // ---------------------------------------------------------------- main screen and home

    private void home() {
        on("Configure/getConfigure", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject m = merchant(q);
                JsonObject o = obj("invoice_type", str(m, "invoice_type"), "merchant_phone", str(m, "merchant_phone"),
                        "theme_color", str(m, "theme_color"));
                o.add("template", m.get("template"));
                return o;
            }
        });
        on("Configure/getMerchantPayMode", new Handler() {
            public JsonElement handle(Req q) {
                return merchant(q).get("pay_mode");
            }
        });
        on("Configure/getMerchantModulelList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = eq(ofMerchant("modules", q), "type", q.s("type"));
                return paged(rows, q);
            }
        });
        on("ArtReleaseRecords/getReleaseRecords", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject latest = null;
                for (JsonObject r : db.rows("releases")) if (latest == null || num(r, "version_code") > num(latest, "version_code")) latest = r;
                return latest;
            }
        });
        on("ArtAds/adsList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> ads = new ArrayList<>();
                for (JsonObject a : Store.filter(ofMerchant("adverts", q), q, "type", "push_target", "campus_id")) {
                    if (!"0".equals(str(a, "is_shelf"))) ads.add(a);
                }
                JsonObject o = paged(ads, q);
                List<JsonObject> banner = new ArrayList<>();
                for (JsonObject a : ads) banner.add(obj("img", str(a, "resource_path"), "link", str(a, "line_url"), "title", str(a, "name")));
                JsonObject m = merchant(q);
                o.add("banner", arr(banner));
                o.addProperty("img_width", "750");
                o.addProperty("img_height", "320");
                o.add("middle", m.has("middle") ? m.get("middle") : new JsonArray());
                o.add("slogan", m.has("slogan") ? m.get("slogan") : new JsonArray());
                return o;
            }
        });
        on("app/message/MessageManagement/getMessageUnreadNumber", new Handler() {
            public JsonElement handle(Req q) {
                int unread = 0;
                for (JsonObject m : messages(q)) if (!"1".equals(str(m, "is_read"))) unread++;
                int today = 0;
                for (JsonObject s : childrenOf(q.parent())) today += lessonsOf(str(s, "id"), Store.day(0)).size();
                return obj("message_total_unread_number", String.valueOf(unread), "today_course", today);
            }
        });
        on("ArtBase/getCity", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : campusCities(q)) out.add(obj("city_id", str(c, "id"), "city_name", str(c, "name")));
                return data(out);
            }
        });
        on("app/goods/Campus/getCampusCity", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : campusCities(q)) out.add(obj("id", str(c, "id"), "name", str(c, "name")));
                return data(out);
            }
        });
        Handler categories = new Handler() {
            public JsonElement handle(Req q) {
                return obj("is_update", "1", "update_time", str(db.seed, "categories_updated"), "category", categoryTree("0", ofMerchant("categories", q)));
            }
        };
        on("app/goods/Categories/getCategoriesList", categories);
        on("GoodsBasicdata/getHomeCategory", categories);
        on("app/goods/Categories/getCategoriesGoodsHotList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : eq(ofMerchant("categories", q), "level", "1")) {
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonObject g : goodsIn(q, str(c, "id"))) goods.add(obj("id", str(g, "goods_id"), "name", str(g, "name")));
                    out.add(obj("name", str(c, "name"), "goods_otm", arr(goods), "hot", new JsonArray()));
                }
                return arr(out);
            }
        });
        on("app/", new Handler() {
            public JsonElement handle(Req q) {
                return null;
            }
        });
        on("app/basedata/Carousel/getMerchantCarousel", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : eq(ofMerchant("adverts", q), "type", "1")) out.add(obj("path", str(a, "resource_path")));
                return arr(out);
            }
        });
        on("ImgExhibition/getListBannerImg", new Handler() {
            public JsonElement handle(Req q) {
                return data(Store.filter(db.rows("list_banners"), q, "category"));
            }
        });
        on("CategoryMerchant/getMerchantShareAppCategory", new Handler() {
            public JsonElement handle(Req q) {
                return obj("merchant_name", str(merchant(q), "merchant_name"), "menu", arr(ofMerchant("menus", q)));
            }
        });
        on("Article/getNewArticleList", new Handler() {
            public JsonElement handle(Req q) {
                return arr(ofMerchant("articles", q));
            }
        });
        on("Message/getHomeMessage", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : messages(q)) {
                    if (!"1".equals(str(m, "is_read"))) {
                        JsonObject v = db.view(m);
                        Store.putIfAbsent(v, "push_alert", str(m, "push_content"));
                        out.add(v);
                    }
                }
                return arr(out);
            }
        });
        on("Model4/getNotice", new Handler() {
            public JsonElement handle(Req q) {
                int n = 0;
                for (JsonObject a : eq(db.rows("auditions"), "parent_id", q.parent())) if ("1".equals(str(a, "status"))) n++;
                return obj("audition", n);
            }
        });
        on("app/goods/Goods/getDiscountHotRecommendGoods", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> hot = new ArrayList<>(), discount = new ArrayList<>();
                for (JsonObject g : cityGoods(q)) {
                    if ("1".equals(str(g, "is_hot"))) hot.add(db.goodsView(g));
                    if ("1".equals(str(g, "is_discount"))) discount.add(db.goodsView(g));
                }
                return obj("hot_goods", arr(hot), "discount_goods", arr(discount));
            }
        });
        Handler recommended = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : cityGoods(q)) if ("1".equals(str(g, "is_recommend"))) out.add(db.goodsView(g));
                return arr(out);
            }
        };
        on("Goods/getHomeRecommend", recommended);
        on("ArtGoods/getRecommendedGoodsList", recommended);
        on("Model3/getTeacherList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : ofMerchant("teachers", q)) {
                    if ("1".equals(str(t, "is_excellent")) && inCity(str(t, "campus_id"), q.s("city_id"))) out.add(teacherView(t));
                }
                return paged(out, q);
            }
        });
        on("Model3/getCampusList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : Store.filter(ofMerchant("campuses", q), q, "city_id")) {
                    if ("1".equals(str(c, "is_recommend"))) out.add(campusView(c, q));
                }
                sort(out, "recommend_sort");
                return paged(out, q);
            }
        });
        on("app/goods/Campus/getHomeNearestCampus", new Handler() {
            public JsonElement handle(Req q) {
                // the one nearest to where the request says the user is; else the first
                JsonObject nearest = null;
                for (JsonObject c : ofMerchant("campuses", q)) {
                    if (nearest == null || km(q, c) < km(q, nearest)) nearest = c;
                }
                return nearest == null ? null : campusView(nearest, q);
            }
        });
        on("StudentLessons/getStudentLessonList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject l : lessonsOf(str(s, "id"), Store.day(0))) {
                        JsonObject v = db.view(l);
                        v.addProperty("name", str(s, "name"));
                        v.addProperty("avatar", str(s, "avatar"));
                        v.addProperty("date", str(l, "open_date"));
                        v.addProperty("hour", str(l, "start_time") + "-" + str(l, "end_time"));
                        out.add(v);
                    }
                }
                return arr(out);
            }
        });
    }

    private List<JsonObject> campusCities(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.rows("cities")) {
            for (JsonObject campus : ofMerchant("campuses", q)) {
                if (str(c, "id").equals(str(campus, "city_id"))) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }

    private JsonArray categoryTree(String parent, List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all) {
            if (parent.equals(str(c, "parent_id"))) {
                JsonObject o = c.deepCopy();
                o.add("child", categoryTree(str(c, "id"), all));
                out.add(o);
            }
        }
        return arr(out);
    }

    private boolean inCity(String campusId, String cityId) {
        if (cityId == null || cityId.isEmpty()) return true;
        JsonObject c = db.find("campuses", "id", campusId);
        // the home page keeps the chosen campus as the current city: its id may come as city_id
        return c == null || cityId.equals(str(c, "city_id")) || cityId.equals(campusId);
    }

    private List<JsonObject> cityGoods(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : ofMerchant("goods", q)) if (inCity(str(g, "campus_id"), q.s("city_id"))) out.add(g);
        return out;
    }

    private List<JsonObject> goodsIn(Req q, String categoryId) {
        List<String> ids = db.categoryTree(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : ofMerchant("goods", q)) if (ids.isEmpty() || ids.contains(str(g, "category_id"))) out.add(g);
        return out;
    }

    private static void sort(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(num(a, key), num(b, key));
            }
        });
    }

    /** Kilometres from where the request says the user is to the campus; 0 when either is unknown. */
    private static double km(Req q, JsonObject c) {
        if (!q.has("lat") || !q.has("lng") || str(c, "lat").isEmpty()) return 0;
        double lat1 = Math.toRadians(num(q.args, "lat")), lat2 = Math.toRadians(num(c, "lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(num(c, "lng") - num(q.args, "lng"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private JsonObject campusView(JsonObject c, Req q) {
        JsonObject o = db.view(c);
        String id = str(c, "id");
        int goods = 0, teachers = 0;
        for (JsonObject g : db.rows("goods")) if (id.equals(str(g, "campus_id"))) goods++;
        for (JsonObject t : db.rows("teachers")) if (id.equals(str(t, "campus_id"))) teachers++;
        o.addProperty("campus_id", id);
        o.addProperty("campus_name", str(c, "name"));
        o.addProperty("goods_count", String.valueOf(goods));
        o.addProperty("goods_number", String.valueOf(goods));
        o.addProperty("teacher_count", String.valueOf(teachers));
        if (q.has("lat") && q.has("lng")) {
            String km = String.format(java.util.Locale.US, "%.1f", km(q, c));
            o.addProperty("nearest", km);
            o.addProperty("distance", km);
        }
        return o;
    }

    private JsonObject teacherView(JsonObject t) {
        JsonObject o = db.view(t);
        JsonObject campus = db.find("campuses", "id", str(t, "campus_id"));
        if (campus != null) o.addProperty("campus_name", str(campus, "name"));
        o.addProperty("teacher_id", str(t, "id"));
        o.addProperty("teacher_name", str(t, "realname"));
        int goods = 0;
        for (JsonObject g : db.rows("goods")) if (str(t, "id").equals(str(g, "teacher_id"))) goods++;
        o.addProperty("goods_total", String.valueOf(goods));
        List<JsonObject> cs = eq(db.rows("teacher_ratings"), "teacher_id", str(t, "id"));
        o.addProperty("comment_sum", String.valueOf(cs.size()));
        return o;
    }

    private List<JsonObject> messages(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : eq(db.rows("messages"), "parent_id", q.parent())) if (!"1".equals(str(m, "is_delete"))) out.add(m);
        return out;
    }

    // ---------------------------------------------------------------- courses, campuses, teachers

    private void goods() {
        on("app/goods/Goods/getGoodsList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = q.has("category") ? goodsIn(q, q.s("category")) : ofMerchant("goods", q);
                rows = Store.filter(rows, q, "campus_id", "teacher_id", "is_audition", "is_transfer", "grade_id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : search(rows, q.s("goods_name"), "name")) {
                    JsonObject c = db.find("campuses", "id", str(g, "campus_id"));
                    if (q.has("city_id") && !inCity(str(g, "campus_id"), q.s("city_id"))) continue;
                    if (q.has("district_id") && c != null && !q.s("district_id").equals(str(c, "district_id"))) continue;
                    JsonObject v = db.goodsView(g);
                    // the distance to the course's campus, as a campus's own is worked out
                    if (c != null && q.has("lat") && q.has("lng")) v.addProperty("nearest", String.format(java.util.Locale.US, "%.1f", km(q, c)));
                    out.add(v);
                }
                return paged(out, q);
            }
        });
        on("ArtGoods/searchGoodsList", new Handler() {
            public JsonElement handle(Req q) {
                Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
                for (JsonObject g : search(ofMerchant("goods", q), q.s("search"), "name", "tag")) {
                    String type = str(g, "type");
                    if (!byType.containsKey(type)) byType.put(type, new ArrayList<JsonObject>());
                    byType.get(type).add(db.goodsView(g));
                }
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
                    out.add(obj("type", Integer.parseInt(e.getKey().isEmpty() ? "1" : e.getKey()), "class_list", arr(e.getValue())));
                }
                return data(out);
            }
        });
        on("app/goods/Goods/getGoodsDetailInformation", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("goods", "goods_id", q.s("goods_id"));
                JsonObject o = db.goodsView(g);
                List<JsonObject> lessons = new ArrayList<>();
                List<String> arrange = new ArrayList<>();
                for (JsonObject l : eq(db.rows("lessons"), "goods_id", str(g, "goods_id"))) {
                    JsonObject v = db.view(l);
                    v.addProperty("class_time", str(l, "start_time") + "-" + str(l, "end_time"));
                    // the day's number, 0 Sunday to 6 Saturday, as the trial booking reads it
                    v.addProperty("week", String.valueOf("日一二三四五六".indexOf(Store.week(str(l, "open_date")).substring(1))));
                    // the lesson plan puts 周 before goods_week: the lesson's own day alone
                    v.addProperty("goods_week", Store.week(str(l, "open_date")).replace("周", ""));
                    v.addProperty("is_finished", str(l, "open_date").compareTo(Store.day(0)) < 0 ? "1" : "0");
                    lessons.add(v);
                    arrange.add(str(l, "open_date") + " " + str(v, "class_time"));
                }
                o.add("lessons", arr(lessons));
                o.add("lession_arrange", Store.strings(arrange));
                o.add("lessons_minutes", obj("lessons_count", String.valueOf(lessons.size()), "minutes", str(g, "minutes")));
                List<JsonObject> imgs = new ArrayList<>();
                if (g.has("imgs")) for (JsonElement u : g.getAsJsonArray("imgs")) imgs.add(obj("id", String.valueOf(imgs.size() + 1), "url", u.getAsString()));
                o.add("goods_imgs", arr(imgs));
                List<JsonObject> pk = packagesOf(str(g, "goods_id"));
                o.addProperty("packages", String.valueOf(pk.size()));
                // the goods' activities: an info line first, then typed ones (2 package, 5 discount)
                List<JsonObject> acts = new ArrayList<>();
                for (JsonObject p : pk) acts.add(obj("id", str(p, "package_id"), "type", "2", "tag", "套餐", "colour", "#ff514c",
                        "msg", str(p, "package_name") + "立减" + str(p, "discount_money") + "元"));
                if (!str(g, "discountinfo").isEmpty()) acts.add(obj("id", str(g, "goods_id"), "type", "5", "tag", "优惠", "colour", "#f99630", "msg", str(g, "discountinfo")));
                StringBuilder info = new StringBuilder();
                for (JsonObject a : acts) info.append(info.length() > 0 ? "\\n" : "").append(str(a, "msg"));
                if (!acts.isEmpty()) acts.add(0, obj("id", "", "type", "", "tag", "", "colour", "", "msg", info.toString()));
                o.add("discount_info", arr(acts));
                o.add("discount_plans", new JsonArray());
                // the detail screen's codes: 2 ended, 3 full, 4 under way, 5 open for sign-up
                boolean full = "1".equals(str(g, "is_full_class")) || num(g, "saled") >= num(g, "total");
                String today = Store.day(0);
                o.addProperty("status", str(g, "end_date").compareTo(today) < 0 ? 2 : full ? 3 : str(g, "open_date").compareTo(today) <= 0 ? 4 : 5);
                o.addProperty("parent_is_transfer", str(g, "is_transfer"));
                int inCart = 0;
                for (JsonObject c : eq(db.rows("cart"), "parent_id", q.parent())) {
                    inCart++;
                    if (str(g, "goods_id").equals(str(c, "goods_id"))) o.addProperty("is_shiopping_cart", "1");
                }
                Store.putIfAbsent(o, "is_shiopping_cart", "0");
                o.addProperty("shiopping_cart_num", String.valueOf(inCart));
                o.addProperty("parent_is_audition", auditioned(q.parent(), str(g, "goods_id")) ? "1" : "0");
                JsonObject campus = db.find("campuses", "id", str(g, "campus_id"));
                if (campus != null) {
                    o.addProperty("lng", str(campus, "lng"));
                    o.addProperty("lat", str(campus, "lat"));
                    o.addProperty("telephone", str(campus, "telephone"));
                }
                str(g, "browse_number");
                g.addProperty("browse_number", String.valueOf((int) num(g, "browse_number") + 1));
                return o;
            }
        });
        on("ArtGoods/getRollGoodsDetails", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = db.goodsView(db.get("goods", "goods_id", q.s("goods_id")));
                List<String> times = new ArrayList<>();
                for (JsonObject l : eq(db.rows("lessons"), "goods_id", q.s("goods_id"))) times.add(str(l, "open_date") + " " + str(l, "start_time"));
                o.add("course_time", Store.strings(times));
                o.addProperty("current_time", Store.now());
                o.addProperty("season_name", str(o, "season"));
                o.addProperty("age_grade", str(o, "adaptive_population"));
                o.addProperty("course_intro", str(o, "teaching_target"));
                return o;
            }
        });
        on("app/goods/Goods/getGoodsPackagesList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : packagesOf(q.s("goods_id"))) {
                    JsonObject o = p.deepCopy();
                    List<JsonObject> subs = new ArrayList<>();
                    for (JsonElement id : p.getAsJsonArray("goods_ids")) {
                        JsonObject g = db.find("goods", "goods_id", id.getAsString());
                        if (g == null) continue;
                        JsonObject v = db.goodsView(g);
                        v.addProperty("itemType", 2);
                        v.addProperty("package_id", str(p, "package_id"));
                        v.addProperty("package_name", str(p, "package_name"));
                        v.addProperty("package_price", money(packageShare(p, g)));
                        subs.add(v);
                    }
                    o.add("sub_goods", arr(subs));
                    o.addProperty("is_shiopping_cart", db.find("cart", "package_id", str(p, "package_id")) != null ? "1" : "0");
                    String today = Store.day(0);
                    o.addProperty("is_buy", str(p, "start_date").compareTo(today) <= 0 && str(p, "end_date").compareTo(today) >= 0 ? "1" : "0");
                    out.add(o);
                }
                JsonObject page = paged(out, q);
                page.addProperty("shiopping_cart_num", eq(db.rows("cart"), "parent_id", q.parent()).size());
                return page;
            }
        });
        on("app/goods/Comment/getGoodsCommentList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = Store.filter(db.rows("comments"), q, "goods_id", "campus_id", "teacher_id");
                int good = 0, middle = 0, bad = 0;
                double effect = 0, service = 0, env = 0;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : rows) {
                    double score = (num(c, "class_effect_score") + num(c, "service_attitude_score") + num(c, "teaching_environment_score")) / 3;
                    if (score >= 4) good++; else if (score >= 3) middle++; else bad++;
                    effect += num(c, "class_effect_score");
                    service += num(c, "service_attitude_score");
                    env += num(c, "teaching_environment_score");
                    JsonObject v = db.view(c);
                    JsonObject p = db.find("parents", "id", str(c, "parent_id"));
                    v.addProperty("avatar", "1".equals(str(c, "is_anonymous")) ? "" : str(p, "avatar"));
                    v.addProperty("phone", "1".equals(str(c, "is_anonymous")) ? "匿名" : str(p, "phone"));
                    v.addProperty("employees_name", str(v, "teacher_name"));
                    v.addProperty("comment_score", money(score));
                    out.add(v);
                }
                String type = q.s("type");
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject v : out) {
                    double s = num(v, "comment_score");
                    if (type.isEmpty() || "0".equals(type) || ("1".equals(type) && s >= 4)
                            || ("2".equals(type) && s >= 3 && s < 4) || ("3".equals(type) && s < 3)) shown.add(v);
                }
                int n = Math.max(1, rows.size());
                JsonObject o = paged(shown, q);
                o.addProperty("total", String.valueOf(shown.size()));
                o.addProperty("good_comment", String.valueOf(good));
                o.addProperty("middle_comment", String.valueOf(middle));
                o.addProperty("bad", String.valueOf(bad));
                o.addProperty("comment_parent_num", String.valueOf(rows.size()));
                o.addProperty("comment_score_sum", money((effect + service + env) / 3 / n));
                o.addProperty("class_effect_score", money(effect / n));
                o.addProperty("service_attitude_score", money(service / n));
                o.addProperty("teaching_environment_score", money(env / n));
                return o;
            }
        });
        on("app/goods/Campus/getCampusList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : search(Store.filter(ofMerchant("campuses", q), q, "district_id"), q.s("campus_name"), "name", "address")) {
                    if (inCity(str(c, "id"), q.s("city_id"))) out.add(campusView(c, q));
                }
                return paged(out, q);
            }
        });
        on("app/goods/Campus/getCampusDetails", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = campusView(db.get("campuses", "id", q.s("campus_id")), q);
                c.add("campus_imgs", c.has("imgs") ? c.get("imgs") : new JsonArray());
                return c;
            }
        });
        on("app/goods/Campus/getGoodsImgVideo", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.get("campuses", "id", q.s("campus_id"));
                List<JsonObject> media = new ArrayList<>();
                if (c.has("media")) for (JsonElement m : c.getAsJsonArray("media")) media.add(m.getAsJsonObject());
                return paged(media, q);
            }
        });
        on("app/goods/Campus/getCampusTeacherList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : search(Store.filter(ofMerchant("teachers", q), q, "campus_id", "sex", "seniority", "category_id"), q.s("name"), "realname")) {
                    if (!inCity(str(t, "campus_id"), q.s("city_id"))) continue;
                    JsonObject c = db.find("campuses", "id", str(t, "campus_id"));
                    if (q.has("district_id") && c != null && !q.s("district_id").equals(str(c, "district_id"))) continue;
                    out.add(teacherView(t));
                }
                return paged(out, q);
            }
        });
        on("app/goods/Campus/getGoodsTeacherList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : Store.filter(ofMerchant("teachers", q), q, "campus_id", "category_id")) {
                    if (inCity(str(t, "campus_id"), q.s("city_id"))) out.add(teacherView(t));
                }
                return data(out);
            }
        });
        on("app/member/Employee/getTeacherDetail", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject t = teacherView(db.get("teachers", "id", q.s("teacher_id")));
                int students = 0;
                for (JsonObject o : db.rows("orders")) {
                    if (!"1".equals(str(o, "status"))) continue;
                    for (JsonElement i : o.getAsJsonArray("items")) {
                        JsonObject g = db.find("goods", "goods_id", str(i.getAsJsonObject(), "goods_id"));
                        if (g != null && str(t, "id").equals(str(g, "teacher_id"))) students++;
                    }
                }
                t.addProperty("student_total", String.valueOf(students));
                return t;
            }
        });
        on("app/communion/UcComment/getComment", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : Store.filter(db.rows("teacher_ratings"), q, "teacher_id", "student_id", "goods_id", "lesson_id")) {
                    JsonObject v = db.view(c);
                    v.addProperty("student_phonto", str(v, "student_avatar"));
                    out.add(v);
                }
                return paged(out, q);
            }
        });
        Handler regions = new Handler() {
            public JsonElement handle(Req q) {
                Map<String, JsonObject> districts = new LinkedHashMap<>();
                List<JsonObject> campuses = new ArrayList<>();
                for (JsonObject c : Store.filter(ofMerchant("campuses", q), q, "city_id", "district_id")) {
                    String d = str(c, "district_id");
                    if (!districts.containsKey(d)) districts.put(d, obj("district_id", d, "district_name", str(c, "district_name"), "count", "0"));
                    JsonObject dv = districts.get(d);
                    int n = 0;
                    for (JsonObject g : db.rows("goods")) if (str(c, "id").equals(str(g, "campus_id"))) n++;
                    dv.addProperty("count", String.valueOf((int) num(dv, "count") + n));
                    if (q.has("teacher_id") && eq(eq(db.rows("teachers"), "id", q.s("teacher_id")), "campus_id", str(c, "id")).isEmpty()) continue;
                    campuses.add(obj("id", str(c, "id"), "name", str(c, "name"), "campus_id", str(c, "id"), "campus_name", str(c, "name")));
                }
                return obj("region", arr(new ArrayList<>(districts.values())), "nearby", arr(campuses), "data", arr(campuses));
            }
        };
        on("app/goods/Campus/getRegionCampusGoodsNumber", regions);
        on("app/goods/Campus/getCampusListEasy", regions);
        on("ArtGoods/getCampusList", new Handler() {
            public JsonElement handle(Req q) {
                Map<String, List<JsonObject>> byLetter = new java.util.TreeMap<>();
                for (JsonObject c : search(Store.filter(ofMerchant("campuses", q), q, "city_id"), q.s("search"), "name")) {
                    String letter = str(c, "acronym").isEmpty() ? "#" : str(c, "acronym").substring(0, 1).toUpperCase();
                    if (!byLetter.containsKey(letter)) byLetter.put(letter, new ArrayList<JsonObject>());
                    byLetter.get(letter).add(campusView(c, q));
                }
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : byLetter.entrySet()) out.add(obj("letter", e.getKey(), "campuslist", arr(e.getValue())));
                return data(out);
            }
        });
        // one-to-one courses
        on("app/goods/GoodsOto/getBaseData", new Handler() {
            public JsonElement handle(Req q) {
                return db.seed.get("oto_base");
            }
        });
        on("GoodsBasicdata/getGoodsGrade", new Handler() {
            public JsonElement handle(Req q) {
                return db.seed.get("oto_base");
            }
        });
        on("app/goods/GoodsOto/getOtoGoodsList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = search(ofMerchant("oto_goods", q), q.s("fuzzy_query"), "oto_name");
                if (q.has("category_ids")) rows = eq(rows, "category_id", q.s("category_ids"));
                return paged(rows, q);
            }
        });
        on("app/goods/GoodsOto/getOtoGoodsDetails", new Handler() {
            public JsonElement handle(Req q) {
                return db.get("oto_goods", "oto_id", q.s("oto_id"));
            }
        });
        on("app/goods/GoodsOto/getOtoCampus", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject oto = db.get("oto_goods", "oto_id", q.s("oto_id"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement id : oto.getAsJsonArray("campus_ids")) {
                    JsonObject c = db.find("campuses", "id", id.getAsString());
                    if (c != null) out.add(obj("campus_id", str(c, "id"), "name", str(c, "name"), "address", str(c, "address")));
                }
                return obj("type", "1", "data", arr(out));
            }
        });
        on("app/goods/GoodsOto/getSubmitOtoGoodsList", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject oto = db.get("oto_goods", "oto_id", q.s("oto_id"));
                JsonObject sub = otoPrice(oto, q.s("oto_son_id"));
                double hours = q.has("class_hour") ? num(q.args, "class_hour") : num(sub, "start_class_hour");
                // the name of the teaching mode whose price tiers hold the chosen one
                String mode = "";
                for (JsonElement sys : oto.getAsJsonArray("price_system")) {
                    if (sys.getAsJsonObject().getAsJsonArray("price_system_sub").contains(sub)) mode = str(sys.getAsJsonObject(), "oto_teaching_mode");
                }
                return obj("oto_name", str(oto, "oto_name"), "small_photo", str(oto, "oto_photo"), "oto_teaching_mode", mode,
                        "class_hour", String.valueOf((int) hours), "unit_price", str(sub, "unit_price"),
                        "real_amount", money(hours * num(sub, "unit_price")), "purchase_agreement", str(oto, "purchase_agreement"),
                        "oto_id", str(oto, "oto_id"), "parent_id", q.parent(), "oto_son_id", str(sub, "id"),
                        "teaching_mode", q.s("teaching_mode"), "merchant_id", merchantId(q));
            }
        });
        // rolling, full-time, online, activity courses, camps, exams, matches
        on("CourseRoll/getCourseRollList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = search(Store.filter(ofMerchant("roll_courses", q), q, "campus_id"), q.s("course_name"), "course_name");
                return paged(db.views(rows), q);
            }
        });
        on("CourseRoll/getCourseRollDetails", new Handler() {
            public JsonElement handle(Req q) {
                return db.view(db.get("roll_courses", "course_id", q.s("course_id")));
            }
        });
        on("CourseRoll/getCourseRollPurchaseDetails", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.view(db.get("roll_courses", "course_id", q.s("course_id")));
                int n = q.has("purchase_number") ? Integer.parseInt(q.s("purchase_number")) : 1;
                c.addProperty("purchase_number", String.valueOf(n));
                c.addProperty("total_price", money(n * num(c, "unit_price")));
                return c;
            }
        });
        on("CourseFullTime/getFullTimeProgrammePurchase", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = ofMerchant("full_time", q);
                JsonObject c = q.has("course_id") ? db.get("full_time", "course_id", q.s("course_id")) : rows.get(0);
                JsonObject o = db.view(c);
                o.addProperty("total_amount", money(num(c, "tuition_amount") + num(c, "lodge_amount") + num(c, "extra_amount")));
                return o;
            }
        });
        list("ArtCourseOnline/getCourseOnlineList", "online_courses");
        list("ArtCourseOfflines/getCourseOfflinesList", "offline_courses", "campus_id", "course_type", "grade_id");
        list("ArtCourseOfflines/getActivitieCourseList", "offline_courses", "campus_id", "type", "grade_id");
        list("ArtCamp/getCampList", "camps", "campus_id");
        list("ArtExam/getExamList", "exams", "campus_id", "exam_level_id", "exam_speciality_id");
        on("ArtExam/getExamSpecialitieList", new Handler() {
            public JsonElement handle(Req q) {
                return data(db.rows("exam_specialities"));
            }
        });
        on("ArtExam/getExamLevelList", new Handler() {
            public JsonElement handle(Req q) {
                // the app asks with no speciality: all levels
                if (!q.has("id")) return data(db.rows("exam_levels"));
                return data(eq(db.rows("exam_levels"), "speciality_id", q.s("id")));
            }
        });
        list("ArtMatche/getMatcheList", "matches", "campus_id");
        Handler otherOrderList = new Handler() {
            public JsonElement handle(Req q) {
                for (String t : new String[]{"exams", "matches", "camps"}) {
                    JsonObject o = db.find(t, "goods_id", q.s("goods_id"));
                    if (o != null) {
                        JsonObject v = db.view(o);
                        Store.putIfAbsent(v, "name", str(o, "exam_name").isEmpty() ? str(o, "match_name") : str(o, "exam_name"));
                        Store.putIfAbsent(v, "name", str(o, "theme"));
                        // an exam's time as the exam list shows it, else the sign-up end (a camp's)
                        Store.putIfAbsent(v, "date_time", "exams".equals(t) ? str(o, "exam_start_time") + "至" + str(o, "exam_end_time") : str(o, "signup_end_time"));
                        return obj("data", v);
                    }
                }
                fail("API_COMM_002", "商品不存在");
                return null;
            }
        };
        on("ArtGoods/getOtherGoodsOrderList", otherOrderList);
        list("ArtFestival/festivalBlessingsList", "benedictions", "type");
        Handler live = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject l : eq(db.rows("live_goods"), "student_id", str(s, "id"))) rows.add(db.view(l));
                }
                String type = q.s("type");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject l : rows) {
                    boolean finished = "3".equals(str(l, "live_status"));
                    if (type.isEmpty() || ("2".equals(type) == finished)) out.add(l);
                }
                return paged(out, q);
            }
        };
        on("LiveGoods/myLiveGoodsList", live);
        on("LiveGoods/liveGoodsLessonList", new Handler() {
            public JsonElement handle(Req q) {
                return arr(Store.page(Store.filter(db.rows("live_lessons"), q, "goods_id"), q));
            }
        });
    }

    private List<JsonObject> packagesOf(String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.rows("packages")) {
            for (JsonElement id : p.getAsJsonArray("goods_ids")) if (id.getAsString().equals(goodsId)) out.add(p);
        }
        return out;
    }

    /** The part of a package's price that falls to one of its goods, in proportion to the goods' prices. */
    private double packageShare(JsonObject p, JsonObject goods) {
        double sum = 0;
        for (JsonElement id : p.getAsJsonArray("goods_ids")) sum += num(db.find("goods", "goods_id", id.getAsString()), "mall_cost");
        return sum == 0 ? 0 : num(goods, "mall_cost") * num(p, "payment_price") / sum;
    }

    private JsonObject otoPrice(JsonObject oto, String sonId) {
        JsonObject first = null;
        for (JsonElement sys : oto.getAsJsonArray("price_system")) {
            for (JsonElement sub : sys.getAsJsonObject().getAsJsonArray("price_system_sub")) {
                JsonObject s = sub.getAsJsonObject();
                if (first == null) first = s;
                if (str(s, "id").equals(sonId)) return s;
            }
        }
        return first;
    }

    private boolean auditioned(String parentId, String goodsId) {
        for (JsonObject a : eq(db.rows("auditions"), "parent_id", parentId)) {
            if (goodsId.equals(str(a, "goods_id")) && "1".equals(str(a, "status"))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- school life

    /** The children the request is about: its student_id, else all of the parent's. */
    private List<JsonObject> students(Req q) {
        if (q.has("student_id")) {
            JsonObject s = db.find("students", "id", q.s("student_id"));
            List<JsonObject> one = new ArrayList<>();
            if (s != null) one.add(s);
            return one;
        }
        return childrenOf(q.parent());
    }

    /** The goods a child has bought (paid orders). */
    private List<String> goodsOf(String studentId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : eq(db.rows("orders"), "student_id", studentId)) {
            if (!"1".equals(str(o, "status"))) continue;
            for (JsonElement i : o.getAsJsonArray("items")) {
                String g = str(i.getAsJsonObject(), "goods_id");
                if (!ids.contains(g) && !"1".equals(str(i.getAsJsonObject(), "refunded"))) ids.add(g);
            }
        }
        return ids;
    }

    /** A child's lessons, on one date (or all when date is empty), by time. */
    private List<JsonObject> lessonsOf(String studentId, String date) {
        List<String> goods = goodsOf(studentId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : db.rows("lessons")) {
            if (goods.contains(str(l, "goods_id")) && (date == null || date.isEmpty() || date.equals(str(l, "open_date")))) out.add(l);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return (str(a, "open_date") + str(a, "start_time")).compareTo(str(b, "open_date") + str(b, "start_time"));
            }
        });
        return out;
    }

    /** The app's attendance codes: 2 attended, 7 on leave, 1 not yet. */
    private int attendance(String studentId, JsonObject lesson) {
        for (JsonObject leave : eq(db.rows("leaves"), "student_id", studentId)) {
            for (JsonElement id : leave.getAsJsonArray("lesson_ids")) if (id.getAsString().equals(str(lesson, "lesson_id"))) return 7;
        }
        return str(lesson, "open_date").compareTo(Store.day(0)) < 0 ? 2 : 1;
    }

    private void school() {
        on("app/goods/Goods/getCourseList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject l : lessonsOf(str(s, "id"), q.has("open_date") ? q.s("open_date") : Store.day(0))) {
                        JsonObject v = db.view(l);
                        v.addProperty("name", str(s, "name"));
                        v.addProperty("avatar", str(s, "avatar"));
                        v.addProperty("student_id", str(s, "id"));
                        out.add(v);
                    }
                }
                return data(out);
            }
        });
        on("app/goods/Goods/getCourseListOpenDate", new Handler() {
            public JsonElement handle(Req q) {
                String month = q.has("current_month") ? q.s("current_month") : Store.day(0).substring(0, 7);
                List<String> dates = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject l : lessonsOf(str(s, "id"), null)) {
                        String d = str(l, "open_date");
                        if (d.startsWith(month) && !dates.contains(d)) dates.add(d);
                    }
                }
                Collections.sort(dates);
                return obj("data", Store.strings(dates));
            }
        });
        on("app/goods/Goods/getStudentCourse", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject o : eq(db.rows("orders"), "student_id", str(s, "id"))) {
                        if (!"1".equals(str(o, "status"))) continue;
                        for (JsonElement e : o.getAsJsonArray("items")) {
                            JsonObject i = e.getAsJsonObject();
                            JsonObject v = db.view(i);
                            List<JsonObject> ls = eq(db.rows("lessons"), "goods_id", str(i, "goods_id"));
                            int done = 0;
                            JsonObject next = null;
                            for (JsonObject l : ls) {
                                if (str(l, "open_date").compareTo(Store.day(0)) < 0) done++;
                                else if (next == null) next = l;
                            }
                            v.addProperty("order_id", str(o, "order_id"));
                            v.addProperty("student_id", str(s, "id"));
                            v.addProperty("student_name", str(s, "name"));
                            v.addProperty("avatar", str(s, "avatar"));
                            v.addProperty("merchant_id", merchantId(q));
                            v.addProperty("order_type", 1);
                            v.addProperty("buy_lesson", String.valueOf(ls.size()));
                            v.addProperty("finish_lesson", String.valueOf(done));
                            v.addProperty("surplus_lesson", String.valueOf(ls.size() - done));
                            v.addProperty("turn_out_lesson", "0");
                            v.addProperty("end_class_time", str(v, "end_date"));
                            v.addProperty("is_allow_comment", done > 0 ? "1" : "0");
                            // the course's state as the app reads it: 3 finished once its end date has passed, else 1 running
                            v.addProperty("is_enforce", str(v, "end_date").compareTo(Store.day(0)) < 0 ? "3" : "1");
                            if (q.has("is_enforce") && !q.s("is_enforce").equals(str(v, "is_enforce"))) continue;
                            if (next != null) {
                                v.add("next_lesson", obj("open_date", str(next, "open_date"), "week", String.valueOf("一二三四五六日".indexOf(Store.week(str(next, "open_date")).substring(1)) + 1),
                                        "class_time", str(next, "start_time") + "-" + str(next, "end_time")));
                                v.addProperty("classroom_name", str(next, "classroom_name"));
                            }
                            out.add(v);
                        }
                    }
                }
                JsonObject page = paged(out, q);
                page.addProperty("total", String.valueOf(out.size()));
                return page;
            }
        });
        Handler attendanceList = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                String sid = q.s("student_id");
                for (JsonObject l : eq(db.rows("lessons"), "goods_id", q.s("goods_id"))) {
                    JsonObject v = db.view(l);
                    v.addProperty("title", "第" + str(l, "lesson_num") + "课");
                    v.addProperty("class_time", str(l, "start_time") + "-" + str(l, "end_time"));
                    v.addProperty("date_time", str(l, "open_date") + " " + str(l, "start_time"));
                    v.addProperty("status", attendance(sid, l));
                    v.addProperty("attendance_id", str(l, "lesson_id") + "_" + sid);
                    v.addProperty("is_make", 0);
                    v.addProperty("is_invalid", 0);
                    out.add(v);
                }
                return data(out);
            }
        };
        on("app/teaching/Attendance/getAttendanceStatusList", attendanceList);
        on("ArtGoods/getRollAttendanceList", attendanceList);
        // leave
        on("ArtLeave/getLeaveClass", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (String g : goodsOf(q.s("student_id"))) {
                    JsonObject v = db.goodsView(db.get("goods", "goods_id", g));
                    out.add(v);
                }
                return data(out);
            }
        });
        on("ArtLeave/getLeaveClassLesson", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject l : eq(db.rows("lessons"), "goods_id", q.s("goods_id"))) {
                    if (str(l, "open_date").compareTo(Store.day(0)) < 0) continue;
                    JsonObject v = db.view(l);
                    v.addProperty("is_leave", attendance(q.s("student_id"), l) == 7 ? 1 : 0);
                    out.add(v);
                }
                return data(out);
            }
        });
        on("ArtLeave/getLeaveCount", new Handler() {
            public JsonElement handle(Req q) {
                return obj("count", eq(db.rows("leaves"), "student_id", q.s("student_id")).size());
            }
        });
        on("ArtLeave/addClassLeaveApplie", new Handler() {
            public JsonElement handle(Req q) {
                List<String> lessons = q.list("lesson_ids");
                if (lessons.isEmpty()) fail("API_LEAVE_001", "请选择请假课次");
                if (!q.has("reason")) fail("API_LEAVE_002", "请填写请假原因");
                JsonObject leave = obj("id", db.nextId(), "student_id", q.s("student_id"), "goods_id", q.s("goods_id"),
                        "reason", q.s("reason"), "start_date", q.s("start_date"), "end_date", q.s("end_date"),
                        "business_type", q.s("business_type"), "leave_time", Store.now(), "lesson_ids", Store.strings(lessons));
                db.add("leaves", leave);
                return new JsonPrimitive(true);
            }
        });
        on("ArtLeave/getClassLeaveApplie", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                List<JsonObject> leaves = eq(db.rows("leaves"), "student_id", q.s("student_id"));
                Collections.reverse(leaves);
                for (JsonObject leave : leaves) {
                    JsonObject v = db.view(leave);
                    List<JsonObject> ls = new ArrayList<>();
                    for (JsonElement id : leave.getAsJsonArray("lesson_ids")) {
                        JsonObject l = db.find("lessons", "lesson_id", id.getAsString());
                        if (l == null) continue;
                        JsonObject lv = l.deepCopy();
                        lv.addProperty("id", id.getAsString());
                        lv.addProperty("leave_applies_id", str(leave, "id"));
                        lv.addProperty("start_class_time", str(l, "start_time"));
                        lv.addProperty("end_class_time", str(l, "end_time"));
                        lv.addProperty("status", 1);
                        lv.addProperty("week", Store.week(str(l, "open_date")));
                        ls.add(lv);
                    }
                    if (!ls.isEmpty()) {
                        v.addProperty("class_time", str(ls.get(0), "open_date"));
                        v.addProperty("start_class_time", str(ls.get(0), "start_class_time"));
                        v.addProperty("end_class_time", str(ls.get(0), "end_class_time"));
                        v.addProperty("week", str(ls.get(0), "week"));
                    }
                    v.add("lesson_list", arr(ls));
                    out.add(v);
                }
                return paged(out, q);
            }
        });
        // homework
        Handler homeworkList = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (JsonObject h : Store.filter(eq(db.rows("homework"), "student_id", str(s, "id")), q, "status")) {
                        JsonObject v = db.view(h);
                        v.addProperty("student_avatar", str(s, "avatar"));
                        out.add(v);
                    }
                }
                JsonObject page = paged(out, q);
                page.addProperty("total", String.valueOf(out.size()));
                return page;
            }
        };
        on("ArtHomework/getHomeworkList", homeworkList);
        on("Homework/getNewHomeworkList", homeworkList);
        on("ArtHomework/getHomeworkInfo", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject h = db.view(db.get("homework", "id", q.s("homework_id")));
                JsonObject t = db.find("teachers", "id", str(h, "teacher_id"));
                h.addProperty("avatar", str(t, "photo"));
                // the answer's clip is kept by its object key; it is answered as its object-store address
                if (h.has("answer_audio") && !str(h.getAsJsonObject("answer_audio"), "url").contains("://")) {
                    h.getAsJsonObject("answer_audio").addProperty("url", server.url() + str(h.getAsJsonObject("answer_audio"), "url"));
                }
                return obj("data", h);
            }
        });
        on("ArtHomework/updateHomeworkAnswer", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject h = db.get("homework", "id", q.s("homework_id"));
                h.addProperty("answer_content", q.s("content"));
                List<String> imgs = q.list("img");
                if (imgs.isEmpty()) imgs = q.list("imgs");
                h.add("answer_imgs", Store.strings(imgs));
                if (q.has("audio_url")) h.add("answer_audio", obj("url", q.s("audio_url"), "duration", q.s("audio_duration")));
                if (q.has("video_url")) h.add("answer_video", obj("url", q.s("video_url"), "duration", q.s("video_duration")));
                // handed in: the list's second tab ("2") holds it now
                h.addProperty("status", "2");
                h.addProperty("answer_time", Store.now());
                return null;
            }
        });
        // comments on lessons
        on("app/communion/GcComment/getParentGoodsCommunionShowContent", new Handler() {
            public JsonElement handle(Req q) {
                for (JsonObject o : db.rows("orders")) {
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        JsonObject i = e.getAsJsonObject();
                        if (!q.s("sub_order_id").equals(str(i, "sub_order_id"))) continue;
                        JsonObject v = db.view(i);
                        v.addProperty("order_id", str(o, "order_id"));
                        v.addProperty("student_id", str(o, "student_id"));
                        List<JsonObject> ls = new ArrayList<>();
                        for (JsonObject l : eq(db.rows("lessons"), "goods_id", str(i, "goods_id"))) {
                            if (str(l, "open_date").compareTo(Store.day(0)) <= 0) ls.add(obj("lesson_id", str(l, "lesson_id")));
                        }
                        v.add("lessons", arr(ls));
                        return v;
                    }
                }
                fail("API_COMM_002", "订单不存在");
                return null;
            }
        });
        on("app/communion/GcComment/addComment", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = q.args.deepCopy();
                c.remove("token_val");
                c.remove("token_key");
                c.addProperty("id", db.nextId());
                c.addProperty("parent_id", q.parent());
                c.addProperty("lessons_id", q.s("lessons_id"));
                c.addProperty("modified", Store.now());
                db.add("comments", c);
                JsonObject order = db.find("orders", "order_id", q.s("order_id"));
                if (order != null) order.addProperty("commented", "1");
                return null;
            }
        });
        on("app/communion/GcComment/editComment", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.get("comments", "id", q.s("id"));
                for (String k : new String[]{"curriculum_evaluation", "is_anonymous", "class_effect_score", "service_attitude_score", "teaching_environment_score"}) {
                    if (q.has(k)) c.addProperty(k, q.s(k));
                }
                c.addProperty("modified", Store.now());
                return new JsonPrimitive("修改成功");
            }
        });
        on("app/communion/GcComment/getComment", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                List<JsonObject> rows = Store.filter(db.rows("comments"), q, "id", "student_id", "goods_id", "order_id", "campus_id", "teacher_id");
                for (JsonObject c : eq(rows, "parent_id", q.parent())) {
                    JsonObject v = db.view(c);
                    JsonObject p = db.find("parents", "id", str(c, "parent_id"));
                    v.addProperty("parent_photo", str(p, "avatar"));
                    // the app reads the mean as a whole star count
                    v.addProperty("mean_score", String.valueOf(Math.round((num(c, "class_effect_score") + num(c, "service_attitude_score") + num(c, "teaching_environment_score")) / 3)));
                    v.addProperty("is_edit", "1");
                    Store.putIfAbsent(v, "lesson_info", "第" + str(db.find("lessons", "lesson_id", str(c, "lessons_id")), "lesson_num") + "课");
                    out.add(v);
                }
                return paged(out, q);
            }
        });
        // works and medals
        list("ArtStudentWorks/getStudentWorksList", "works", "student_id");
        on("ArtExchangeBusiness/studentWorksAndMedals", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject s = db.get("students", "id", q.s("student_id"));
                return obj("medal_num", String.valueOf((long) num(s, "medal_num")), "work_num", String.valueOf(eq(db.rows("works"), "student_id", str(s, "id")).size()));
            }
        });
        on("ArtExchangeBusiness/studentExchangeAccount", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject s = db.get("students", "id", q.s("student_id"));
                return s.has("account") ? s.get("account") : obj("currency", "0", "diamond", "0", "lock_currency", "0", "lock_diamond", "0");
            }
        });
        on("ArtBase/getStudentStatus", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject s = db.find("students", "id", q.s("student_id"));
                return new JsonPrimitive(s == null ? "0" : (goodsOf(str(s, "id")).isEmpty() ? "1" : "2"));
            }
        });
    }

    // ---------------------------------------------------------------- children

    private void children() {
        on("ArtStudent/getStudentList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : childrenOf(q.parent())) {
                    if (q.has("is_default") && !q.s("is_default").equals(str(s, "is_default"))) continue;
                    out.add(s);
                }
                return arr(out);
            }
        });
        on("ArtStudent/addStudent", new Handler() {
            public JsonElement handle(Req q) {
                if (!q.has("name")) fail("API_STUDENT_001", "请填写孩子姓名");
                JsonObject s = new JsonObject();
                copyStudent(q, s);
                String id = db.nextId();
                s.addProperty("id", id);
                s.addProperty("parent_id", q.parent());
                s.addProperty("student_num", "S" + id);
                s.addProperty("is_new_old_student", "1");
                if (childrenOf(q.parent()).isEmpty()) s.addProperty("is_default", "1");
                if ("1".equals(str(s, "is_default"))) for (JsonObject o : childrenOf(q.parent())) o.addProperty("is_default", "0");
                db.add("students", s);
                return obj("student_id", id);
            }
        });
        Handler edit = new Handler() {
            public JsonElement handle(Req q) {
                JsonObject s = db.get("students", "id", q.s("student_id"));
                if ("1".equals(q.s("is_default"))) for (JsonObject o : childrenOf(str(s, "parent_id"))) o.addProperty("is_default", "0");
                copyStudent(q, s);
                return null;
            }
        };
        on("ArtStudent/editStudent", edit);
        on("app/goods/Goods/getStudentDetails", new Handler() {
            public JsonElement handle(Req q) {
                return db.get("students", "id", q.s("student_id"));
            }
        });
        on("ArtMerchant/getStudentSchools", new Handler() {
            public JsonElement handle(Req q) {
                return data(search(db.rows("schools"), q.s("name"), "name"));
            }
        });
        on("ArtMerchant/getMerchantGrades", new Handler() {
            public JsonElement handle(Req q) {
                return data(search(db.rows("grades"), q.s("name"), "name"));
            }
        });
        on("ArtMerchant/getMerchantClasses", new Handler() {
            public JsonElement handle(Req q) {
                return data(db.rows("classes"));
            }
        });
        on("ArtMerchant/getMerchantArea", new Handler() {
            public JsonElement handle(Req q) {
                return data(db.rows("areas"));
            }
        });
    }

    private static final String[] STUDENT_KEYS = {"name", "avatar", "sex", "birthday", "is_default", "relation", "telephone",
            "contacter", "is_delete", "address", "student_school_id", "student_school_name", "grade", "student_school_class_id",
            "student_school_grade_id", "province_id", "city_id", "county_id"};

    /** A school, grade or class id of a child, its table and the name the child shows for it. */
    private static final String[][] STUDENT_NAMES = {{"student_school_id", "schools", "student_school_name"},
            {"student_school_grade_id", "grades", "student_school_grade_name"}, {"student_school_class_id", "classes", "student_school_class_name"}};

    /** The child's fields the request carries (null ones are left as they are), with the names its ids stand for. */
    private void copyStudent(Req q, JsonObject s) {
        for (String k : STUDENT_KEYS) {
            JsonElement v = q.args.get(k);
            if (v != null && !v.isJsonNull()) s.add(k, v);
        }
        for (String[] n : STUDENT_NAMES) {
            JsonObject row = db.find(n[1], "id", q.s(n[0]));
            if (row != null) s.addProperty(n[2], str(row, "name"));
            else if (!s.has(n[2])) s.addProperty(n[2], "");
        }
    }

    // ---------------------------------------------------------------- buying and paying

    private JsonObject payTypes(Req q) {
        return merchant(q).getAsJsonObject("merchant_pay_type").deepCopy();
    }

    /** A new unpaid order of the goods for the child, less the coupon. */
    private JsonObject newOrder(Req q, List<String> goodsIds, Map<String, Double> prices) {
        JsonObject parent = parentOf(q);
        String sid = q.s("student_id");
        if (sid.isEmpty() || db.find("students", "id", sid) == null) fail("API_ORDER_001", "请选择孩子");
        if (goodsIds.isEmpty()) fail("API_ORDER_002", "请选择课程");
        // ids from the cart stand for their goods, and leave the cart once ordered
        List<String> ordered = new ArrayList<>();
        List<JsonObject> fromCart = new ArrayList<>();
        for (String g : goodsIds) {
            JsonObject c = db.find("cart", "id", g);
            if (c != null && str(c, "parent_id").equals(str(parent, "id"))) {
                ordered.add(str(c, "goods_id"));
                fromCart.add(c);
            } else {
                ordered.add(g);
            }
        }
        goodsIds = ordered;
        // a package stands for its goods, each at its share of the package's price
        List<String> expanded = new ArrayList<>();
        for (String g : goodsIds) {
            JsonObject p = db.find("packages", "package_id", g);
            if (p == null) {
                expanded.add(g);
                continue;
            }
            if (prices == null) prices = new LinkedHashMap<>();
            for (JsonElement e : p.getAsJsonArray("goods_ids")) {
                expanded.add(e.getAsString());
                prices.put(e.getAsString(), packageShare(p, db.find("goods", "goods_id", e.getAsString())));
            }
        }
        goodsIds = expanded;
        String orderId = db.nextId();
        JsonArray items = new JsonArray();
        double total = 0;
        String campus = "";
        for (String g : goodsIds) {
            JsonObject goods = goodsOrSignUp(g);
            double price = prices != null && prices.containsKey(g) ? prices.get(g) : num(goods, "mall_cost");
            total += price;
            if (goods != null && campus.isEmpty()) campus = str(goods, "campus_id");
            items.add(obj("sub_order_id", db.nextId(), "goods_id", g, "total_amount", money(price), "real_amount", money(price),
                    "discount_amount", "0.00", "buy_class_hour", str(goods, "lesson_total")));
        }
        double discount = 0;
        // the app joins the ids of the ticked coupons with commas: each is checked, then each taken off and used
        List<JsonObject> coupons = new ArrayList<>();
        for (String id : q.list("coupon_id")) {
            JsonObject coupon = db.find("coupons", "coupon_id", id);
            if (coupon == null) continue;
            if (!"2".equals(str(coupon, "status"))) fail("API_ORDER_003", "优惠券不可用");
            coupons.add(coupon);
        }
        for (JsonObject coupon : coupons) {
            discount = Math.min(total, discount + num(coupon, "amount"));
            coupon.addProperty("status", "3");
            coupon.addProperty("coupon_status", "已使用");
        }
        JsonObject order = obj("order_id", orderId, "parent_id", str(parent, "id"), "student_id", sid, "campus_id", campus,
                "trade_no", "T" + System.currentTimeMillis() + orderId, "status", "2", "created", Store.now(), "modified", Store.now(),
                "total_amount", money(total), "discount_amount", money(discount), "real_amount", money(total - discount),
                "coupon_id", q.s("coupon_id"), "order_type", 1, "items", items, "commented", "0", "is_online", "0", "is_plan", "0");
        db.add("orders", order);
        for (JsonObject c : fromCart) db.remove("cart", c);
        return order;
    }

    /** The goods of the id, or an exam, match or camp sign-up as goods (its name and sign-up fee), or a one-to-one, rolling or
     *  full-time course (its name and campus; a one-to-one's campus is the order's). */
    private JsonObject goodsOrSignUp(String id) {
        JsonObject goods = db.find("goods", "goods_id", id);
        if (goods != null) return goods;
        JsonObject online = db.find("online_courses", "goods_id", id);
        if (online != null) return obj("goods_id", id, "name", str(online, "goods_name"), "campus_id", "", "mall_cost", str(online, "signup_amount"));
        for (String t : new String[]{"exams", "matches", "camps"}) {
            JsonObject o = db.find(t, "goods_id", id);
            if (o == null) continue;
            String name = str(o, "exam_name") + str(o, "match_name") + str(o, "theme");
            return obj("goods_id", id, "name", name, "campus_id", str(o, "campus_id"), "mall_cost", str(o, "signup_amount"));
        }
        for (String[] t : new String[][]{{"oto_goods", "oto_id"}, {"roll_courses", "course_id"}, {"full_time", "course_id"}}) {
            JsonObject c = db.find(t[0], t[1], id);
            if (c != null) return obj("goods_id", id, "name", str(c, "oto_name") + str(c, "course_name"), "campus_id", str(c, "campus_id"));
        }
        return null;
    }

    private JsonObject orderReply(Req q, JsonObject order, boolean namesAsText) {
        List<String> names = new ArrayList<>(), ids = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject g = goodsOrSignUp(str(e.getAsJsonObject(), "goods_id"));
            names.add(g == null ? "" : str(g, "name"));
            ids.add(str(e.getAsJsonObject(), "goods_id"));
        }
        JsonObject s = db.find("students", "id", str(order, "student_id"));
        JsonObject o = obj("order_id", str(order, "order_id"), "trade_no", str(order, "trade_no"), "money", str(order, "real_amount"),
                "time_length", "30", "created", str(order, "created"), "system_time", epochSeconds(), "student_name", str(s, "name"),
                "msg", "下单成功", "telephone", str(merchant(q), "merchant_phone"), "max_number", "1", "record_id", "", "is_initiator", "0",
                "merchant_pay_type", payTypes(q), "overdue_goods", new JsonArray(), "goods_ids", Store.strings(ids));
        if (namesAsText) o.addProperty("goods_names", join(names));
        else o.add("goods_names", Store.strings(names));
        return o;
    }

    private static String join(List<String> names) {
        StringBuilder b = new StringBuilder();
        for (String n : names) b.append(b.length() > 0 ? "," : "").append(n);
        return b.toString();
    }

    private JsonObject orderOf(Req q) {
        JsonObject o = db.get("orders", "order_id", q.s("order_id"));
        if (!str(o, "parent_id").equals(q.parent())) fail("API_ORDER_004", "订单不存在");
        return o;
    }

    private JsonObject subView(JsonObject order, JsonObject item) {
        JsonObject v = db.view(item);
        JsonObject goods = goodsOrSignUp(str(item, "goods_id"));
        v.addProperty("name", str(goods, "name"));
        v.addProperty("order_type", 1);
        v.addProperty("type", 1);
        v.addProperty("student_id", str(order, "student_id"));
        JsonObject s = db.find("students", "id", str(order, "student_id"));
        v.addProperty("student_name", str(s, "name"));
        v.addProperty("date_time", str(v, "open_date").isEmpty() ? "" : str(v, "open_date") + " 至 " + str(v, "end_date"));
        if (!v.has("address")) v.addProperty("address", str(db.find("campuses", "id", str(order, "campus_id")), "address"));
        v.addProperty("date", str(v, "open_date"));
        v.addProperty("week", str(v, "goods_week"));
        v.addProperty("total_lesson", str(v, "buy_class_hour"));
        v.addProperty("photo", str(v, "teacher_photo"));
        v.addProperty("unit_price", str(v, "mall_cost"));
        v.addProperty("is_finished", str(v, "end_date").compareTo(Store.day(0)) < 0 ? "1" : "0");
        for (String k : new String[]{"goods_id", "goods_name", "campus_name", "address", "teacher_name", "teacher_photo", "real_amount"}) {
            v.addProperty("sub_" + k, str(v, k));
        }
        v.addProperty("sub_status", str(order, "status"));
        v.addProperty("sub_start_date", str(v, "open_date"));
        v.addProperty("sub_end_date", str(v, "end_date"));
        v.addProperty("sub_is_online", "0");
        v.addProperty("sub_system_time", Store.now());
        v.addProperty("sub_comment_num", "1".equals(str(order, "commented")) ? "1" : "0");
        v.addProperty("goods_type", str(goods, "type"));
        return v;
    }

    private JsonObject orderView(Req q, JsonObject order) {
        JsonObject v = db.view(order);
        v.remove("items");
        v.addProperty("sub_status", str(order, "status"));
        v.addProperty("is_pay_back", 0);
        v.addProperty("time_length", "30");
        v.addProperty("is_signed", "0");
        if ("1".equals(str(order, "is_plan"))) v.addProperty("plan_total_amount", str(order, "real_amount"));
        List<JsonObject> subs = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) subs.add(subView(order, e.getAsJsonObject()));
        v.add("sub", arr(subs));
        v.add("full_roll", new JsonArray());
        v.add("course_roll", new JsonArray());
        v.add("oto_courses", new JsonArray());
        v.add("sub_goods", arr(subs));
        v.addProperty("system_time", Store.now());
        v.add("merchant_pay_type", payTypes(q));
        return v;
    }

    private void orders() {
        on("ArtOrder/getMyOrderList", new Handler() {
            public JsonElement handle(Req q) {
                String status = q.s("status");
                List<JsonObject> out = new ArrayList<>();
                List<JsonObject> rows = eq(db.rows("orders"), "parent_id", q.parent());
                rows = eq(rows, "student_id", q.s("student_id"));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject o = rows.get(i);
                    if ("1".equals(str(o, "is_delete"))) continue;
                    boolean match = status.isEmpty() || "0".equals(status) || status.equals(str(o, "status"))
                            || ("7".equals(status) && "1".equals(str(o, "status")) && !"1".equals(str(o, "commented")));
                    if (match) out.add(orderView(q, o));
                }
                JsonObject page = paged(out, q);
                page.addProperty("time_length", "30");
                return page;
            }
        });
        on("ArtOrder/getMyInstallmentOrderList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                double back = 0;
                for (JsonObject o : eq(eq(db.rows("orders"), "parent_id", q.parent()), "is_plan", "1")) {
                    JsonObject v = orderView(q, o);
                    v.addProperty("check_order_status", "1".equals(str(o, "status")));
                    v.addProperty("course_name", str(v.getAsJsonArray("sub").get(0).getAsJsonObject(), "goods_name"));
                    v.add("payament_plans", o.has("payment_plans") ? o.get("payment_plans") : new JsonArray());
                    v.addProperty("plan_total_amount", str(o, "real_amount"));
                    back += num(o, "pay_back_amount");
                    out.add(v);
                }
                JsonObject page = paged(out, q);
                page.addProperty("pay_back_sum", money(back));
                return page;
            }
        });
        Handler details = new Handler() {
            public JsonElement handle(Req q) {
                JsonObject order = orderOf(q);
                JsonObject o = orderView(q, order);
                List<JsonObject> commodity = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("sub")) commodity.add(e.getAsJsonObject());
                JsonObject inner = obj("order_id", str(order, "order_id"), "trade_no", str(order, "trade_no"), "created", str(order, "created"),
                        "modified", str(order, "modified"), "total_amount", str(order, "total_amount"), "real_amount", str(order, "real_amount"),
                        "discount_amount_sum", str(order, "discount_amount"), "pay_way", str(order, "pay_type"), "pay_type", str(order, "pay_type"),
                        "status", Integer.parseInt(str(order, "status")), "residual_amount", "0.00", "consume_principal_amount", "0.00",
                        "cancel_type", str(order, "cancel_type"), "system_time", epochSeconds(), "time_length", 30, "commodity", arr(commodity));
                List<JsonObject> subOrders = new ArrayList<>();
                for (JsonObject c : commodity) {
                    JsonObject s = c.deepCopy();
                    s.addProperty("status", Integer.parseInt(str(order, "status")));
                    s.addProperty("item_type", 1);
                    s.addProperty("all_total_amount", str(c, "total_amount"));
                    s.addProperty("books_price", "0.00");
                    s.addProperty("lession_time", str(c, "date_time"));
                    JsonObject refund = refundOfSub(str(c, "sub_order_id"));
                    s.addProperty("is_click", refund == null && "1".equals(str(order, "status")) ? "1" : "0");
                    if (refund != null) {
                        s.addProperty("service_number", str(refund, "service_number"));
                        s.addProperty("refund_amount", str(refund, "money"));
                        s.addProperty("refund_time", str(refund, "created"));
                    }
                    subOrders.add(s);
                }
                JsonObject campusOrder = obj("campus_id", str(order, "campus_id"), "campus_name", str(o, "campus_name"), "transfer_order_id", "",
                        "sub_order", arr(subOrders));
                return obj("order", inner, "status", Integer.parseInt(str(order, "status")), "trade_no", str(order, "trade_no"),
                        "created", str(order, "created"), "modified", str(order, "modified"), "total_amount", str(order, "total_amount"),
                        "real_amount", str(order, "real_amount"), "discount_amount", str(order, "discount_amount"),
                        "payment_method", str(order, "pay_type"), "installment_order", str(order, "is_plan"),
                        "sub_system_time", Store.now(), "payment_plans", order.has("payment_plans") ? order.get("payment_plans") : new JsonArray(),
                        "commodity", arr(commodity), "campus_order", arr(java.util.Collections.singletonList(campusOrder)),
                        "time_length", 30, "all_total_amount", str(order, "total_amount"), "books_amount", "0.00",
                        "is_online", "0", "signup_type", "1");
            }
        };
        on("ArtOrder/getMyOrderDetails", details);
        on("CourseRollOrder/getCourseRollOrderDetails", details);
        on("CourseFullTimeOrder/getCourseFullOrderDetails", details);
        on("ArtOrder/cancelMyOrder", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = orderOf(q);
                if (!"2".equals(str(o, "status"))) fail("API_ORDER_005", "只有待支付订单可以取消");
                o.addProperty("status", "4");
                o.addProperty("cancel_type", "1");
                o.addProperty("modified", Store.now());
                for (String id : str(o, "coupon_id").split(",")) {
                    JsonObject coupon = db.find("coupons", "coupon_id", id);
                    if (coupon == null) continue;
                    coupon.addProperty("status", "2");
                    coupon.addProperty("coupon_status", "未使用");
                }
                return null;
            }
        });
        on("ArtOrder/delOrder", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = orderOf(q);
                if ("2".equals(str(o, "status"))) fail("API_ORDER_006", "待支付订单不能删除");
                o.addProperty("is_delete", "1");
                return null;
            }
        });
        // placing orders
        Handler rollOrder = new Handler() {
            public JsonElement handle(Req q) {
                JsonObject order = newOrder(q, q.list("goods_id"), null);
                // a signed purchase agreement comes as an image: the order keeps that it was signed
                if (!q.s("autograph_img_url").isEmpty()) order.addProperty("signed", "1");
                return orderReply(q, order, false);
            }
        };
        on("ArtOrder/addRollOrder", rollOrder);
        Handler newOrder = new Handler() {
            public JsonElement handle(Req q) {
                return orderReply(q, newOrder(q, q.list("goods_id"), null), true);
            }
        };
        on("ArtOrder/addCourseOfflinesOrder", newOrder);
        on("ArtOrder/addCourseOnlineOrder", newOrder);
        on("app/order/OrderOto/addOtoOrder", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject oto = db.get("oto_goods", "oto_id", q.s("oto_id"));
                JsonObject sub = otoPrice(oto, q.s("oto_son_id"));
                double money = q.has("money") ? num(q.args, "money") : num(sub, "unit_price") * num(q.args, "class_hour");
                java.util.Map<String, Double> price = new java.util.HashMap<>();
                price.put(str(oto, "oto_id"), money);
                JsonObject order = newOrder(q, java.util.Collections.singletonList(str(oto, "oto_id")), price);
                // a one-to-one course has no goods row: its campus and hours are the request's
                order.addProperty("campus_id", q.s("campus_id"));
                order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("buy_class_hour", q.s("class_hour"));
                return orderReply(q, order, false);
            }
        });
        on("CourseRollOrder/addCourseRollOrder", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.get("roll_courses", "course_id", q.s("course_id"));
                java.util.Map<String, Double> price = new java.util.HashMap<>();
                double n = q.has("purchase_number") ? num(q.args, "purchase_number") : 1;
                price.put(str(c, "course_id"), n * num(c, "unit_price"));
                JsonObject order = newOrder(q, java.util.Collections.singletonList(str(c, "course_id")), price);
                order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("buy_class_hour", q.s("purchase_number"));
                return orderReply(q, order, false);
            }
        });
        on("CourseFullTimeOrder/addFullTimeProgrammeOrder", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = q.has("course_id") ? db.get("full_time", "course_id", q.s("course_id")) : db.rows("full_time").get(0);
                java.util.Map<String, Double> price = new java.util.HashMap<>();
                price.put(str(c, "course_id"), num(c, "tuition_amount") + num(c, "lodge_amount") + num(c, "extra_amount"));
                return orderReply(q, newOrder(q, java.util.Collections.singletonList(str(c, "course_id")), price), false);
            }
        });
        Handler confirm = new Handler() {
            public JsonElement handle(Req q) {
                return orderReply(q, orderOf(q), false);
            }
        };
        on("app/order/Order/getMyOrderConfirmPayment", confirm);
        on("CourseRollOrder/getMyOrderConfirmPayment", confirm);
        on("CourseFullTimeOrder/getMyOrderConfirmPaymentFull", confirm);
        // before an order: the chosen goods
        Handler preOrder = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> goods = new ArrayList<>();
                double total = 0;
                for (String g : q.list("goods_id")) {
                    JsonObject online = db.find("online_courses", "goods_id", g);
                    JsonObject v = db.goodsView(online != null ? online : db.get("goods", "goods_id", g));
                    total += num(v, "mall_cost");
                    goods.add(v);
                }
                if (goods.isEmpty() && q.has("goods_id")) goods.add(db.goodsView(db.get("goods", "goods_id", q.s("goods_id"))));
                JsonObject s = db.find("students", "id", q.s("student_id"));
                JsonObject first = goods.isEmpty() ? obj() : goods.get(0).deepCopy();
                first.addProperty("discount_amount", "0.00");
                first.add("pay_way_info", obj("wx", true, "bank_card", true));
                first.add("data", arr(goods));
                first.addProperty("order_original_price", money(total));
                first.addProperty("order_discount_price", "0.00");
                first.addProperty("order_actual_price", money(total));
                first.addProperty("student_account", s == null ? "0.00" : str(s.has("account") ? s.getAsJsonObject("account") : obj(), "currency"));
                return first;
            }
        };
        on("ArtGoods/getRollGoodsOrderList", preOrder);
        on("ArtCourseOfflines/getCourseOfflinesOrderList", preOrder);
        on("ArtCourseOnline/getCourseOnlineOrderList", preOrder);
        on("Order/getSignatureConfig", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.find("campuses", "id", q.s("campus_id"));
                return obj("is_open_signatur", c != null && "1".equals(str(c, "signature")) ? 1 : 0);
            }
        });
        on("ArtOrder/getRollRenewalList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : students(q)) {
                    for (String g : goodsOf(str(s, "id"))) {
                        JsonObject v = db.goodsView(db.get("goods", "goods_id", g));
                        v.addProperty("current_time", Store.now());
                        v.addProperty("start_end_time", str(v, "date_time"));
                        v.addProperty("total_amount", str(v, "mall_cost"));
                        out.add(v);
                    }
                }
                return paged(out, q);
            }
        });
        on("ArtOrder/getRollCourseOrderList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : eq(eq(db.rows("orders"), "parent_id", q.parent()), "student_id", q.s("student_id"))) {
                    if (!"1".equals(str(o, "status"))) continue;
                    List<JsonObject> classes = new ArrayList<>();
                    int total = 0, used = 0;
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        JsonObject v = subView(o, e.getAsJsonObject());
                        int n = eq(db.rows("lessons"), "goods_id", str(v, "goods_id")).size();
                        int done = 0;
                        for (JsonObject l : eq(db.rows("lessons"), "goods_id", str(v, "goods_id"))) if (str(l, "open_date").compareTo(Store.day(0)) < 0) done++;
                        total += n;
                        used += done;
                        v.addProperty("order_id", str(o, "order_id"));
                        v.addProperty("use_class_hour", String.valueOf(done));
                        v.add("order_status", Store.strings(java.util.Collections.singletonList("已支付")));
                        v.add("class_status", Store.strings(java.util.Collections.singletonList(done < n ? "上课中" : "已结课")));
                        classes.add(v);
                    }
                    out.add(obj("is_receive", 1, "date", str(o, "created"), "order_id", str(o, "order_id"),
                            "enrolment_class_hour", String.valueOf(total), "consume_class_hour", String.valueOf(used),
                            "surplus_class_hour", String.valueOf(total - used), "turn_class_hour", "0", "class_list", arr(classes)));
                }
                return paged(out, q);
            }
        });
        // paying: nothing here takes money, so every payment stays unpaid unless the order is free
        on("app/order/Order/orderPayment", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = orderOf(q);
                if (!"2".equals(str(o, "status"))) fail("API_ORDER_007", "订单状态不可支付");
                String serial = "P" + db.nextId();
                db.add("payments", obj("serial_number", serial, "order_id", str(o, "order_id"), "pay_type", q.s("pay_type"),
                        "amount", str(o, "real_amount"), "status", "0", "created", Store.now()));
                o.addProperty("pay_type", q.s("pay_type"));
                JsonObject wx = obj("partnerid", "local", "prepayid", serial, "package", "Sign=WXPay", "noncestr", serial,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", serial);
                // code pay ("4") opens a cashier page by its address; the others take an order string
                String data = "4".equals(q.s("pay_type")) ? server.url() + "codepay?serial_number=" + serial
                        : "out_trade_no=" + serial + "&total_amount=" + str(o, "real_amount");
                return obj("serial_number", serial, "data", data, "weixin_data", wx);
            }
        });
        on("app/activity/Finance/checkPayStatusByKeywordField", new Handler() {
            public JsonElement handle(Req q) {
                // the keyword is a payment's serial number or an order's id (its newest payment)
                JsonObject p = db.find("payments", "serial_number", q.s("serial_number"));
                List<JsonObject> ofOrder = eq(db.rows("payments"), "order_id", q.s("serial_number"));
                if (p == null && !ofOrder.isEmpty()) p = ofOrder.get(ofOrder.size() - 1);
                if (p == null) p = db.get("payments", "serial_number", q.s("serial_number"));
                p.addProperty("checked", Store.now());
                if (q.has("zfb_result_status")) p.addProperty("client_status", q.s("zfb_result_status"));
                return new JsonPrimitive(str(p, "status"));
            }
        });
        on("ArtOrder/orderPayment", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = orderOf(q);
                // an instalment order is paid plan by plan: its first unpaid plan
                JsonObject plan = null;
                if ("1".equals(str(o, "is_plan")) && o.has("payment_plans")) {
                    for (JsonElement e : o.getAsJsonArray("payment_plans")) {
                        if (plan == null && "0".equals(str(e.getAsJsonObject(), "status"))) plan = e.getAsJsonObject();
                    }
                }
                if (!"2".equals(str(o, "status")) && plan == null) fail("API_ORDER_007", "订单状态不可支付");
                String serial = "P" + db.nextId();
                db.add("payments", obj("serial_number", serial, "order_id", str(o, "order_id"), "pay_type", q.s("pay_type"),
                        "agree_no", q.s("agree_no"), "amount", str(plan != null ? plan : o, plan != null ? "total_amount" : "real_amount"),
                        "status", "0", "created", Store.now()));
                return obj("orderid", serial, "trxstatus", "1999", "retcode", "SUCCESS", "thpinfo", serial, "errmsg", "请输入短信验证码",
                        "balance_pay_sucess", false, "payinfo", server.url() + "pay?serial_number=" + serial);
            }
        });
        on("ArtParentPayment/payQuickConfirm", new Handler() {
            public JsonElement handle(Req q) {
                // order_no is the order's id; thp_info the serial that ArtOrder/orderPayment gave
                JsonObject p = db.get("payments", "serial_number", q.s("thp_info"));
                if (!str(p, "order_id").equals(q.s("order_no"))) fail("API_ORDER_009", "支付记录不符");
                // no bank takes the money here: the card payment stays unpaid
                p.addProperty("client_status", "3999");
                fail("API_PAY_001", "银行卡支付未完成");
                return null;
            }
        });
        on("ArtOrder/orderFreePayment", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject o = orderOf(q);
                if (num(o, "real_amount") > 0) fail("API_ORDER_008", "订单需要支付");
                if (!"2".equals(str(o, "status"))) fail("API_ORDER_007", "订单状态不可支付");
                o.addProperty("status", "1");
                o.addProperty("pay_type", "free");
                o.addProperty("modified", Store.now());
                return null;
            }
        });
        // shopping cart
        on("app/goods/Goods/getParentShoppingCartLIst", new Handler() {
            public JsonElement handle(Req q) {
                Map<String, List<JsonObject>> byCampus = new LinkedHashMap<>();
                for (JsonObject c : eq(db.rows("cart"), "parent_id", q.parent())) {
                    JsonObject g = db.find("goods", "goods_id", str(c, "goods_id"));
                    if (g == null) continue;
                    JsonObject v = db.goodsView(g);
                    v.addProperty("id", str(c, "id"));
                    // a single course ("1" is a course package, "2" a bundle)
                    v.addProperty("type", "3");
                    v.addProperty("payment_price", str(g, "mall_cost"));
                    v.addProperty("discount_money", "0.00");
                    v.addProperty("is_overdue", str(g, "end_date").compareTo(Store.day(0)) < 0 ? "1" : "0");
                    JsonObject entry = obj("id", str(c, "id"), "type", "3", "payment_price", str(g, "mall_cost"), "original_price", str(g, "cost"),
                            "discount_money", "0.00", "is_overdue", str(v, "is_overdue"), "sub_goods", arr(java.util.Collections.singletonList(v)));
                    String campus = str(g, "campus_id");
                    if (!byCampus.containsKey(campus)) byCampus.put(campus, new ArrayList<JsonObject>());
                    byCampus.get(campus).add(entry);
                }
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : byCampus.entrySet()) {
                    JsonObject campus = db.find("campuses", "id", e.getKey());
                    out.add(obj("campus_id", e.getKey(), "campus_name", str(campus, "name"), "campus_sub_goods", arr(e.getValue())));
                }
                return arr(out);
            }
        });
        on("app/goods/Goods/addParentShoppingCart", new Handler() {
            public JsonElement handle(Req q) {
                parentOf(q);
                db.get("goods", "goods_id", q.s("goods_id"));
                for (JsonObject c : eq(db.rows("cart"), "parent_id", q.parent())) {
                    if (q.s("goods_id").equals(str(c, "goods_id"))) fail("API_CART_001", "已在购物车中");
                }
                db.add("cart", obj("id", db.nextId(), "parent_id", q.parent(), "goods_id", q.s("goods_id"),
                        "number", q.has("number") ? q.s("number") : "1"));
                return null;
            }
        });
        on("app/goods/Goods/editParentShoppingCart", new Handler() {
            public JsonElement handle(Req q) {
                for (String id : q.list("shopping_cart_id")) {
                    JsonObject c = db.find("cart", "id", id);
                    if (c != null && str(c, "parent_id").equals(q.parent())) db.remove("cart", c);
                }
                return null;
            }
        });
        Handler cartOrder = new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> entries = new ArrayList<>();
                double total = 0;
                List<String> overdue = new ArrayList<>();
                double off = 0;
                for (String id : q.list("shopping_cart_ids")) {
                    // "buy now" sends the goods ids themselves, or a package's id from the package list
                    JsonObject pack = db.find("packages", "package_id", id);
                    if (pack != null) {
                        List<JsonObject> subs = new ArrayList<>();
                        for (JsonElement gid : pack.getAsJsonArray("goods_ids")) {
                            JsonObject v = db.goodsView(db.get("goods", "goods_id", gid.getAsString()));
                            v.addProperty("payment_price", money(packageShare(pack, db.find("goods", "goods_id", gid.getAsString()))));
                            subs.add(v);
                        }
                        total += num(pack, "payment_price");
                        off += num(pack, "discount_money");
                        entries.add(obj("id", id, "type", "1", "package_id", id, "package_name", str(pack, "package_name"),
                                "payment_price", str(pack, "payment_price"), "discount_money", str(pack, "discount_money"), "sub_goods", arr(subs)));
                        continue;
                    }
                    JsonObject c = db.find("cart", "id", id);
                    JsonObject g = db.get("goods", "goods_id", c == null ? id : str(c, "goods_id"));
                    JsonObject v = db.goodsView(g);
                    v.addProperty("id", id);
                    v.addProperty("itemType", 1);
                    v.addProperty("payment_price", str(g, "mall_cost"));
                    v.addProperty("pay_amount", str(g, "mall_cost"));
                    if (str(g, "end_date").compareTo(Store.day(0)) < 0) overdue.add(str(g, "name"));
                    total += num(g, "mall_cost");
                    entries.add(obj("id", id, "type", "3", "payment_price", str(g, "mall_cost"), "mall_cost", str(g, "mall_cost"),
                            "cost", str(g, "cost"), "discount_money", "0.00", "books_money_sum", "0.00", "start_date", str(g, "open_date"),
                            "end_date", str(g, "end_date"), "sub_goods", arr(java.util.Collections.singletonList(v))));
                }
                return obj("order_actual_price", money(total), "order_original_price", money(total + off), "order_discount_price", money(off),
                        "order_books_price", "0.00", "max_number", "1", "overdue_goods", Store.strings(overdue),
                        "repeat_course", new JsonArray(), "data", arr(entries));
            }
        };
        on("app/goods/Goods/getGoodsOrderList", cartOrder);
        on("app/goods/Goods/getGoodsOrderListVerification", cartOrder);
        // coupons
        on("ArtCoupon/getCouponList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> effective = new ArrayList<>(), invalid = new ArrayList<>();
                for (JsonObject c : ofMerchant("coupons", q)) {
                    if ("1".equals(str(c, "is_delete"))) continue;
                    if (!str(c, "parent_id").isEmpty() && !str(c, "parent_id").equals(q.parent())) continue;
                    if (q.has("student_id") && !str(c, "student_id").isEmpty() && !q.s("student_id").equals(str(c, "student_id"))) continue;
                    if (q.has("use_limit_amount") && num(c, "use_limit_amount") > num(q.args, "use_limit_amount")) continue;
                    ("2".equals(str(c, "status")) ? effective : invalid).add(c);
                }
                return obj("effective", arr(effective), "invalid", arr(invalid));
            }
        });
        on("ArtCoupon/upCoupon", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.get("coupons", "coupon_id", q.s("coupon_id"));
                c.addProperty("is_delete", q.has("is_delete") ? q.s("is_delete") : "1");
                return new JsonPrimitive(true);
            }
        });
        on("ArtCoupon/getNotReceiveCouponCount", new Handler() {
            public JsonElement handle(Req q) {
                int n = 0;
                for (JsonObject c : eq(db.rows("coupons"), "parent_id", q.parent())) if ("0".equals(str(c, "received"))) n++;
                return obj("count", n);
            }
        });
        // refunds and quitting
        on("app/order/Order/getOrderRefundList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : eq(db.rows("orders"), "parent_id", q.parent())) {
                    if (!"1".equals(str(o, "status"))) continue;
                    List<JsonObject> subs = new ArrayList<>();
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        if (refundOfSub(str(e.getAsJsonObject(), "sub_order_id")) != null) continue;
                        JsonObject v = subView(o, e.getAsJsonObject());
                        v.addProperty("order_type", "1");
                        subs.add(v);
                    }
                    if (subs.isEmpty()) continue;
                    if (q.has("name") && search(subs, q.s("name"), "goods_name").isEmpty()) continue;
                    out.add(obj("order_id", str(o, "order_id"), "order_type", "1", "order_type_name", "课程", "reason", "",
                            "is_quit_class", 1, "sub_order", arr(subs)));
                }
                return paged(out, q);
            }
        });
        on("app/order/Order/getOrderRefundDetails", new Handler() {
            public JsonElement handle(Req q) {
                List<String> ids = q.list("order_id_list");
                double amount = 0;
                List<JsonObject> subs = new ArrayList<>();
                for (JsonObject o : eq(db.rows("orders"), "parent_id", q.parent())) {
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        JsonObject i = e.getAsJsonObject();
                        if (ids.contains(str(i, "sub_order_id")) || (ids.isEmpty() && str(o, "order_id").equals(q.s("order_id")))) {
                            JsonObject v = subView(o, i);
                            amount += num(i, "real_amount");
                            subs.add(v);
                        }
                    }
                }
                return obj("data", obj("quit_amount", money(amount), "sub_order", arr(subs)));
            }
        });
        on("app/order/Order/addOrderRefund", new Handler() {
            public JsonElement handle(Req q) {
                List<String> ids = q.list("order_id_list");
                if (ids.isEmpty()) fail("API_REFUND_001", "请选择退费课程");
                double amount = 0;
                for (JsonObject o : eq(db.rows("orders"), "parent_id", q.parent())) {
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        JsonObject i = e.getAsJsonObject();
                        if (!ids.contains(str(i, "sub_order_id"))) continue;
                        if (refundOfSub(str(i, "sub_order_id")) != null) fail("API_REFUND_002", "已申请退费");
                        amount += num(i, "real_amount");
                    }
                }
                String number = "R" + db.nextId();
                JsonArray process = new JsonArray();
                process.add(obj("type", "1", "type_name", "提交申请", "created", Store.now()));
                db.add("refunds", obj("service_number", number, "parent_id", q.parent(), "order_id", q.s("order_id"),
                        "sub_order_ids", Store.strings(ids), "type", q.s("type"), "specify", q.s("specify"),
                        "money", q.has("money") ? q.s("money") : money(amount), "quit_reason", Store.strings(q.list("quit_reason")),
                        "status", "2", "created", Store.now(), "refund_process", process));
                return obj("status", "1", "service_number", number);
            }
        });
        on("app/order/Order/getRefundRecordsList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : Store.filter(eq(db.rows("refunds"), "parent_id", q.parent()), q, "status")) {
                    List<JsonObject> subs = new ArrayList<>();
                    for (JsonElement id : r.getAsJsonArray("sub_order_ids")) {
                        JsonObject[] found = subOrder(id.getAsString());
                        if (found == null) continue;
                        JsonObject v = subView(found[0], found[1]);
                        v.addProperty("amount", str(found[1], "real_amount"));
                        v.addProperty("order_type", "1");
                        subs.add(v);
                    }
                    out.add(obj("service_number", str(r, "service_number"), "type", str(r, "type"), "quit_class_type", str(r, "type"),
                            "quit_status", str(r, "status"), "result_explain", str(r, "result_explain"), "sub_goods", arr(subs)));
                }
                Collections.reverse(out);
                return paged(out, q);
            }
        });
        on("app/order/Order/getRefundRecordsDetails", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject r = db.get("refunds", "service_number", q.s("service_number"));
                List<String> names = new ArrayList<>();
                for (JsonElement id : r.getAsJsonArray("sub_order_ids")) {
                    JsonObject[] found = subOrder(id.getAsString());
                    if (found != null) names.add(str(db.find("goods", "goods_id", str(found[1], "goods_id")), "name"));
                }
                JsonObject o = r.deepCopy();
                o.add("sub_order_id", r.get("sub_order_ids"));
                o.add("goods_name", Store.strings(names));
                o.addProperty("real_amount", str(r, "money"));
                o.addProperty("refund_method", "原路退回");
                return o;
            }
        });
        on("app/order/Order/editRefundRecords", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject r = db.get("refunds", "service_number", q.s("service_number"));
                if (!"2".equals(str(r, "status"))) fail("API_REFUND_003", "当前状态不可撤销");
                r.addProperty("status", "4");
                r.getAsJsonArray("refund_process").add(obj("type", "3", "type_name", "已撤销", "created", Store.now()));
                return obj("status", "1");
            }
        });
        on("app/order/Order/getMyOrderQuitList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : eq(db.rows("refunds"), "parent_id", q.parent())) {
                    for (JsonElement id : r.getAsJsonArray("sub_order_ids")) {
                        JsonObject[] found = subOrder(id.getAsString());
                        if (found != null) out.add(subView(found[0], found[1]));
                    }
                }
                return arr(out);
            }
        });
        // free trial lessons
        on("app/goods/Goods/addAudition", new Handler() {
            public JsonElement handle(Req q) {
                parentOf(q);
                if (!q.has("audition_date")) fail("API_AUDITION_001", "请选择试听时间");
                if (auditioned(q.parent(), q.s("goods_id"))) fail("API_AUDITION_002", "已预约该课程试听");
                db.add("auditions", obj("id", db.nextId(), "parent_id", q.parent(), "goods_id", q.s("goods_id"), "campus_id", q.s("campus_id"),
                        "audition_date", q.s("audition_date"), "audition_time", q.s("audition_time"), "phone", q.s("phone"),
                        "status", "1", "created", Store.now()));
                return null;
            }
        });
        on("app/clue/ClueParentAudition/getParentAudition", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = Store.filter(eq(db.rows("auditions"), "parent_id", q.parent()), q, "status");
                JsonObject page = paged(db.views(rows), q);
                page.addProperty("total", String.valueOf(rows.size()));
                return page;
            }
        });
        on("app/clue/ClueParentAudition/cancelAudition", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject a = db.get("auditions", "id", q.s("id"));
                if (!"1".equals(str(a, "status"))) fail("API_AUDITION_003", "该试听不可取消");
                a.addProperty("status", "4");
                return null;
            }
        });
        // pay cards
        on("ArtParentPayment/agreeSigning", new Handler() {
            public JsonElement handle(Req q) {
                return data(eq(db.rows("pay_cards"), "parent_id", q.parent()));
            }
        });
        on("ArtParentPayment/paySigning", new Handler() {
            public JsonElement handle(Req q) {
                if (q.s("acct_no").length() < 12) fail("API_CARD_001", "银行卡号不正确");
                if (!isPhone(q.s("mobile"))) fail("API_CARD_002", "手机号格式不正确");
                String thp = "THP" + db.nextId();
                server.sendCode(q.s("mobile"));
                db.add("card_signings", obj("thpinfo", thp, "parent_id", q.parent(), "acct_no", q.s("acct_no"), "acct_name", q.s("acct_name"),
                        "acct_type", q.s("acct_type"), "mobile", q.s("mobile")));
                return obj("thpinfo", thp);
            }
        });
        on("ArtParentPayment/paySigningConfirm", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject s = db.get("card_signings", "thpinfo", q.s("thp_info"));
                String code = server.lastCode(str(s, "mobile"));
                if (code == null || !code.equals(q.s("sms_code"))) fail("API_CARD_003", "验证码错误");
                String no = str(s, "acct_no");
                db.add("pay_cards", obj("agreeid", "AG" + db.nextId(), "parent_id", str(s, "parent_id"),
                        "acctno", "**** " + no.substring(no.length() - 4), "bankname", "银行卡", "accttype", str(s, "acct_type"), "bankcode", "0000"));
                db.remove("card_signings", s);
                return null;
            }
        });
        on("ArtParentPayment/paySigningUntying", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject c = db.get("pay_cards", "agreeid", q.s("agree_no"));
                db.remove("pay_cards", c);
                return obj("retcode", "SUCCESS", "trxstatus", "0000", "orderid", q.s("agree_no"));
            }
        });
    }

    private JsonObject refundOfSub(String subOrderId) {
        for (JsonObject r : db.rows("refunds")) {
            if ("4".equals(str(r, "status"))) continue;
            for (JsonElement id : r.getAsJsonArray("sub_order_ids")) if (id.getAsString().equals(subOrderId)) return r;
        }
        return null;
    }

    private JsonObject[] subOrder(String subOrderId) {
        for (JsonObject o : db.rows("orders")) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (subOrderId.equals(str(e.getAsJsonObject(), "sub_order_id"))) return new JsonObject[]{o, e.getAsJsonObject()};
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- mine

    private void mine() {
        on("ArtMessage/getMessageList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = messages(q);
                Collections.reverse(rows);
                return paged(rows, q);
            }
        });
        on("app/message/MessageManagement/upMessage", new Handler() {
            public JsonElement handle(Req q) {
                for (JsonObject m : messages(q)) {
                    if (q.has("message_id") && !q.s("message_id").equals(str(m, "id"))) continue;
                    m.addProperty("is_read", "1");
                    if ("1".equals(q.s("is_delete"))) m.addProperty("is_delete", "1");
                }
                return null;
            }
        });
        on("app/message/ParentCoursePush/getParentPushCourseList", new Handler() {
            public JsonElement handle(Req q) {
                return arr(eq(messages(q), "type", "course"));
            }
        });
        on("ArtParentFeedback/addFeedback", new Handler() {
            public JsonElement handle(Req q) {
                if (!q.has("content") && q.list("image_urls").isEmpty()) fail("API_FEEDBACK_001", "请填写反馈内容");
                db.add("feedback", obj("id", db.nextId(), "parent_id", q.parent(), "content", q.s("content"),
                        "image_urls", Store.strings(q.list("image_urls")), "created", Store.now()));
                return null;
            }
        });
        // invoices
        on("app/merchant/Merchant/getMerchantInfo", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject m = merchant(q);
                return obj("area", obj("city_id", str(m, "login_city_id"), "city_name", str(m, "login_city_name")), "addr", obj("address", str(m, "address")));
            }
        });
        on("app/finance/Invoice/getInvoicingConditions", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject f = db.seed.getAsJsonObject("invoice_factors").deepCopy();
                List<JsonObject> campuses = new ArrayList<>();
                for (JsonObject c : ofMerchant("campuses", q)) campuses.add(obj("id", str(c, "id"), "name", str(c, "name")));
                f.add("campus_factors", arr(campuses));
                f.add("default_campus", campuses.isEmpty() ? obj() : campuses.get(0));
                return f;
            }
        });
        on("app/finance/Invoice/getLastInvoiceInfo", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = eq(db.rows("invoices"), "parent_id", q.parent());
                if (rows.isEmpty()) return obj("parent_id", q.parent(), "merchant_id", merchantId(q));
                JsonObject last = db.view(rows.get(rows.size() - 1));
                last.addProperty("merchant_id", merchantId(q));
                return last;
            }
        });
        on("app/finance/Invoice/getInvoicingGoodsList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : eq(eq(db.rows("orders"), "parent_id", q.parent()), "student_id", q.s("student_id"))) {
                    if (!"1".equals(str(o, "status"))) continue;
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        JsonObject i = e.getAsJsonObject();
                        if (invoiceOf(str(i, "sub_order_id")) != null) continue;
                        JsonObject v = invoiceGoods(o, i);
                        JsonObject g = db.find("goods", "goods_id", str(i, "goods_id"));
                        if (q.has("campus_id") && !q.s("campus_id").equals(str(g, "campus_id"))) continue;
                        if (q.has("year_id") && !str(g, "open_date").startsWith(q.s("year_id"))) continue;
                        if (q.has("season_id") && g.has("season_id") && !q.s("season_id").equals(str(g, "season_id"))) continue;
                        out.add(v);
                    }
                }
                return data(out);
            }
        });
        on("app/finance/Invoice/makeInvoice", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject old = q.has("invoice_id") ? db.find("invoices", "invoice_id", q.s("invoice_id")) : null;
                List<String> subs = new ArrayList<>();
                double amount = 0;
                JsonElement goods = q.args.get("goods_order");
                if (goods != null && goods.isJsonArray()) {
                    for (JsonElement e : goods.getAsJsonArray()) {
                        String sub = str(e.getAsJsonObject(), "sub_order_id");
                        JsonObject[] found = subOrder(sub);
                        if (found == null) fail("API_INVOICE_001", "课程不存在");
                        JsonObject inv = invoiceOf(sub);
                        if (inv != null && inv != old) fail("API_INVOICE_002", "该课程已开票");
                        subs.add(sub);
                        amount += num(found[1], "real_amount");
                    }
                } else if (old != null) {
                    for (JsonElement e : old.getAsJsonArray("sub_order_ids")) subs.add(e.getAsString());
                    amount = num(old, "amount");
                }
                if (subs.isEmpty()) fail("API_INVOICE_003", "请选择开票课程");
                if (old != null) old.addProperty("status", "3");
                String id = db.nextId();
                db.add("invoices", obj("invoice_id", id, "parent_id", q.parent(), "student_id", q.s("student_id"), "merchant_id", merchantId(q),
                        "amount", money(amount), "tax_amount", money(amount * 0.03), "type", q.s("type"), "invoice_title_type", q.s("header_type"),
                        "invoice_title", q.s("header"), "email", q.s("email"), "phone", q.s("phone"), "invoice_date", Store.day(0),
                        "created", Store.now(), "status", "1", "is_send_email", q.has("email") ? "1" : "0", "invoice_goods", "培训费",
                        "sub_order_ids", Store.strings(subs)));
                return obj("invoice_id", id, "amount", money(amount));
            }
        });
        on("app/finance/Invoice/getInvoiceList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> rows = eq(db.rows("invoices"), "parent_id", q.parent());
                Collections.reverse(rows);
                return paged(rows, q);
            }
        });
        on("app/finance/Invoice/getInvoiceInfo", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject inv = db.view(db.get("invoices", "invoice_id", q.s("record_id")));
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement id : inv.getAsJsonArray("sub_order_ids")) {
                    JsonObject[] found = subOrder(id.getAsString());
                    if (found != null) goods.add(invoiceGoods(found[0], found[1]));
                }
                inv.add("goods_order", arr(goods));
                return inv;
            }
        });
        on("app/finance/Invoice/sendInvoiceEmail", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject inv = db.get("invoices", "invoice_id", q.s("invoice_id"));
                if (!q.s("email").contains("@")) fail("API_INVOICE_004", "邮箱格式不正确");
                inv.addProperty("email", q.s("email"));
                inv.addProperty("is_send_email", "1");
                return obj("msg", "发票已发送至" + q.s("email"));
            }
        });
    }

    private JsonObject invoiceOf(String subOrderId) {
        for (JsonObject inv : db.rows("invoices")) {
            if ("3".equals(str(inv, "status"))) continue;
            for (JsonElement id : inv.getAsJsonArray("sub_order_ids")) if (id.getAsString().equals(subOrderId)) return inv;
        }
        return null;
    }

    private JsonObject invoiceGoods(JsonObject order, JsonObject item) {
        JsonObject v = db.view(item);
        return obj("goods_id", str(v, "goods_id"), "goods_name", str(v, "goods_name"), "campus_name", str(v, "campus_name"),
                "teacher_name", str(v, "teacher_name"), "photo", str(v, "teacher_photo"), "open_date", str(v, "open_date"),
                "end_date", str(v, "end_date"), "amount", str(item, "real_amount"), "goods_date", str(order, "created"),
                "sub_order_id", str(item, "sub_order_id"), "order_type", "1");
    }

    // ---------------------------------------------------------------- chat

    private JsonObject imUser(String id) {
        return db.find("im_users", "id", id);
    }

    private void chat() {
        on("ArtIm/getToken", new Handler() {
            public JsonElement handle(Req q) {
                String user = q.has("user_id") ? q.s("user_id") : q.parent();
                if (imUser(user) == null) {
                    JsonObject p = db.find("parents", "id", user);
                    db.add("im_users", obj("id", user, "name", q.has("user_name") ? q.s("user_name") : str(p, "nickname"),
                            "phone", str(p, "phone"), "avatar", q.s("user_avatar"), "user_type", "2", "merchant_id", merchantId(q)));
                }
                String token = "im_" + user + "_" + db.nextId();
                // the chat service's token registry: this token connects as user
                io.rong.imkit.RongIM.registerToken(token, user);
                return obj("code", "200", "token", token, "userId", user);
            }
        });
        on("ArtIm/getUserInfo", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject u = imUser(q.s("user_id"));
                if (u == null) fail("API_IM_001", "用户不存在");
                return u;
            }
        });
        on("ArtIm/getMyAcquaintances", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject f : eq(db.rows("friends"), "fromUserId", q.s("user_id"))) if (!"1".equals(str(f, "is_delete"))) out.add(f);
                return arr(out);
            }
        });
        on("ArtIm/addMyAcquaintances", new Handler() {
            public JsonElement handle(Req q) {
                for (JsonObject f : eq(db.rows("friends"), "fromUserId", q.s("fromUserId"))) {
                    if (q.s("toUserId").equals(str(f, "toUserId"))) {
                        f.addProperty("is_delete", "0");
                        f.addProperty("modified", Store.now());
                        return new JsonPrimitive("ok");
                    }
                }
                JsonObject to = imUser(q.s("toUserId"));
                db.add("friends", obj("fromUserId", q.s("fromUserId"), "toUserId", q.s("toUserId"),
                        "toUserName", q.has("toUserName") ? q.s("toUserName") : str(to, "name"), "toUserAvatar", q.s("toUserAvatar"),
                        "toUserRemarkName", "", "user_type", str(to, "user_type"), "merchant_id", merchantId(q),
                        "created", Store.now(), "modified", Store.now()));
                return new JsonPrimitive("ok");
            }
        });
        on("ArtIm/editMyAcquaintances", new Handler() {
            public JsonElement handle(Req q) {
                for (JsonObject f : eq(db.rows("friends"), "fromUserId", q.s("from_user_id"))) {
                    if (!q.s("to_user_id").equals(str(f, "toUserId"))) continue;
                    if (q.args.has("to_user_remark_name")) f.addProperty("toUserRemarkName", q.s("to_user_remark_name"));
                    if (q.has("is_delete")) f.addProperty("is_delete", q.s("is_delete"));
                    f.addProperty("modified", Store.now());
                    // the app's callers count only "true" as done
                    return new JsonPrimitive("true");
                }
                fail("API_IM_002", "联系人不存在");
                return null;
            }
        });
        on("ArtIm/getGroupList", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : db.rows("groups")) {
                    if ("1".equals(str(g, "is_delete"))) continue;
                    if (members(g).contains(q.s("user_id"))) out.add(groupView(g));
                }
                return arr(out);
            }
        });
        on("ArtIm/createGroup", new Handler() {
            public JsonElement handle(Req q) {
                if (!q.has("group_name")) fail("API_IM_003", "请填写群名称");
                JsonArray members = new JsonArray();
                members.add(q.s("user_id"));
                String info = q.s("user_info");
                if (!info.isEmpty()) {
                    JsonElement parsed = new com.google.gson.JsonParser().parse(info);
                    if (parsed.isJsonArray()) {
                        for (JsonElement e : parsed.getAsJsonArray()) {
                            String id = e.isJsonObject() ? (e.getAsJsonObject().has("user_id") ? str(e.getAsJsonObject(), "user_id") : str(e.getAsJsonObject(), "id")) : e.getAsString();
                            if (!id.isEmpty()) members.add(id);
                        }
                    }
                }
                JsonObject g = obj("id", "G" + db.nextId(), "merchant_id", merchantId(q), "group_name", q.s("group_name"), "type", q.s("type"),
                        "is_usable", "1", "is_delete", "0", "creator_id", q.s("user_id"), "modifier_id", q.s("user_id"),
                        "group_avatar", q.s("user_avatar"), "created", Store.now(), "modified", Store.now(), "members", members);
                db.add("groups", g);
                return obj("code", "200", "group", groupView(g));
            }
        });
        on("ArtIm/synGroupUser", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                if (q.has("group_name")) g.addProperty("group_name", q.s("group_name"));
                g.addProperty("modified", Store.now());
                return null;
            }
        });
        on("ArtIm/queryGroupUser", new Handler() {
            public JsonElement handle(Req q) {
                List<JsonObject> out = new ArrayList<>();
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                for (String id : members(g)) {
                    JsonObject u = imUser(id);
                    if (u == null) continue;
                    List<String> kids = new ArrayList<>();
                    for (JsonObject st : eq(db.rows("students"), "parent_id", id)) kids.add(str(st, "name"));
                    out.add(obj("id", str(g, "id") + "_" + id, "group_id", str(g, "id"), "user_id", id, "user_name", str(u, "name"),
                            "user_avatar", str(u, "avatar"), "user_type", str(u, "user_type"),
                            "duty_type", id.equals(str(g, "creator_id")) ? "1" : "0", "students", String.join(",", kids)));
                }
                return arr(out);
            }
        });
        on("ArtIm/quit", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                JsonArray m = g.getAsJsonArray("members");
                if (!m.remove(new JsonPrimitive(q.s("user_id")))) fail("API_IM_004", "不在群中");
                return obj("code", "200");
            }
        });
        on("ArtIm/dismiss", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                if (!q.s("user_id").equals(str(g, "creator_id"))) fail("API_IM_005", "只有群主可以解散群");
                g.addProperty("is_delete", "1");
                return obj("code", "200");
            }
        });
        Handler gag = new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                if (!g.has("gagged")) g.add("gagged", new JsonArray());
                JsonPrimitive user = new JsonPrimitive(q.s("user_id"));
                g.getAsJsonArray("gagged").remove(user);
                return obj("code", "200");
            }
        };
        on("ArtIm/rollBackGagUser", gag);
        on("ArtIm/addGagUser", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject g = db.get("groups", "id", q.s("group_id"));
                if (!g.has("gagged")) g.add("gagged", new JsonArray());
                g.getAsJsonArray("gagged").add(q.s("user_id"));
                return obj("code", "200");
            }
        });
        on("ArtIm/getOrganizationalStructure", new Handler() {
            public JsonElement handle(Req q) {
                JsonObject root = db.seed.getAsJsonObject("organization").deepCopy();
                fillOrganization(root);
                return obj("data", root);
            }
        });
        Handler send = new Handler() {
            public JsonElement handle(Req q) {
                if (q.has("to_group_id")) {
                    JsonObject g = db.get("groups", "id", q.s("to_group_id"));
                    if (g.has("gagged") && g.getAsJsonArray("gagged").contains(new JsonPrimitive(q.s("from_user_id")))) fail("API_IM_006", "您已被禁言");
                }
                JsonObject m = q.args.deepCopy();
                m.remove("token_val");
                m.addProperty("id", db.nextId());
                m.addProperty("created", Store.now());
                db.add("im_messages", m);
                return obj("code", "200");
            }
        };
        on("ArtIm/publishPrivate", send);
        on("ArtIm/publishGroup", send);
    }

    private List<String> members(JsonObject group) {
        List<String> out = new ArrayList<>();
        if (group.has("members")) for (JsonElement e : group.getAsJsonArray("members")) out.add(e.getAsString());
        return out;
    }

    private JsonObject groupView(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("members");
        o.remove("gagged");
        return o;
    }

    /** Fills each organisation node's user_info from its user ids and counts its people. */
    private int fillOrganization(JsonObject node) {
        int n = 0;
        List<JsonObject> users = new ArrayList<>();
        if (node.has("user_ids")) {
            for (JsonElement id : node.getAsJsonArray("user_ids")) {
                JsonObject u = imUser(id.getAsString());
                if (u == null) continue;
                users.add(obj("id", str(u, "id"), "letters", str(u, "letters"), "name", str(u, "name"), "portraitUri", str(u, "avatar"),
                        "displayName", str(u, "name"), "phone", str(u, "phone"), "isSelect", "0", "userType", str(u, "user_type"),
                        "merchant_id", str(u, "merchant_id")));
            }
            node.remove("user_ids");
        }
        n += users.size();
        node.add("user_info", arr(users));
        if (!node.has("sublist")) node.add("sublist", new JsonArray());
        for (JsonElement sub : node.getAsJsonArray("sublist")) n += fillOrganization(sub.getAsJsonObject());
        node.addProperty("num", String.valueOf(n));
        return n;
    }
}
