// stubs/ replacement of the app's own backend (a stand-in, not the real server):
// the settings screens (se_systemset, change_status, check_phone, binding_phone, chang_wechatOrqq,
// se_black_list), the goddess certification (is_renzheng, renzheng_submit: an application waits for
// a review that nothing here performs) and the promotion pages (search_popularize, search_invited,
// search_reward_details, search_withdrawal_record, cash_withdrawal). Promotion earns nothing here, so
// nothing can be withdrawn.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MiscOps {
    private MiscOps() {}

    /** Goddess applications: user, photo, nickname, age, city, signature, album, selfie, alipay name, alipay account. */
    static final List<String[]> APPLICATIONS = new ArrayList<>();
    /** Promotion withdrawals: user, time, amount, status. */
    static final List<String[]> WITHDRAWALS = new ArrayList<>();

    private static String ok(boolean ok) {
        return Json.obj("success", ok ? "1" : "0");
    }

    /** se_systemset [me]: the user's contact and switch settings. */
    static String systemSet(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return "[]";
            return Json.arr(List.of(Json.obj("is_message_reminder", u.isMessageReminder, "id", u.id, "phone", u.phone,
                    "is_public_contact", u.isPublicContact, "wechat", u.wechat, "qq", u.qq, "wechat_name", u.wechatName)));
        }
    }

    /** change_status [me, "0"|"1", label]: sets 消息振动提醒 or 公开联系方式. */
    static String changeStatus(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String value = Store.at(p, 1);
            if (u == null || !value.matches("[01]")) return ok(false);
            if ("公开联系方式".equals(Store.at(p, 2))) u.isPublicContact = value;
            else if ("消息振动提醒".equals(Store.at(p, 2))) u.isMessageReminder = value;
            else return ok(false);
            return ok(true);
        }
    }

    /** check_phone [userid, phone] (query values): "0" the user's own number, "2" another user's, "1" free. */
    static String checkPhone(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String phone = Store.at(p, 1);
            if (u == null || phone.isEmpty()) return "";
            if (phone.equals(u.phone)) return "0";
            for (Store.User o : Store.users()) if (phone.equals(o.phone)) return "2";
            return "1";
        }
    }

    /** binding_phone [me, phone]: binds the number unless another user has it. */
    static String bindPhone(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            String phone = Store.at(p, 1);
            if (u == null || phone.isEmpty()) return ok(false);
            for (Store.User o : Store.users()) if (o != u && phone.equals(o.phone)) return ok(false);
            u.phone = phone;
            return ok(true);
        }
    }

    /** chang_wechatOrqq [me, value, "wechat"|"qq"]. */
    static String changeWechatOrQq(String[] p) {
        synchronized (Store.class) {
            Store.User u = Store.user(Store.at(p, 0));
            if (u == null) return ok(false);
            if ("wechat".equals(Store.at(p, 2))) u.wechat = Store.at(p, 1);
            else if ("qq".equals(Store.at(p, 2))) u.qq = Store.at(p, 1);
            else return ok(false);
            return ok(true);
        }
    }

    /** se_black_list [me]: the users I have blacklisted (blacklist_add toggles them). */
    static String blackList(String[] p) {
        synchronized (Store.class) {
            List<String> out = new ArrayList<>();
            String me = Store.at(p, 0);
            for (String key : ProfileOps.BLOCKS) {
                if (!key.startsWith(me + ">")) continue;
                Store.User o = Store.user(key.substring(me.length() + 1));
                if (o == null) continue;
                out.add(Json.obj("id", o.id, "is_goddess", o.isGoddess, "address", o.region, "nickname", o.nickname,
                        "is_member", o.isMember, "age", o.age, "user_photo", o.userPhoto, "gender", o.gender));
            }
            return Json.arr(out);
        }
    }

    /** is_renzheng [me]: "0" no goddess application, "1" one waits for review. */
    static String isRenzheng(String[] p) {
        synchronized (Store.class) {
            String me = Store.at(p, 0);
            for (String[] a : APPLICATIONS) if (a[0].equals(me)) return Json.obj("success", "1");
            return Json.obj("success", "0");
        }
    }

    /** renzheng_submit [me, photo, nickname, age, city, signature, album, selfie, alipay name, alipay account]. */
    static String renzhengSubmit(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null) return ok(false);
            for (int i = 1; i < 8; i++) if (Store.at(p, i).isEmpty()) return ok(false);
            String[] a = new String[10];
            for (int i = 0; i < 10; i++) a[i] = Store.at(p, i);
            APPLICATIONS.add(a);
            return ok(true);
        }
    }

    private static boolean invitedBy(Store.User o, String me) {
        return me.equals(o.yqcode) && !me.isEmpty();
    }

    /** search_popularize [me, yyyy-MM-dd]: invitation counts; promotion pays nothing here, so the sums are 0. */
    static String popularize(String[] p) {
        synchronized (Store.class) {
            if (Store.user(Store.at(p, 0)) == null) return "[]";
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            int all = 0, men = 0, women = 0, today = 0;
            for (Store.User o : Store.users()) {
                if (!invitedBy(o, Store.at(p, 0))) continue;
                all++;
                if ("男".equals(o.gender)) men++;
                if ("女".equals(o.gender)) women++;
                if (day.format(new Date(o.created)).equals(Store.at(p, 1))) today++;
            }
            return Json.arr(List.of(Json.obj("count_num", String.valueOf(all), "count_women", String.valueOf(women),
                    "count_man", String.valueOf(men), "invite_price", "0", "count_today", String.valueOf(today), "ableinvite_price", "0")));
        }
    }

    /** search_invited [me, gender]: the users I invited of that gender. */
    static String invited(String[] p) {
        synchronized (Store.class) {
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            List<String> out = new ArrayList<>();
            for (Store.User o : Store.users()) {
                if (invitedBy(o, Store.at(p, 0)) && o.gender.equals(Store.at(p, 1))) {
                    out.add(Json.obj("user_id", o.id, "nickname", o.nickname, "registered_time", time.format(new Date(o.created))));
                }
            }
            return Json.arr(out);
        }
    }

    /** search_reward_details [me]: no invitation earns a reward here. */
    static String rewardDetails(String[] p) {
        return "[]";
    }

    /** search_withdrawal_record [me]. */
    static String withdrawalRecords(String[] p) {
        synchronized (Store.class) {
            List<String> out = new ArrayList<>();
            for (String[] w : WITHDRAWALS) if (w[0].equals(Store.at(p, 0))) out.add(Json.obj("time", w[1], "cash", w[2], "status", w[3]));
            return Json.arr(out);
        }
    }

    /** cash_withdrawal [me, amount]: refused above the withdrawable promotion income, which is 0 here. */
    static String cashWithdrawal(String[] p) {
        synchronized (Store.class) {
            double amount;
            try {
                amount = Double.parseDouble(Store.at(p, 1));
            } catch (NumberFormatException e) {
                return ok(false);
            }
            double available = 0;   // promotion income: nothing earns any here
            if (Store.user(Store.at(p, 0)) == null || amount <= 0 || amount > available) return ok(false);
            WITHDRAWALS.add(new String[] {Store.at(p, 0), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()),
                    String.valueOf(amount), "审核中"});
            return ok(true);
        }
    }
}
