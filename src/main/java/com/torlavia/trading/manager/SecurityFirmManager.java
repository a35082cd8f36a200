package com.torlavia.trading.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the securities firms the app trades through and the one chosen now: each firm's password rule
 * (a {@link Hasher}), its data collector and its trade password type. The firm table and the firms'
 * connection requests come from the server through hidden classes; a request stops there.
 */
public class SecurityFirmManager {

  /** Hashes a password with the firm's salt (the account or user id); "" when it can't. */
  public interface PasswordHasher {
    String hash(String password, String salt);
  }

  public interface Cipher {
    String encrypt(String password, String salt);
  }

  public interface PasswordCipher extends Cipher {
  }

  public interface PasswordEncoder {
    String encode(String password, String salt);
  }

  public interface TokenService {
    String requestToken(String password, String salt);
  }

  public interface Transformer {
    String transform(String password, String salt);
  }

  public interface AccountCodec {
    String decode(String password, String salt);
  }

  public interface Resolver {
    String resolve(String password, String salt);
  }

  public interface ServiceComponent {
    String encryptPassword(String password, String salt);
  }

  /** The firm's password rule under each name its callers use; all of them hash. */
  public interface Hasher extends PasswordHasher, PasswordCipher, PasswordEncoder, TokenService, Transformer,
      AccountCodec, Resolver, ServiceComponent {
    default String encrypt(String password, String salt) {
      return hash(password, salt);
    }

    default String encode(String password, String salt) {
      return hash(password, salt);
    }

    default String requestToken(String password, String salt) {
      return hash(password, salt);
    }

    default String transform(String password, String salt) {
      return hash(password, salt);
    }

    default String decode(String password, String salt) {
      return hash(password, salt);
    }

    default String resolve(String password, String salt) {
      return hash(password, salt);
    }

    default String encryptPassword(String password, String salt) {
      return hash(password, salt);
    }
  }

  /** Joins a hashed password with the plain one and the salt as the firm's server expects. */
  public interface Combiner {
    String combine(String plain, String password, String salt);
  }

  /** Collects the device data that a firm's login sends along; "" when there is none. */
  public interface DataCollector {
    String collect(Context context);

    default String getId(Context context) {
      return collect(context);
    }

    default String get(Context context) {
      return collect(context);
    }
  }

  /** Sends a firm's service request. */
  public interface ServiceHandler {

    void handle(Context context, String key, byte[] data, internal.ResultCallback<internal.RequestParams> callback);

    String getAppId();

    String getDeviceId();

    String getToken();

    String getUserId();
  }

  /** What the firm's trade password is: none, the account password, or a separate one. */
  public enum TradePasswordType {
    NONE, ACCOUNT, ACCOUNT_PASSWORD
  }

  public enum SecurityFrimType {
    NORMAL, CONVERTED, EXEMPT, TRADE_PASSWORD
  }

  /**
   * Told when a firm request has ended, through the method of that request; each does nothing unless
   * the listener overrides it.
   */
  public interface Listener {
    default void complete(boolean success) {
    }

    default void onConnectionResult(boolean success) {
      complete(success);
    }

    default void onServerInfoResult(boolean success) {
      complete(success);
    }

    default void onFirmInfoResult(boolean success) {
      complete(success);
    }

    default void onSessionResult(boolean success) {
      complete(success);
    }
  }

  public interface Callback extends Listener {
  }

  public interface ResultListener extends Listener {
  }

  public interface FirmInfoListener extends Listener {
  }

  public interface FirmListener extends Listener {
  }

  public interface OnFirmChangeListener extends Listener {
  }

  public interface OnChangedListener extends Listener {
  }

  /** Turns an account value into the form the firm's server expects. */
  public interface Converter {
    String convert(String value);

    /** A keypad value with its secure key, and the firm's extra number where its type takes one. */
    String convert(String key, String value, String extra);
  }

  /** Authenticates the account with its certificate, then tells the callback. */
  public interface Authenticator {
    void authenticate(android.app.Activity activity, String account, byte[] certificate, o.AuthCallback callback);
  }

  /** A securities firm: code, title and its rules. */
  public static class Firm {
    public final String code;
    public final String title;
    public final TradePasswordType tradePasswordType;
    public final TradePasswordType passwordType;
    public final Hasher hasher;
    public final Hasher cipher;
    public final Hasher passwordCipher;
    public final Hasher passwordEncoder;
    public final Hasher tokenService;
    public final Hasher accountCodec;
    public final Hasher getServiceComponent;
    public final Hasher resolver;
    public final Combiner combiner;
    public final DataCollector dataCollector;
    public final DataCollector idProvider;
    public final DataCollector provider;
    /** The firm's name under each name its readers use. */
    public final String name;
    public final String displayName;
    public final String write;
    public final String id;
    public final String firmKey;
    public int iconResId;
    public String[] tabNames;
    public SecurityFrimType type = SecurityFrimType.NORMAL;
    public Converter converter;
    public final Set<String> supportedKeys = new HashSet<>();
    public boolean enabled = true;
    public boolean foreignStockSupported;
    /** The account's foreign-stock trading application, null until the trading status is known. */
    public ForeignStockAccount foreignStock;
    public boolean secondPasswordRequired;
    public boolean useEncryption;
    public boolean useEncoding;
    public boolean alternateLogin;
    /** Whether stock search asks the main app's market search, over searchMaketListString. */
    public boolean useMarketList;
    public String searchMaketListString;

    /** The markets stock search looks in, as the search history reads them. */
    public String getSearch() {
      return searchMaketListString;
    }
    public String connect;
    public String disconnect;
    public Object serverInfo;
    public Object connection;
    /** The login result the server sent for this firm. */
    public Object loginInfo;
    /** The firm's certificate authentication before an order, null where the firm has none. */
    public Authenticator authenticator;

    public Firm(String code, String title, TradePasswordType tradePasswordType, Hasher hasher, Combiner combiner,
        DataCollector dataCollector) {
      this.code = code;
      this.title = title;
      this.tradePasswordType = tradePasswordType;
      this.passwordType = tradePasswordType;
      this.hasher = hasher;
      this.cipher = hasher;
      this.passwordCipher = hasher;
      this.passwordEncoder = hasher;
      this.tokenService = hasher;
      this.accountCodec = hasher;
      this.getServiceComponent = hasher;
      this.resolver = hasher;
      this.combiner = combiner;
      this.dataCollector = dataCollector;
      this.idProvider = dataCollector;
      this.provider = dataCollector;
      this.name = title;
      this.displayName = title;
      this.write = title;
      this.id = code;
      this.firmKey = code;
    }
  }

  /** Whether the account has applied for foreign-stock trading. */
  public static class ForeignStockAccount {
    private final boolean registered;

    public ForeignStockAccount(boolean registered) {
      this.registered = registered;
    }

    public boolean isRegistered() {
      return registered;
    }
  }

  public static class FirmInfo extends Firm {
    public FirmInfo(String code, String title, TradePasswordType tradePasswordType, Hasher hasher, Combiner combiner,
        DataCollector dataCollector) {
      super(code, title, tradePasswordType, hasher, combiner, dataCollector);
    }
  }

  public static class SecurityFirm extends FirmInfo {
    public SecurityFirm(String code, String title, TradePasswordType tradePasswordType, Hasher hasher,
        Combiner combiner, DataCollector dataCollector) {
      super(code, title, tradePasswordType, hasher, combiner, dataCollector);
    }
  }

  /** The last connect result the server sent. */
  public static class ConnectState {
    public Object connectResult;
  }

  private static String pageDetail;

  /** Firms by code. */
  public final Map<String, SecurityFirm> firms = new HashMap<>();
  public final Map<String, SecurityFirm> firmInfos = firms;

  /** The firm chosen now, under each name its readers use; set through {@link #setCurrentFirm}. */
  public SecurityFirm currentFirm;
  public SecurityFirm firm;
  public SecurityFirm firmInfo;
  public SecurityFirm securityFirm;
  public SecurityFirm selectedFirm;
  public SecurityFirm notify;
  public SecurityFirm settings;
  /** The preferences the saved firm values are kept in. */
  public o.PreferenceHolder preferenceHolder;
  /** The signed-in account, null until one is chosen. */
  public app.Account account;

  /** The app key and client code that a signing service gives this app. */
  public static class SigningKeys {
    public String appKey;
    public String clientCode;
  }

  /** Keys for the firm's AutoSign signing and for Kakao Pay signing; filled from the firm's info. */
  public final SigningKeys autoSignKeys = new SigningKeys();
  public final SigningKeys kakaoPayKeys = new SigningKeys();

  private final ConnectState connectState = new ConnectState();

  /** A firm change that a trading screen takes up when it comes back to the front. */
  public static class State {
    public boolean pending;
  }

  public State state;
  private final Map<String, String> results = new HashMap<>();

  public void setCurrentFirm(SecurityFirm chosen) {
    currentFirm = chosen;
    firm = chosen;
    firmInfo = chosen;
    securityFirm = chosen;
    selectedFirm = chosen;
    notify = chosen;
    settings = chosen;
  }

  static ConnectState access$3000(SecurityFirmManager manager) {
    return manager.connectState;
  }

  /** Keeps a request's result (as JSON) under its key. */
  public void saveResult(String key, String json) {
    results.put(key, json);
  }

  public static String getPageDetail() {
    return pageDetail;
  }

  /** The keypad for the current firm's trade password: the account password where the firm takes that. */
  public com.torlavia.trading.manager.transkey.TransKeyManager.TransKeyOption getTradePasswordInputOption() {
    return currentFirm != null && currentFirm.tradePasswordType == TradePasswordType.ACCOUNT
        ? com.torlavia.trading.manager.transkey.TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD
        : com.torlavia.trading.manager.transkey.TransKeyManager.TransKeyOption.PASSWORD;
  }

  public String getCurrentFirmCode() {
    return currentFirm == null ? null : currentFirm.code;
  }

  public boolean isFirmEnabled(String code) {
    return !TextUtils.isEmpty(code) && firms.containsKey(code);
  }

  /** Asks the server to connect to the firm; the request goes through hidden classes and stops there. */
  public void requestConnection(Context context, String key, int timeout, Listener listener) {
    if (firms.get(key) == null) {
      listener.onConnectionResult(false);
      return;
    }
    throw new IllegalStateException("the firm connection request is hidden");
  }

  public void requestServerInfo(Context context, String key, int timeout, Listener listener) {
    if (firms.get(key) == null) {
      listener.onServerInfoResult(false);
      return;
    }
    throw new IllegalStateException("the server info request is hidden");
  }

  public void requestSession(Context context, String key, int timeout, Listener listener) {
    if (firms.get(key) == null) {
      listener.onSessionResult(false);
      return;
    }
    throw new IllegalStateException("the session request is hidden");
  }

  public void loadFirmInfo(Context context, String key, int timeout, Listener listener) {
    if (firms.get(key) == null) {
      listener.onFirmInfoResult(false);
      return;
    }
    throw new IllegalStateException("the firm info request is hidden");
  }

  /**
   * Opens the firm's own app for a link when the firm is served that way; false when this app
   * handles the link itself. The firm app table is hidden.
   */
  public boolean launchFirm(String key, android.app.Activity activity, String appValue) {
    if (firms.get(key) == null) {
      return false;
    }
    throw new IllegalStateException("the firm app table is hidden");
  }

  /** Asks for the firm's info for this app version; the listener hears the result. The request is hidden. */
  public void requestFirm(String key, Listener listener, String versionCode) {
    if (firms.get(key) == null) {
      listener.onFirmInfoResult(false);
      return;
    }
    throw new IllegalStateException("the firm info request is hidden");
  }

  /** Asks the firm's server whether this app version may open the firm's screens; the request is hidden. */
  public void checkVersion(String key, Context context, String versionCode) {
    if (firms.get(key) == null) {
      return;
    }
    throw new IllegalStateException("the version check request is hidden");
  }

  /** The most characters the firm's account password takes; no firm's rule for it is in the tree. */
  public int getMaxPasswordLength() {
    throw new IllegalStateException("the firms' account password lengths are not in the tree");
  }

  /** Restores the firm chosen last time; the preference it is kept under is a hidden string. */
  public void loadFirm() {
    throw new IllegalStateException("the saved firm's preference key is hidden");
  }

  public void request(Context context, String key, int timeout, Listener listener) {
    loadFirmInfo(context, key, timeout, listener);
  }

  public void initialize(Context context, String key, int timeout, Listener listener) {
    requestConnection(context, key, timeout, listener);
  }

  /** True when the firm's pages need a session before they open. */
  public boolean needsSession(String code) {
    SecurityFirm found = firms.get(code);
    return found != null && found.loginInfo == null;
  }

  /** The chosen firm's login result, or null before a login. */
  public Object getLoginInfo() {
    return currentFirm == null ? null : currentFirm.loginInfo;
  }

  /** The chosen firm's connection, or null before it is connected. */
  public Object getConnection() {
    return currentFirm == null ? null : currentFirm.connection;
  }

  public Object getSession() {
    return getLoginInfo();
  }

  /** Strings of this class are hidden; none is decoded. */
  public static String decodeString(int offset, char key, int length) {
    throw new IllegalStateException("the string is hidden");
  }

  public static String decryptString(int offset, char key, int length) {
    throw new IllegalStateException("the string is hidden");
  }

  public boolean isEnabled(String code) {
    return isFirmEnabled(code);
  }

  public boolean isAvailable(String code) {
    return isFirmEnabled(code);
  }

  /** True when the code names another firm than the one chosen now. */
  public boolean isFirmChanged(String code) {
    return !TextUtils.equals(code, getCurrentFirmCode());
  }
}
