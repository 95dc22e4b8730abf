/*
 * Stand-in for the shop API server, for running and testing the app here; not the real server.
 *
 * The business state of the stand-in, in memory, seeded from the data file: group purchases,
 * orders and their group-buy coupons, verification (which uses coupons), verification records,
 * funds (income from used coupons, withdrawals), evaluations, map places, push devices and
 * picture uploads. Records and funds are worked out from the orders, so a verification shows up
 * in them at once.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShopData {

    /**
     * Every stored timestamp uses this format. Because it is zero-padded and year-first, comparing
     * two such strings gives the same order as comparing the times, and orderList, ledger and
     * refund_time rely on that.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Format of the chooseDate parameter of records, and of the day part that resolveTime writes.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Compact day keys for the statements. A yyyyMM month is a prefix of every day of that month
     * in this format, which month() uses to filter.
     */
    private static final DateTimeFormatter DAILY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Group 1 is an optional signed day offset and group 2 a time of day with two digits per
     * field. resolveTime calls matches(), so the whole string must fit: "today+2 09:00:00"
     * matches, while "today 9:00:00" does not and is left as it is.
     */
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)? (\\d{2}:\\d{2}:\\d{2})");

    /** Coupon states (CodeStatus.status): 0 used, 1 not yet used, 5 refunded. */
    static final int COUPON_USED = 0;
    static final int COUPON_ACTIVE = 1;
    static final int COUPON_REFUNDED = 5;
    /** Order states for the order list filter; "0" asks for all. */
    static final String ORDER_TO_USE = "1";
    static final String ORDER_DONE = "2";
    static final String ORDER_REFUNDED = "3";
    static final String ORDER_EXPIRED = "4";
    /** Group purchase states: 1 pending, 2 on sale, 3 paused, 4 ended. */
    static final String GROUPON_ON_SALE = "2";
    static final String GROUPON_PAUSED = "3";
    /** Withdrawal states: 0 applied, 1 paid, 2 rejected. */
    static final String WITHDRAW_APPLIED = "0";
    static final String WITHDRAW_PAID = "1";
    static final String WITHDRAW_REJECTED = "2";

    /**
     * Filled by Gson from an order's coupons in the seed. A coupon in the used state must carry
     * used_at in TIME format, because uses() builds a Use for it and that parses the field.
     */
    static final class Coupon {
        String coupon_no;
        int status;
        String used_at;
        /**
         * Null unless the coupon was refunded. orderInformation reports the latest of these
         * strings.
         */
        String refunded_at;
    }

    /**
     * Filled by Gson from the seed's orders, with field names equal to the JSON keys. groupon_id
     * must name a loaded group purchase, or groupon() throws. exp_time must be in TIME format for
     * checkUsable and orderStatus, redpacket_amount must be a decimal string, and coupons must be
     * non-null because almost every method streams it.
     */
    static final class Order {
        String id;
        String order_no;
        String user_id;
        String shop_id;
        String groupon_id;
        String created_at;
        String complete_time;
        String exp_time;
        String user_expect_time;
        String redpacket_amount;
        List<Coupon> coupons;
    }

    /**
     * The id must be an integer string, since withdraw derives the next id from the largest
     * existing one. reviewed_at and remarks are read only for paid or rejected entries in the
     * ledger.
     */
    static final class Withdrawal {
        String id;
        String shop_id;
        String money;
        String status;
        String created_at;
        String reviewed_at;
        String remarks;
    }

    /** A shop's funds settings and bank account. */
    static final class Funds {
        String shop_id;
        /**
         * A fraction of the price, not a percentage: income is price × (1 − rate). A rate of 0.10
         * on a 50.00 coupon gives 45.00.
         */
        String commission_rate;
        String currency_code;
        String withdraw_currency_code;
        /**
         * An empty string means no bank account: withdraw refuses, and withdraw_store_enable is
         * reported as 0.
         */
        String card_number;
        String account_holder;
        String account_bank;
        String subbranch;
        /**
         * A decimal string, parsed with BigDecimal both for the minimum check in withdraw and for
         * the double reported in accountInfo.
         */
        String withdraw_least_amount;
        int withdraw_interval_day;
        int withdraw_period;
    }

    /**
     * Filled by Gson from the seed's places. lat and lng are degrees and feed distance() directly.
     */
    static final class Place {
        String place_id;
        String name;
        String address;
        double lat;
        double lng;
    }

    /** One used coupon: a verification. */
    private static final class Use {
        final Order order;
        final Coupon coupon;
        /**
         * The group purchase's price per coupon. income is that price less commission, already
         * rounded to two decimals by income().
         */
        final BigDecimal price;
        final BigDecimal income;
        final LocalDateTime time;

        Use(Order order, Coupon coupon, BigDecimal price, BigDecimal income) {
            this.order = order;
            this.coupon = coupon;
            this.price = price;
            this.income = income;
            // Throws when used_at is null or not in TIME format, so one malformed used coupon
            // breaks every method that calls uses() for that shop.
            this.time = LocalDateTime.parse(coupon.used_at, TIME);
        }
    }

    /**
     * One handed-out upload credential, stored under its AccessKeyId in credentials. Entries are
     * never removed; expiry is checked only when putObject runs.
     */
    private static final class Credential {
        final String secret;
        final String securityToken;
        final LocalDateTime expires;

        Credential(String secret, String securityToken, LocalDateTime expires) {
            this.secret = secret;
            this.securityToken = securityToken;
            this.expires = expires;
        }
    }

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /**
     * Provides the account behind a token; shopOf reads shop_id from it.
     */
    private final ShopState state;
    /**
     * Source of the random bytes behind the credential ids, secrets and tokens.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Returned only as deep copies, so callers cannot change it.
     */
    private final JsonObject devVersion;
    /**
     * Keyed by shop_id. A shop without an entry is refused by funds(), while income() treats its
     * commission rate as zero.
     */
    private final Map<String, Funds> funds = new HashMap<>();
    /**
     * Seed objects kept as JSON and changed in place by grouponStatus, grouponStock and
     * grouponSort.
     */
    private final List<JsonObject> groupons = new ArrayList<>();
    /**
     * Keyed first by order state ("1" to "4"), then by language code. Each state needs an "en"
     * text as the fallback.
     */
    private final JsonObject orderStatusText;
    /**
     * The Gson-built list. use() changes coupon states in place, and that is how a verification
     * reaches records and funds.
     */
    private final List<Order> orders;
    /**
     * Grows through withdraw(). Entries are never removed or changed here.
     */
    private final List<Withdrawal> withdrawals;
    /**
     * create_time is held as epoch seconds, converted from TIME strings at load.
     */
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<Place> places;
    /**
     * Lifetime of each upload credential, from the seed's upload section.
     */
    private final int credentialMinutes;
    /**
     * At most one device per shop, keyed by shop id.
     */
    private final Map<String, JsonObject> pushDevices = new HashMap<>();
    private final Map<String, Credential> credentials = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    /**
     * Null, "credentials" or "pictures". Any other non-empty value is stored but matches neither
     * check.
     */
    private String refuseUploads;

    /**
     * Every section read here is expected in the seed: dev_version, shops, groupons,
     * order_status_text, orders, withdrawals, comments, places and upload.credential_minutes.
     */
    ShopData(JsonObject seed, ShopState state) {
        this.state = state;
        devVersion = seed.getAsJsonObject("dev_version");
        // Keyed by shop_id, so with a duplicate shop_id the later entry replaces the earlier one.
        for (Funds shopFunds : ShopServer.GSON.<List<Funds>>fromJson(seed.get("shops"), new TypeToken<List<Funds>>() {}.getType())) {
            funds.put(shopFunds.shop_id, shopFunds);
        }
        for (JsonElement element : seed.getAsJsonArray("groupons")) {
            groupons.add(element.getAsJsonObject());
        }
        orderStatusText = seed.getAsJsonObject("order_status_text");
        orders = ShopServer.GSON.fromJson(seed.get("orders"), new TypeToken<List<Order>>() {}.getType());
        withdrawals = ShopServer.GSON.fromJson(seed.get("withdrawals"), new TypeToken<List<Withdrawal>>() {}.getType());
        for (JsonElement element : seed.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            // EvaluateBean.create_time is in seconds.
            LocalDateTime created = LocalDateTime.parse(comment.get("create_time").getAsString(), TIME);
            // Converts through the system default time zone, so the same seed text gives different
            // epoch seconds on hosts in different zones.
            comment.addProperty("create_time", created.atZone(ZoneId.systemDefault()).toEpochSecond());
            comments.add(comment);
        }
        places = ShopServer.GSON.fromJson(seed.get("places"), new TypeToken<List<Place>>() {}.getType());
        credentialMinutes = seed.getAsJsonObject("upload").get("credential_minutes").getAsInt();
    }

    /** Turns the seed's times relative to the start day ("today-3 14:20:00") into plain times, in place. */
    static void resolveTimes(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            // Iterates over a copy of the key set because the loop writes values back into the
            // same object.
            for (String key : new ArrayList<>(object.keySet())) {
                JsonElement value = object.get(key);
                // Tries every string value, not only time fields. resolveTime returns any string
                // that is not a relative time unchanged, so names and numbers are left alone.
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    object.add(key, resolveTime(value.getAsJsonPrimitive()));
                } else {
                    resolveTimes(value);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                resolveTimes(item);
            }
        }
    }

    /**
     * The offset form keeps the given time of day on the shifted date: "today-3 14:20:00" becomes
     * 14:20:00 three days before the current day. "today+0 …" keeps the time as written, which may
     * still lie ahead of now.
     */
    private static JsonPrimitive resolveTime(JsonPrimitive value) {
        Matcher m = RELATIVE.matcher(value.getAsString());
        if (!m.matches()) return value;
        if (m.group(1) == null) {
            // "today HH:MM:SS" is done earlier today: its time of day is scaled into the part of the
            // day that has passed, so it lies before the start at any hour and keeps its order.
            LocalDateTime now = LocalDateTime.now().withNano(0);
            // Worked example at 06:00: passed is 21600 s. Given 12:00:00 (43200 s), 43200 × 21600
            // / 86400 = 10800 gives 03:00:00. Given 23:59:59, the result is 05:59:59, still before
            // now. Exactly at midnight every such time becomes 00:00:00. The product stays far
            // below the long range.
            long passed = Duration.between(now.toLocalDate().atStartOfDay(), now).getSeconds();
            long given = LocalTime.parse(m.group(2)).toSecondOfDay();
            return new JsonPrimitive(TIME.format(now.toLocalDate().atStartOfDay().plusSeconds(given * passed / 86400)));
        }
        LocalDate day = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
        return new JsonPrimitive(DAY.format(day) + " " + m.group(2));
    }

    // ---------------------------------------------------------------- access

    /** The shop of the token's account; a shop_id sent along must be that shop. */
    private String shopOf(String token, String shopId) {
        ShopState.Account account = state.accountOf(token);
        // A null shopId means the account's own shop. An empty string is not treated as null: it
        // is refused unless the account's shop_id is itself empty.
        if (shopId != null && !shopId.equals(account.shop_id)) {
            throw new ShopServer.Refused(403, "No access to shop " + shopId, 200);
        }
        return account.shop_id;
    }

    // ---------------------------------------------------------------- verification

    /** Scan path: the scanned text is the order number (or order id). */
    synchronized Map<String, Object> orderByScan(String token, String shopId, String orderId) {
        String shop = shopOf(token, shopId);
        require(orderId, "order_id");
        Order order = orders.stream()
                .filter(o -> o.shop_id.equals(shop) && (o.order_no.equals(orderId) || o.id.equals(orderId)))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No order of this shop has this code"));
        checkUsable(order);
        Coupon first = order.coupons.stream().filter(c -> c.status == COUPON_ACTIVE).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("All coupons of this order have been used"));
        return orderDetails(order, first);
    }

    /** Typed-code path: the code is a coupon number. */
    synchronized Map<String, Object> orderByCoupon(String token, String shopId, String couponNo) {
        String shop = shopOf(token, shopId);
        require(couponNo, "coupon_no");
        Order order = orderOfCoupon(shop, couponNo);
        // Cannot fail: orderOfCoupon has just matched this order by the same coupon number.
        Coupon coupon = coupon(order, couponNo);
        checkActive(coupon);
        checkUsable(order);
        return orderDetails(order, coupon);
    }

    /** Uses the given number of the order's unused coupons. */
    synchronized Map<String, Object> useCoupons(String token, String shopId, String orderId, String userId, String usedNum) {
        String shop = shopOf(token, shopId);
        Order order = orderOfUser(shop, orderId, userId);
        int count = positiveInt(usedNum, "used_num");
        checkUsable(order);
        List<Coupon> active = order.coupons.stream().filter(c -> c.status == COUPON_ACTIVE).toList();
        if (active.size() < count) {
            throw new ShopServer.Refused("Only " + active.size() + " coupons of this order are left");
        }
        // The subList view is enough here, because use() only changes the coupons' fields and
        // never the list itself.
        return use(order, active.subList(0, count));
    }

    /** Uses one coupon, given by its number. */
    synchronized Map<String, Object> useCoupon(String token, String shopId, String couponNo, String orderId, String userId) {
        String shop = shopOf(token, shopId);
        require(couponNo, "coupon_no");
        Order order = orderOfUser(shop, orderId, userId);
        Coupon coupon = order.coupons.stream().filter(c -> c.coupon_no.equals(couponNo)).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("This coupon is not part of the order"));
        checkActive(coupon);
        checkUsable(order);
        return use(order, List.of(coupon));
    }

    private Map<String, Object> use(Order order, List<Coupon> coupons) {
        // One timestamp shared by every coupon of this call, so a multi-coupon verification shows
        // up as entries with the same used_at in records and the ledger.
        String now = TIME.format(LocalDateTime.now());
        List<String> numbers = new ArrayList<>();
        for (Coupon coupon : coupons) {
            coupon.status = COUPON_USED;
            coupon.used_at = now;
            numbers.add(coupon.coupon_no);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", order.id);
        data.put("coupon_nos", numbers);
        data.put("used_num", coupons.size());
        // Counted after the state change, so remaining already excludes the coupons used here.
        data.put("remaining", order.coupons.stream().filter(c -> c.status == COUPON_ACTIVE).count());
        return data;
    }

    /**
     * Matches the order by id only, never by number. An order of another customer in the same shop
     * gets its own refusal message.
     */
    private Order orderOfUser(String shop, String orderId, String userId) {
        require(orderId, "order_id");
        require(userId, "user_id");
        Order order = orders.stream().filter(o -> o.shop_id.equals(shop) && o.id.equals(orderId)).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("No such order: " + orderId));
        if (!order.user_id.equals(userId)) {
            throw new ShopServer.Refused("The order belongs to another customer");
        }
        return order;
    }

    /**
     * Takes the first order of the shop that holds the code, so coupon numbers are assumed to be
     * unique within a shop.
     */
    private Order orderOfCoupon(String shop, String couponNo) {
        return orders.stream()
                .filter(o -> o.shop_id.equals(shop) && o.coupons.stream().anyMatch(c -> c.coupon_no.equals(couponNo)))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No coupon of this shop has this code"));
    }

    private static Coupon coupon(Order order, String couponNo) {
        return order.coupons.stream().filter(c -> c.coupon_no.equals(couponNo)).findFirst().orElseThrow();
    }

    /**
     * Any state other than used and refunded passes, including values outside the three constants.
     */
    private static void checkActive(Coupon coupon) {
        if (coupon.status == COUPON_USED) throw new ShopServer.Refused("This coupon has already been used");
        if (coupon.status == COUPON_REFUNDED) throw new ShopServer.Refused("This coupon has been refunded");
    }

    private static void checkUsable(Order order) {
        // The check is strict, so an order whose exp_time equals the current second is still
        // usable. A malformed exp_time throws a parse exception rather than a refusal.
        if (LocalDateTime.parse(order.exp_time, TIME).isBefore(LocalDateTime.now())) {
            throw new ShopServer.Refused("This order expired on " + order.exp_time);
        }
    }

    /** OrderDetailsBean. num leaves out refunded coupons, so num - used_num is what can still be used. */
    private Map<String, Object> orderDetails(Order order, Coupon coupon) {
        JsonObject groupon = groupon(order.groupon_id);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", order.id);
        bean.put("user_id", order.user_id);
        bean.put("shop_id", order.shop_id);
        bean.put("coupon_no", coupon.coupon_no);
        JsonArray images = groupon.getAsJsonArray("images");
        bean.put("images", images.isEmpty() ? "" : images.get(0).getAsString());
        bean.put("groupon_name", groupon.get("groupon_name").getAsString());
        bean.put("price", groupon.get("price").getAsString());
        bean.put("src_price", groupon.get("src_price").getAsString());
        bean.put("used_num", String.valueOf(count(order, COUPON_USED)));
        bean.put("num", String.valueOf(order.coupons.size() - count(order, COUPON_REFUNDED)));
        return bean;
    }

    // ---------------------------------------------------------------- records and orders

    /** Verification records of one day (yyyy-MM-dd), newest first, paged; the amount is the day's total. */
    synchronized Map<String, Object> records(String token, String shopId, String chooseDate, String page, String pageSize) {
        String shop = shopOf(token, shopId);
        LocalDate day = parseDate(chooseDate, DAY, "chooseDate");
        List<Use> uses = uses(shop).stream().filter(u -> u.time.toLocalDate().equals(day))
                .sorted(Comparator.comparing((Use u) -> u.time).reversed()).toList();
        BigDecimal total = uses.stream().map(u -> u.price).reduce(BigDecimal.ZERO, BigDecimal::add);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Use use : page(uses, page, pageSize)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("created_at", use.coupon.used_at);
            item.put("price", money(use.price));
            item.put("groupon_name", groupon(use.order.groupon_id).get("groupon_name").getAsString());
            item.put("coupon_no", use.coupon.coupon_no);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UseRecordAmount", money(total));
        data.put("items", items);
        return data;
    }

    /** The shop's orders, newest first, of one state ("0" or none: all), paged. */
    synchronized List<Map<String, Object>> orderList(String token, String status, String page, String pageSize, String lang) {
        // Passes null as the shop id, so the list is always of the token's own shop. The status
        // parameter is compared with the state derived by orderStatus; a value outside "1" to "4"
        // matches nothing and gives an empty list.
        String shop = shopOf(token, null);
        List<Order> list = orders.stream().filter(o -> o.shop_id.equals(shop))
                .filter(o -> status == null || status.isEmpty() || status.equals("0") || status.equals(orderStatus(o)))
                .sorted(Comparator.comparing((Order o) -> o.created_at).reversed()).toList();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Order order : page(list, page, pageSize)) {
            result.add(orderInformation(order, lang));
        }
        return result;
    }

    /**
     * Looks the order up by order_no only, unlike orderByScan, which also accepts the id.
     */
    synchronized Map<String, Object> orderDetail(String token, String shopId, String orderNo, String lang) {
        String shop = shopOf(token, shopId);
        require(orderNo, "order_no");
        Order order = orders.stream().filter(o -> o.shop_id.equals(shop) && o.order_no.equals(orderNo)).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("No such order: " + orderNo));
        return orderInformation(order, lang);
    }

    /**
     * Precedence: all coupons refunded gives 3, even when expired; otherwise unused coupons past
     * exp_time give 4; unused coupons give 1; anything else gives 2. One used and one refunded
     * coupon therefore give 2. An empty coupon list counts as fully refunded, because 0 equals 0.
     */
    private String orderStatus(Order order) {
        long active = count(order, COUPON_ACTIVE);
        if (count(order, COUPON_REFUNDED) == order.coupons.size()) return ORDER_REFUNDED;
        if (active > 0 && LocalDateTime.parse(order.exp_time, TIME).isBefore(LocalDateTime.now())) return ORDER_EXPIRED;
        return active > 0 ? ORDER_TO_USE : ORDER_DONE;
    }

    /** Whether the token's shop still has orders in progress (coupons to use), which bars cancelling it. */
    synchronized boolean hasOpenOrders(String token) {
        String shop = shopOf(token, null);
        // Expired orders with unused coupons count as state 4, not 1, so they do not bar
        // cancelling.
        return orders.stream().anyMatch(o -> o.shop_id.equals(shop) && orderStatus(o).equals(ORDER_TO_USE));
    }

    /** OrderInformation; every field is set, since the app's bean takes none as null. */
    private Map<String, Object> orderInformation(Order order, String lang) {
        JsonObject groupon = groupon(order.groupon_id);
        BigDecimal price = new BigDecimal(groupon.get("price").getAsString());
        BigDecimal income = income(order.shop_id, price);
        long used = count(order, COUPON_USED);
        long refunded = count(order, COUPON_REFUNDED);
        String status = orderStatus(order);
        JsonObject texts = orderStatusText.getAsJsonObject(status);
        // A language without a text, or no language given, falls back to the "en" entry of that
        // state.
        String text = texts.has(lang) ? texts.get(lang).getAsString() : texts.get("en").getAsString();

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", groupon.get("groupon_name").getAsString());
        info.put("status", status);
        info.put("status_txt", text);
        info.put("order_no", order.order_no);
        Map<String, Object> grouponInfo = new LinkedHashMap<>();
        grouponInfo.put("groupon_name", groupon.get("groupon_name").getAsString());
        grouponInfo.put("num", order.coupons.size());
        grouponInfo.put("total_price", money(price));
        grouponInfo.put("price", groupon.get("src_price").getAsString());
        info.put("groupon_info", grouponInfo);
        // Example: price 30.00, three coupons and a red packet of 5.00 give 85.00. Refunds do not
        // reduce this figure.
        BigDecimal payed = price.multiply(BigDecimal.valueOf(order.coupons.size()))
                .subtract(new BigDecimal(order.redpacket_amount));
        info.put("payed_amount", money(payed));
        info.put("used_num", String.valueOf(used));
        info.put("refund_num", String.valueOf(refunded));
        // The latest refund time by string order, which is time order in TIME format; "" when no
        // coupon was refunded.
        info.put("refund_time", order.coupons.stream().map(c -> c.refunded_at).filter(t -> t != null)
                .max(String::compareTo).orElse(""));
        info.put("complete_time", order.complete_time);
        info.put("exp_time", order.exp_time);
        info.put("created_at", order.created_at);
        List<Map<String, Object>> record = new ArrayList<>();
        for (Coupon coupon : order.coupons) {
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("coupon_no", coupon.coupon_no);
            // Sent as the int coupon state, while the order-level status fields are strings.
            code.put("status", coupon.status);
            code.put("price", money(price));
            record.add(code);
        }
        info.put("order_record", record);
        info.put("used_price", money(price.multiply(BigDecimal.valueOf(used))));
        // The order's income so far is the per-coupon income times the used count; current_income
        // is always 0.00.
        info.put("income", money(income.multiply(BigDecimal.valueOf(used))));
        info.put("current_income", money(BigDecimal.ZERO));
        info.put("refund_price", money(price.multiply(BigDecimal.valueOf(refunded))));
        info.put("user_expect_time", order.user_expect_time);
        info.put("redpacket_amount", order.redpacket_amount);
        return info;
    }

    // ---------------------------------------------------------------- funds

    /** Month statement (yyyyMM): one row per day with verifications, newest day first. */
    synchronized Map<String, Object> month(String token, String shopId, String month) {
        String shop = shopOf(token, shopId);
        require(month, "month");
        // Only the shape is checked. A six-digit value that is not a real month simply matches no
        // day and gives an empty statement.
        if (!month.matches("\\d{6}")) throw new ShopServer.Refused("month must be yyyyMM: " + month);
        List<Use> uses = uses(shop).stream().filter(u -> DAILY.format(u.time).startsWith(month)).toList();
        // Keys in DAILY format sort as strings in date order, so the reversed TreeMap lists the
        // newest day first.
        Map<String, List<Use>> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Use use : uses) {
            byDay.computeIfAbsent(DAILY.format(use.time), d -> new ArrayList<>()).add(use);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Use>> day : byDay.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("daily", day.getKey());
            item.put("shop_income", money(sumIncome(day.getValue())));
            item.put("total_pay_price", money(sumPrice(day.getValue())));
            list.add(item);
        }
        return statement(uses, list);
    }

    /** Day statement (yyyyMMdd): one row per used coupon, newest first. */
    synchronized Map<String, Object> daily(String token, String shopId, String date) {
        String shop = shopOf(token, shopId);
        // The date must be yyyyMMdd. An unparsable value is refused through parseDate.
        LocalDate day = parseDate(date, DAILY, "date");
        List<Use> uses = uses(shop).stream().filter(u -> u.time.toLocalDate().equals(day))
                .sorted(Comparator.comparing((Use u) -> u.time).reversed()).toList();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Use use : uses) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("daily", DAILY.format(use.time));
            item.put("coupon_no", use.coupon.coupon_no);
            item.put("shop_income", money(use.income));
            item.put("order_no", use.order.order_no);
            item.put("order_id", use.order.id);
            item.put("total_pay_price", money(use.price));
            list.add(item);
        }
        return statement(uses, list);
    }

    /**
     * sum is the income as a string, verification_num is a count, and verification_sum is the sum
     * of prices as a number with two decimals, not a string.
     */
    private static Map<String, Object> statement(List<Use> uses, List<Map<String, Object>> list) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sum", money(sumIncome(uses)));
        bean.put("verification_num", uses.size());
        bean.put("verification_sum", sumPrice(uses).setScale(2, RoundingMode.HALF_UP));
        bean.put("list", list);
        return bean;
    }

    synchronized Map<String, Object> analysis(String token, String shopId) {
        String shop = shopOf(token, shopId);
        List<Use> uses = uses(shop);
        // Yesterday by the server clock's local date, matched against the local date of each
        // used_at.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        List<Use> ofYesterday = uses.stream().filter(u -> u.time.toLocalDate().equals(yesterday)).toList();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("yesterday_verification", String.valueOf(ofYesterday.size()));
        bean.put("yesterday_income", money(sumIncome(ofYesterday)));
        bean.put("total_verification", String.valueOf(uses.size()));
        bean.put("total_income", money(sumIncome(uses)));
        bean.put("balance", money(available(shop)));
        // Counts only applied withdrawals that are not yet paid out, not paid ones.
        bean.put("withdraw", money(withdrawn(shop, WITHDRAW_APPLIED)));
        return bean;
    }

    synchronized Map<String, Object> withdrawInfo(String token, String shopId) {
        // The data field is null here; only withdraw fills it, with the new id.
        return accountInfo(shopOf(token, shopId), null);
    }

    /**
     * WithdrawAccountInfo: total = all income, balance = what can be withdrawn, withdraw and
     * lock_amount = what applied withdrawals hold, frozen_balance = what was paid out.
     */
    private Map<String, Object> accountInfo(String shop, String newId) {
        Funds shopFunds = funds(shop);
        BigDecimal applied = withdrawn(shop, WITHDRAW_APPLIED);
        BigDecimal paid = withdrawn(shop, WITHDRAW_PAID);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", money(sumIncome(uses(shop))));
        info.put("withdraw", money(applied));
        info.put("balance", money(available(shop)));
        info.put("data", newId);
        info.put("currency_code", shopFunds.currency_code);
        info.put("withdraw_currency_code", shopFunds.withdraw_currency_code);
        info.put("subbranch", shopFunds.subbranch);
        info.put("card_number", shopFunds.card_number);
        info.put("account_holder", shopFunds.account_holder);
        info.put("account_bank", shopFunds.account_bank);
        // These two amounts are sent as doubles, while the other money fields are two-decimal
        // strings.
        info.put("frozen_balance", paid.doubleValue());
        info.put("lock_amount", applied.doubleValue());
        info.put("withdraw_interval_day", shopFunds.withdraw_interval_day);
        info.put("withdraw_least_amount", new BigDecimal(shopFunds.withdraw_least_amount).doubleValue());
        info.put("withdraw_period", shopFunds.withdraw_period);
        // 1 when a bank account is on file, 0 when card_number is empty.
        info.put("withdraw_store_enable", shopFunds.card_number.isEmpty() ? 0 : 1);
        info.put("is_withdraw_limit", 0);
        return info;
    }

    /** Applies for a withdrawal; the answer is the account, with data = the new withdrawal's id. */
    synchronized Map<String, Object> withdraw(String token, String shopId, String money) {
        String shop = shopOf(token, shopId);
        require(money, "money");
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("Not an amount: " + money);
        }
        Funds shopFunds = funds(shop);
        if (shopFunds.card_number.isEmpty()) throw new ShopServer.Refused("No bank account on file");
        if (amount.compareTo(new BigDecimal(shopFunds.withdraw_least_amount)) < 0) {
            throw new ShopServer.Refused("The least amount to withdraw is " + shopFunds.withdraw_least_amount);
        }
        if (amount.compareTo(available(shop)) > 0) throw new ShopServer.Refused("Not enough balance");
        Withdrawal withdrawal = new Withdrawal();
        // One more than the largest numeric id across all shops; "1" when there are none. Every
        // stored id must be an integer string or parsing throws.
        withdrawal.id = String.valueOf(withdrawals.stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(0) + 1);
        withdrawal.shop_id = shop;
        withdrawal.money = money(amount);
        withdrawal.status = WITHDRAW_APPLIED;
        withdrawal.created_at = TIME.format(LocalDateTime.now());
        withdrawals.add(withdrawal);
        // The answer is built after the append, so balance and withdraw already include this
        // application.
        return accountInfo(shop, withdrawal.id);
    }

    /**
     * Deposits (income of each used coupon, type 1) and withdrawals (type 2), newest first, paged;
     * balance is the balance after the entry. source_id is the order number of a deposit and the
     * withdrawal id of a withdrawal.
     */
    synchronized List<Map<String, Object>> balanceRecords(String token, String shopId, String page, String pageSize) {
        String shop = shopOf(token, shopId);
        // ledger returns oldest first with running balances. Reversing afterwards keeps each
        // entry's balance as the one after that entry, and paging after the reversal makes page 1
        // the newest entries.
        List<Map<String, Object>> newestFirst = new ArrayList<>(ledger(shop));
        java.util.Collections.reverse(newestFirst);
        return page(newestFirst, page, pageSize);
    }

    synchronized Map<String, Object> withdrawDetail(String token, String shopId, String id) {
        String shop = shopOf(token, shopId);
        require(id, "id");
        // type is stored as a boxed int, so equals(2) matches withdrawal entries. source_id is
        // compared as a string with the given id.
        return ledger(shop).stream().filter(e -> e.get("type").equals(2) && e.get("source_id").equals(id))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No such withdrawal: " + id));
    }

    /** All funds entries of a shop, oldest first, numbered in that order. */
    private List<Map<String, Object>> ledger(String shop) {
        Funds shopFunds = funds(shop);
        List<Object[]> entries = new ArrayList<>();
        for (Use use : uses(shop)) {
            entries.add(new Object[]{use.coupon.used_at, use});
        }
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.shop_id.equals(shop)) entries.add(new Object[]{withdrawal.created_at, withdrawal});
        }
        // Timestamp strings sort in time order. The sort is stable and uses are added before
        // withdrawals, so at equal times a deposit comes before a withdrawal.
        entries.sort(Comparator.comparing(e -> (String) e[0]));
        List<Map<String, Object>> ledger = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        int n = 0;
        for (Object[] entry : entries) {
            Map<String, Object> bean = new LinkedHashMap<>();
            // ids are positions in this time order, counted from 1; they are not stored anywhere.
            bean.put("id", ++n);
            if (entry[1] instanceof Use use) {
                balance = balance.add(use.income);
                bean.put("source_id", use.order.order_no);
                bean.put("type", 1);
                bean.put("status", "1");
                bean.put("balance", money(balance));
                bean.put("money", money(use.income));
                bean.put("card_number", "");
                bean.put("created_at", use.coupon.used_at);
                // A deposit has a single step, "3". A withdrawal always has "1" at application; a
                // paid one adds "2" and "3" at reviewed_at, and a rejected one adds "4" with its
                // remarks.
                bean.put("list", List.of(progress("3", use.coupon.used_at, "")));
            } else {
                Withdrawal withdrawal = (Withdrawal) entry[1];
                // Rejected withdrawals leave the balance unchanged. Example: income 100.00, an
                // applied 30.00 and a rejected 20.00 end at 70.00, the same as available().
                if (!withdrawal.status.equals(WITHDRAW_REJECTED)) balance = balance.subtract(new BigDecimal(withdrawal.money));
                bean.put("source_id", withdrawal.id);
                bean.put("type", 2);
                bean.put("status", withdrawal.status);
                bean.put("balance", money(balance));
                bean.put("money", withdrawal.money);
                bean.put("card_number", shopFunds.card_number);
                bean.put("created_at", withdrawal.created_at);
                List<Map<String, Object>> steps = new ArrayList<>();
                steps.add(progress("1", withdrawal.created_at, ""));
                if (withdrawal.status.equals(WITHDRAW_PAID)) {
                    steps.add(progress("2", withdrawal.reviewed_at, ""));
                    steps.add(progress("3", withdrawal.reviewed_at, ""));
                } else if (withdrawal.status.equals(WITHDRAW_REJECTED)) {
                    steps.add(progress("4", withdrawal.reviewed_at, withdrawal.remarks));
                }
                bean.put("list", steps);
            }
            ledger.add(bean);
        }
        return ledger;
    }

    private static Map<String, Object> progress(String ret, String time, String remarks) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("remarks", remarks);
        step.put("ret", ret);
        step.put("created_at", time);
        return step;
    }

    /**
     * Applied and paid withdrawals both count against the balance, so a rejection returns its
     * money. The result equals the final balance in ledger.
     */
    private BigDecimal available(String shop) {
        return sumIncome(uses(shop)).subtract(withdrawn(shop, WITHDRAW_APPLIED)).subtract(withdrawn(shop, WITHDRAW_PAID));
    }

    private BigDecimal withdrawn(String shop, String status) {
        return withdrawals.stream().filter(w -> w.shop_id.equals(shop) && w.status.equals(status))
                .map(w -> new BigDecimal(w.money)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private Funds funds(String shop) {
        Funds shopFunds = funds.get(shop);
        // Refuses a shop that has no funds entry in the seed.
        if (shopFunds == null) throw new ShopServer.Refused("The shop has no funds account yet");
        return shopFunds;
    }

    /** What the shop earns from one coupon: its price less the commission. */
    private BigDecimal income(String shop, BigDecimal price) {
        Funds shopFunds = funds.get(shop);
        BigDecimal rate = shopFunds == null ? BigDecimal.ZERO : new BigDecimal(shopFunds.commission_rate);
        return price.multiply(BigDecimal.ONE.subtract(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Every used coupon of a shop, oldest first. */
    private List<Use> uses(String shop) {
        List<Use> uses = new ArrayList<>();
        for (Order order : orders) {
            if (!order.shop_id.equals(shop)) continue;
            // Uses the group purchase's current price, read on every call rather than stored per
            // order.
            BigDecimal price = new BigDecimal(groupon(order.groupon_id).get("price").getAsString());
            for (Coupon coupon : order.coupons) {
                if (coupon.status == COUPON_USED) uses.add(new Use(order, coupon, price, income(shop, price)));
            }
        }
        // Sorts by parsed time. The sort is stable, so coupons used together keep their order
        // within the order's list.
        uses.sort(Comparator.comparing(u -> u.time));
        return uses;
    }

    private static BigDecimal sumIncome(List<Use> uses) {
        return uses.stream().map(u -> u.income).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal sumPrice(List<Use> uses) {
        return uses.stream().map(u -> u.price).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    // ---------------------------------------------------------------- evaluations

    /**
     * EvaluateOutBean: {"data": [...]}, newest first, paged. type 1 good (4-5 stars), 2 middling (3),
     * 3 poor (1-2); has_comment 1 with text, 0 without; has_reply 1 replied, 0 not; -1 or absent: all.
     */
    synchronized Map<String, Object> comments(String token, String shopId, String type, String hasComment,
                                              String hasReply, String page, String pageSize) {
        String shop = shopOf(token, shopId);
        // All three filters accept -1 to 3. An absent or empty value gives -1, which means no
        // filtering.
        int typeFilter = filter(type, "type");
        int commentFilter = filter(hasComment, "has_comment");
        int replyFilter = filter(hasReply, "has_reply");
        List<JsonObject> list = comments.stream().filter(c -> c.get("shop_id").getAsString().equals(shop))
                .filter(c -> {
                    double score = c.get("score").getAsDouble();
                    // Scores are read as doubles, so 3.5 counts as middling and 2.9 as poor.
                    return typeFilter == -1 || (typeFilter == 1 && score >= 4) || (typeFilter == 2 && score >= 3 && score < 4)
                            || (typeFilter == 3 && score < 3);
                })
                .filter(c -> commentFilter == -1 || (commentFilter == 1) == !c.get("content").getAsString().isEmpty())
                .filter(c -> replyFilter == -1 || c.get("has_reply").getAsInt() == replyFilter)
                .sorted(Comparator.comparing((JsonObject c) -> c.get("create_time").getAsLong()).reversed())
                .toList();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject comment : page(list, page, pageSize)) {
            beans.add(evaluateBean(comment));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", beans);
        return out;
    }

    synchronized JsonObject comment(String token, String orderNo) {
        String shop = shopOf(token, null);
        require(orderNo, "order_no");
        // Returns the first evaluation of that order in the caller's shop.
        return evaluateBean(comments.stream()
                .filter(c -> c.get("shop_id").getAsString().equals(shop) && c.get("order_no").getAsString().equals(orderNo))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No evaluation for order " + orderNo)));
    }

    synchronized JsonObject reply(String token, String shopId, String id, String reply) {
        String shop = shopOf(token, shopId);
        require(id, "id");
        require(reply, "reply");
        JsonObject comment = comments.stream()
                .filter(c -> c.get("shop_id").getAsString().equals(shop) && c.get("id").getAsString().equals(id))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No such evaluation: " + id));
        // Only one reply is allowed. It is written into the stored evaluation, so later lists show
        // it.
        if (comment.get("has_reply").getAsInt() == 1) {
            throw new ShopServer.Refused("This evaluation already has a reply");
        }
        comment.addProperty("has_reply", 1);
        comment.addProperty("reply", reply);
        return evaluateBean(comment);
    }

    private static JsonObject evaluateBean(JsonObject comment) {
        // Works on a deep copy, so removing shop_id or changes made by the caller never reach the
        // stored evaluation.
        JsonObject bean = comment.deepCopy();
        bean.remove("shop_id");
        return bean;
    }

    // ---------------------------------------------------------------- group purchases

    /** ManageResult: {"items": [...]}, one state (absent: all), by order_by then id, paged. */
    synchronized Map<String, Object> groupons(String token, String shopId, String status, String page, String pageSize) {
        String shop = shopOf(token, shopId);
        // The state filter compares the stored state string as is. order_by and id must be integer
        // strings because sorting parses them.
        List<JsonObject> list = groupons.stream().filter(g -> g.get("shop_id").getAsString().equals(shop))
                .filter(g -> status == null || status.isEmpty() || g.get("status").getAsString().equals(status))
                .sorted(Comparator.comparingInt((JsonObject g) -> Integer.parseInt(g.get("order_by").getAsString()))
                        .thenComparingInt(g -> Integer.parseInt(g.get("id").getAsString())))
                .toList();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject groupon : page(list, page, pageSize)) {
            items.add(grouponBean(groupon));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("items", items);
        return result;
    }

    synchronized JsonObject grouponInfo(String token, String shopId, String id) {
        return grouponBean(ownGroupon(shopOf(token, shopId), id));
    }

    /** Pauses (2 → 3) or resumes (3 → 2) the sale. */
    synchronized JsonObject grouponStatus(String token, String shopId, String id, String status) {
        JsonObject groupon = ownGroupon(shopOf(token, shopId), id);
        require(status, "status");
        String current = groupon.get("status").getAsString();
        boolean pause = current.equals(GROUPON_ON_SALE) && status.equals(GROUPON_PAUSED);
        boolean resume = current.equals(GROUPON_PAUSED) && status.equals(GROUPON_ON_SALE);
        if (!pause && !resume) {
            throw new ShopServer.Refused("A group purchase in state " + current + " cannot go to state " + status);
        }
        groupon.addProperty("status", status);
        touch(groupon);
        return grouponBean(groupon);
    }

    synchronized JsonObject grouponStock(String token, String shopId, String id, String stock) {
        JsonObject groupon = ownGroupon(shopOf(token, shopId), id);
        // Parsed after trimming and stored back as a string, matching the seed's string fields.
        groupon.addProperty("stock", String.valueOf(nonNegativeInt(stock, "stock")));
        touch(groupon);
        return grouponBean(groupon);
    }

    synchronized JsonObject grouponSort(String token, String shopId, String id, String orderBy) {
        JsonObject groupon = ownGroupon(shopOf(token, shopId), id);
        groupon.addProperty("order_by", String.valueOf(nonNegativeInt(orderBy, "order_by")));
        touch(groupon);
        return grouponBean(groupon);
    }

    /**
     * Finds a group purchase only within the caller's shop; others are refused as unknown.
     */
    private JsonObject ownGroupon(String shop, String id) {
        require(id, "id");
        return groupons.stream().filter(g -> g.get("shop_id").getAsString().equals(shop) && g.get("id").getAsString().equals(id))
                .findFirst().orElseThrow(() -> new ShopServer.Refused("No such group purchase: " + id));
    }

    /**
     * Ignores the shop and is only used internally. An unknown id throws NoSuchElementException,
     * not a refusal.
     */
    private JsonObject groupon(String id) {
        return groupons.stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst().orElseThrow();
    }

    /** GroupPurchase, with sales (coupons sold) and check_stock (coupons used) counted from the orders. */
    private JsonObject grouponBean(JsonObject groupon) {
        JsonObject bean = groupon.deepCopy();
        String id = groupon.get("id").getAsString();
        long sold = 0;
        long used = 0;
        for (Order order : orders) {
            if (!order.groupon_id.equals(id)) continue;
            sold += order.coupons.size();
            used += count(order, COUPON_USED);
        }
        bean.addProperty("sales", String.valueOf(sold));
        bean.addProperty("check_stock", String.valueOf(used));
        return bean;
    }

    private static void touch(JsonObject groupon) {
        // Stamps the change time on the stored object, so the next reads show it.
        groupon.addProperty("updated_at", TIME.format(LocalDateTime.now()));
    }

    // ---------------------------------------------------------------- map

    /** PlaceDetailResultBean: {"result": {formatted_address, geometry: {location: {lat, lng}}}}. */
    synchronized Map<String, Object> placeDetails(String placeId) {
        require(placeId, "place_id");
        Place place = places.stream().filter(p -> p.place_id.equals(placeId)).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("No such place: " + placeId));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("formatted_address", place.address);
        result.put("geometry", geometry(place));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", result);
        return bean;
    }

    /** SearchResultBean: places whose name or address holds the words, nearest first. */
    synchronized Map<String, Object> searchNearby(String lat, String lng, String search) {
        // The point is checked for numbers only; no range is checked.
        double[] from = point(lat, lng);
        // A null or blank search becomes "", which every name contains at offset 0. Every place
        // then matches, and no highlighted part is added.
        String words = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> predictions = new ArrayList<>();
        for (Place place : nearest(from)) {
            int inName = place.name.toLowerCase(Locale.ROOT).indexOf(words);
            if (inName < 0 && !place.address.toLowerCase(Locale.ROOT).contains(words)) continue;
            Map<String, Object> formatting = new LinkedHashMap<>();
            formatting.put("main_text", place.name);
            List<Map<String, Object>> matched = new ArrayList<>();
            // A place matched only by its address gets an empty list of highlighted parts.
            if (inName >= 0 && !words.isEmpty()) {
                Map<String, Object> match = new LinkedHashMap<>();
                match.put("offset", inName);
                match.put("length", words.length());
                matched.add(match);
            }
            formatting.put("main_text_matched_substrings", matched);
            formatting.put("secondary_text", place.address);
            Map<String, Object> prediction = new LinkedHashMap<>();
            prediction.put("description", place.name + ", " + place.address);
            prediction.put("place_id", place.place_id);
            prediction.put("structured_formatting", formatting);
            predictions.add(prediction);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("predictions", predictions);
        bean.put("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        return bean;
    }

    /**
     * GeocodingInfoBean: the known places near the point (within GEOCODE_KM), nearest first; none for a
     * point far from every known place, which has no address here.
     */
    synchronized Map<String, Object> geocode(String lat, String lng) {
        double[] from = point(lat, lng);
        List<Map<String, Object>> results = new ArrayList<>();
        // At most five places, all within GEOCODE_KM of the point and nearest first. A point
        // farther than that from every place gives an empty result.
        for (Place place : nearest(from).stream().filter(p -> distance(from[0], from[1], p.lat, p.lng) <= GEOCODE_KM).limit(5).toList()) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("formatted_address", place.name + ", " + place.address);
            result.put("place_id", place.place_id);
            result.put("geometry", geometry(place));
            results.add(result);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("results", results);
        return bean;
    }

    private static final double GEOCODE_KM = 2;

    private List<Place> nearest(double[] from) {
        // Sorts every place by distance on each call.
        return places.stream().sorted(Comparator.comparingDouble(p -> distance(from[0], from[1], p.lat, p.lng))).toList();
    }

    private static Map<String, Object> geometry(Place place) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", place.lat);
        location.put("lng", place.lng);
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("location", location);
        return geometry;
    }

    private static double[] point(String lat, String lng) {
        require(lat, "lat");
        require(lng, "lng");
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            throw new ShopServer.Refused("lat and lng must be numbers");
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- push, config

    /** Keeps the shop's push device (one per shop; a new one replaces the old). */
    synchronized Map<String, Object> registerPushDevice(String token, String shopId, String regId, String os, String lang) {
        String shop = shopOf(token, shopId);
        require(regId, "reg_id");
        require(os, "os");
        JsonObject device = new JsonObject();
        device.addProperty("shop_id", shop);
        device.addProperty("reg_id", regId);
        device.addProperty("os", os);
        // A null lang is stored as JSON null by Gson's addProperty.
        device.addProperty("lang", lang);
        device.addProperty("registered_at", TIME.format(LocalDateTime.now()));
        // Replaces any earlier device of the same shop.
        pushDevices.put(shop, device);
        System.out.println("Push device for shop " + shop + ": " + regId + " (" + os + ")");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shop_id", shop);
        data.put("reg_id", regId);
        return data;
    }

    /** The push device the shop registered last, or null (for the tests, GET /stub/push). */
    synchronized JsonObject pushDevice(String shopId) {
        JsonObject device = pushDevices.get(shopId);
        return device == null ? null : device.deepCopy();
    }

    synchronized JsonObject devVersion() {
        // A copy, so callers cannot change the stored value.
        return devVersion.deepCopy();
    }

    // ---------------------------------------------------------------- upload

    /**
     * Upload credentials in the shape the OSS SDK's credentials provider reads (no envelope):
     * StatusCode, AccessKeyId, AccessKeySecret, SecurityToken, Expiration.
     */
    synchronized Map<String, Object> uploadCredentials() {
        // When refused, the answer has the same envelope-less shape, with StatusCode 403 and an
        // error code and message in place of the keys.
        if ("credentials".equals(refuseUploads)) {
            Map<String, Object> refused = new LinkedHashMap<>();
            refused.put("StatusCode", 403);
            refused.put("ErrorCode", "AccessDenied");
            refused.put("ErrorMessage", "The upload service hands out no credentials now");
            return refused;
        }
        // 8 random bytes give 16 hex characters after "STS.". The secret has 32 hex characters and
        // the token 48.
        String id = "STS." + hex(8);
        Credential credential = new Credential(hex(16), hex(24), LocalDateTime.now().plusMinutes(credentialMinutes));
        credentials.put(id, credential);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("StatusCode", 200);
        body.put("AccessKeyId", id);
        body.put("AccessKeySecret", credential.secret);
        body.put("SecurityToken", credential.securityToken);
        // The expiry is computed in local time, then converted from the system zone to UTC and
        // written with a literal Z.
        body.put("Expiration", credential.expires.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        return body;
    }

    /**
     * Stores an uploaded picture. The request must carry credentials handed out above
     * (Authorization "OSS <AccessKeyId>:<signature>" and x-oss-security-token), not expired.
     * Returns the object key, or null when refused.
     */
    synchronized String putObject(String key, byte[] bytes, String contentType, String authorization, String securityToken) {
        // Only the AccessKeyId before the colon is looked up. The text after it must be present
        // but is not checked.
        Matcher m = Pattern.compile("OSS ([^:]+):.+").matcher(authorization == null ? "" : authorization);
        Credential credential = m.matches() ? credentials.get(m.group(1)) : null;
        // Refuses an unknown key id, a different or missing security token, or an expiry already
        // passed; an expiry equal to now still passes.
        if (credential == null || !credential.securityToken.equals(securityToken)
                || credential.expires.isBefore(LocalDateTime.now())) {
            return null;
        }
        // A second put under the same key replaces the stored picture. Without a content type the
        // object is stored as application/octet-stream.
        objects.put(key, new StoredObject(bytes, contentType == null ? "application/octet-stream" : contentType));
        return key;
    }

    /**
     * What the upload service refuses from now on (stub admin endpoint): "credentials" (the
     * credential service answers with an error), "pictures" (the object store refuses every put),
     * or nothing.
     */
    synchronized Map<String, Object> refuseUploads(String what) {
        // Null or empty clears the setting. The answer echoes the given value, or "" when none was
        // sent.
        refuseUploads = what == null || what.isEmpty() ? null : what;
        return Map.of("refuse", what == null ? "" : what);
    }

    synchronized boolean refusesPictures() {
        return "pictures".equals(refuseUploads);
    }

    static String md5(byte[] bytes) {
        try {
            // Uppercase hex of the MD5 digest, 32 characters. MD5 support is required on every
            // Java platform, so the catch branch is not expected to run.
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes)).toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An uploaded picture by its key, or null. */
    synchronized byte[] object(String key) {
        StoredObject object = objects.get(key);
        return object == null ? null : object.bytes;
    }

    synchronized String objectType(String key) {
        StoredObject object = objects.get(key);
        return object == null ? null : object.contentType;
    }

    // ---------------------------------------------------------------- helpers

    private String hex(int length) {
        // length random bytes give 2 × length hex characters.
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static long count(Order order, int couponStatus) {
        return order.coupons.stream().filter(c -> c.status == couponStatus).count();
    }

    /** One page (from 1) of a list; the size defaults to 20. */
    private static <T> List<T> page(List<T> list, String page, String pageSize) {
        // An absent page or size gets its default; a present one must be at least 1.
        int pageNumber = page == null ? 1 : positiveInt(page, "page");
        int size = pageSize == null ? 20 : positiveInt(pageSize, "page size");
        // Example: 45 items, size 20. Page 3 runs from 40 to 45 and holds 5 items; page 5 starts
        // at min(80, 45) = 45 and is empty. The long product keeps huge page numbers from
        // overflowing.
        int from = (int) Math.min((long) (pageNumber - 1) * size, list.size());
        // Copied into a new list rather than returned as a view of the source list.
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /**
     * Shared by the type, has_comment and has_reply filters.
     */
    private static final Set<Integer> FILTER_VALUES = Set.of(-1, 0, 1, 2, 3);

    private static int filter(String value, String name) {
        if (value == null || value.isEmpty()) return -1;
        try {
            int v = Integer.parseInt(value);
            if (FILTER_VALUES.contains(v)) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ShopServer.Refused("Unknown " + name + ": " + value);
    }

    private static int positiveInt(String value, String name) {
        // Takes the checks and message of nonNegativeInt, then also refuses 0.
        int v = nonNegativeInt(value, name);
        if (v < 1) throw new ShopServer.Refused(name + " must be at least 1");
        return v;
    }

    private static int nonNegativeInt(String value, String name) {
        require(value, name);
        try {
            // Trimmed before parsing, so " 5 " gives 5. A blank value passes require but fails the
            // parse and is refused.
            int v = Integer.parseInt(value.trim());
            if (v >= 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ShopServer.Refused(name + " must be a whole number of 0 or more: " + value);
    }

    private static LocalDate parseDate(String value, DateTimeFormatter format, String name) {
        require(value, name);
        try {
            // Parsing errors become refusals naming the parameter.
            return LocalDate.parse(value, format);
        } catch (DateTimeParseException e) {
            throw new ShopServer.Refused(name + " is not a date: " + value);
        }
    }

    private static String money(BigDecimal value) {
        // Two decimals rounded HALF_UP: 2.005 gives "2.01" and 45 gives "45.00". toPlainString
        // never uses exponent notation.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void require(String value, String name) {
        // An empty string is refused the same way as a missing value.
        if (value == null || value.isEmpty()) {
            throw new ShopServer.Refused(name + " is required");
        }
    }
}
