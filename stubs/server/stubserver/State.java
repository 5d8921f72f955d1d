// Stand-in for the app's backend: the in-memory state, loaded from /seed.json, and its money rules.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    static final long DAY = 86400000L;
    static final List<String> COINS = java.util.Arrays.asList("HAH", "YDY", "USDT");

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Coin { BigDecimal balance = BigDecimal.ZERO, freeze = BigDecimal.ZERO; }

    static class Account {
        int id, isAuth;
        String email, pwd, payPwd, inviteCode, inviter, nickName, headImg, sex, birthday, address, height, weight, coldWallet;
        Map<String, Coin> coins = new HashMap<>();
    }

    static class Bill { String account, count, date, desc, type, coinName; }

    static class Transfer { String from, to, coinName, count, date; }

    static class Randw { int id; String account, type, coinName, count, date, address, poundage, statusDesc; }

    static class Exchange { String account, createTime, fromCoin, fromCount, toCoin, destCount, rate; }

    static class Holder {
        String orderId, owner;
        int day, startDaysAgo, paidDays;
        long start, speedAt;
        double speedRate;
        boolean done;
    }

    static class Goods {
        String id, name, title, price, unit, logo, dialogLogo, detailImage, detail, shippingWay, shippingFee, afterService;
        int count, width, height;
        List<String> images = new ArrayList<>();
    }

    static class Banner { int mallid; String mallimage, url; }

    static class Address { int id, isDefault; String account, name, phone, county, detail; }

    static class Order {
        int id, num, orderStatus, deliveryWay;
        long created;
        String orderId, account, gid, message, receipt, uname, uphone, uaddress, logisticsNum, createTime, payTime, deliveryTime,
                price, totalPrice, deliveryFee, totalCount;
    }

    static class Lot {
        String apid, goodsName, goodsImg, coinName;
        BigDecimal basePrice, addPrice, currentPrice;
        int startHoursAgo, endsInHours;
        long start, end;
        boolean settled;
    }

    static class Bid { String amid, apid, account, amount, createTime, name, phone, address; int status, orderStatus; }

    static class Sport { String account, cal, kmcount, setps, type, inCome, inComeCal, date, time, mac; int daysAgo; }

    static class Notice { String title, content, time, url; }

    static class News { String title, content, author, published_time, thumbnail, url; }

    static class Version {
        String appKey, new_version, apk_file_url, apk_url, update_log, target_size;
        boolean constraint;
    }

    Map<String, BigDecimal> rates = new HashMap<>();
    Map<String, String> withdraw = new HashMap<>();
    List<Account> accounts = new ArrayList<>();
    Map<String, Map<String, String>> coldBalances = new HashMap<>();
    List<Bill> bills = new ArrayList<>();
    List<Transfer> transfers = new ArrayList<>();
    List<Randw> randw = new ArrayList<>();
    List<Exchange> exchanges = new ArrayList<>();
    List<Holder> holders = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Banner> carousel = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    Map<String, List<Map<String, String>>> logistics = new HashMap<>();
    List<Lot> lots = new ArrayList<>();
    List<Bid> bids = new ArrayList<>();
    List<Sport> sports = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<News> news = new ArrayList<>();
    Version version;
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, String> emailCodes = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient int seq = 1000;

    static State load() {
        State s = new Gson().fromJson(new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), State.class);
        long now = System.currentTimeMillis();
        for (Holder h : s.holders) h.start = now - h.startDaysAgo * DAY;
        for (Lot l : s.lots) {
            l.start = now - l.startHoursAgo * 3600000L;
            l.end = now + l.endsInHours * 3600000L;
        }
        for (Sport sp : s.sports) sp.date = day(now - sp.daysAgo * DAY);
        for (Order o : s.orders) o.created = now;
        return s;
    }

    int next() { return ++seq; }

    static String now() { return time(System.currentTimeMillis()); }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    static String s(BigDecimal b) { return b.stripTrailingZeros().toPlainString(); }

    static BigDecimal scale(BigDecimal b) { return b.setScale(8, RoundingMode.DOWN); }

    static String hash(String alg, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    Account account(String email) {
        for (Account a : accounts) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    Account byInvite(String code) {
        for (Account a : accounts) if (a.inviteCode.equalsIgnoreCase(code)) return a;
        return null;
    }

    String login(Account a) {
        String token = hash("SHA-1", a.email + System.nanoTime() + next());
        tokens.put(token, a.email);
        return token;
    }

    static String depositAddress(Account a) { return "0x" + hash("SHA-1", "deposit:" + a.email); }

    Account byDeposit(String address) {
        for (Account a : accounts) if (depositAddress(a).equalsIgnoreCase(address)) return a;
        return null;
    }

    static String coin(String name) {
        String c = name == null ? "" : name.toUpperCase();
        if (!COINS.contains(c)) throw new Fail(400, "不支持的币种");
        return c;
    }

    Coin wallet(Account a, String coin) { return a.coins.computeIfAbsent(coin(coin), k -> new Coin()); }

    /** Moves delta into the available balance (negative: out of it) and writes the bill. */
    void change(Account a, String coin, BigDecimal delta, String type, String desc) {
        Coin c = wallet(a, coin);
        if (delta.signum() < 0 && c.balance.compareTo(delta.negate()) < 0) throw new Fail(400, coin(coin) + "余额不足");
        c.balance = c.balance.add(delta);
        Bill b = new Bill();
        b.account = a.email;
        b.count = s(delta);
        b.date = now();
        b.desc = desc;
        b.type = type;
        b.coinName = coin(coin);
        bills.add(b);
    }

    /** Moves amount from the available balance into the freeze (negative: back out of it). */
    void freeze(Account a, String coin, BigDecimal amount, String type, String desc) {
        change(a, coin, amount.negate(), type, desc);
        Coin c = wallet(a, coin);
        c.freeze = c.freeze.add(amount);
    }

    /** Takes amount out of the freeze for good. */
    void spendFrozen(Account a, String coin, BigDecimal amount) {
        Coin c = wallet(a, coin);
        c.freeze = c.freeze.subtract(amount).max(BigDecimal.ZERO);
    }

    void checkPayPwd(Account a, String payPwd) {
        if (a.payPwd == null) throw new Fail(400, "请先设置支付密码");
        if (!a.payPwd.equalsIgnoreCase(payPwd)) throw new Fail(400, "支付密码错误");
    }

    BigDecimal rate(String from, String to) {
        return rates.get(coin(from)).divide(rates.get(coin(to)), 8, RoundingMode.HALF_UP);
    }

    List<Account> invitees(Account a) {
        List<Account> list = new ArrayList<>();
        for (Account x : accounts) if (a.email.equalsIgnoreCase(x.inviter)) list.add(x);
        return list;
    }

    static int cal(int day) { return day == 7 ? 100 : day == 14 ? 200 : 400; }

    static BigDecimal percent(int day) { return new BigDecimal(day == 7 ? "0.10" : day == 14 ? "0.23" : "0.50"); }

    static final BigDecimal COLLATERAL = new BigDecimal(1000);

    static BigDecimal daily(Holder h) { return scale(COLLATERAL.multiply(percent(h.day)).divide(new BigDecimal(h.day), 8, RoundingMode.DOWN)); }

    static long expire(Holder h) {
        if (h.speedRate == 0) return h.start + h.day * DAY;
        return h.speedAt + (long) ((h.start + h.day * DAY - h.speedAt) / (1 + h.speedRate));
    }

    /** Releases the holder orders' whole days passed so far (profit, shares to inviters, and the collateral at the end), times out shop orders unpaid for 30 minutes and settles ended auctions. */
    void settle() {
        long now = System.currentTimeMillis();
        for (Holder h : holders) {
            if (h.done) continue;
            double days = (now - h.start) / (double) DAY + (h.speedRate > 0 ? (now - h.speedAt) / (double) DAY * h.speedRate : 0);
            int due = (int) Math.min(h.day, Math.floor(days));
            Account owner = account(h.owner);
            for (; h.paidDays < due; h.paidDays++) {
                change(owner, "HAH", daily(h), "股东计划", "股东收益 " + h.orderId);
                Account up = account(owner.inviter);
                for (int level = 1; up != null && level <= 2; level++, up = account(up.inviter)) {
                    change(up, "HAH", scale(daily(h).multiply(shareRate(level))), "推荐收益", "推荐收益 " + owner.nickName);
                }
            }
            if (due >= h.day) {
                h.done = true;
                freeze(owner, "HAH", COLLATERAL.negate(), "股东计划", "质押解冻 " + h.orderId);
            }
        }
        for (Order o : orders) {
            if (o.orderStatus == 0 && now - o.created > 30 * 60000L) o.orderStatus = 3;
        }
        for (Lot l : lots) {
            if (l.settled || now < l.end) continue;
            l.settled = true;
            for (Bid b : bids) {
                if (b.apid.equals(l.apid) && b.status == 0) {
                    b.status = 2;
                    spendFrozen(account(b.account), l.coinName, new BigDecimal(b.amount));
                }
            }
        }
    }

    static BigDecimal shareRate(int level) { return new BigDecimal(level == 1 ? "0.10" : "0.05"); }

    BigDecimal released(Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Holder h : holders) if (h.owner.equalsIgnoreCase(a.email)) sum = sum.add(daily(h).multiply(new BigDecimal(h.paidDays)));
        return sum;
    }

    BigDecimal activeCollateral(Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Holder h : holders) if (!h.done && h.owner.equalsIgnoreCase(a.email)) sum = sum.add(COLLATERAL);
        return sum;
    }

    int roleName(Account a) {
        if (activeCollateral(a).signum() == 0) return 0;
        int holding = 0;
        for (Account x : invitees(a)) if (activeCollateral(x).signum() > 0) holding++;
        return holding >= 3 ? 3 : holding >= 1 ? 2 : 1;
    }
}
