package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The main area: regions (home/users/cityArr, home/index/accordNameReturn), uploads
 * (home/index/uploadPic), QR login, notices, system messages, tasting activities and their
 * tickets, the certificates (home/mall/goodsCertificates) and complaints.
 * State: main_notices, main_messages (mobile "" is for everyone), main_tastings, main_tickets
 * {mobile: {id: ticket}}, certificates, main_complaint_reasons, main_complaints, main_qr_logins
 * {sn: {sn, status pending|used, mobile}}.
 */
class Home {

    static void register(SeirenServer server) {
        // the children of a region of the tree by cid; fid "" gives the provinces
        server.on("home/users/cityArr", call -> {
            List<JSONObject> children = new ArrayList<>();
            for (Object region : server.data.getJSONObject("regions").values()) {
                if (((JSONObject) region).getString("fid").equals(call.param("fid"))) {
                    children.add((JSONObject) region);
                }
            }
            children.sort(Comparator.comparing(region -> region.getString("cid")));
            return children;
        });
        // the ids of the province, city and town named by the location fix
        server.on("home/index/accordNameReturn", call -> {
            JSONObject answer = new JSONObject();
            String fid = "";
            for (String level : new String[]{"province", "city", "town"}) {
                JSONObject region = region(server, fid, call.param(level));
                if (region == null) {
                    throw new SeirenServer.Failure(300, "未找到该地区");
                }
                JSONObject named = new JSONObject();
                named.put("id", region.getString("cid"));
                named.put("title", region.getString("title"));
                answer.put(level, named);
                fid = region.getString("cid");
            }
            return answer;
        });
        server.on("home/index/uploadPic", call -> {
            String url = call.upload("pic");
            if (url == null) {
                throw new SeirenServer.Failure(300, "请选择图片");
            }
            JSONObject answer = new JSONObject();
            answer.put("full_url", url);
            answer.put("part_url", url.substring(server.baseUrl().length()));
            call.message("上传成功");
            return answer;
        });
        qrLogin(server);
        notices(server);
        tasting(server);
        complaints(server);
    }

    /** A PC shows a QR code {"sn": ...}; the app scans it, then binds it to its user. */
    private static void qrLogin(SeirenServer server) {
        server.on("home/users/loginQrcodeScan", call -> {
            call.user();
            pendingQr(server, call.require("sn", "二维码无效"));
            call.message("扫码成功");
            return null;
        });
        server.on("home/users/loginQrcodeBindUser", call -> {
            JSONObject user = call.user();
            JSONObject qr = pendingQr(server, call.require("sn", "二维码无效"));
            qr.put("status", "used");
            qr.put("mobile", user.getString("mobile"));
            qr.put("bind_time", SeirenServer.now());
            call.message("登录成功");
            return null;
        });
    }

    /** The QR record of a sn that is still waiting for a user; else a refusal. */
    private static JSONObject pendingQr(SeirenServer server, String sn) throws SeirenServer.Failure {
        JSONObject qr = server.data.getJSONObject("main_qr_logins").getJSONObject(sn);
        if (qr == null) {
            throw new SeirenServer.Failure(300, "二维码无效");
        }
        if (!"pending".equals(qr.getString("status"))) {
            throw new SeirenServer.Failure(300, "二维码已失效，请刷新后重试");
        }
        return qr;
    }

    /** Notices (for everyone) and system messages (for everyone or one user), newest first. */
    private static void notices(SeirenServer server) {
        server.on("home/notice/notice", call -> {
            JSONArray rows = new JSONArray();
            for (JSONObject notice : newest(server.data.getJSONObject("main_notices"))) {
                rows.add(pick(notice, "n_id", "icon", "title", "create_time"));
            }
            return call.page(rows);
        });
        server.on("home/notice/noticeDetail", call -> {
            JSONObject notice = server.data.getJSONObject("main_notices").getJSONObject(call.param("n_id"));
            if (notice == null) {
                throw new SeirenServer.Failure(300, "公告不存在");
            }
            return pick(notice, "n_id", "title", "author", "create_time", "content");
        });
        server.on("home/news/sysMessage", call -> {
            String mobile = call.user().getString("mobile");
            JSONArray rows = new JSONArray();
            for (JSONObject message : newest(server.data.getJSONObject("main_messages"))) {
                if (forUser(message, mobile)) {
                    rows.add(pick(message, "m_id", "icon", "title", "desc", "create_time"));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("msglist", call.page(rows));
            return answer;
        });
        server.on("home/news/msgDetail", call -> {
            String mobile = call.user().getString("mobile");
            JSONObject message = server.data.getJSONObject("main_messages").getJSONObject(call.param("m_id"));
            if (message == null || !forUser(message, mobile)) {
                throw new SeirenServer.Failure(300, "消息不存在");
            }
            return pick(message, "m_id", "title", "content", "create_time");
        });
    }

    private static boolean forUser(JSONObject message, String mobile) {
        String to = message.getString("mobile");
        return to == null || to.isEmpty() || to.equals(mobile);
    }

    /**
     * Tasting activities: a ticket per user and activity while tickets are left and the activity
     * runs; the detail says whether the asking user can still claim one.
     */
    private static void tasting(SeirenServer server) {
        server.on("home/activity_tasting/activityList", call -> {
            JSONArray rows = new JSONArray();
            for (JSONObject activity : newest(server.data.getJSONObject("main_tastings"))) {
                rows.add(pick(activity, "a_id", "title", "pic", "start_time", "end_time"));
            }
            return call.page(rows);
        });
        server.on("home/activity_tasting/activityDetail", call -> {
            JSONObject activity = activity(server, call.param("a_id"));
            JSONObject detail = (JSONObject) activity.clone();
            detail.put("distance", distance(call.param("lng"), call.param("lat"),
                    activity.getString("offline_lng"), activity.getString("offline_lat")));
            detail.put("storeinfo", storeInfo(server, activity.getString("store_id")));
            String refusal = ticketRefusal(server, activity, userOrNull(call));
            detail.put("can_receive", refusal == null ? "1" : "0");
            detail.put("btn_text", refusal == null ? "立即领取" : refusal.startsWith("您已") ? "已领取" : refusal);
            return detail;
        });
        // JudgeDetailsAty posts "/home/activity_tasting/getTicket"; against the root base URL the
        // request arrives at this same path
        server.on("home/activity_tasting/getTicket", call -> {
            JSONObject user = call.user();
            JSONObject activity = activity(server, call.param("a_id"));
            String refusal = ticketRefusal(server, activity, user);
            if (refusal != null) {
                throw new SeirenServer.Failure(300, refusal);
            }
            JSONObject tickets = server.userMap("main_tickets", user);
            JSONObject ticket = new JSONObject();
            ticket.put("id", SeirenServer.nextId(tickets));
            ticket.put("a_id", activity.getString("a_id"));
            ticket.put("ticket_sn", "TK" + activity.getString("a_id") + "-" + user.getString("id"));
            ticket.put("time", SeirenServer.now());
            tickets.put(ticket.getString("id"), ticket);
            activity.put("receive_num", String.valueOf(activity.getIntValue("receive_num") + 1));
            JSONObject answer = pick(activity, "title", "start_time", "end_time", "offline_store", "offline_address");
            answer.put("ticket_sn", ticket.getString("ticket_sn"));
            call.message("领取成功");
            return answer;
        });
        server.on("home/mall/goodsCertificates", call -> server.data.getJSONArray("certificates"));
    }

    private static JSONObject activity(SeirenServer server, String aId) throws SeirenServer.Failure {
        JSONObject activity = server.data.getJSONObject("main_tastings").getJSONObject(aId);
        if (activity == null) {
            throw new SeirenServer.Failure(300, "活动不存在");
        }
        return activity;
    }

    /** Why the user can't claim a ticket of the activity now, null if they can (no user: not yet known). */
    private static String ticketRefusal(SeirenServer server, JSONObject activity, JSONObject user) {
        String now = SeirenServer.now();
        if (now.compareTo(activity.getString("start_time")) < 0) {
            return "活动未开始";
        }
        if (now.compareTo(activity.getString("end_time")) > 0) {
            return "活动已结束";
        }
        if (user != null) {
            for (Object ticket : server.userMap("main_tickets", user).values()) {
                if (activity.getString("a_id").equals(((JSONObject) ticket).getString("a_id"))) {
                    return "您已领取过该活动的品鉴券";
                }
            }
        }
        if (activity.getIntValue("receive_num") >= activity.getIntValue("total_num")) {
            return "品鉴券已领完";
        }
        return null;
    }

    /** The mall shop behind an activity, as the detail's shop block reads it. */
    private static JSONObject storeInfo(SeirenServer server, String sid) {
        JSONObject stores = server.data.getJSONObject("mall_stores");
        JSONObject store = stores == null ? null : stores.getJSONObject(sid);
        JSONObject info = new JSONObject();
        info.put("store_id", sid);
        for (String field : new String[]{"title", "avatar", "compre_score", "store_score", "service_score",
                "logistics_score", "regist_type_desc"}) {
            String value = store == null ? null : store.getString(field);
            info.put(field, value == null ? "" : value);
        }
        return info;
    }

    /** The distance from the user's fix to the shop, "" when either is unknown. */
    private static String distance(String lng, String lat, String toLng, String toLat) {
        double[] p;
        try {
            p = new double[]{Double.parseDouble(lng), Double.parseDouble(lat), Double.parseDouble(toLng), Double.parseDouble(toLat)};
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        double dLat = Math.toRadians(p[3] - p[1]);
        double dLng = Math.toRadians(p[2] - p[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[1])) * Math.cos(Math.toRadians(p[3])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double metres = 2 * 6371000 * Math.asin(Math.sqrt(h));
        return metres < 1000 ? String.format("%.0fm", metres) : String.format("%.1fkm", metres / 1000);
    }

    private static JSONObject userOrNull(Call call) {
        try {
            return call.user();
        } catch (SeirenServer.Failure loggedOut) {
            return null;
        }
    }

    /**
     * Complaints about the goods of the user's own orders, mall (type "1") or rural ("2"):
     * status "1" pending (can be cancelled), "2" closed (handled or cancelled).
     */
    private static void complaints(SeirenServer server) {
        server.on("home/complaint/complaintReason", call -> {
            JSONObject user = call.user();
            JSONObject reasons = server.data.getJSONObject("main_complaint_reasons");
            JSONObject answer = new JSONObject();
            for (String[] kind : new String[][]{{"store", "1"}, {"country", "2"}}) {
                JSONArray reasonRows = new JSONArray();
                for (Object reason : reasons.getJSONArray(kind[0])) {
                    JSONObject row = new JSONObject();
                    row.put("reason", reason);
                    reasonRows.add(row);
                }
                JSONObject typeInfo = new JSONObject();
                typeInfo.put("reason", reasonRows);
                typeInfo.put("goods", orderedGoods(server, user, kind[1]));
                answer.put(kind[0], typeInfo);
            }
            return answer;
        });
        server.on("home/complaint/complaintAdd", call -> {
            JSONObject user = call.user();
            String type = call.param("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new SeirenServer.Failure(300, "请选择投诉板块");
            }
            String reason = call.require("reason", "请选择投诉类型");
            if (!server.data.getJSONObject("main_complaint_reasons").getJSONArray(type.equals("1") ? "store" : "country").contains(reason)) {
                throw new SeirenServer.Failure(300, "请选择投诉类型");
            }
            JSONObject goods = null;
            for (Object row : orderedGoods(server, user, type)) {
                JSONObject item = (JSONObject) row;
                if (item.getString("sn").equals(call.param("order_sn")) && item.getString("gid").equals(call.param("gid"))) {
                    goods = item;
                }
            }
            if (goods == null) {
                throw new SeirenServer.Failure(300, "请选择投诉订单商品");
            }
            String content = call.require("content", "请输入投诉内容");
            JSONArray pics = new JSONArray();
            for (String part : call.param("pic").split(",")) {
                if (!part.trim().isEmpty()) {
                    pics.add(part.trim());
                }
            }
            JSONObject all = server.data.getJSONObject("main_complaints");
            JSONObject complaint = new JSONObject();
            complaint.put("cid", SeirenServer.nextId(all));
            complaint.put("mobile", user.getString("mobile"));
            complaint.put("type", type);
            complaint.put("reason", reason);
            complaint.put("order_sn", goods.getString("sn"));
            complaint.put("gid", goods.getString("gid"));
            complaint.put("goods_title", goods.getString("title"));
            complaint.put("content", content);
            complaint.put("pic", pics);
            complaint.put("status", "1");
            complaint.put("create_time", SeirenServer.now());
            all.put(complaint.getString("cid"), complaint);
            call.message("投诉已提交");
            return null;
        });
        server.on("home/complaint/complaintList", call -> {
            String mobile = call.user().getString("mobile");
            JSONArray rows = new JSONArray();
            for (JSONObject complaint : newest(server.data.getJSONObject("main_complaints"))) {
                if (mobile.equals(complaint.getString("mobile")) && call.param("type").equals(complaint.getString("type"))) {
                    rows.add(shown(complaint, "cid", "reason", "order_sn", "goods_title", "create_time", "status"));
                }
            }
            return call.page(rows);
        });
        server.on("home/complaint/complaintCancel", call -> {
            JSONObject complaint = complaint(server, call);
            if (!"1".equals(complaint.getString("status"))) {
                throw new SeirenServer.Failure(300, "该投诉已处理，无法撤销");
            }
            complaint.put("status", "2");
            complaint.put("cancelled", "1");
            call.message("撤销成功");
            return null;
        });
        server.on("home/complaint/complaintDetail", call -> {
            JSONObject complaint = complaint(server, call);
            JSONObject detail = shown(complaint, "cid", "reason", "order_sn", "goods_title", "create_time", "status", "content");
            JSONArray pics = new JSONArray();
            for (Object part : complaint.getJSONArray("pic")) {
                pics.add("{base}" + part);
            }
            detail.put("pic", pics);
            return detail;
        });
    }

    /** The user's own complaint named by cid. */
    private static JSONObject complaint(SeirenServer server, Call call) throws SeirenServer.Failure {
        String mobile = call.user().getString("mobile");
        JSONObject complaint = server.data.getJSONObject("main_complaints").getJSONObject(call.param("cid"));
        if (complaint == null || !mobile.equals(complaint.getString("mobile"))) {
            throw new SeirenServer.Failure(300, "投诉不存在");
        }
        return complaint;
    }

    /** A complaint as the screens read it: its area and status as text. */
    private static JSONObject shown(JSONObject complaint, String... fields) {
        JSONObject row = pick(complaint, fields);
        row.put("type", "1".equals(complaint.getString("type")) ? "商城投诉" : "乡村投诉");
        row.put("status_text", "1".equals(complaint.getString("status")) ? "待处理"
                : "1".equals(complaint.getString("cancelled")) ? "已撤销" : "已处理");
        return row;
    }

    /**
     * The goods of the user's paid orders that may be complained of, newest order first: mall
     * (type "1", one row per order line, tid = detail_id) or rural ("2", tid = oid).
     */
    private static JSONArray orderedGoods(SeirenServer server, JSONObject user, String type) {
        boolean mall = type.equals("1");
        List<JSONObject> orders = new ArrayList<>();
        for (Object value : server.data.getJSONObject(mall ? "mall_orders" : "country_orders").values()) {
            JSONObject order = (JSONObject) value;
            String status = order.getString("status");
            boolean unpaidOrCancelled = mall ? status.equals("1") || status.equals("6")
                    : status.equals("4") || status.equals("12") || status.equals("13");
            if (user.getString("mobile").equals(order.getString("mobile")) && !unpaidOrCancelled
                    && !"1".equals(order.getString("deleted"))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).thenComparing(o -> o.getLongValue("oid")).reversed());
        JSONArray goods = new JSONArray();
        for (JSONObject order : orders) {
            if (mall) {
                for (Object line : order.getJSONArray("goods_list")) {
                    JSONObject item = (JSONObject) line;
                    goods.add(goods(item.getString("detail_id"), order.getString("sn"), item.getString("gid"), item.getString("goods_title")));
                }
            } else {
                goods.add(goods(order.getString("oid"), order.getString("sn"), order.getString("gid"), order.getString("title")));
            }
        }
        return goods;
    }

    private static JSONObject goods(String tid, String sn, String gid, String title) {
        JSONObject row = new JSONObject();
        row.put("tid", tid);
        row.put("sn", sn);
        row.put("gid", gid);
        row.put("title", title);
        return row;
    }

    /** The entries of an {id: entry} map, newest (create_time or start_time, then id) first. */
    static List<JSONObject> newest(JSONObject entries) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object value : entries.values()) {
            rows.add((JSONObject) value);
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.containsKey("create_time") ? o.getString("create_time") : o.getString("start_time"))
                .thenComparing(o -> o.getLongValue(o.containsKey("cid") ? "cid" : o.containsKey("n_id") ? "n_id" : o.containsKey("m_id") ? "m_id" : "a_id"))
                .reversed());
        return rows;
    }

    /** A copy of the named fields ("" for absent ones). */
    static JSONObject pick(JSONObject entry, String... fields) {
        JSONObject row = new JSONObject();
        for (String field : fields) {
            Object value = entry.get(field);
            row.put(field, value == null ? "" : value);
        }
        return row;
    }

    /** The child of fid with that name, null if none. */
    private static JSONObject region(SeirenServer server, String fid, String title) {
        for (Object value : server.data.getJSONObject("regions").values()) {
            JSONObject region = (JSONObject) value;
            if (region.getString("fid").equals(fid) && region.getString("title").equals(title)) {
                return region;
            }
        }
        return null;
    }
}
