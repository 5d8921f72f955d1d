// Stand-in for the app's backend: balances, bills, transfers, withdrawals and deposits, flash exchange, cold wallet and the holder plan.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.State.Account;
import stubserver.State.Coin;
import stubserver.State.Fail;
import stubserver.State.Holder;
import stubserver.StubServer.Route;

import static stubserver.State.m;
import static stubserver.State.s;

class WalletApi {
    static void register(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/api/account/balance/hah", r -> s(srv.state.wallet(r.me, "HAH").balance));
        routes.put("v2/api/account/balance/ydy", r -> s(srv.state.wallet(r.me, "YDY").balance));
        routes.put("v2/api/account/balance", r -> s(srv.state.wallet(r.me, r.str("coinName")).balance));
        routes.put("v2/api/account/balance/all", r -> {
            List<Object> list = new ArrayList<>();
            for (String coin : State.COINS) {
                Coin c = srv.state.wallet(r.me, coin);
                BigDecimal sum = c.balance.add(c.freeze);
                list.add(m("balance", s(c.balance), "freeze", s(c.freeze), "sumBalance", s(sum),
                        "totalValuation", s(sum.multiply(srv.state.rates.get(coin))), "type", coin));
            }
            return list;
        });
        routes.put("v2/api/wallet/address", r -> State.depositAddress(r.me));
        routes.put("v2/api/account/bills", r -> {
            String month = r.opt("date");
            int page = r.opt("pageNumber").isEmpty() ? 0 : r.integer("pageNumber");
            List<Object> list = new ArrayList<>();
            for (State.Bill b : srv.state.bills) {
                if (b.account.equalsIgnoreCase(r.me.email) && b.date.startsWith(month)) {
                    list.add(m("count", b.count, "date", b.date, "desc", b.desc, "icon", "/files/" + b.coinName.toLowerCase() + ".png",
                            "type", b.type, "coinName", b.coinName));
                }
            }
            Collections.reverse(list);
            return list.subList(Math.min(list.size(), Math.max(0, page) * 10), Math.min(list.size(), Math.max(0, page) * 10 + 10));
        });
        routes.put("v2/api/withdraw/config", r -> srv.state.withdraw);
        routes.put("v2/api/withdraw/add", r -> {
            State st = srv.state;
            String coin = State.coin(r.str("coinName"));
            BigDecimal amount = r.amount("amount");
            String to = r.str("toAddress");
            if (r.me.isAuth != 2) throw new Fail(400, "请先实名认证");
            if (!"1".equals(st.withdraw.get("isOpen"))) throw new Fail(400, "提币暂未开放");
            st.checkPayPwd(r.me, r.str("payPwd"));
            if (amount.compareTo(new BigDecimal(st.withdraw.get("min"))) < 0) throw new Fail(400, "最小提币数量为" + st.withdraw.get("min") + coin);
            if (amount.compareTo(new BigDecimal(st.withdraw.get("max"))) > 0) throw new Fail(400, "最大提币数量为" + st.withdraw.get("max") + coin);
            Account target = st.byDeposit(to);
            if (target == r.me) throw new Fail(400, "不能提币到自己的地址");
            BigDecimal fee = State.scale(amount.multiply(new BigDecimal(st.withdraw.get("poundage"))));
            st.freeze(r.me, coin, amount, "提币", "提币至 " + to);
            State.Randw w = randw(st, r.me, "W", coin, amount, to, fee, "审核中");
            if (target != null) {
                st.spendFrozen(r.me, coin, amount);
                w.statusDesc = "已完成";
                st.change(target, coin, amount.subtract(fee), "充币", "充币自 " + State.depositAddress(r.me));
                randw(st, target, "R", coin, amount.subtract(fee), State.depositAddress(r.me), BigDecimal.ZERO, "已到账");
            }
            return null;
        });
        routes.put("v2/api/withdraw/randw", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Randw w : srv.state.randw) {
                if (w.account.equalsIgnoreCase(r.me.email)) list.add(0, m("id", w.id, "type", w.type, "count", w.count, "coinName", w.coinName, "date", w.date));
            }
            return list;
        });
        routes.put("v2/api/withdraw/randwdetail", r -> {
            for (State.Randw w : srv.state.randw) {
                if (w.account.equalsIgnoreCase(r.me.email) && String.valueOf(w.id).equals(r.str("id")) && w.type.equals(r.str("type"))) {
                    return m("poundage", w.poundage, "coinName", w.coinName, "address", w.address, "date", w.date, "statusDesc", w.statusDesc);
                }
            }
            throw new Fail(400, "记录不存在");
        });
        routes.put("v2/api/account/transfer", r -> {
            State st = srv.state;
            Account to = st.account(r.str("targetAccount"));
            if (to == null) throw new Fail(400, "对方账号不存在");
            if (to == r.me) throw new Fail(400, "请勿给自己转账");
            String coin = State.coin(r.str("coinName"));
            BigDecimal count = r.amount("count");
            st.checkPayPwd(r.me, r.str("payPwd"));
            st.change(r.me, coin, count.negate(), "转账", "转给 " + to.email);
            st.change(to, coin, count, "转账", "来自 " + r.me.email);
            State.Transfer t = new State.Transfer();
            t.from = r.me.email;
            t.to = to.email;
            t.coinName = coin;
            t.count = s(count);
            t.date = State.now();
            st.transfers.add(t);
            return null;
        });
        routes.put("v2/api/account/hzList", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Transfer t : srv.state.transfers) {
                boolean sent = t.from.equalsIgnoreCase(r.me.email);
                if (sent || t.to.equalsIgnoreCase(r.me.email)) {
                    list.add(0, m("account", sent ? t.to : t.from, "coinName", t.coinName, "count", (sent ? "-" : "") + t.count, "date", t.date));
                }
            }
            return list;
        });
        routes.put("v2/api/flashexchange/pageData", r -> m("balance", s(srv.state.wallet(r.me, r.str("fromCoin")).balance),
                "rate", s(pairRate(srv, r.str("fromCoin"), r.str("toCoin")))));
        routes.put("v2/api/flashexchange/exchange", r -> {
            State st = srv.state;
            String from = State.coin(r.str("fromCoin")), to = State.coin(r.str("toCoin"));
            BigDecimal rate = pairRate(srv, from, to), count = r.amount("count");
            BigDecimal dest = State.scale(count.multiply(rate));
            st.change(r.me, from, count.negate(), "闪兑", "闪兑 " + from + "→" + to);
            st.change(r.me, to, dest, "闪兑", "闪兑 " + from + "→" + to);
            State.Exchange e = new State.Exchange();
            e.account = r.me.email;
            e.createTime = State.now();
            e.fromCoin = from;
            e.fromCount = s(count);
            e.toCoin = to;
            e.destCount = s(dest);
            e.rate = s(rate);
            st.exchanges.add(e);
            return null;
        });
        routes.put("v2/api/flashexchange/list", r -> {
            int page = r.integer("page"), size = r.integer("pageSize");
            if (page < 1 || size < 1) throw new Fail(400, "分页参数错误");
            List<Object> list = new ArrayList<>();
            for (State.Exchange e : srv.state.exchanges) {
                if (e.account.equalsIgnoreCase(r.me.email)) list.add(0, m("createTime", e.createTime, "destCount", e.destCount,
                        "fromCoin", e.fromCoin, "fromCount", e.fromCount, "rate", e.rate, "toCoin", e.toCoin));
            }
            long from = Math.min(list.size(), (long) (page - 1) * size);
            return list.subList((int) from, (int) Math.min(list.size(), from + size));
        });
        routes.put("v2/api/cold/wallet/bind", r -> {
            String address = r.str("address");
            if (!address.matches("0x[0-9a-fA-F]{40}")) throw new Fail(400, "冷钱包地址格式错误");
            if (r.me.coldWallet != null) throw new Fail(400, "已绑定冷钱包");
            r.me.coldWallet = address;
            return address;
        });
        routes.put("v2/api/cold/wallet/check", r -> {
            if (r.me.coldWallet == null) throw new Fail(400, "未绑定冷钱包");
            return r.me.coldWallet;
        });
        routes.put("v2/api/cold/wallet/balance", r -> {
            if (r.me.coldWallet == null) throw new Fail(400, "未绑定冷钱包");
            if (!r.me.coldWallet.equalsIgnoreCase(r.str("address"))) throw new Fail(400, "地址与绑定的冷钱包不符");
            Map<String, String> held = srv.state.coldBalances.get(r.me.coldWallet.toLowerCase());
            List<Object> list = new ArrayList<>();
            for (String coin : State.COINS) list.add(m("coinName", coin, "balance", held == null ? "0" : held.getOrDefault(coin, "0")));
            return list;
        });
        holder(srv, routes);
    }

    static BigDecimal pairRate(StubServer srv, String from, String to) {
        if (State.coin(from).equals(State.coin(to))) throw new Fail(400, "请选择不同的币种");
        return srv.state.rate(from, to);
    }

    static State.Randw randw(State st, Account a, String type, String coin, BigDecimal count, String address, BigDecimal fee, String status) {
        State.Randw w = new State.Randw();
        w.id = st.next();
        w.account = a.email;
        w.type = type;
        w.coinName = coin;
        w.count = s(count);
        w.date = State.now();
        w.address = address;
        w.poundage = s(fee);
        w.statusDesc = status;
        st.randw.add(w);
        return w;
    }

    static void holder(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/api/cmo/newAdd", r -> {
            State st = srv.state;
            int day = r.integer("day");
            if (day != 7 && day != 14 && day != 28) throw new Fail(400, "不支持的质押周期");
            BigDecimal cal = new BigDecimal(State.cal(day));
            if (st.wallet(r.me, "HAH").balance.compareTo(State.COLLATERAL) < 0) throw new Fail(400, "HAH余额不足，需质押1000HAH");
            if (st.wallet(r.me, "YDY").balance.compareTo(cal) < 0) throw new Fail(400, "YDY余额不足，需消耗" + cal + "YDY");
            Holder h = new Holder();
            h.orderId = "H" + st.next();
            h.owner = r.me.email;
            h.day = day;
            h.start = System.currentTimeMillis();
            st.freeze(r.me, "HAH", State.COLLATERAL, "股东计划", "质押冻结 " + h.orderId);
            st.change(r.me, "YDY", cal.negate(), "股东计划", "消耗YDY " + h.orderId);
            st.holders.add(h);
            return h.orderId;
        });
        routes.put("v2/api/cmo/speedUp", r -> {
            State st = srv.state;
            Holder h = own(st, r.me, r.str("orderId"));
            if (h.done) throw new Fail(400, "订单已到期");
            if (h.speedRate > 0) throw new Fail(400, "该订单已加速");
            BigDecimal amount = r.amount("amount");
            if (amount.compareTo(new BigDecimal(200)) == 0) h.speedRate = 0.5;
            else if (amount.compareTo(new BigDecimal(300)) == 0) h.speedRate = 1;
            else throw new Fail(400, "加速数量不正确");
            st.change(r.me, "HAH", amount.negate(), "股东计划", "加速 " + h.orderId);
            h.speedAt = System.currentTimeMillis();
            return null;
        });
        routes.put("v2/api/cmo/index", r -> {
            State st = srv.state;
            BigDecimal cal = BigDecimal.ZERO, output = BigDecimal.ZERO;
            for (Holder h : st.holders) {
                if (h.owner.equalsIgnoreCase(r.me.email)) cal = cal.add(new BigDecimal(State.cal(h.day)));
                output = output.add(State.daily(h).multiply(new BigDecimal(h.paidDays)));
            }
            return m("totalCountCollateral", st.activeCollateral(r.me).doubleValue(), "destoryTotalCal", s(cal),
                    "invitePeople", String.valueOf(st.invitees(r.me).size()), "roleName", st.roleName(r.me),
                    "wholeNetworkOutput", output.doubleValue(), "totalProfit", s(st.released(r.me)));
        });
        routes.put("v2/api/cmo/pool", r -> {
            List<Object> list = new ArrayList<>();
            for (Holder h : mine(srv.state, r.me)) {
                list.add(m("count", s(State.COLLATERAL), "day", h.day, "destroyCalCount", String.valueOf(State.cal(h.day)), "status", h.done ? 1 : 0));
            }
            return m("totalProfit", s(srv.state.released(r.me)), "totalCountCollateral", srv.state.activeCollateral(r.me).intValue(), "orderList", list);
        });
        routes.put("v2/api/cmo/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Holder h : mine(srv.state, r.me)) {
                list.add(m("hasReleaseTotal", State.daily(h).multiply(new BigDecimal(h.paidDays)).doubleValue(), "isExpire", h.done ? 1 : 0,
                        "isSpeed", h.speedRate > 0 ? 1 : 0, "rate", State.percent(h.day).movePointRight(2).intValue() + "%",
                        "startTime", State.time(h.start), "amout", State.COLLATERAL.doubleValue(), "expireTime", State.time(State.expire(h)),
                        "month", h.day, "coin", "HAH", "todayMoney", h.done ? 0.0 : State.daily(h).doubleValue() * (1 + h.speedRate),
                        "orderId", h.orderId));
            }
            return list;
        });
        routes.put("v2/api/cmo/share", r -> {
            State st = srv.state;
            List<Object> detail = new ArrayList<>();
            BigDecimal team = BigDecimal.ZERO;
            List<Account> level = st.invitees(r.me);
            for (int n = 1; n <= 2; n++) {
                List<Account> below = new ArrayList<>();
                for (Account x : level) {
                    BigDecimal profit = State.scale(st.released(x).multiply(State.shareRate(n)));
                    team = team.add(profit);
                    detail.add(m("headImg", x.headImg, "level", n, "levelRate", State.shareRate(n).movePointRight(2).intValue() + "%",
                            "shareProfit", s(profit), "totalCountCollateral", s(st.activeCollateral(x)), "nickName", x.nickName));
                    below.addAll(st.invitees(x));
                }
                level = below;
            }
            return m("shareDetail", detail, "teamPeople", detail.size(), "roleName", st.roleName(r.me), "teamTotalProfit", s(team));
        });
    }

    static List<Holder> mine(State st, Account a) {
        List<Holder> list = new ArrayList<>();
        for (Holder h : st.holders) if (h.owner.equalsIgnoreCase(a.email)) list.add(0, h);
        return list;
    }

    static Holder own(State st, Account a, String orderId) {
        for (Holder h : mine(st, a)) if (h.orderId.equals(orderId)) return h;
        throw new Fail(400, "订单不存在");
    }
}
