package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * After-sale of mall goods lines (return "2" or exchange "1"): home/mall/afterSaleReason,
 * afterSaleSubmit, afterSaleList (tab "1" the lines one may apply for, "2" the records in hand,
 * "3" the finished ones), afterSaleDetail and afterSaleSubmitLogistic.
 * Records live under orders_after_sales {as_id: {as_id, sn, od_id, oid, mobile, num, type,
 * username, contact_mobile, words, reason, voucher, status, create_time, store_check_time,
 * logistics_time, finish_time, express, express_code, waybill, express_url, money, refuse}}.
 * Status: 1 submitted, 2 approved (send the goods back), 3 sent back, 4 done, 5 refused; the
 * shop moves 1 → 2/5 and 3 → 4/5, the user 2 → 3 with the waybill.
 */
class AfterSale {
    static final Map<String, String> STATUS_TEXT = Map.of("1", "等待商家审核", "2", "商家已同意，请寄回商品",
            "3", "商品已寄回，等待商家处理", "4", "售后已完成", "5", "商家已拒绝");
    /** The order statuses whose goods lines one may apply for (as the order screens show 售后). */
    private static final List<String> ORDER_STATUSES = List.of("3", "4");
    private static final List<String> OPEN = List.of("1", "2", "3");

    static void register(SeirenServer server) {
        server.on("home/mall/afterSaleReason", call -> server.data.getJSONArray("orders_after_sale_reasons"));
        server.on("home/mall/afterSaleSubmit", call -> submit(server, call));
        server.on("home/mall/afterSaleList", call -> {
            JSONObject user = call.user();
            List<JSONObject> rows = new ArrayList<>();
            if ("1".equals(call.param("type"))) {
                for (JSONObject order : Orders.ordersOf(server, "mall_orders", user)) {
                    if (!ORDER_STATUSES.contains(order.getString("status"))) {
                        continue;
                    }
                    for (Object value : order.getJSONArray("goods_list")) {
                        JSONObject line = (JSONObject) value;
                        if (open(server, line.getString("detail_id")) == null) {
                            JSONObject row = row(order, line);
                            row.put("num", line.getString("num"));
                            row.put("relate_id", line.getString("detail_id"));
                            row.put("status", Orders.STATUS_TEXT.get(order.getString("status")));
                            rows.add(row);
                        }
                    }
                }
            } else {
                List<String> statuses = "2".equals(call.param("type")) ? OPEN : List.of("4", "5");
                for (JSONObject record : recordsOf(server, user)) {
                    JSONObject order = Orders.own(server, "mall_orders").getJSONObject(record.getString("oid"));
                    if (statuses.contains(record.getString("status")) && order != null) {
                        JSONObject row = row(order, Orders.line(order, record.getString("od_id")));
                        row.put("num", record.getString("num"));
                        // the screen opens the detail with relate_id as the as_id
                        row.put("relate_id", record.getString("as_id"));
                        row.put("status", STATUS_TEXT.get(record.getString("status")));
                        rows.add(row);
                    }
                }
            }
            return call.page(rows);
        });
        server.on("home/mall/afterSaleDetail", call -> {
            JSONObject record = record(server, call);
            JSONObject order = Orders.own(server, "mall_orders").getJSONObject(record.getString("oid"));
            JSONObject line = Orders.line(order, record.getString("od_id"));
            JSONObject info = (JSONObject) record.clone();
            info.put("status_text", STATUS_TEXT.get(record.getString("status")));
            info.put("order_sn", order.getString("sn"));
            info.put("store_title", order.getString("store_title"));
            info.put("service_phone", Orders.text(order, "service_phone"));
            for (String name : new String[]{"goods_title", "thumb", "spec", "price"}) {
                info.put(name, line.getString(name));
            }
            info.put("old_num", line.getString("num"));
            JSONObject address = Orders.own(server, "orders_return_address").getJSONObject(order.getString("store_id"));
            for (String name : new String[]{"store_name", "store_mobile", "store_address"}) {
                info.put(name, address == null ? "" : Orders.text(address, name));
            }
            info.put("progress", progress(record));
            JSONObject answer = new JSONObject();
            answer.put("info", info);
            answer.put("express", server.data.getJSONArray("orders_express"));
            return answer;
        });
        server.on("home/mall/afterSaleSubmitLogistic", call -> {
            JSONObject record = record(server, call);
            if (!"2".equals(record.getString("status"))) {
                throw new SeirenServer.Failure(300, "当前状态无需填写物流信息");
            }
            String code = call.require("code", "请选择物流公司");
            JSONObject express = null;
            for (Object value : server.data.getJSONArray("orders_express")) {
                if (((JSONObject) value).getString("code").equals(code)) {
                    express = (JSONObject) value;
                }
            }
            if (express == null) {
                throw new SeirenServer.Failure(300, "请选择物流公司");
            }
            String waybill = call.require("waybill", "请填写快递单号").trim();
            record.put("express", express.getString("title"));
            record.put("express_code", code);
            record.put("waybill", waybill);
            record.put("express_url", "{base}files/express-" + code + "-" + waybill + ".png");
            record.put("logistics_time", SeirenServer.now());
            record.put("status", "3");
            call.message("物流信息已提交");
            return null;
        });
    }

    /** A new record at status 1 for one goods line of the user's shipped or received order. */
    private static Object submit(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String detailId = call.require("od_id", "请选择售后商品");
        JSONObject order = null;
        JSONObject line = null;
        for (JSONObject candidate : Orders.ordersOf(server, "mall_orders", user)) {
            if (Orders.line(candidate, detailId) != null) {
                order = candidate;
                line = Orders.line(candidate, detailId);
            }
        }
        if (order == null || !ORDER_STATUSES.contains(order.getString("status"))) {
            throw new SeirenServer.Failure(300, "该商品无法申请售后");
        }
        if (open(server, detailId) != null) {
            throw new SeirenServer.Failure(300, "该商品的售后正在处理中");
        }
        String type = call.param("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new SeirenServer.Failure(300, "请选择售后类型");
        }
        int num = call.param("num").matches("\\d+") ? Integer.parseInt(call.param("num")) : 0;
        if (num < 1 || num > Integer.parseInt(line.getString("num"))) {
            throw new SeirenServer.Failure(300, "超出最大数量");
        }
        JSONObject records = Orders.own(server, "orders_after_sales");
        String id = SeirenServer.nextId(records);
        JSONObject record = new JSONObject();
        record.put("as_id", id);
        record.put("sn", "S" + System.currentTimeMillis() + id);
        record.put("od_id", detailId);
        record.put("oid", order.getString("oid"));
        record.put("mobile", user.getString("mobile"));
        record.put("num", String.valueOf(num));
        record.put("type", type);
        record.put("username", call.require("username", "请输入联系人姓名"));
        record.put("contact_mobile", call.require("mobile", "请输入联系人电话"));
        record.put("words", call.require("words", type.equals("1") ? "请输入换货说明" : "请输入退货说明"));
        record.put("reason", call.require("reason", "请选择退/换货原因"));
        record.put("voucher", Orders.pictures(call.param("voucher")));
        record.put("status", "1");
        record.put("create_time", SeirenServer.now());
        for (String name : new String[]{"store_check_time", "logistics_time", "finish_time", "express", "express_code",
                "waybill", "express_url", "refuse"}) {
            record.put(name, "");
        }
        // a return pays back the goods' price for the number sent back
        record.put("money", type.equals("2") ? String.format("%.2f", num * line.getDoubleValue("price")) : "");
        records.put(id, record);
        call.message("售后申请已提交");
        return null;
    }

    /** The steps of the record with those reached checked. */
    private static JSONArray progress(JSONObject record) {
        String status = record.getString("status");
        String last = status.equals("5") ? "商家拒绝" : record.getString("type").equals("1") ? "换货完成" : "退款完成";
        String[] steps = {"提交申请", "商家审核", "寄回商品", last};
        int reached = status.equals("5") ? 4 : Integer.parseInt(status);
        JSONArray progress = new JSONArray();
        for (int i = 0; i < steps.length; i++) {
            JSONObject step = new JSONObject();
            step.put("describe", steps[i]);
            step.put("is_check", i < reached ? "1" : "0");
            progress.add(step);
        }
        return progress;
    }

    /** The user's records, newest first. */
    private static List<JSONObject> recordsOf(SeirenServer server, JSONObject user) {
        List<JSONObject> records = new ArrayList<>();
        for (Object value : Orders.own(server, "orders_after_sales").values()) {
            if (user.getString("mobile").equals(((JSONObject) value).getString("mobile"))) {
                records.add((JSONObject) value);
            }
        }
        records.sort(Comparator.comparing((JSONObject r) -> r.getString("create_time"))
                .thenComparing(r -> Long.parseLong(r.getString("as_id"))).reversed());
        return records;
    }

    /** The user's record named by as_id; a failure if there is none. */
    private static JSONObject record(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject record = Orders.own(server, "orders_after_sales").getJSONObject(call.require("as_id", "缺少售后单号"));
        if (record == null || !user.getString("mobile").equals(record.getString("mobile"))) {
            throw new SeirenServer.Failure(300, "售后单不存在");
        }
        return record;
    }

    /** The record still in hand for the goods line, null if none. */
    private static JSONObject open(SeirenServer server, String detailId) {
        for (Object value : Orders.own(server, "orders_after_sales").values()) {
            JSONObject record = (JSONObject) value;
            if (detailId.equals(record.getString("od_id")) && OPEN.contains(record.getString("status"))) {
                return record;
            }
        }
        return null;
    }

    /** A list row of the goods line of the order. */
    private static JSONObject row(JSONObject order, JSONObject line) {
        JSONObject row = new JSONObject();
        row.put("oid", order.getString("oid"));
        row.put("store_title", order.getString("store_title"));
        for (String name : new String[]{"goods_title", "thumb", "spec", "price"}) {
            row.put(name, line.getString(name));
        }
        return row;
    }
}
