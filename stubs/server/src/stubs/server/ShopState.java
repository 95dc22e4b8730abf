/*
 * Stand-in for the shop API server, for running and testing the app here; not the real server.
 *
 * The accounts with their store applications, sign-in tokens, SMS codes, app config and app version
 * of the stand-in, in memory, seeded from the data file, with the store categories and regions an
 * application is filled from.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class ShopState {

    /** Review status of a store application, as the app keeps it: "1" passed. */
    static final String REVIEW_PENDING = "0";
    static final Set<String> LANGUAGES = Set.of("cn", "en", "ca");
    /** Area codes the app offers, longest first so "855" is tried before "86". */
    private static final String[] AREA_CODES = {"855", "856", "86"};

    /** One shop account; the field names are those of the data file and of the app's User. */
    static final class Account {
        String id;
        String area_code;
        String mobile;
        String password;
        String login_name;
        String shop_id;
        String shop_name;
        String avatar;
        String contact;
        String review_status;
        String lang;
        String last_actived_time;
        CancelAudit cancel_audit;
        /** The store application; null until the shop applies. */
        Application application;

        String phoneKey() {
            return area_code + " " + mobile;
        }
    }

    /**
     * The store's base information as the shop filled it in; its review status is the account's
     * review_status. Names and addresses by language (zh_cn, en_us, km_kh); the pictures' addresses.
     */
    static final class Application {
        Map<String, String> name;
        Map<String, String> address;
        String contact;
        String area_code;
        String mobile;
        String cate_id;
        String city_id;
        String area_id;
        double lat;
        double lng;
        String reason;
        String updated_at;
        List<String> license_images = new ArrayList<>();
        List<String> show_images = new ArrayList<>();
        List<String> shop_images = new ArrayList<>();
    }

    /** A request to cancel the account (the app's DestroyBean): status 0 pending, 2 rejected. */
    static final class CancelAudit {
        int status;
        String created_at;
        String udated_at;
        int is_order;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final String customerService;
    private final JsonObject config;
    private final JsonArray categories;
    private final JsonArray regions;
    private JsonObject version;
    private final Path packageFile;
    private final String packageName;
    private String baseUrl = "";
    private int lastAccountId;
    private int lastShopId;

    ShopState(JsonObject seed) {
        customerService = seed.has("customer_service") ? seed.get("customer_service").getAsString() : null;
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            Account account = ShopServer.GSON.fromJson(element, Account.class);
            accounts.put(account.phoneKey(), account);
            lastAccountId = Math.max(lastAccountId, Integer.parseInt(account.id));
            lastShopId = Math.max(lastShopId, Integer.parseInt(account.shop_id));
        }
        config = seed.getAsJsonObject("config");
        categories = seed.getAsJsonArray("categories");
        regions = seed.getAsJsonArray("regions");
        version = seed.getAsJsonObject("version");
        packageFile = makePackage(seed.get("package_size").getAsInt());
        packageName = version.get("file").getAsString();
    }

    /** The update package: a file of the given size made at start, served for download. */
    private static Path makePackage(int size) {
        try {
            Path file = Files.createTempFile("shop-package", ".apk");
            byte[] bytes = new byte[size];
            // The package is bytes from a Random seeded with its size, so the same package_size
            // always yields the same file, but its content is not an installable Android package.
            new Random(size).nextBytes(bytes);
            Files.write(file, bytes);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void close() {
        try {
            Files.deleteIfExists(packageFile);
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- config and version

    synchronized JsonObject config() {
        return config.deepCopy();
    }

    /** The UpdatePack: {"data": version}, the version with its download address filled in. */
    synchronized Map<String, Object> versionPack() {
        JsonObject bean = version.deepCopy();
        String file = bean.remove("file").getAsString();
        String downloadUrl = baseUrl + "/download/" + file;
        bean.addProperty("download_url", downloadUrl);
        if (bean.has("pre_down") && bean.get("pre_down").getAsInt() == 1 && !bean.has("pre_down_url")) {
            bean.addProperty("pre_down_url", downloadUrl);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("data", bean);
        return pack;
    }

    /** Replaces the version object (test admin endpoint); a missing "file" keeps the current one. */
    synchronized Map<String, Object> replaceVersion(JsonObject newVersion) {
        if (!newVersion.has("version")) {
            throw new ShopServer.Refused("version is required");
        }
        if (!newVersion.has("file")) {
            newVersion.add("file", version.get("file"));
        }
        version = newVersion;
        return versionPack();
    }

    /** The one package the server holds, under the seed version's file name; other names are not found. */
    synchronized ShopServer.Reply download(String file) {
        if (!file.equals(packageName)) {
            throw new ShopServer.Refused(404, "No such file: " + file, 404);
        }
        return ShopServer.Reply.file(packageFile, "application/vnd.android.package-archive");
    }

    // ---------------------------------------------------------------- sign-in

    /** The account of a token; refused with HTTP 401 when the token is missing or unknown. */
    synchronized Account accountOf(String token) {
        Account account = token == null ? null : tokens.get(token);
        if (account == null) {
            throw new ShopServer.Refused(401, "Please sign in again", 401);
        }
        return account;
    }

    synchronized Map<String, Object> userInfo(String token) {
        return user(accountOf(token), token);
    }

    synchronized Map<String, Object> login(String mobile, String password, String areaCode, String lang) {
        require(mobile, "mobile");
        require(password, "password");
        require(areaCode, "area_code");
        Account account = accounts.get(phoneKey(areaCode, mobile));
        if (account == null) {
            throw new ShopServer.Refused("This phone number is not registered");
        }
        if (!account.password.equals(password)) {
            throw new ShopServer.Refused("Wrong password");
        }
        if (LANGUAGES.contains(lang)) {
            account.lang = lang;
        }
        return user(account, signIn(account));
    }

    synchronized Map<String, Object> sendCode(String mobile) {
        require(mobile, "mobile");
        String[] phone = splitPhone(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone[0] + " " + phone[1], code);
        System.out.println("SMS code for " + phone[0] + " " + phone[1] + ": " + code);
        return phoneData(phone);
    }

    synchronized Map<String, Object> resetPassword(String mobile, String password, String code) {
        require(mobile, "mobile");
        require(password, "password");
        require(code, "code");
        String[] phone = splitPhone(mobile);
        String key = phone[0] + " " + phone[1];
        Account account = accounts.get(key);
        if (account == null) {
            throw new ShopServer.Refused("This phone number is not registered");
        }
        checkCode(key, code);
        account.password = password;
        return phoneData(phone);
    }

    synchronized Map<String, Object> register(String mobile, String code, String password, String lang) {
        require(mobile, "mobile");
        require(code, "code");
        require(password, "password");
        String[] phone = splitPhone(mobile);
        String key = phone[0] + " " + phone[1];
        if (accounts.containsKey(key)) {
            throw new ShopServer.Refused("This phone number is already registered");
        }
        checkCode(key, code);
        Account account = new Account();
        account.id = String.valueOf(++lastAccountId);
        account.area_code = phone[0];
        account.mobile = phone[1];
        account.password = password;
        account.login_name = phone[1];
        account.shop_id = String.valueOf(++lastShopId);
        account.shop_name = "";
        account.avatar = "";
        account.contact = "";
        account.review_status = REVIEW_PENDING;
        account.lang = LANGUAGES.contains(lang) ? lang : "en";
        accounts.put(key, account);
        return user(account, signIn(account));
    }

    synchronized boolean checkMobile(String mobile) {
        require(mobile, "mobile");
        String[] phone = splitPhone(mobile);
        return accounts.containsKey(phone[0] + " " + phone[1]);
    }

    synchronized Map<String, Object> changeLanguage(String token, String lang) {
        Account account = accountOf(token);
        if (!LANGUAGES.contains(lang)) {
            throw new ShopServer.Refused("Unknown language: " + lang);
        }
        account.lang = lang;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lang", lang);
        return data;
    }

    /** Whether the account may be cancelled now: is_order 1 while its shop has orders in progress. */
    synchronized Map<String, Object> cancelCheck(String token, boolean openOrders) {
        Account account = accountOf(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", account.cancel_audit == null ? null : account.cancel_audit.status);
        data.put("is_order", openOrders ? 1 : 0);
        return data;
    }

    /** Files the request to cancel the account, with the code sent to the account's own number. */
    synchronized CancelAudit cancel(String token, String code, boolean openOrders) {
        Account account = accountOf(token);
        require(code, "code");
        if (openOrders) {
            throw new ShopServer.Refused("The shop still has orders in progress");
        }
        if (account.cancel_audit != null && account.cancel_audit.status != 2) {
            throw new ShopServer.Refused("A cancellation request is already pending");
        }
        checkCode(account.phoneKey(), code);
        CancelAudit audit = new CancelAudit();
        audit.created_at = ShopData.TIME.format(LocalDateTime.now());
        audit.udated_at = audit.created_at;
        account.cancel_audit = audit;
        return audit;
    }

    /** Withdraws the pending request to cancel the account. */
    synchronized Map<String, Object> cancelRevoke(String token) {
        Account account = accountOf(token);
        if (account.cancel_audit == null || account.cancel_audit.status != 0) {
            throw new ShopServer.Refused("No cancellation request is pending");
        }
        account.cancel_audit = null;
        return Map.of("revoked", true);
    }

    // ---------------------------------------------------------------- helpers

    private String signIn(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, account);
        account.last_actived_time = ShopData.TIME.format(LocalDateTime.now());
        return token;
    }

    /** A code is good once: it is dropped when it matches. */
    private void checkCode(String phoneKey, String code) {
        if (!code.equals(smsCodes.get(phoneKey))) {
            throw new ShopServer.Refused("Wrong verification code");
        }
        smsCodes.remove(phoneKey);
    }

    /** The code last sent to a number given with its area code, as the SMS gateway would show it. */
    synchronized Map<String, Object> lastSmsCode(String mobile) {
        String[] phone = splitPhone(mobile);
        Map<String, Object> data = phoneData(phone);
        data.put("code", smsCodes.get(phone[0] + " " + phone[1]));
        return data;
    }

    // ---------------------------------------------------------------- store application

    /** The signed-in shop's store application with its review status; null when it has not applied. */
    synchronized Map<String, Object> storeApply(String token, String lang) {
        Account account = accountOf(token);
        return account.application == null ? null : applicationData(account, lang);
    }

    /**
     * A new application, or a rejected one sent again: its review starts over. Refused while one is
     * under review or once the review has passed, with a field missing or unknown, and with a name
     * another store already has.
     */
    synchronized Map<String, Object> applyShop(String token, Map<String, String> form) {
        Account account = accountOf(token);
        if ("1".equals(account.review_status)) {
            throw new ShopServer.Refused("The store has already passed its review");
        }
        if (account.application != null && REVIEW_PENDING.equals(account.review_status)) {
            throw new ShopServer.Refused("The application is under review");
        }
        Application apply = new Application();
        apply.name = languages(form.get("name"), "name");
        apply.address = languages(form.get("address"), "address");
        apply.contact = form.get("contact");
        require(apply.contact, "contact");
        require(form.get("mobile"), "mobile");
        String[] phone = splitPhone(form.get("mobile"));
        if (!phone[0].equals(stripZeros(digits(String.valueOf(form.get("area_code")))))) {
            throw new ShopServer.Refused("The phone number does not match its area code");
        }
        apply.area_code = phone[0];
        apply.mobile = phone[1];
        apply.cate_id = form.get("cate_id");
        apply.city_id = form.get("city_id");
        apply.area_id = form.get("area_id");
        find(categories, apply.cate_id, "category");
        find(find(regions, apply.city_id, "city").getAsJsonArray("areas"), apply.area_id, "district");
        try {
            apply.lat = Double.parseDouble(form.get("lat"));
            apply.lng = Double.parseDouble(form.get("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new ShopServer.Refused("lat and lng are required");
        }
        if (apply.lat == 0 && apply.lng == 0) {
            throw new ShopServer.Refused("The store's location is required");
        }
        for (Account other : accounts.values()) {
            if (other == account || other.application == null) continue;
            for (String name : apply.name.values()) {
                if (!name.isEmpty() && other.application.name.containsValue(name)) {
                    throw new ShopServer.Refused("A store named " + name + " already exists");
                }
            }
        }
        if (account.application != null) {
            apply.license_images = account.application.license_images;
            apply.show_images = account.application.show_images;
            apply.shop_images = account.application.shop_images;
        }
        apply.updated_at = ShopData.TIME.format(LocalDateTime.now());
        account.application = apply;
        account.review_status = REVIEW_PENDING;
        account.contact = apply.contact;
        account.shop_name = apply.name.get("en_us").isEmpty() ? apply.name.values().stream()
                .filter(n -> !n.isEmpty()).findFirst().orElse("") : apply.name.get("en_us");
        return applicationData(account, form.get("lang"));
    }

    /**
     * The store's pictures into its application: the storefront (head, a JSON list), the logo and
     * the interior (environment, a JSON list, at most six), each a picture the object store holds
     * ([uploaded]). Refused before the base information and once the review has passed.
     */
    synchronized Map<String, Object> saveImages(String token, String head, String logo, String environment,
                                                Predicate<String> uploaded) {
        Account account = accountOf(token);
        if (account.application == null) {
            throw new ShopServer.Refused("The store's base information comes first");
        }
        if ("1".equals(account.review_status)) {
            throw new ShopServer.Refused("The store has already passed its review");
        }
        List<String> heads = pictures(head, "head");
        List<String> environments = pictures(environment, "environment");
        if (heads.isEmpty()) throw new ShopServer.Refused("The storefront picture is required");
        require(logo, "logo");
        if (environments.size() > 6) throw new ShopServer.Refused("At most 6 pictures of the inside");
        List<String> all = new ArrayList<>(heads);
        all.add(logo);
        all.addAll(environments);
        for (String url : all) {
            if (!uploaded.test(url)) throw new ShopServer.Refused("No uploaded picture at " + url);
        }
        account.application.license_images = heads;
        account.application.show_images = List.of(logo);
        account.application.shop_images = environments;
        account.application.updated_at = ShopData.TIME.format(LocalDateTime.now());
        return applicationData(account, "en");
    }

    /** A JSON list of picture addresses; none is an empty list. */
    private static List<String> pictures(String json, String field) {
        try {
            List<String> list = json == null || json.isEmpty() ? null
                    : ShopServer.GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            throw new ShopServer.Refused(field + " is a JSON list of picture addresses");
        }
    }

    /** The review's outcome (stub admin endpoint): "1" passes the shop's application, "2" rejects it for the reason. */
    synchronized Map<String, Object> review(String shopId, String status, String reason) {
        Account account = accounts.values().stream().filter(a -> a.shop_id.equals(shopId)).findFirst()
                .orElseThrow(() -> new ShopServer.Refused("No shop " + shopId));
        if (account.application == null) {
            throw new ShopServer.Refused("Shop " + shopId + " has not applied");
        }
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new ShopServer.Refused("status is 1 (passed) or 2 (rejected)");
        }
        if ("2".equals(status)) require(reason, "reason");
        account.review_status = status;
        account.application.reason = "2".equals(status) ? reason : null;
        return applicationData(account, "en");
    }

    synchronized List<Map<String, Object>> categories(String lang) {
        return options(categories, lang);
    }

    synchronized List<Map<String, Object>> cities(String lang) {
        return options(regions, lang);
    }

    synchronized List<Map<String, Object>> areas(String cityId, String lang) {
        return options(find(regions, cityId, "city").getAsJsonArray("areas"), lang);
    }

    /** The application as the app's StoreApply reads it: names by language, labels in [lang]. */
    private Map<String, Object> applicationData(Account account, String lang) {
        Application application = account.application;
        JsonObject city = find(regions, application.city_id, "city");
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("store_id", Integer.parseInt(account.shop_id));
        apply.put("status", account.review_status);
        apply.put("review_status", account.review_status);
        apply.put("reason", application.reason);
        apply.put("reject_remark", application.reason);
        apply.put("updated_at", application.updated_at);
        apply.put("cn_shop_name", application.name.get("zh_cn"));
        apply.put("en_shop_name", application.name.get("en_us"));
        apply.put("ca_shop_name", application.name.get("km_kh"));
        apply.put("contact", application.contact);
        // the area code with the international prefix, the number without it
        apply.put("area_code", "00" + application.area_code);
        apply.put("mobile", application.mobile);
        apply.put("cate_id", application.cate_id);
        apply.put("cate_name", label(find(categories, application.cate_id, "category"), lang));
        apply.put("city_id", application.city_id);
        apply.put("city_name", label(city, lang));
        apply.put("area_id", application.area_id);
        apply.put("area_name", label(find(city.getAsJsonArray("areas"), application.area_id, "district"), lang));
        apply.put("cn_address", application.address.get("zh_cn"));
        apply.put("en_address", application.address.get("en_us"));
        apply.put("ca_address", application.address.get("km_kh"));
        apply.put("lat", application.lat);
        apply.put("lng", application.lng);
        // the pictures' addresses as JSON lists in strings, none before any is saved
        apply.put("license_images", application.license_images.isEmpty() ? null : ShopServer.GSON.toJson(application.license_images));
        apply.put("show_images", application.show_images.isEmpty() ? null : ShopServer.GSON.toJson(application.show_images));
        apply.put("shop_images", application.shop_images.isEmpty() ? null : ShopServer.GSON.toJson(application.shop_images));
        return apply;
    }

    /** A text in the three languages, as JSON {"zh_cn", "en_us", "km_kh"}; refused when all are empty. */
    private static Map<String, String> languages(String json, String field) {
        Map<String, String> texts = new LinkedHashMap<>();
        JsonObject object;
        try {
            object = json == null ? null : ShopServer.GSON.fromJson(json, JsonObject.class);
        } catch (JsonParseException e) {
            object = null;
        }
        for (String key : new String[]{"zh_cn", "en_us", "km_kh"}) {
            JsonElement text = object == null ? null : object.get(key);
            texts.put(key, text == null || text.isJsonNull() ? "" : text.getAsString().trim());
        }
        if (texts.values().stream().allMatch(String::isEmpty)) {
            throw new ShopServer.Refused(field + " is required");
        }
        return texts;
    }

    private static JsonObject find(JsonArray items, String value, String what) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("value").getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new ShopServer.Refused("Unknown " + what + ": " + value);
    }

    private static List<Map<String, Object>> options(JsonArray items, String lang) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (JsonElement item : items) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("value", item.getAsJsonObject().get("value").getAsString());
            option.put("label", label(item.getAsJsonObject(), lang));
            options.add(option);
        }
        return options;
    }

    /** The label in the language asked for, English for another. */
    private static String label(JsonObject item, String lang) {
        JsonObject labels = item.getAsJsonObject("label");
        return labels.get(labels.has(lang) ? lang : "en").getAsString();
    }

    /** The User the app reads, plus the store's review status and the account's language. */
    private Map<String, Object> user(Account account, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("mobile", account.mobile);
        user.put("login_name", account.login_name);
        user.put("shop_id", account.shop_id);
        user.put("last_actived_time", account.last_actived_time);
        user.put("token", token);
        user.put("shop_name", account.shop_name);
        user.put("area_code", account.area_code);
        user.put("avatar", account.avatar);
        user.put("contact", account.contact);
        user.put("msg", customerService);
        user.put("cancel_audit", account.cancel_audit);
        user.put("review_status", account.review_status);
        user.put("lang", account.lang);
        return user;
    }

    private static Map<String, Object> phoneData(String[] phone) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("area_code", phone[0]);
        data.put("mobile", phone[1]);
        return data;
    }

    private static void require(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new ShopServer.Refused(name + " is required");
        }
    }

    /** Area code and bare number as the sign-in sends them: "0086"/"+86" → "86", leading zeros dropped. */
    private static String phoneKey(String areaCode, String mobile) {
        return stripZeros(digits(areaCode)) + " " + stripZeros(digits(mobile));
    }

    /** Splits a number given with its area code first ("85512345678") into code and bare number. */
    private static String[] splitPhone(String mobile) {
        String full = digits(mobile);
        if (full.startsWith("00")) {
            full = full.substring(2);
        }
        for (String code : AREA_CODES) {
            if (full.startsWith(code) && full.length() > code.length()) {
                String number = stripZeros(full.substring(code.length()));
                if (!number.isEmpty()) {
                    return new String[]{code, number};
                }
            }
        }
        throw new ShopServer.Refused("The phone number needs an area code of 855, 856 or 86: " + mobile);
    }

    private static String digits(String value) {
        return value.replaceAll("[^0-9]", "");
    }

    private static String stripZeros(String value) {
        return value.replaceFirst("^0+", "");
    }
}
