// Stand-in for the app's backend: accounts, email codes, member data, notices, news, version and market paths.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.State.Account;
import stubserver.State.Fail;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.State.m;
import static stubserver.State.s;

class UserApi {
    static final Map<String, long[]> PERIODS = new HashMap<>();

    static {
        PERIODS.put("1min", new long[]{60000L, 1});
        PERIODS.put("15min", new long[]{900000L, 4});
        PERIODS.put("60min", new long[]{3600000L, 8});
        PERIODS.put("1day", new long[]{State.DAY, 30});
        PERIODS.put("1week", new long[]{7 * State.DAY, 80});
    }

    static void register(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/login", r -> {
            Account a = srv.state.account(r.str("account"));
            if (a == null) throw new Fail(400, "账号不存在");
            if (!a.pwd.equalsIgnoreCase(r.str("pwd"))) throw new Fail(400, "密码错误");
            return srv.state.login(a);
        });
        routes.put("v2/api/email/canUse", r -> {
            if (srv.state.account(email(r)) != null) throw new Fail(400, "该邮箱已注册");
            return null;
        });
        routes.put("v2/api/email/sendCode", r -> {
            String email = email(r);
            r.str("timestamp");
            r.str("sign");
            String code = String.format("%06d", new Random().nextInt(1000000));
            srv.state.emailCodes.put(email.toLowerCase(), code);
            System.out.println("email code for " + email + ": " + code);
            return null;
        });
        routes.put("v2/api/email/verify", r -> {
            checkCode(srv, email(r), r.str("code"), false);
            return null;
        });
        routes.put("v2/register", r -> {
            State st = srv.state;
            String email = email(r);
            if (st.account(email) != null) throw new Fail(400, "该邮箱已注册");
            String pwd = r.str("pwd");
            Account inviter = r.opt("inviteYards").isEmpty() ? null : st.byInvite(r.opt("inviteYards"));
            if (!r.opt("inviteYards").isEmpty() && inviter == null) throw new Fail(400, "邀请码不存在");
            checkCode(srv, email, r.str("emailCode"), true);
            Account a = new Account();
            a.id = st.next();
            a.email = email;
            a.pwd = pwd;
            a.inviteCode = "SP" + a.id;
            a.inviter = inviter == null ? null : inviter.email;
            a.nickName = email.substring(0, email.indexOf('@'));
            a.headImg = "/files/head-" + a.id + ".png";
            st.accounts.add(a);
            return null;
        });
        routes.put("v2/api/member/resetLoginPwd", r -> {
            Account a = srv.state.account(r.str("account"));
            if (a == null) throw new Fail(400, "账号不存在");
            String pwd = r.str("newLoginPwd");
            checkCode(srv, a.email, r.str("emailCode"), true);
            a.pwd = pwd;
            return null;
        });
        routes.put("v2/api/member/clwo", r -> {
            if (!r.me.pwd.equalsIgnoreCase(r.str("oldPwd"))) throw new Fail(400, "原密码错误");
            r.me.pwd = r.str("newPwd");
            return null;
        });
        routes.put("v2/api/member/query", r -> m("headImg", r.me.headImg, "isSetPayPwd", r.me.payPwd == null ? 0 : 1, "isAuth", r.me.isAuth,
                "nickName", r.me.nickName));
        routes.put("v2/api/member/setInfo", r -> {
            r.me.nickName = r.str("nickName");
            r.me.sex = r.opt("sex");
            r.me.birthday = r.opt("birthday");
            r.me.address = r.opt("address");
            return null;
        });
        routes.put("v2/api/member/hw", r -> {
            r.me.height = s(r.amount("height"));
            r.me.weight = s(r.amount("weight"));
            return null;
        });
        routes.put("v2/api/member/setPayPwd", r -> {
            r.me.payPwd = r.str("payPwd");
            return null;
        });
        routes.put("v2/api/member/userInviteCode", r -> r.me.inviteCode);
        routes.put("v2/api/member/allSubordinate", r -> {
            int count = 0;
            for (List<Account> level = srv.state.invitees(r.me); !level.isEmpty(); ) {
                count += level.size();
                List<Account> below = new ArrayList<>();
                for (Account x : level) below.addAll(srv.state.invitees(x));
                level = below;
            }
            return String.valueOf(count);
        });
        routes.put("v2/api/member/headImg", r -> {
            if (!r.files.containsKey("headImg")) throw new Fail(400, "请选择头像图片");
            String name = "head-" + r.me.id + "-" + srv.state.next() + ".png";
            srv.state.files.put(name, r.files.get("headImg"));
            r.me.headImg = "/files/" + name;
            return null;
        });
        routes.put("v2/api/auth/sauth", r -> {
            if (r.me.isAuth == 1 || r.me.isAuth == 2) throw new Fail(400, r.me.isAuth == 1 ? "实名认证审核中，请耐心等待" : "已通过实名认证");
            for (String part : new String[]{"handheld", "frontal", "behind"}) {
                if (!r.files.containsKey(part)) throw new Fail(400, "请上传完整的证件照片");
                srv.state.files.put("auth-" + r.me.id + "-" + part + ".png", r.files.get(part));
            }
            r.me.isAuth = 1;
            return null;
        });
        routes.put("v2/api/mobile/version/update", r -> {
            State.Version v = srv.state.version;
            if (!v.appKey.equals(r.str("appKey"))) throw new Fail(400, "应用不存在");
            boolean newer = compare(v.new_version, r.str("version")) > 0;
            return m("apk_file_url", v.apk_file_url, "apk_url", v.apk_url, "constraint", newer && v.constraint,
                    "msg", newer ? "发现新版本" : "已是最新版本", "new_version", v.new_version, "status", newer ? "1" : "0",
                    "target_size", v.target_size, "timestamp", (int) (System.currentTimeMillis() / 1000), "update", newer ? "Yes" : "No",
                    "update_log", v.update_log);
        });
        routes.put("v2/api/notice/history", r -> srv.state.notices);
        routes.put("v2/api/statistics/jscjNews", r -> srv.state.news);
        routes.put("v2/api/market/xq", r -> {
            List<Object> list = new ArrayList<>();
            for (String coin : State.COINS) {
                List<Map<String, Object>> day = kline(srv, coin, "1day");
                Map<String, Object> last = day.get(day.size() - 1);
                float open = (Float) last.get("Open"), close = (Float) last.get("Close");
                list.add(m("coinName", coin.toLowerCase(), "icon", "/files/" + coin.toLowerCase() + ".png", "price", s(usd(srv, coin)),
                        "amount", String.valueOf(last.get("Volume")), "percent", String.valueOf((close - open) / open)));
            }
            return list;
        });
        routes.put("v2/api/market/kline", r -> {
            if (!PERIODS.containsKey(r.str("time"))) throw new Fail(400, "不支持的周期");
            return kline(srv, State.coin(r.str("coin")), r.str("time"));
        });
    }

    static String email(Req r) {
        String email = r.str("account");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "邮箱格式错误");
        return email;
    }

    static void checkCode(StubServer srv, String email, String code, boolean use) {
        String sent = srv.state.emailCodes.get(email.toLowerCase());
        if (sent == null || !sent.equals(code)) throw new Fail(400, "验证码错误");
        if (use) srv.state.emailCodes.remove(email.toLowerCase());
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d;
            try {
                d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            } catch (NumberFormatException e) {
                throw new Fail(400, "版本号格式错误");
            }
            if (d != 0) return d;
        }
        return 0;
    }

    static BigDecimal usd(StubServer srv, String coin) {
        return srv.state.rates.get(coin).divide(srv.state.rates.get("USDT"), 4, RoundingMode.HALF_UP);
    }

    /** 100 candles of the period ending now: a walk fixed by coin and period that closes at the coin's price. */
    static List<Map<String, Object>> kline(StubServer srv, String coin, String period) {
        long step = PERIODS.get(period)[0];
        float swing = PERIODS.get(period)[1] * 0.002f;
        Random rnd = new Random((coin + period).hashCode());
        long last = System.currentTimeMillis() / step * step;
        float close = usd(srv, coin).floatValue();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            float open = close / (1 + (rnd.nextFloat() - 0.5f) * swing);
            float high = Math.max(open, close) * (1 + rnd.nextFloat() * swing / 2);
            float low = Math.min(open, close) * (1 - rnd.nextFloat() * swing / 2);
            list.add(0, m("Date", last - i * step, "Open", open, "High", high, "Low", low, "Close", close,
                    "Volume", (float) Math.floor(1000 + rnd.nextFloat() * 9000 * PERIODS.get(period)[1])));
            close = open;
        }
        return list;
    }
}
