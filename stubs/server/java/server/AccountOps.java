package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account operations: register (Codem), log in (Login), reset the password (BackPass), and the lists of an
 * account: travellers (TabOne, AddT, AddV 10), addresses (TabTwo, AddS), contacts (TabThree 7, and 14/15/16 to
 * add, edit and delete) and invoices (TabFour 4/8 and 17 to delete, AddV 5/6/13). The lists' types number on from
 * the app's 1..13. The state is the shared model in Accounts. SMS codes are kept per phone and printed on the
 * console; a wrong code, an unknown or taken phone and a wrong password answer Results:false with the reason.
 */
class AccountOps {
    private final Accounts accounts;
    /** Phones whose reset code was checked (BackPass 2), allowed one new password (BackPass 3). */
    private final Set<String> resetAllowed = ConcurrentHashMap.newKeySet();

    AccountOps(StandInServer server) {
        accounts = server.module(Accounts.class);
        server.on("Login", "1", this::loginByPassword);
        server.on("Login", "2", p -> sendCode(accounts.require(p.get("phone")).phone));
        server.on("Login", "3", this::loginByCode);
        server.on("Codem", "1", p -> sendCode(unregistered(p.get("phone"))));
        server.on("Codem", "2", p -> checked(unregistered(p.get("phone")), p.get("cd")));
        server.on("Codem", "3", this::register);
        server.on("BackPass", "1", p -> sendCode(accounts.require(p.get("phone")).phone));
        server.on("BackPass", "2", this::checkResetCode);
        server.on("BackPass", "3", this::resetPassword);

        server.on("TabOne", "2", p -> Collections.singletonMap("Li", rows(p.get("CreateAccount"), TRAVELLER_ID)));
        server.on("TabOne", "4", p -> remove(p.get("strid"), TRAVELLER_ID));
        server.on("AddT", "1", this::addTraveller);
        server.on("AddV", "10", this::editTraveller);

        server.on("TabTwo", "3", p -> rows(p.get("name"), ADDRESS_ID));
        server.on("TabTwo", "9", this::chooseAddress);
        server.on("TabTwo", "11", p -> remove(p.get("Id"), ADDRESS_ID));
        server.on("AddS", "2", this::addAddress);
        server.on("AddS", "12", this::editAddress);

        server.on("TabThree", "7", p -> rows(p.get("name"), CONTACT_ID));
        server.on("TabThree", "14", this::addContact);
        server.on("TabThree", "15", this::editContact);
        server.on("TabThree", "16", p -> remove(p.get("ID"), CONTACT_ID));

        server.on("TabFour", "4", p -> rows(p.get("name"), INVOICE_ID));
        server.on("TabFour", "8", this::chooseInvoice);
        server.on("TabFour", "17", p -> remove(p.get("ID"), INVOICE_ID));
        server.on("AddV", "5", this::addInvoice);
        server.on("AddV", "6", this::addInvoice);
        server.on("AddV", "13", this::editInvoice);
    }

    // ---- register, log in, reset password

    private Object sendCode(String phone) {
        accounts.sendCode(phone);
        return reason("验证码已发送");
    }

    private String unregistered(String phone) throws StandInServer.Failure {
        if (phone == null || phone.isEmpty()) {
            throw new StandInServer.Failure("请输入手机号");
        }
        if (accounts.find(phone) != null) {
            throw new StandInServer.Failure("该手机号已注册");
        }
        return phone;
    }

    private Object checked(String phone, String code) throws StandInServer.Failure {
        accounts.checkCode(phone, code);
        return reason("验证成功");
    }

    private Object register(Map<String, String> p) throws StandInServer.Failure {
        String phone = unregistered(p.get("phone"));
        accounts.checkCode(phone, p.get("cd"));
        if (p.get("pwd") == null || p.get("pwd").isEmpty()) {
            throw new StandInServer.Failure("请输入密码");
        }
        accounts.create(phone, p.get("pwd"));
        accounts.dropCode(phone);
        return reason("注册成功");
    }

    private Object loginByPassword(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("phone"));
        if (!accounts.passwordIs(account, p.get("pwd"))) {
            throw new StandInServer.Failure("密码错误");
        }
        return loggedIn(account);
    }

    private Object loginByCode(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("phone"));
        accounts.checkCode(account.phone, p.get("cd"));
        accounts.dropCode(account.phone);
        return loggedIn(account);
    }

    /** The app's UserMore: More[0].Name is the account (the phone), More[0].ID its GUID. */
    private static Object loggedIn(Accounts.Account account) {
        Map<String, String> user = new HashMap<>();
        user.put("Name", account.phone);
        user.put("ID", account.id);
        return Collections.singletonMap("More", Collections.singletonList(user));
    }

    private Object checkResetCode(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("phone"));
        accounts.checkCode(account.phone, p.get("cd"));
        accounts.dropCode(account.phone);
        resetAllowed.add(account.phone);
        return reason("验证成功");
    }

    private Object resetPassword(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("phone"));
        if (p.get("pwd") == null || p.get("pwd").isEmpty()) {
            throw new StandInServer.Failure("请输入密码");
        }
        if (!resetAllowed.remove(account.phone)) {
            throw new StandInServer.Failure("请先验证手机号");
        }
        accounts.setPassword(account, p.get("pwd"));
        return reason("修改成功");
    }

    private static Map<String, Object> reason(String text) {
        Map<String, Object> info = new HashMap<>();
        info.put("Results", true);
        info.put("Reason", text);
        return info;
    }

    // ---- lists of an account

    private Object addTraveller(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        Accounts.Traveller traveller = new Accounts.Traveller();
        traveller.UserID = String.valueOf(accounts.nextId());
        fillTraveller(traveller, p);
        synchronized (account) {
            account.travellers.add(traveller);
        }
        return done();
    }

    private Object editTraveller(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = owner(p.get("ID"), TRAVELLER_ID);
        synchronized (account) {
            fillTraveller(byId(account, p.get("ID"), TRAVELLER_ID), p);
        }
        return done();
    }

    /** For an ID card the form hides gender and birthday: they are read from the number. */
    private static void fillTraveller(Accounts.Traveller traveller, Map<String, String> p) throws StandInServer.Failure {
        if (blank(p.get("Name")) || blank(p.get("CodeID"))) {
            throw new StandInServer.Failure("请完善个人信息");
        }
        traveller.Name = p.get("Name");
        traveller.Phone = p.get("Phone");
        traveller.CodeId = p.get("CodeID");
        traveller.CodeType = p.get("Codetype");
        traveller.Gender = p.get("Gender");
        traveller.Birthday = p.get("Birthday");
        String number = traveller.CodeId;
        if ("身份证".equals(traveller.CodeType) && number.length() == 18) {
            traveller.Birthday = number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14);
            traveller.Gender = (number.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        }
    }

    private Object addAddress(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        String[] region = p.getOrDefault("addr", "").trim().split("\\s+");
        if (blank(p.get("name")) || blank(p.get("phone")) || region.length < 3 || blank(p.get("detail"))) {
            throw new StandInServer.Failure("地址信息不完整");
        }
        Accounts.Address address = new Accounts.Address();
        address.AddressId = accounts.nextId();
        address.Name = p.get("name");
        address.Phone = p.get("phone");
        address.Provice = region[0];
        address.City = region[1];
        address.Country = region[2];
        address.AddressDetails = p.get("detail");
        synchronized (account) {
            // An account's first address is its default one.
            address.IsUsed = account.addresses.isEmpty() ? Accounts.USED : Accounts.NOT_USED;
            account.addresses.add(address);
        }
        return done();
    }

    private Object editAddress(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        synchronized (account) {
            Accounts.Address address = byId(account, p.get("AddressId"), ADDRESS_ID);
            address.Name = p.get("Name");
            address.Phone = p.get("Phone");
            address.Provice = p.get("Provice");
            address.City = p.get("City");
            address.Country = p.get("Country");
            address.AddressDetails = p.get("AddressDetails");
            if (p.get("IsUsed") != null && p.get("IsUsed").matches("\\d+")) {
                address.IsUsed = Integer.parseInt(p.get("IsUsed"));
            }
        }
        return done();
    }

    private Object chooseAddress(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        synchronized (account) {
            Accounts.Address chosen = byId(account, p.get("AddressId"), ADDRESS_ID);
            for (Accounts.Address address : account.addresses) {
                address.IsUsed = address == chosen ? Accounts.USED : Accounts.NOT_USED;
            }
        }
        return done();
    }

    private Object addContact(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        Accounts.Contact contact = new Accounts.Contact();
        contact.ID = accounts.nextId();
        fillContact(contact, p);
        synchronized (account) {
            account.contacts.add(contact);
        }
        return done();
    }

    private Object editContact(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        synchronized (account) {
            fillContact(byId(account, p.get("ID"), CONTACT_ID), p);
        }
        return done();
    }

    private static void fillContact(Accounts.Contact contact, Map<String, String> p) throws StandInServer.Failure {
        if (blank(p.get("BuyerName")) || blank(p.get("LinkPhone"))) {
            throw new StandInServer.Failure("联系人信息不完整");
        }
        contact.BuyerName = p.get("BuyerName");
        contact.LinkPhone = p.get("LinkPhone");
        contact.LinkMail = p.get("LinkMail");
    }

    /** Type 5 is a personal title (InvoiceNature 1), type 6 a company's (2) with its tax and bank details. */
    private Object addInvoice(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("name"));
        if (blank(p.get("head"))) {
            throw new StandInServer.Failure("抬头不能为空");
        }
        Accounts.Invoice invoice = new Accounts.Invoice();
        invoice.ID = accounts.nextId();
        invoice.InvoiceNature = "2".equals(p.get("InvoiceNature")) ? "公司" : "个人";
        invoice.InvoiceType = "2".equals(p.get("invoicetype")) ? 2 : 1;
        invoice.InvoiceHead = p.get("head");
        invoice.CompanyName = p.get("head");
        invoice.TaxpayerNum = p.get("num");
        invoice.CompanyAddress = p.get("address");
        invoice.CompanyPhone = p.get("phone");
        invoice.BankName = p.get("bank");
        invoice.BankAccount = p.get("banknum");
        synchronized (account) {
            account.invoices.add(invoice);
        }
        return done();
    }

    /** Edits by ID; the default mark (IsUsed) is kept: only TabFour type 8 moves it. */
    private Object editInvoice(Map<String, String> p) throws StandInServer.Failure {
        if (blank(p.get("InvoiceHead"))) {
            throw new StandInServer.Failure("抬头不能为空");
        }
        Accounts.Account account = owner(p.get("ID"), INVOICE_ID);
        synchronized (account) {
            Accounts.Invoice invoice = byId(account, p.get("ID"), INVOICE_ID);
            invoice.InvoiceNature = "2".equals(p.get("InvoiceNature")) ? "公司" : "个人";
            invoice.InvoiceType = "2".equals(p.get("InvoiceType")) ? 2 : 1;
            invoice.InvoiceHead = p.get("InvoiceHead");
            invoice.CompanyName = p.get("CompanyName");
            invoice.TaxpayerNum = p.get("TaxpayerNum");
            invoice.CompanyAddress = p.get("CompanyAddress");
            invoice.CompanyPhone = p.get("CompanyPhone");
            invoice.BankName = p.get("BankName");
            invoice.BankAccount = p.get("BankAccount");
            if (p.containsKey("InvoiceDetails")) {
                invoice.InvoiceDetails = p.get("InvoiceDetails");
            }
        }
        return done();
    }

    private Object chooseInvoice(Map<String, String> p) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(p.get("CreateAccount"));
        synchronized (account) {
            Accounts.Invoice chosen = byId(account, p.get("ID"), INVOICE_ID);
            for (Accounts.Invoice invoice : account.invoices) {
                invoice.IsUsed = invoice == chosen ? Accounts.USED : Accounts.NOT_USED;
            }
        }
        return done();
    }

    // ---- helpers: a row is found by its id among the lists of every account (the app sends only the id)

    private abstract static class Id<T> {
        final String missing;

        Id(String missing) {
            this.missing = missing;
        }

        abstract List<T> list(Accounts.Account account);

        abstract String of(T row);
    }

    private static final Id<Accounts.Traveller> TRAVELLER_ID = new Id<Accounts.Traveller>("旅客不存在") {
        List<Accounts.Traveller> list(Accounts.Account a) {
            return a.travellers;
        }

        String of(Accounts.Traveller row) {
            return row.UserID;
        }
    };
    private static final Id<Accounts.Address> ADDRESS_ID = new Id<Accounts.Address>("地址不存在") {
        List<Accounts.Address> list(Accounts.Account a) {
            return a.addresses;
        }

        String of(Accounts.Address row) {
            return String.valueOf(row.AddressId);
        }
    };
    private static final Id<Accounts.Contact> CONTACT_ID = new Id<Accounts.Contact>("联系人不存在") {
        List<Accounts.Contact> list(Accounts.Account a) {
            return a.contacts;
        }

        String of(Accounts.Contact row) {
            return String.valueOf(row.ID);
        }
    };
    private static final Id<Accounts.Invoice> INVOICE_ID = new Id<Accounts.Invoice>("报销凭证不存在") {
        List<Accounts.Invoice> list(Accounts.Account a) {
            return a.invoices;
        }

        String of(Accounts.Invoice row) {
            return String.valueOf(row.ID);
        }
    };

    /** The row with this id in one account's list (call it holding the account's lock). */
    private static <T> T byId(Accounts.Account account, String id, Id<T> key) throws StandInServer.Failure {
        for (T row : key.list(account)) {
            if (key.of(row).equals(id)) {
                return row;
            }
        }
        throw new StandInServer.Failure(key.missing);
    }

    /** The account whose list holds a row with this id. */
    private <T> Accounts.Account owner(String id, Id<T> key) throws StandInServer.Failure {
        for (Accounts.Account account : accounts.all()) {
            synchronized (account) {
                for (T row : key.list(account)) {
                    if (key.of(row).equals(id)) {
                        return account;
                    }
                }
            }
        }
        throw new StandInServer.Failure(key.missing);
    }

    private <T> Object remove(String id, Id<T> key) throws StandInServer.Failure {
        Accounts.Account account = owner(id, key);
        synchronized (account) {
            key.list(account).remove(byId(account, id, key));
        }
        return done();
    }

    private <T> Object rows(String phone, Id<T> key) throws StandInServer.Failure {
        Accounts.Account account = accounts.require(phone);
        synchronized (account) {
            return new ArrayList<>(key.list(account));
        }
    }

    private static Object done() {
        return new HashMap<String, Object>();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
