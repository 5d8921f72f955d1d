// Stand-in for the app's backend: goods, orders, addresses, logistics, the auction and watch mining.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Account;
import stubserver.State.Address;
import stubserver.State.Bid;
import stubserver.State.Fail;
import stubserver.State.Goods;
import stubserver.State.Lot;
import stubserver.State.Order;
import stubserver.State.Sport;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.State.m;
import static stubserver.State.s;

class ShopApi {
    static void register(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/api/picture/findMallCarousel", r -> srv.state.carousel);
        routes.put("v2/api/goods/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Goods g : srv.state.goods) list.add(m("id", g.id, "name", g.name, "price", g.price, "unit", g.unit, "logo", g.logo));
            return list;
        });
        routes.put("v2/api/goods/detail", r -> {
            Goods g = goods(srv, r.str("gid"));
            List<Object> images = new ArrayList<>();
            for (String img : g.images) images.add(m("img", img));
            return m("name", g.name, "price", g.price, "unit", g.unit, "count", g.count, "logo", g.logo, "dialogLogo", g.dialogLogo,
                    "width", g.width, "height", g.height, "detailImage", g.detailImage, "detail", g.detail, "shippingWay", g.shippingWay,
                    "shippingFee", g.shippingFee, "afterService", g.afterService, "lbList", images);
        });
        routes.put("v2/api/goodsorder/add", r -> {
            State st = srv.state;
            Address a = address(srv, r);
            Goods g = goods(srv, r.str("gid"));
            int num = r.integer("num");
            if (num < 1) throw new Fail(400, "购买数量不正确");
            if (num > g.count) throw new Fail(400, "库存不足");
            Order o = new Order();
            o.id = st.next();
            o.orderId = "SP" + System.currentTimeMillis() + o.id;
            o.account = r.me.email;
            o.gid = g.id;
            o.num = num;
            o.message = r.opt("message");
            o.receipt = r.opt("receipt");
            o.uname = a.name;
            o.uphone = a.phone;
            o.uaddress = a.county + " " + a.detail;
            o.created = System.currentTimeMillis();
            o.createTime = State.now();
            o.deliveryWay = Integer.parseInt(g.shippingWay);
            o.price = g.price;
            BigDecimal total = new BigDecimal(g.price).multiply(new BigDecimal(num));
            o.totalPrice = s(total);
            o.deliveryFee = o.deliveryWay == 2 ? g.shippingFee : "0";
            o.totalCount = s(total.add(new BigDecimal(o.deliveryFee)));
            st.orders.add(o);
            return o.orderId;
        });
        routes.put("v2/api/goodsorder/pay", r -> {
            State st = srv.state;
            Order o = order(srv, r);
            if (o.orderStatus == 3) throw new Fail(400, "订单已超时");
            if (o.orderStatus != 0) throw new Fail(400, "订单状态不可支付");
            st.checkPayPwd(r.me, r.str("payPwd"));
            Goods g = goods(srv, o.gid);
            if (g.count < o.num) throw new Fail(400, "库存不足");
            st.change(r.me, g.unit, new BigDecimal(o.totalCount).negate(), "商城", "购买 " + g.name + " x" + o.num);
            g.count -= o.num;
            o.orderStatus = 1;
            o.payTime = State.now();
            return null;
        });
        routes.put("v2/api/goodsorder/cancel", r -> {
            Order o = order(srv, r);
            if (o.orderStatus != 0) throw new Fail(400, "只有待付款的订单可以取消");
            o.orderStatus = 4;
            return null;
        });
        routes.put("v2/api/goodsorder/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : srv.state.orders) {
                if (!o.account.equalsIgnoreCase(r.me.email)) continue;
                Goods g = goods(srv, o.gid);
                list.add(0, m("orderId", o.orderId, "gtitle", g.title, "icon", g.logo, "gname", g.name, "dialogLogo", g.dialogLogo,
                        "orderStatus", o.orderStatus, "num", o.num, "price", o.price, "total", o.totalCount, "unit", g.unit, "logisticsNum", o.logisticsNum));
            }
            return list;
        });
        routes.put("v2/api/goodsorder/getByOrderId", r -> {
            Order o = order(srv, r);
            Goods g = goods(srv, o.gid);
            return m("createTime", o.createTime, "deliveryFee", o.deliveryFee, "deliveryTime", o.deliveryTime, "deliveryWay", o.deliveryWay,
                    "gdialogLogo", g.dialogLogo, "gicon", g.logo, "gname", g.name, "gtitle", g.title, "id", o.id, "logistics", o.logisticsNum == null ? 0 : 1,
                    "logisticsNum", o.logisticsNum, "message", o.message, "num", o.num, "orderId", o.orderId, "orderStatus", o.orderStatus,
                    "payTime", o.payTime, "price", o.price, "receipt", o.receipt, "totalCount", o.totalCount, "totalPrice", o.totalPrice,
                    "uaddress", o.uaddress, "uname", o.uname, "unit", g.unit, "uphone", o.uphone);
        });
        routes.put("v2/api/goodsorder/queryLogistics", r -> {
            String num = r.str("logisticsId");
            for (Order o : srv.state.orders) {
                if (o.account.equalsIgnoreCase(r.me.email) && num.equals(o.logisticsNum) && srv.state.logistics.containsKey(num)) {
                    return m("list", srv.state.logistics.get(num));
                }
            }
            throw new Fail(400, "未查询到物流信息");
        });
        routes.put("v2/api/address/add", r -> {
            Address a = new Address();
            a.id = srv.state.next();
            a.account = r.me.email;
            fill(a, r);
            a.isDefault = addresses(srv, r.me).isEmpty() ? 1 : 0;
            srv.state.addresses.add(a);
            return null;
        });
        routes.put("v2/api/address/find", r -> {
            List<Object> list = new ArrayList<>();
            for (Address a : addresses(srv, r.me)) {
                list.add(m("id", a.id, "name", a.name, "phone", a.phone, "county", a.county, "detail", a.detail, "isDefault", a.isDefault));
            }
            return list;
        });
        routes.put("v2/api/address/edit", r -> {
            Address a = address(srv, r);
            if (r.fields.containsKey("isDefault")) {
                if (!r.opt("isDefault").equals("1")) throw new Fail(400, "请设置一个默认地址");
                for (Address x : addresses(srv, r.me)) x.isDefault = x == a ? 1 : 0;
            } else {
                fill(a, r);
            }
            return null;
        });
        routes.put("v2/api/address/delById", r -> {
            Address a = address(srv, r);
            srv.state.addresses.remove(a);
            List<Address> left = addresses(srv, r.me);
            if (a.isDefault == 1 && !left.isEmpty()) left.get(0).isDefault = 1;
            return null;
        });
        auction(srv, routes);
        watch(srv, routes);
    }

    static Goods goods(StubServer srv, String id) {
        for (Goods g : srv.state.goods) if (g.id.equals(id)) return g;
        throw new Fail(400, "商品不存在");
    }

    static Order order(StubServer srv, Req r) {
        for (Order o : srv.state.orders) if (o.orderId.equals(r.str("orderId")) && o.account.equalsIgnoreCase(r.me.email)) return o;
        throw new Fail(400, "订单不存在");
    }

    static List<Address> addresses(StubServer srv, Account me) {
        List<Address> list = new ArrayList<>();
        for (Address a : srv.state.addresses) if (a.account.equalsIgnoreCase(me.email)) list.add(a);
        return list;
    }

    static Address address(StubServer srv, Req r) {
        for (Address a : addresses(srv, r.me)) if (String.valueOf(a.id).equals(r.str("aid"))) return a;
        throw new Fail(400, "地址不存在");
    }

    static void fill(Address a, Req r) {
        String phone = r.str("phone");
        if (!phone.matches("\\+?[0-9 -]{5,20}")) throw new Fail(400, "手机号码格式错误");
        a.name = r.str("name");
        a.phone = phone;
        a.county = r.str("area");
        a.detail = r.str("detail");
    }

    static void auction(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/api/auction/index", r -> {
            Lot l = current(srv);
            return m("addPrice", s(l.addPrice), "apid", l.apid, "basePrice", s(l.basePrice), "coinName", l.coinName,
                    "currentPrice", s(l.currentPrice), "endTime", State.time(l.end), "expire", l.settled ? "1" : "0", "goodsImg", l.goodsImg,
                    "goodsName", l.goodsName, "remainTime", remain(l), "startTime", State.time(l.start));
        });
        routes.put("v2/api/auction/currPrice", r -> {
            Lot l = current(srv);
            return m("remainTime", remain(l), "currPrice", s(l.currentPrice));
        });
        routes.put("v2/api/auction/go", r -> {
            State st = srv.state;
            Lot l = null;
            for (Lot x : st.lots) if (x.apid.equals(r.str("apid"))) l = x;
            if (l == null) throw new Fail(400, "拍品不存在");
            if (l.settled) throw new Fail(400, "拍卖已结束");
            Bid top = null;
            for (Bid b : st.bids) if (b.apid.equals(l.apid) && b.status == 0) top = b;
            if (top != null && top.account.equalsIgnoreCase(r.me.email)) throw new Fail(400, "您已是最高出价者");
            BigDecimal price = l.currentPrice.add(l.addPrice);
            st.freeze(r.me, l.coinName, price, "拍卖", "出价冻结 " + l.goodsName);
            if (top != null) {
                top.status = 1;
                st.freeze(st.account(top.account), l.coinName, new BigDecimal(top.amount).negate(), "拍卖", "出价被超越，解冻 " + l.goodsName);
            }
            l.currentPrice = price;
            Bid b = new Bid();
            b.amid = "A" + st.next();
            b.apid = l.apid;
            b.account = r.me.email;
            b.amount = s(price);
            b.createTime = State.now();
            st.bids.add(b);
            return null;
        });
        routes.put("v2/api/auction/list", r -> bids(srv, r.me, false));
        routes.put("v2/api/auction/listLucky", r -> bids(srv, r.me, true));
        routes.put("v2/api/auction/claim", r -> {
            for (Bid b : srv.state.bids) {
                if (b.amid.equals(r.str("amid")) && b.apid.equals(r.str("apid")) && b.account.equalsIgnoreCase(r.me.email)) {
                    if (b.status != 2) throw new Fail(400, "未中拍，无法领取");
                    if (b.orderStatus == 1) throw new Fail(400, "已领取，请勿重复提交");
                    b.name = r.str("name");
                    b.phone = r.str("phone");
                    b.address = r.str("address");
                    b.orderStatus = 1;
                    return null;
                }
            }
            throw new Fail(400, "出价记录不存在");
        });
    }

    static Lot current(StubServer srv) {
        Lot best = null;
        for (Lot l : srv.state.lots) if (best == null || (best.settled && !l.settled) || (best.settled == l.settled && l.start > best.start)) best = l;
        if (best == null) throw new Fail(400, "暂无拍卖");
        return best;
    }

    static String remain(Lot l) {
        long sec = Math.max(0, l.end - System.currentTimeMillis()) / 1000;
        return (sec >= 86400 ? sec / 86400 + "天" : "") + String.format("%02d:%02d:%02d", sec / 3600 % 24, sec / 60 % 60, sec % 60);
    }

    static List<Object> bids(StubServer srv, Account me, boolean won) {
        List<Object> list = new ArrayList<>();
        for (Bid b : srv.state.bids) {
            if (!b.account.equalsIgnoreCase(me.email) || (won && b.status != 2)) continue;
            String name = null;
            for (Lot l : srv.state.lots) if (l.apid.equals(b.apid)) name = l.goodsName;
            list.add(0, won ? m("apid", b.apid, "amid", b.amid, "goodsName", name, "amount", b.amount, "createTime", b.createTime)
                    : m("amid", b.amid, "apid", b.apid, "goodsName", name, "amount", b.amount, "coinType", "HAH", "createTime", b.createTime,
                    "orderStatus", b.orderStatus, "status", b.status));
        }
        return list;
    }

    static void watch(StubServer srv, Map<String, Route> routes) {
        routes.put("v2/api/watch/mine/add", r -> {
            State st = srv.state;
            int steps = r.integer("steps");
            BigDecimal km = r.number("kmCount"), cal = r.number("cal");
            if (steps <= 0) throw new Fail(400, "步数不正确");
            Sport sp = new Sport();
            sp.account = r.me.email;
            sp.mac = r.str("mac");
            sp.type = r.str("type");
            sp.setps = String.valueOf(steps);
            sp.kmcount = s(km);
            sp.cal = s(cal);
            BigDecimal hah = new BigDecimal(steps).multiply(new BigDecimal("0.001")).min(new BigDecimal(20));
            BigDecimal ydy = State.scale(cal.multiply(new BigDecimal("0.01")));
            sp.inCome = s(hah);
            sp.inComeCal = s(ydy);
            long now = System.currentTimeMillis();
            sp.date = State.day(now);
            sp.time = new java.text.SimpleDateFormat("HH-mm").format(new java.util.Date(now));
            st.change(r.me, "HAH", hah, "运动挖矿", "运动收益 " + steps + "步");
            if (ydy.signum() > 0) st.change(r.me, "YDY", ydy, "运动挖矿", "卡路里收益 " + sp.cal + "kcal");
            st.sports.add(sp);
            return null;
        });
        routes.put("v2/api/watch/mine/zr", r -> {
            String yesterday = State.day(System.currentTimeMillis() - State.DAY);
            return m("HAH", s(sum(srv, r.me, yesterday, true)), "YDY", s(sum(srv, r.me, yesterday, false)));
        });
        routes.put("v2/api/watch/mine/totalCal", r -> {
            BigDecimal total = BigDecimal.ZERO;
            for (Sport sp : mine(srv, r.me)) total = total.add(new BigDecimal(sp.cal));
            return s(total);
        });
        routes.put("v2/api/watch/mine/sportIncomeHistory", r -> {
            List<Object> list = new ArrayList<>();
            for (Sport sp : mine(srv, r.me)) {
                list.add(m("cal", sp.cal, "date", sp.date, "inCome", sp.inCome, "kmcount", sp.kmcount, "setps", sp.setps, "time", sp.time,
                        "type", sp.type, "uid", String.valueOf(r.me.id), "inComeCal", sp.inComeCal));
            }
            return list;
        });
        routes.put("v2/api/cmo/tj", r -> {
            int speeds = 0, orders = 0;
            for (State.Holder h : WalletApi.mine(srv.state, r.me)) {
                orders++;
                if (h.speedRate > 0) speeds++;
            }
            return m("collateralSpeedCount", String.valueOf(speeds), "collateralOrderCount", String.valueOf(orders),
                    "sportTotal", s(sum(srv, r.me, "", true)), "collateralTotal", s(srv.state.activeCollateral(r.me)),
                    "yesterdaySportIncome", s(sum(srv, r.me, State.day(System.currentTimeMillis() - State.DAY), true)));
        });
    }

    static List<Sport> mine(StubServer srv, Account me) {
        List<Sport> list = new ArrayList<>();
        for (Sport sp : srv.state.sports) if (sp.account.equalsIgnoreCase(me.email)) list.add(sp);
        return list;
    }

    static BigDecimal sum(StubServer srv, Account me, String day, boolean hah) {
        BigDecimal total = BigDecimal.ZERO;
        for (Sport sp : mine(srv, me)) if (sp.date.startsWith(day)) total = total.add(new BigDecimal(hah ? sp.inCome : sp.inComeCal));
        return total;
    }
}
