package o;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import java.util.List;

/**
 * A page that splits customer items into two lists: items already present in the notification
 * subscription reply, and the rest. Each time the page is shown, or certain MessageSender
 * notifications arrive while it is resumed, a refresh runs 300 ms later. The refresh clears both
 * adapters and calls checkSubscribeStatus. That method runs a session-based customer check through
 * CustomerObserver, or goes straight to checkRegistration once isRegistered is set.
 * checkRegistration leads to SignConnectObserver, then requestSubscriptions, then
 * SubscribeResultCallback, which refills the adapters page by page. The static accessors let those
 * helper classes reach this fragment's handler, toast, adapters and flag.
 */
public class SignSubscribeFragment extends BaseFragment implements MessageSender.Listener {
    /**
     * Created in the constructor, so it is bound to the creating thread's looper; every delayed
     * refresh and observer toast runs through it.
     */
    private Handler handler;
    /**
     * Assigned in onCreateView and null before that, so the refresh runnable depends on the view
     * having been created.
     */
    SubscribedAccountAdapter subscribedAdapter;
    /**
     * Assigned in onCreateView; it holds both the customer items and the collection of subscribed
     * ids that SubscribeResultCallback fills.
     */
    CustomerListAdapter customerAdapter;
    /**
     * Taken from the hosting SignNotificationActivity in onActivityCreated; every message in these
     * classes reuses this one Toast through setText.
     */
    Toast toast;
    /**
     * A single instance, so removeCallbacks can cancel a pending refresh before a new one is
     * posted.
     */
    private Runnable refreshRunnable;
    /**
     * Written by CustomerObserver; while it is true, checkSubscribeStatus skips the session check
     * and calls checkRegistration directly.
     */
    boolean isRegistered;
    // Branch counters and tables used by the string decoder.
    static int sCounter;
    static int sSeed;
    private static int decodeOffset;
    private static short[] shortKey;
    private static int stringKey;
    private static byte[] byteKey;
    private static int charKey;

    static {
        SignSubscribeFragment.sSeed = 1;
        SignSubscribeFragment.decodeOffset = 94;
        SignSubscribeFragment.stringKey = 1739522776;
        SignSubscribeFragment.byteKey = new byte[0];
        SignSubscribeFragment.charKey = -1985542917;
    }

    /**
     * Builds only the handler and the refresh runnable; the views, adapters and toast arrive later
     * in the lifecycle.
     */
    public SignSubscribeFragment() {
        super();
        this.handler = new Handler();
        this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                final int sCounter = SignSubscribeFragment.sSeed + 117;
                SignSubscribeFragment.sCounter = sCounter % 128;
                final int n = sCounter % 2;
                final SubscribedAccountAdapter subscribedAdapter = SignSubscribeFragment.this.subscribedAdapter;
                // Both lists are emptied first because SubscribeResultCallback only appends with
                // addAll; without clearing, each refresh would duplicate rows.
                subscribedAdapter.items.clear();
                subscribedAdapter.notifyDataSetChanged();
                final CustomerListAdapter customerAdapter = SignSubscribeFragment.this.customerAdapter;
                customerAdapter.items.clear();
                // The subscribed id collection is cleared along with the items, so ids from an
                // earlier load do not carry over into the new one.
                customerAdapter.subscribedIds.clear();
                customerAdapter.notifyDataSetChanged();
                final int sCounter2 = SignSubscribeFragment.sSeed + 61;
                SignSubscribeFragment.sCounter = sCounter2 % 128;
                final int n2 = sCounter2 % 2;
                // Starts the reload chain; the adapters are refilled later, when the observers and
                // callbacks receive their replies.
                SignSubscribeFragment.checkSubscribeStatus(SignSubscribeFragment.this);
            }
        };
        this.isRegistered = false;
    }

    /**
     * Entry point CustomerObserver uses once the customer check returns true; it delegates to
     * checkRegistration.
     */
    static void refreshStatus(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 89;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        fragment.checkRegistration();
        final int counter2 = SignSubscribeFragment.sSeed + 11;
        SignSubscribeFragment.sCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            final int trap = 34 / 0;
        }
    }

    /**
     * Stores the flag and returns the same value it was given.
     */
    static boolean setRegistered(final SignSubscribeFragment fragment, final boolean registered) {
        final int counter = SignSubscribeFragment.sCounter + 97;
        SignSubscribeFragment.sSeed = counter % 128;
        final int parity = (counter % 2 == 0) ? 0 : 1;
        fragment.isRegistered = registered;
        if (parity != 1) {
            final int length = ((Object[]) null).length;
        }
        return registered;
    }

    /**
     * Lets observers post work to the thread that created the fragment.
     */
    static Handler getHandler(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 39;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        final Handler handler = fragment.handler;
        final int counter2 = SignSubscribeFragment.sCounter + 33;
        SignSubscribeFragment.sSeed = counter2 % 128;
        final int n2 = counter2 % 2;
        return handler;
    }

    /**
     * SubscribeResultCallback appends results through this adapter; it is null before
     * onCreateView.
     */
    static CustomerListAdapter getCustomerAdapter(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 65;
        SignSubscribeFragment.sSeed = counter % 128;
        final CustomerListAdapter adapter;
        if (counter % 2 == 0) {
            adapter = fragment.customerAdapter;
            final int length = ((Object[]) null).length;
        } else {
            adapter = fragment.customerAdapter;
        }
        final int counter2 = SignSubscribeFragment.sSeed + 117;
        SignSubscribeFragment.sCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        return adapter;
    }

    /**
     * Null until onActivityCreated has run, so every caller depends on that step having happened.
     */
    static Toast getToast(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 53;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        final Toast toast = fragment.toast;
        final int counter2 = SignSubscribeFragment.sSeed + 125;
        SignSubscribeFragment.sCounter = counter2 % 128;
        final int n2 = counter2 % 2;
        return toast;
    }

    /**
     * Reads the flag that CustomerObserver has just written through setRegistered.
     */
    static boolean isRegisteredOf(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 45;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        final boolean registered = fragment.isRegistered;
        final int counter2 = SignSubscribeFragment.sCounter + 71;
        SignSubscribeFragment.sSeed = counter2 % 128;
        if (counter2 % 2 != 0) {
            return registered;
        }
        final int trap = 38 / 0;
        return registered;
    }

    /**
     * The target for customers whose id appears in the reply's notify list.
     */
    static SubscribedAccountAdapter getSubscribedAdapter(final SignSubscribeFragment fragment) {
        final int counter = SignSubscribeFragment.sCounter + 125;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        final SubscribedAccountAdapter adapter = fragment.subscribedAdapter;
        final int counter2 = SignSubscribeFragment.sSeed + 111;
        SignSubscribeFragment.sCounter = counter2 % 128;
        final int n2 = counter2 % 2;
        return adapter;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        final int counter = SignSubscribeFragment.sCounter + 17;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        super.onCreate(bundle);
        final int counter2 = SignSubscribeFragment.sCounter + 53;
        SignSubscribeFragment.sSeed = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((SignSubscribeFragment) null).superHashCode();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Builds both list views and their adapters, then registers this fragment for three
        // MessageSender names; onDestroy unregisters the same three.
        final View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_sign_subscribe, viewGroup, false);
        final ListView listView = (ListView) inflate.findViewById(R.id.fragment_sign_subscribed_listview);
        // The adapter is stored in the field as it is set, so the refresh runnable and the
        // callbacks work on the instance the list shows.
        listView.setAdapter(this.subscribedAdapter = new SubscribedAccountAdapter(this.getActivity(), listView));
        final ListView listView2 = (ListView) inflate.findViewById(R.id.fragment_sign_subscribe_listview);
        listView2.setAdapter(this.customerAdapter = new CustomerListAdapter(this.getActivity(), listView2, new SubscribedItemCallback(this)));
        // Each name is decoded from constants and interned; onDestroy repeats the same three calls
        // with identical arguments, so registration and removal match.
        MessageSender.register(decrypt(1985542995, (short) -21, (byte) 17, -95, -1739522776).intern(), this);
        MessageSender.register(decrypt(1985542995, (short) 39, (byte) -101, -95, -1739522758).intern(), this);
        MessageSender.register(decrypt(1985542995, (short) -116, (byte) 91, -95, -1739522732).intern(), this);
        final int sCounter = SignSubscribeFragment.sSeed + 33;
        SignSubscribeFragment.sCounter = sCounter % 128;
        final int n = sCounter % 2;
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        final int sCounter = SignSubscribeFragment.sSeed + 23;
        SignSubscribeFragment.sCounter = sCounter % 128;
        final int n = (sCounter % 2 != 0) ? 33 : 46;
        if (n != 33) {
            super.onActivityCreated(bundle);
            // The host must be a SignNotificationActivity, or the cast throws ClassCastException;
            // the toast comes from that activity.
            this.toast = ((SignNotificationActivity) this.getActivity()).toast;
        }
        else {
            super.onActivityCreated(bundle);
            this.toast = ((SignNotificationActivity) this.getActivity()).toast;
            final int length = ((Object[]) null).length;
        }
        final int sCounter2 = SignSubscribeFragment.sSeed + 67;
        SignSubscribeFragment.sCounter = sCounter2 % 128;
        final int n2 = sCounter2 % 2;
    }

    @Override
    public final void onPageShown() {
        final int counter = SignSubscribeFragment.sCounter + 97;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = counter % 2;
        super.onPageShown();
        // Removing the pending runnable before posting debounces refreshes. Shows at 0 ms and 200
        // ms, for example, give a single refresh at 500 ms.
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.postDelayed(this.refreshRunnable, 300L);
        final int sCounter2 = SignSubscribeFragment.sSeed + 97;
        SignSubscribeFragment.sCounter = sCounter2 % 128;
        final int n2 = sCounter2 % 2;
    }

    @Override
    public final void onPageHidden() {
        final int counter = SignSubscribeFragment.sCounter + 35;
        SignSubscribeFragment.sSeed = counter % 128;
        final int n = (counter % 2 == 0) ? 89 : 57;
        if (n != 89) {
            // Any refresh already posted stays scheduled; hiding the page does not remove it.
            super.onPageHidden();
        }
        else {
            super.onPageHidden();
            final Object[] array = null;
            final int length = array.length;
        }
        final int sCounter2 = SignSubscribeFragment.sSeed + 31;
        SignSubscribeFragment.sCounter = sCounter2 % 128;
        final int n2 = sCounter2 % 2;
    }

    @Override
    public void onDestroy() {
        final int sCounter = SignSubscribeFragment.sSeed + 91;
        SignSubscribeFragment.sCounter = sCounter % 128;
        final int n = sCounter % 2;
        super.onDestroy();
        // Undoes the three registrations made in onCreateView, using the same decoded names.
        MessageSender.unregister(this, decrypt(1985542995, (short) -21, (byte) 17, -95, -1739522776).intern());
        MessageSender.unregister(this, decrypt(1985542995, (short) 39, (byte) -101, -95, -1739522758).intern());
        MessageSender.unregister(this, decrypt(1985542995, (short) -116, (byte) 91, -95, -1739522732).intern());
        final int sCounter2 = SignSubscribeFragment.sSeed + 83;
        SignSubscribeFragment.sCounter = sCounter2 % 128;
        if (sCounter2 % 2 != 0) {
            ((SignSubscribeFragment) null).superHashCode();
        }
    }

    @Override
    public void onNotification(final String name, final Object data) {
        final int counter = SignSubscribeFragment.sSeed + 19;
        SignSubscribeFragment.sCounter = counter % 128;
        // The first candidate name depends on the counter's parity. Together with the second
        // registered name, it decides whether a refresh is scheduled.
        final boolean matches = (counter % 2 == 0)
                ? name.equals(decrypt(1985542995, (short) -21, (byte) 17, -95, -1739522776).intern())
                : name.equals(decrypt(1985542995, (short) 17, (byte) 95, 122, -1739522776).intern());
        if ((matches || name.equals(decrypt(1985542995, (short) 39, (byte) -101, -95, -1739522758).intern()))
                && this.isResumed()) {
            final int counter2 = SignSubscribeFragment.sSeed + 5;
            SignSubscribeFragment.sCounter = counter2 % 128;
            final int n2 = counter2 % 2;
            // Uses the same debounce as onPageShown: a burst of notifications within 300 ms leads
            // to one refresh.
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 300L);
        }
    }

    /**
     * Gets a connection object from the static cancelAll instance and stops when its search()
     * returns false. Otherwise it calls SignService.requestNotificationInfo with the string from
     * connect() and the current firm id, and SignConnectObserver receives the reply.
     */
    final void checkRegistration() {
        try {
            final int counter = SignSubscribeFragment.sCounter + 63;
            SignSubscribeFragment.sSeed = counter % 128;
            if (counter % 2 != 0) {
                final Object instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object connection;
                try {
                    connection = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean searchResult;
                try {
                    searchResult = (Boolean) ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("search", (Class<?>[]) null).invoke(connection, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A false search result ends the call without a request or a message, so after a
                // refresh both adapters stay empty.
                if (!searchResult) {
                    return;
                }
            }
            else {
                final Object instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object connection;
                try {
                    connection = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean searchResult;
                try {
                    searchResult = (Boolean) ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("search", (Class<?>[]) null).invoke(connection, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final int trap = 44 / 0;
                if (!searchResult) {
                    return;
                }
            }
            // The connection is looked up again here rather than reused from the check above.
            final Object instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connection;
            try {
                connection = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String connectId;
            try {
                // The value from connect() is cast to String; it is the first argument to
                // requestNotificationInfo.
                connectId = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("connect", (Class<?>[]) null).invoke(connection, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            final Object instance2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", (Class<?>[]) null).invoke(instance2, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // SignConnectObserver keeps this fragment and checks its activity before touching any
            // view.
            SignService.requestNotificationInfo(connectId, manager.firm.id, new SignConnectObserver(this));
            final int counter2 = SignSubscribeFragment.sCounter + 45;
            SignSubscribeFragment.sSeed = counter2 % 128;
            final int n = counter2 % 2;
        }
        catch (Throwable t) {
            // Checked exceptions, including causes unwrapped from reflection, are rethrown
            // undeclared to the caller, here the refresh runnable on the handler thread.
            throw sneakyThrow(t);
        }
    }

    /**
     * Decides how a refresh starts. With isRegistered set it calls checkRegistration directly;
     * otherwise it runs the customer check through SessionService.check first.
     */
    static void checkSubscribeStatus(final SignSubscribeFragment signSubscribeFragment) {
        try {
            final int counter = SignSubscribeFragment.sSeed + 89;
            SignSubscribeFragment.sCounter = counter % 128;
            if (counter % 2 != 0) {
                final boolean registered = signSubscribeFragment.isRegistered;
                ((SignSubscribeFragment) null).superHashCode();
                if (registered) {
                    signSubscribeFragment.checkRegistration();
                    return;
                }
            }
            else if (signSubscribeFragment.isRegistered) {
                signSubscribeFragment.checkRegistration();
                return;
            }
            // The customer check needs search() to return true and a non-empty session token;
            // otherwise the method returns without a request or a message.
            final Object instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connection;
            try {
                connection = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean searchResult;
            try {
                searchResult = (Boolean) ((Class<?>) ClassResolver.resolve(45, 6140, '\0')).getMethod("search", (Class<?>[]) null).invoke(connection, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (searchResult) {
                final Object instance2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object session;
                try {
                    session = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(instance2, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CharSequence sessionToken;
                try {
                    sessionToken = (CharSequence) ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("getSessionToken", (Class<?>[]) null).invoke(session, (Object[]) null);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // TextUtils.isEmpty treats a null token and a zero-length token alike, so both
                // skip the check.
                if (!TextUtils.isEmpty(sessionToken)) {
                    final Object instance3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object connection2;
                    try {
                        connection2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance3, (Object[]) null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String connectId;
                    try {
                        connectId = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("connect", (Class<?>[]) null).invoke(connection2, (Object[]) null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The session object and token are looked up again rather than reusing
                    // sessionToken; the token passed on comes from this second read, cast to
                    // String.
                    final Object instance4 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session2;
                    try {
                        session2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(instance4, (Object[]) null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String token;
                    try {
                        token = (String) ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("getSessionToken", (Class<?>[]) null).invoke(session2, (Object[]) null);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // CustomerObserver stores the answer in isRegistered and continues to
                    // checkRegistration when the answer is true.
                    SessionService.check(connectId, token, new CustomerObserver(signSubscribeFragment));
                }
            }
            final int counter2 = SignSubscribeFragment.sCounter + 111;
            SignSubscribeFragment.sSeed = counter2 % 128;
            final int n = counter2 % 2;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests one page through AccountAuthenticator.request. pageToken is null on the first call
     * from SignConnectObserver and is the reply's key on later calls from SubscribeResultCallback.
     * contains and list are carried forward unchanged.
     */
    static void requestSubscriptions(final SignSubscribeFragment fragment, final boolean contains, final PageKey pageToken, final List list) {
        try {
            // The activity is read before the reflective calls and passed straight to the request.
            final FragmentActivity activity = fragment.getActivity();
            final Object instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connection;
            try {
                connection = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", (Class<?>[]) null).invoke(instance, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String requestKey;
            try {
                // The request key comes from the connection's MediaBrowserCompat method, not from
                // connect() as in checkRegistration.
                requestKey = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("MediaBrowserCompat", (Class<?>[]) null).invoke(connection, (Object[]) null);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A new callback is created for each page, carrying contains and list forward so every
            // page is split the same way.
            AccountAuthenticator.request(activity, requestKey, list, pageToken, new SubscribeResultCallback(fragment, contains, list));
            final int counter = SignSubscribeFragment.sSeed + 45;
            SignSubscribeFragment.sCounter = counter % 128;
            final int n = counter % 2;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes one of the encoded string constants of this class.
    private static String decrypt(final int first, final short delta, final byte mask, final int length, final int index) {
        final StringBuilder builder = new StringBuilder();
        // The character count is length plus decodeOffset; the table lookup below applies only
        // when that sum is -1.
        int count = length + decodeOffset;
        int extra = 0;
        final boolean fromTable = count == -1;
        if (fromTable) {
            if (byteKey == null) {
                count = (short) (shortKey[stringKey + index] + decodeOffset);
            }
            else {
                count = (byte) (byteKey[stringKey + index] + decodeOffset);
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            final int counter = SignSubscribeFragment.sSeed + 121;
            SignSubscribeFragment.sCounter = counter % 128;
            final int offset;
            if (counter % 2 != 0) {
                offset = (index >> count) % 3 % stringKey;
            }
            else {
                offset = index + count - 2 + stringKey;
            }
            if (!fromTable) {
                final int counter2 = SignSubscribeFragment.sSeed + 69;
                SignSubscribeFragment.sCounter = counter2 % 128;
                final int n = counter2 % 2;
            }
            else {
                extra = 1;
            }
            int tableIndex = offset + extra;
            // The first char comes from first plus charKey. Each later char is built from the
            // previous char and one table entry, so a change to any entry alters every char after
            // it.
            char c = (char) (first + charKey);
            builder.append(c);
            for (int position = 1; position < count; position++) {
                final byte[] bytes = byteKey;
                final int nextIndex;
                final int value;
                if (bytes != null) {
                    final int counter3 = SignSubscribeFragment.sCounter + 113;
                    SignSubscribeFragment.sSeed = counter3 % 128;
                    if (counter3 % 2 == 0) {
                        nextIndex = tableIndex + 102;
                        value = c >> ((byte) (bytes[tableIndex] / delta) & mask);
                    }
                    else {
                        nextIndex = tableIndex - 1;
                        final short mixed = (byte) (bytes[tableIndex] + delta);
                        value = c + (mixed ^ mask);
                    }
                }
                else {
                    final short[] shorts = shortKey;
                    nextIndex = tableIndex - 1;
                    final short mixed = (short) (shorts[tableIndex] + delta);
                    value = c + (mixed ^ mask);
                }
                c = (char) value;
                tableIndex = nextIndex;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
