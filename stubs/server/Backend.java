// A replacement server for the app's backend, for runs and tests on this machine: its state and the 22 operations.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Users, tokens, balances and a coin ledger kept in memory; every reply is computed from them and
 * from the seed (home layout, offers, giveaway codes, payouts, leaderboard players).
 */
final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> LABELS = new HashSet<>(Arrays.asList("JANEDOE", "ROMIKNAROLA", "AMBALIKA", "GANDHARI",
            "VIKARNA", "BHIMA", "JARASANDHA", "EKALAVYA", "CHITRASENA", "RAVANA", "SHURPANAKHA", "PANDAVAS", "KUNTI",
            "DUHSALA", "BALRAMA", "GURUDRON", "CHITRANGADA", "ASHWATTHAMA", "KANUDO", "YUDHISHTHIR", "MORGAN", "KRIPA"));
    /** Ledger categories: "0" earning (every credit and debit), "13" referral, "17" redeem, "19" giveaway, "35" scan and pay. */
    static final Set<String> CATEGORIES = new HashSet<>(Arrays.asList("0", "13", "17", "19", "35"));
    static final int PAGE = 10;
    static final int HISTORY_PAGE = 5;

    static final class User {
        String id, token, firstName = "", lastName = "", email, pic = "", referralCode, referredBy, lastUpiId, lastUpiName;
        int balance, streakCount;
        LocalDate streakLast, taskDay;
        boolean welcomeShown;
        final Set<String> usedCodes = new HashSet<>();
        final Set<String> doneTasks = new HashSet<>();
        final List<Row> ledger = new ArrayList<>();
    }

    /** One history row; the fields that are not transient are the row keys the app reads. */
    static final class Row {
        transient String category, payee;
        transient LocalDateTime at;
        transient int amount, polls;
        String id, title, points, type, withdraw_type, image, icon, couponCode, couponeCode, mobileNo, txnID, deliveryDate,
                isDeliverd, firstName, lastName, settleAmount, entryDate;
    }

    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private int nextRowId = 1;

    Backend(JsonObject seed) {
        this.seed = seed;
    }

    /** Returns the reply for one call, or null for a label this server does not know. */
    synchronized JsonObject handle(String label, String token, JsonObject p) {
        if (!LABELS.contains(label)) return null;
        if (p == null) return result(null, "3", "The request could not be read.");
        if (label.equals("JANEDOE")) return login(p);
        User u = token == null ? null : byToken.get(token);
        if (u == null) return result(null, "5", "Your session has ended. Please log in again.");
        switch (label) {
            case "ROMIKNAROLA": return home(u, p);
            case "AMBALIKA": return wallet(u);
            case "GANDHARI": return quickTask(u, p);
            case "VIKARNA": return streak(u);
            case "BHIMA": return claimStreak(u, p);
            case "JARASANDHA": return giveaway(u);
            case "EKALAVYA": return redeemCode(u, p);
            case "CHITRASENA": return offerwall(u);
            case "RAVANA": return leaderboard(u);
            case "SHURPANAKHA": return leaderboardHistory(u, p);
            case "PANDAVAS": return history(u, p);
            case "KUNTI": return paymentDetails(u, p);
            case "DUHSALA": return withdrawTypes(u);
            case "BALRAMA": return payouts(u, p);
            case "GURUDRON": return withdraw(u, p);
            case "CHITRANGADA": return validateUpi(u, p);
            case "ASHWATTHAMA": return scanPay(u, p);
            case "KANUDO": return scanPayStatus(u, p);
            case "YUDHISHTHIR": return contact(u, p);
            case "MORGAN": return deleteAccount(u);
            default: return refer(u);
        }
    }

    // ---- JANEDOE: login or register by Google email, with an optional refer code on first registration
    private JsonObject login(JsonObject p) {
        String email = text(p, "YU5AUX2");
        if (email.isEmpty()) return result(null, "3", "Please sign in with your Google account first.");
        User u = null;
        for (User known : users.values()) if (known.email.equalsIgnoreCase(email)) u = known;
        if (u == null) {
            String code = text(p, "TV9QNK8").toUpperCase(Locale.ROOT);
            User referrer = null;
            for (User known : users.values()) if (known.referralCode.equals(code)) referrer = known;
            if (!code.isEmpty() && referrer == null) return result(null, "2", "This refer code is not valid. Check it or skip.");
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.email = email;
            u.referralCode = newReferralCode();
            users.put(u.id, u);
            profile(u, p);
            credit(u, number(seed, "welcomeBonus"), "Welcome Bonus");
            if (referrer != null) {
                u.referredBy = referrer.id;
                int bonus = number(seed, "referBonus");
                credit(referrer, bonus, "Referral bonus: " + u.firstName);
                Row row = row(referrer, "13", "Referral", bonus, "1");
                row.firstName = u.firstName;
                row.lastName = u.lastName;
                row.image = u.pic;
                credit(u, number(seed, "referJoinBonus"), "Refer code bonus");
            }
        }
        profile(u, p);
        if (u.token != null) byToken.remove(u.token);
        u.token = newToken();
        byToken.put(u.token, u);
        JsonObject r = ok(u, "Welcome " + u.firstName + "!");
        JsonObject list = new JsonObject();
        list.addProperty("userfname", u.firstName);
        list.addProperty("userlname", u.lastName);
        list.addProperty("userpic", u.pic);
        list.addProperty("usermail", u.email);
        list.addProperty("useridtoken", u.token);
        list.addProperty("earningPoint", String.valueOf(u.balance));
        list.addProperty("infoid", u.id);
        r.add("userlist", list);
        return r;
    }

    private static void profile(User u, JsonObject p) {
        if (!text(p, "PQ1LBA7").isEmpty()) u.firstName = text(p, "PQ1LBA7");
        if (!text(p, "FC4LSS1").isEmpty()) u.lastName = text(p, "FC4LSS1");
        if (!text(p, "PH5BUF3").isEmpty()) u.pic = text(p, "PH5BUF3");
    }

    // ---- ROMIKNAROLA: home layout with the user's balance; finished quick tasks are left out
    private JsonObject home(User u, JsonObject p) {
        JsonObject r = ok(u, "");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("home").entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        for (String key : new String[] {"topAds", "bottomAds", "walletTopAds", "walletBottomAds", "profileTopAds", "profileBottomAds"}) {
            r.add(key, seed.get("banner").deepCopy());
        }
        r.addProperty("btnName", "OK");
        r.addProperty("earningPoint", String.valueOf(u.balance));
        JsonArray sections = new JsonArray();
        for (JsonElement element : r.getAsJsonArray("finalDataList")) {
            JsonObject section = element.getAsJsonObject();
            if ("Quicktask".equals(text(section, "HOMEtype"))) {
                JsonArray open = new JsonArray();
                for (JsonElement task : section.getAsJsonArray("day_data")) {
                    if (!u.doneTasks.contains(text(task.getAsJsonObject(), "God_id"))) open.add(task);
                }
                if (open.size() == 0) continue;
                section.add("day_data", open);
            }
            sections.add(section);
        }
        r.add("finalDataList", sections);
        r.addProperty("displayWelcomeBonusPopup", u.welcomeShown ? "0" : "1");
        r.addProperty("welcomeBonusHome", String.valueOf(number(seed, "welcomeBonus")));
        u.welcomeShown = true;
        String latest = text(seed, "appVersion");
        String version = text(p, "EF1DAQ5");
        if (!version.isEmpty() && !version.equals(latest)) r.addProperty("applicationNewName", latest);
        return r;
    }

    // ---- AMBALIKA: balance refresh
    private JsonObject wallet(User u) {
        JsonObject r = ok(u, "");
        r.addProperty("earningPoint", String.valueOf(u.balance));
        r.addProperty("isSubmitEvent", "0");
        r.addProperty("firstEventName", "");
        return r;
    }

    // ---- GANDHARI: credit a quick task of the home layout once
    private JsonObject quickTask(User u, JsonObject p) {
        String godId = text(p, "AN8WFG7");
        JsonObject task = null;
        for (JsonElement section : seed.getAsJsonObject("home").getAsJsonArray("finalDataList")) {
            if (!"Quicktask".equals(text(section.getAsJsonObject(), "HOMEtype"))) continue;
            for (JsonElement t : section.getAsJsonObject().getAsJsonArray("day_data")) {
                if (text(t.getAsJsonObject(), "God_id").equals(godId)) task = t.getAsJsonObject();
            }
        }
        JsonObject r;
        if (task == null) {
            r = result(u, "3", "This task is not available.");
        } else if (u.doneTasks.contains(godId)) {
            r = result(u, "2", "You have already completed this task.");
        } else {
            u.doneTasks.add(godId);
            u.taskDay = LocalDate.now();
            int points = number(task, "HomequickPoints");
            credit(u, points, text(task, "HOMEtitle"));
            r = ok(u, points + " coins added for " + text(task, "HOMEtitle") + ".");
        }
        r.remove("useridtoken");
        r.addProperty("UTID", u.token);
        r.addProperty("earningPoint", u.balance);
        return r;
    }

    // ---- VIKARNA / BHIMA: daily streak of seed.streak days; a missed day or a full cycle starts again at day 1
    private int streakCount(User u, LocalDate today) {
        if (today.equals(u.streakLast)) return u.streakCount;
        boolean yesterday = today.minusDays(1).equals(u.streakLast);
        return yesterday && u.streakCount < seed.getAsJsonArray("streak").size() ? u.streakCount : 0;
    }

    private String streakTotal(int count) {
        int total = 0;
        for (int i = 0; i < count; i++) total += seed.getAsJsonArray("streak").get(i).getAsInt();
        return String.valueOf(total);
    }

    private JsonObject streak(User u) {
        LocalDate today = LocalDate.now();
        int count = streakCount(u, today);
        JsonObject r = ok(u, "");
        banners(r);
        r.add("DailyStreakTop", seed.get("DailyStreakTop"));
        // The day's reward opens once the user has earned from a task today (a quick task or a giveaway code).
        boolean taskDone = today.equals(u.taskDay);
        r.addProperty("isTodayTaskCompleted", taskDone ? "1" : "0");
        if (!taskDone) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("streakTask").entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonArray days = new JsonArray();
        JsonArray coins = seed.getAsJsonArray("streak");
        for (int i = 0; i < coins.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day_clamcoin", coins.get(i).getAsString());
            day.addProperty("day_name", String.valueOf(i + 1));
            days.add(day);
        }
        JsonObject strik = new JsonObject();
        strik.add("day_data", days);
        strik.addProperty("endClaimedDay", String.valueOf(count));
        strik.addProperty("TodayClaimed", today.equals(u.streakLast) ? "1" : "0");
        r.add("dailystrik", strik);
        r.addProperty("dailytotalpoint", streakTotal(count));
        return r;
    }

    private JsonObject claimStreak(User u, JsonObject p) {
        LocalDate today = LocalDate.now();
        int count = streakCount(u, today);
        JsonObject r;
        if (today.equals(u.streakLast)) {
            r = result(u, "2", "You have already collected today's reward. Come back tomorrow.");
        } else if (!text(p, "PD8SXT0").isEmpty() && !text(p, "PD8SXT0").equals(String.valueOf(count + 1))) {
            r = result(u, "3", "Please collect the reward for day " + (count + 1) + ".");
        } else {
            int coins = seed.getAsJsonArray("streak").get(count).getAsInt();
            credit(u, coins, "Daily Streak Day " + (count + 1));
            u.streakCount = ++count;
            u.streakLast = today;
            r = ok(u, coins + " coins collected.");
        }
        r.addProperty("energyPoint", String.valueOf(u.balance));
        r.addProperty("endClaimedDay", String.valueOf(count));
        r.addProperty("TodayClaimed", today.equals(u.streakLast) ? "1" : "0");
        r.addProperty("dailytotalpoint", streakTotal(count));
        return r;
    }

    // ---- JARASANDHA / EKALAVYA: giveaway codes, each usable once per user until its LastDate
    private JsonObject giveaway(User u) {
        JsonObject r = ok(u, "");
        banners(r);
        r.add("giveawaytop", seed.getAsJsonObject("giveaway").get("giveawaytop"));
        JsonArray platforms = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("giveaway").getAsJsonArray("digitalplatforms")) {
            JsonObject platform = e.getAsJsonObject().deepCopy();
            platform.addProperty("url", text(platform, "sliderURL"));
            platforms.add(platform);
        }
        r.add("digitalplatforms", platforms);
        JsonArray codes = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("giveaway").getAsJsonArray("codes")) {
            if (!expired(e.getAsJsonObject())) codes.add(e.deepCopy());
        }
        r.add("GiveCouponCodeList", codes);
        return r;
    }

    private static boolean expired(JsonObject code) {
        return LocalDateTime.now().isAfter(LocalDateTime.parse(text(code, "LastDate"), DATE));
    }

    private JsonObject redeemCode(User u, JsonObject p) {
        String typed = text(p, "MM2YDA8").toUpperCase(Locale.ROOT);
        JsonObject code = null;
        for (JsonElement e : seed.getAsJsonObject("giveaway").getAsJsonArray("codes")) {
            if (text(e.getAsJsonObject(), "GiveCouponCode").equalsIgnoreCase(typed)) code = e.getAsJsonObject();
        }
        String problem = typed.isEmpty() ? "Please enter a giveaway code."
                : code == null ? "This code is not valid."
                : expired(code) ? "This code has expired."
                : u.usedCodes.contains(typed) ? "You have already used this code." : null;
        if (problem != null) return result(u, typed.isEmpty() ? "3" : "2", problem);
        u.usedCodes.add(typed);
        u.taskDay = LocalDate.now();
        int points = number(code, "CouponPoints");
        credit(u, points, "Giveaway code " + typed);
        Row row = row(u, "19", text(code, "CouponTitle"), points, "1");
        row.couponCode = typed;
        row.image = text(code, "digitalicon");
        JsonObject r = ok(u, "You won " + points + " coins!");
        r.addProperty("COUPONSPOINTSUSER", String.valueOf(points));
        r.addProperty("earningPoint", u.balance);
        return r;
    }

    // ---- CHITRASENA: offerwall tiles
    private JsonObject offerwall(User u) {
        JsonObject r = ok(u, "");
        banners(r);
        r.add("RewardDataForm", seed.get("offerwall").deepCopy());
        r.addProperty("earningPoint", String.valueOf(u.balance));
        return r;
    }

    // ---- RAVANA / SHURPANAKHA: weekly leaderboard (Monday to Sunday) of seed players and users' earned coins
    private List<JsonObject> ranking(int weeksAgo) {
        LocalDateTime from = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(weeksAgo).atStartOfDay();
        LocalDateTime to = from.plusWeeks(1);
        List<JsonObject> ranks = new ArrayList<>();
        JsonArray players = seed.getAsJsonObject("leaderboard").getAsJsonArray("players");
        for (int i = 0; i < players.size(); i++) {
            JsonObject player = players.get(i).getAsJsonObject();
            JsonArray weeks = player.getAsJsonArray("points");
            if (weeksAgo < weeks.size()) ranks.add(rank("S" + (i + 1), weeks.get(weeksAgo).getAsInt(), text(player, "firstName"), text(player, "lastName"), text(player, "profileImage")));
        }
        for (User u : users.values()) {
            int earned = 0;
            for (Row row : u.ledger) {
                if (row.category.equals("0") && "1".equals(row.type) && !row.at.isBefore(from) && row.at.isBefore(to)) earned += Integer.parseInt(row.points);
            }
            if (earned > 0) ranks.add(rank(u.id, earned, u.firstName, u.lastName, u.pic));
        }
        ranks.sort(Comparator.comparingInt((JsonObject o) -> -number(o, "points")));
        return ranks;
    }

    private static JsonObject rank(String userId, int points, String firstName, String lastName, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("points", String.valueOf(points));
        o.addProperty("firstName", firstName);
        o.addProperty("lastName", lastName);
        o.addProperty("profileImage", image);
        return o;
    }

    private JsonObject leaderboard(User u) {
        List<JsonObject> ranks = ranking(0);
        JsonObject r = result(u, ranks.isEmpty() ? "2" : "1", ranks.isEmpty() ? "No players this week yet." : "");
        JsonObject board = seed.getAsJsonObject("leaderboard");
        for (String key : new String[] {"winPoint1", "winPoint2", "winPoint3", "btnName", "btnColor", "homeNote"}) r.add(key, board.get(key));
        r.addProperty("LeaderboardErrorBtnName", "OK");
        r.add("data", GSON.toJsonTree(ranks.subList(0, Math.min(50, ranks.size()))));
        r.addProperty("todayDate", DATE.format(LocalDateTime.now()));
        r.addProperty("endDate", DATE.format(LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1).atStartOfDay().minusSeconds(1)));
        return r;
    }

    private JsonObject leaderboardHistory(User u, JsonObject p) {
        List<JsonObject> periods = new ArrayList<>();
        for (int w = 1; w <= number(seed.getAsJsonObject("leaderboard"), "historyWeeks"); w++) {
            List<JsonObject> ranks = ranking(w);
            if (ranks.isEmpty()) continue;
            JsonObject period = new JsonObject();
            period.addProperty("id", String.valueOf(w));
            LocalDateTime end = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(w - 1).atStartOfDay().minusSeconds(1);
            period.addProperty("declarationDate", DATE.format(end));
            period.add("data", GSON.toJsonTree(ranks.subList(0, Math.min(3, ranks.size()))));
            periods.add(period);
        }
        int page = Math.max(1, number(p, "SG3VKY0"));
        JsonObject r = result(u, periods.isEmpty() ? "2" : "1", periods.isEmpty() ? "No results yet." : "");
        r.addProperty("LeaderboardErrorBtnName", "OK");
        r.addProperty("totalPage", (periods.size() + HISTORY_PAGE - 1) / HISTORY_PAGE);
        r.addProperty("currentPage", String.valueOf(page));
        int from = Math.min(periods.size(), (page - 1) * HISTORY_PAGE);
        r.add("historyData", GSON.toJsonTree(periods.subList(from, Math.min(periods.size(), from + HISTORY_PAGE))));
        return r;
    }

    // ---- PANDAVAS: one ledger category, newest first, PAGE rows a page
    private JsonObject history(User u, JsonObject p) {
        String category = text(p, "UB1PMH9");
        if (!CATEGORIES.contains(category)) return result(u, "3", "Unknown history type.");
        List<Row> rows = new ArrayList<>();
        int withdrawn = 0;
        for (Row row : u.ledger) {
            if (row.category.equals(category)) rows.add(0, row);
            if (row.category.equals("17")) withdrawn += Integer.parseInt(row.points);
        }
        int page = Math.max(1, number(p, "ZE9FKL1"));
        JsonObject r = result(u, rows.isEmpty() ? "2" : "1", rows.isEmpty() ? "No history yet." : "");
        banners(r);
        r.addProperty("PointHisTotalPage", (rows.size() + PAGE - 1) / PAGE);
        r.addProperty("PointHisCurrentPage", page);
        r.addProperty("PointHisTotalIteam", rows.size());
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        r.add("PointHisWalletList", GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + PAGE))));
        r.addProperty("earningPoint", String.valueOf(u.balance));
        r.addProperty("withdrawnPoints", String.valueOf(withdrawn));
        return r;
    }

    // ---- KUNTI: one withdrawal or scan and pay row by its id
    private JsonObject paymentDetails(User u, JsonObject p) {
        Row payment = null;
        for (Row row : u.ledger) {
            if ((row.category.equals("17") || row.category.equals("35")) && row.id.equals(text(p, "MW1OAE9"))) payment = row;
        }
        if (payment == null) return result(u, "2", "This payment was not found.");
        deliver(payment);
        JsonObject r = ok(u, "");
        banners(r);
        JsonObject info = new JsonObject();
        info.addProperty("id", payment.id);
        info.addProperty("userId", u.id);
        info.addProperty("isDeliverd", payment.isDeliverd);
        info.addProperty("emailID", payment.mobileNo);
        info.addProperty("mobileNo", payment.mobileNo);
        info.addProperty("INFOPaymentFrom", text(seed, "paymentFrom"));
        info.addProperty("txnID", payment.txnID);
        info.addProperty("entryDate", payment.entryDate);
        info.addProperty("deliveryDate", payment.deliveryDate);
        info.addProperty("INFOAmount", payment.amount);
        info.addProperty("points", payment.points);
        info.addProperty("title", payment.title);
        info.addProperty("withdraw_type", payment.withdraw_type);
        r.add("INFOPayment", info);
        r.addProperty("INFOShareText", payment.category.equals("35")
                ? "I paid Rs " + payment.amount + " to " + payment.payee + " with " + text(seed, "paymentFrom") + " coins!"
                : "I got Rs " + payment.amount + " from " + text(seed, "paymentFrom") + "!");
        r.addProperty("INFOUpiPhotos", payment.icon);
        return r;
    }

    // ---- DUHSALA / BALRAMA / GURUDRON: payout categories, payouts of one category, a withdrawal request
    private JsonObject withdrawTypes(User u) {
        JsonObject r = ok(u, "");
        banners(r);
        JsonArray types = seed.getAsJsonArray("withdrawTypes");
        int active = 0;
        for (JsonElement type : types) if ("1".equals(text(type.getAsJsonObject(), "WidActive"))) active++;
        r.add("WithdrawType", types.deepCopy());
        r.addProperty("totalActiveWithdraw", String.valueOf(active));
        r.addProperty("WithdrawTop", "");
        return r;
    }

    private JsonObject payouts(User u, JsonObject p) {
        String type = text(p, "OT9BEB3");
        boolean open = false;
        for (JsonElement t : seed.getAsJsonArray("withdrawTypes")) {
            if (text(t.getAsJsonObject(), "WidType").equals(type) && "1".equals(text(t.getAsJsonObject(), "WidActive"))) open = true;
        }
        JsonArray list = new JsonArray();
        int min = Integer.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("payouts")) {
            if (!text(e.getAsJsonObject(), "WidType").equals(type)) continue;
            list.add(e.deepCopy());
            min = Math.min(min, number(e.getAsJsonObject(), "REDDEMinPoint"));
        }
        if (!open || list.size() == 0) return result(u, "2", "These payouts are not available yet.");
        JsonObject r = ok(u, "");
        banners(r);
        r.add("REDDempayouts", list);
        r.addProperty("REDDERateus", "0");
        JsonObject minimum = new JsonObject();
        minimum.addProperty("isShow", u.balance < min ? "1" : "0");
        minimum.addProperty("points", String.valueOf(min));
        minimum.addProperty("title", "You need at least " + min + " coins to redeem.");
        minimum.addProperty("displayNo", "23");
        for (String key : new String[] {"Photos", "offerId", "sliderURL", "EventName", "Id"}) minimum.addProperty(key, "");
        r.add("minimumWithdraw", minimum);
        return r;
    }

    private JsonObject withdraw(User u, JsonObject p) {
        JsonObject payout = null;
        for (JsonElement e : seed.getAsJsonArray("payouts")) {
            if (text(e.getAsJsonObject(), "God_id").equals(text(p, "QG1ZEO4"))) payout = e.getAsJsonObject();
        }
        String account = text(p, "QL4DSE1");
        JsonObject r;
        if (payout == null) {
            r = result(u, "3", "This payout is not available.");
        } else if (!account.matches("1".equals(text(payout, "REDDEType")) ? "[6-9]\\d{9}" : text(payout, "REDDERegxPatten"))) {
            r = result(u, "3", "Please enter a valid " + text(payout, "REDDEHintName") + ".");
        } else if (u.balance < number(payout, "REDDEMinPoint")) {
            r = result(u, "2", "You need " + number(payout, "REDDEMinPoint") + " coins for this payout.");
        } else {
            int cost = number(payout, "REDDEMinPoint");
            debit(u, cost, "Redeem " + text(payout, "REDDETitle"));
            Row row = row(u, "17", text(payout, "REDDETitle"), cost, "2");
            row.icon = text(payout, "REDDEIcon");
            row.withdraw_type = text(payout, "REDDEType");
            row.mobileNo = account;
            row.isDeliverd = "0";
            row.amount = number(payout, "amount");
            r = ok(u, "Your request for " + text(payout, "REDDEAmount") + " to " + account + " has been received.");
            r.addProperty("txnStatus", "0");
        }
        r.addProperty("earningPoint", u.balance);
        return r;
    }

    // ---- CHITRANGADA / ASHWATTHAMA / KANUDO: scan a UPI QR, pay it with coins, poll its status
    private JsonObject validateUpi(User u, JsonObject p) {
        String qr = text(p, "DN9FRG8");
        Map<String, String> fields = new HashMap<>();
        if (qr.regionMatches(true, 0, "upi://pay?", 0, 10)) {
            for (String pair : qr.substring(10).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(pair.substring(0, eq).toLowerCase(Locale.ROOT), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String upiId = fields.getOrDefault("pa", "");
        if (!upiId.contains("@")) return result(u, "2", "This QR code is not a UPI payment code.");
        u.lastUpiId = upiId;
        u.lastUpiName = fields.getOrDefault("pn", "").isEmpty() ? upiId : fields.get("pn");
        int amount = 0;
        try {
            amount = (int) Double.parseDouble(fields.getOrDefault("am", "0"));
        } catch (NumberFormatException ignored) {
        }
        JsonObject scan = seed.getAsJsonObject("scan");
        JsonObject r = ok(u, "");
        r.addProperty("ValidUpiId", upiId);
        r.addProperty("ValidRecipientName", u.lastUpiName);
        r.add("ValidUpiPhotos", scan.get("upiPhotos"));
        r.add("homeNote", scan.get("homeNote"));
        r.addProperty("ValidPaymentAmount", amount);
        r.addProperty("ValidMinPayAmount", String.valueOf(number(scan, "minPay")));
        r.addProperty("ValidExtraCharge", String.valueOf(number(scan, "extraCharge")));
        r.addProperty("minPayAmountForCharges", String.valueOf(number(scan, "freeFrom")));
        return r;
    }

    private JsonObject scanPay(User u, JsonObject p) {
        JsonObject scan = seed.getAsJsonObject("scan");
        String upiId = text(p, "LZ9SOR3");
        // YK8AFB1 is the amount in rupees; the coins are computed here, as the pay form shows them to the user.
        int rupees = number(p, "YK8AFB1");
        int cost = rupees * number(seed.getAsJsonObject("home"), "scanPointsValue") + (rupees < number(scan, "freeFrom") ? number(scan, "extraCharge") : 0);
        String name = upiId.equals(u.lastUpiId) ? u.lastUpiName : upiId;
        JsonObject r;
        if (!upiId.contains("@")) {
            r = result(u, "3", "Please scan a valid UPI QR code.");
        } else if (rupees < number(scan, "minPay")) {
            r = result(u, "3", "The minimum payment is Rs " + number(scan, "minPay") + ".");
        } else if (u.balance < cost) {
            r = result(u, "2", "You need " + cost + " coins for this payment.");
        } else {
            debit(u, cost, "Scan & Pay to " + name);
            Row row = row(u, "35", "Paid to " + name, cost, "2");
            row.payee = name;
            row.icon = text(scan, "upiPhotos");
            row.withdraw_type = "8";
            row.mobileNo = upiId;
            row.isDeliverd = "0";
            row.amount = rupees;
            row.txnID = "PPSP" + (100000 + Integer.parseInt(row.id));
            r = ok(u, "Your payment of Rs " + rupees + " to " + name + " is being processed.");
            r.addProperty("PAYTxnID", row.txnID);
            r.addProperty("PAYEntryDate", row.entryDate);
            r.addProperty("PAYTxnStatus", "0");
            r.addProperty("SCANPaymentPartner", text(scan, "partner"));
            r.addProperty("PAYShareText", "I paid Rs " + rupees + " to " + name + " with " + text(seed, "paymentFrom") + " coins!");
        }
        r.addProperty("earningPoint", u.balance);
        return r;
    }

    private JsonObject scanPayStatus(User u, JsonObject p) {
        Row payment = null;
        for (Row row : u.ledger) if (row.category.equals("35") && text(p, "EL3CAI8").equals(row.txnID)) payment = row;
        if (payment == null) return result(u, "2", "This payment was not found.");
        deliver(payment);
        return "1".equals(payment.isDeliverd) ? ok(u, "Payment successful.") : result(u, "0", "Your payment is pending.");
    }

    /** A pending payment is delivered once its status has been checked deliverAfterPolls times; a gift card (type 12) gets its code. */
    private void deliver(Row payment) {
        if ("1".equals(payment.isDeliverd) || ++payment.polls < number(seed.getAsJsonObject("scan"), "deliverAfterPolls")) return;
        payment.isDeliverd = "1";
        payment.deliveryDate = DATE.format(LocalDateTime.now());
        if (payment.txnID == null) payment.txnID = "PPWD" + (100000 + Integer.parseInt(payment.id));
        if ("12".equals(payment.withdraw_type)) payment.couponeCode = randomCode(4) + "-" + randomCode(4) + "-" + randomCode(4);
    }

    // ---- YUDHISHTHIR: store a support ticket
    private JsonObject contact(User u, JsonObject p) {
        String message = text(p, "UU1EUF7");
        if (message.isEmpty()) return result(u, "3", "Please write your query.");
        String email = text(p, "MQ3TUY7").isEmpty() ? u.email : text(p, "MQ3TUY7");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", String.valueOf(tickets.size() + 1));
        ticket.addProperty("userId", u.id);
        ticket.addProperty("email", email);
        ticket.addProperty("message", message);
        ticket.addProperty("entryDate", DATE.format(LocalDateTime.now()));
        tickets.add(ticket);
        return ok(u, "Thank you! Ticket #" + tickets.size() + " has been received. We will reply to " + email + " soon.");
    }

    // ---- MORGAN: delete the user and revoke the token
    private JsonObject deleteAccount(User u) {
        users.remove(u.id);
        byToken.remove(u.token);
        u.token = null;
        return result(null, "1", "Your account has been deleted.");
    }

    // ---- KRIPA: refer code, share texts and totals from the referral ledger
    private JsonObject refer(User u) {
        int income = 0;
        int count = 0;
        for (Row row : u.ledger) {
            if (row.category.equals("13")) {
                count++;
                income += Integer.parseInt(row.points);
            }
        }
        JsonObject config = seed.getAsJsonObject("refer");
        String share = text(config, "shareText").replace("{code}", u.referralCode);
        JsonObject r = ok(u, share);
        r.addProperty("ReferErrorBtnName", "OK");
        r.addProperty("referralCode", u.referralCode);
        r.add("refertop", config.get("refertop"));
        r.addProperty("shareMessage", share);
        r.addProperty("shareMessageWhatsApp", share);
        r.addProperty("shareMessageTelegram", share);
        r.add("shareImage", config.get("shareImage"));
        r.add("howToWork", config.get("howToWork").deepCopy());
        r.addProperty("totalReferrals", String.valueOf(count));
        r.addProperty("totalReferralIncome", String.valueOf(income));
        r.addProperty("earningPoint", String.valueOf(u.balance));
        return r;
    }

    // ---- ledger and reply helpers
    private Row row(User u, String category, String title, int points, String type) {
        Row row = new Row();
        row.category = category;
        row.at = LocalDateTime.now();
        row.entryDate = DATE.format(row.at);
        row.id = String.valueOf(nextRowId++);
        row.title = title;
        row.points = String.valueOf(points);
        row.type = type;
        u.ledger.add(row);
        return row;
    }

    private void credit(User u, int points, String title) {
        u.balance += points;
        row(u, "0", title, points, "1").settleAmount = String.valueOf(u.balance);
    }

    private void debit(User u, int points, String title) {
        u.balance -= points;
        row(u, "0", title, points, "2").settleAmount = String.valueOf(u.balance);
    }

    private void banners(JsonObject r) {
        r.add("TopAds", seed.get("banner").deepCopy());
        r.add("BottomAds", seed.get("banner").deepCopy());
    }

    private static JsonObject ok(User u, String information) {
        return result(u, "1", information);
    }

    /** A reply with its status, a non-null message and button, and the caller's token when there is a user. */
    private static JsonObject result(User u, String active, String information) {
        JsonObject r = new JsonObject();
        r.addProperty("active", active);
        r.addProperty("information", information);
        r.addProperty("BtnName", "OK");
        if (u != null) r.addProperty("useridtoken", u.token);
        return r;
    }

    /** A request or seed value as trimmed text; absent, null and the text "null" give "". */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        String value = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return value.equals("null") ? "" : value;
    }

    static int number(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    private String randomCode(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        return code.toString();
    }

    private String newReferralCode() {
        while (true) {
            String code = randomCode(6);
            boolean taken = false;
            for (User known : users.values()) taken |= code.equals(known.referralCode);
            if (!taken) return code;
        }
    }
}
