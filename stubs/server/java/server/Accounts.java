package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in's accounts (shared model; owner: the account area). An account is keyed by its phone,
 * which is also the app's "UserName" and the account parameter of every request (CreateAccount, name,
 * Account, UserAccount, account). Its operations are in AccountOps.
 *
 * Public API for other modules (reach it with server.module(Accounts.class)):
 *   Account find(String phone)           the account of a phone, or null
 *   Account require(String phone)        the same, or a Failure("用户不存在") when the phone is unknown or empty
 *   Traveller traveller(String userId)   a traveller of any account by its UserID, or null
 *   String lastCode(String phone)        the newest SMS code sent to a phone (tests read it), or null
 *   Account create(String phone, String password)  a new account (tests seed users with it)
 * Account fields: phone, id (its GUID), and the lists travellers, addresses, contacts, invoices (synchronise on
 * the account while reading them); defaultAddress() and defaultInvoice() give the one marked used, or null.
 * The field names of Traveller, Address, Contact and Invoice are the JSON keys of the app's beans.
 */
public class Accounts {

    /** IsUsed of the default address or invoice; every other one has NOT_USED. */
    public static final int USED = 1;
    public static final int NOT_USED = 2;

    public static class Account {
        public final String phone;
        public final String id = UUID.randomUUID().toString();
        String password;
        public final List<Traveller> travellers = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Contact> contacts = new ArrayList<>();
        public final List<Invoice> invoices = new ArrayList<>();

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        public synchronized Address defaultAddress() {
            for (Address address : addresses) {
                if (address.IsUsed == USED) {
                    return address;
                }
            }
            return null;
        }

        public synchronized Invoice defaultInvoice() {
            for (Invoice invoice : invoices) {
                if (invoice.IsUsed == USED) {
                    return invoice;
                }
            }
            return null;
        }
    }

    /** A frequent traveller (the app's AddTravelist). */
    public static class Traveller {
        public String UserID;
        public String Name;
        public String Phone;
        public String CodeId;
        public String CodeType;
        public String Gender;
        public String Birthday;
    }

    /** A delivery address (the app's AddSitelist). */
    public static class Address {
        public int AddressId;
        public String Name;
        public String Phone;
        public String Provice;
        public String City;
        public String Country;
        public String AddressDetails;
        public int IsUsed = NOT_USED;
    }

    /** A frequent contact (the app's AddContactslist). */
    public static class Contact {
        public int ID;
        public String BuyerName;
        public String LinkPhone;
        public String LinkMail;
    }

    /** An invoice title (the app's AddVoucherlist); InvoiceNature is "个人" or "公司", InvoiceType 1 or 2. */
    public static class Invoice {
        public int ID;
        public int InvoiceType;
        public String InvoiceNature;
        public String InvoiceHead;
        public String CompanyName;
        public String TaxpayerNum;
        public String CompanyAddress;
        public String CompanyPhone;
        public String BankName;
        public String BankAccount;
        public String InvoiceDetails;
        public int IsUsed = NOT_USED;
    }

    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public Account find(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    public Account require(String phone) throws StandInServer.Failure {
        Account account = find(phone);
        if (account == null) {
            throw new StandInServer.Failure("用户不存在");
        }
        return account;
    }

    public Traveller traveller(String userId) {
        for (Account account : all()) {
            synchronized (account) {
                for (Traveller traveller : account.travellers) {
                    if (traveller.UserID.equals(userId)) {
                        return traveller;
                    }
                }
            }
        }
        return null;
    }

    Collection<Account> all() {
        return byPhone.values();
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Account create(String phone, String password) throws StandInServer.Failure {
        if (byPhone.containsKey(phone)) {
            throw new StandInServer.Failure("该手机号已注册");
        }
        Account account = new Account(phone, password);
        byPhone.put(phone, account);
        return account;
    }

    /** The SMS gateway's stand-in: a random six-digit code, kept per phone and printed on the console. */
    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        StandInServer.log("SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** Checks a code sent to the phone; a code is not used up until the step it guards is done. */
    void checkCode(String phone, String code) throws StandInServer.Failure {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new StandInServer.Failure("验证码错误");
        }
    }

    void dropCode(String phone) {
        codes.remove(phone);
    }

    boolean passwordIs(Account account, String password) {
        return account.password != null && account.password.equals(password);
    }

    void setPassword(Account account, String password) {
        account.password = password;
    }

    synchronized int nextId() {
        return nextId++;
    }
}
