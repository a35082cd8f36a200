package com.torlavia.trading.login.recovery;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;

import runtime.ClassTable;

public class LoginService extends Service {
    public static HashMap<String, Object> sessions;
    private final Binder stubBinder;

    static {
        try {
            char[] table = new char[554];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 554);
            secondArray = table;
            longKey = -3775279806178018721L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public LoginService() {
        try {
            Binder binder;
            try {
                binder = (Binder) ((Class) ClassTable.lookup(48, 6009, '\u0000'))
                        .getDeclaredConstructor(LoginService.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.stubBinder = binder;
            decodeString(26, '\u0000', 0).intern();
            decodeString(33, '\u0000', 26).intern();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.sessions = new HashMap<String, Object>();

    }

    @Override
    public void onDestroy() {
        sessions.clear();
        stopForeground(true);
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return stubBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent == null) {
                return START_NOT_STICKY;

            }
            String sessionKey = intent.getExtras().getString(decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 6,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                    getPackageName().codePointAt(8) - 50).intern());
            if (TextUtils.isEmpty(sessionKey)) {
                return START_NOT_STICKY;
            }

            Object session = sessions.get(sessionKey);
            if (session == null) {
                try {
                    session = ((Class) ClassTable.lookup(14, 6057, '\u0000')).getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            boolean broadcastRequested = intent.getExtras().getBoolean(decodeString(getApplicationInfo().targetSdkVersion - 11,
                    (char) (getPackageName().codePointAt(2) + 5306),
                    getApplicationInfo().targetSdkVersion + 56).intern());
            if (!broadcastRequested) {
                // save 요청
                String value = intent.getExtras().getString(decodeString(getPackageName().length() + 8,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820603).substring(4, 5).length() + 58).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Default").set(session, value);

                boolean flag = intent.getExtras().getBoolean(decodeString(getApplicationInfo().targetSdkVersion - 13,
                        (char) (getApplicationInfo().targetSdkVersion + 40479),
                        getApplicationInfo().targetSdkVersion + 74).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancel").setBoolean(session, flag);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 19,
                        (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                        getPackageName().length() + 101).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820602).substring(0, 14).length() - 1,
                        (char) (getPackageName().length() + 43867),
                        getApplicationInfo().targetSdkVersion + 103).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("notify").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820603).substring(4, 5).length() + 17,
                        (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(19) + 55657),
                        getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 113).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancelAll").set(session, value);

                value = intent.getExtras().getString(decodeString(getApplicationInfo().targetSdkVersion - 11,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                        getApplicationInfo().targetSdkVersion + 134).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asBinder").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 11,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 149).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Stub").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 7,
                        (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                        getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 170).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("onTransact").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131821070).substring(10, 11).length() + 22,
                        (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 195).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asInterface").set(session, value);

                int alarmDelay = intent.getExtras().getInt(decodeString(getResources().getString(2131820602).substring(0, 14).length() + 4,
                        (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                        getResources().getString(2131820603).substring(4, 5).length() + 249).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Stub$Proxy").setInt(session, alarmDelay);

                int saveDelay = intent.getExtras().getInt(decodeString(getApplicationInfo().targetSdkVersion - 9,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 236).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("getDefaultImpl").setInt(session, saveDelay);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(8) - 46028,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() + 49673),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(17) + 183).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("getInterfaceDescriptor").set(session, value);

                value = intent.getExtras().getString(decodeString(getPackageName().length() - 9,
                        (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(17) - 105),
                        getApplicationInfo().targetSdkVersion + 272).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("read").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131820603).substring(4, 5).length() + 13,
                        (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 56742),
                        getApplicationInfo().targetSdkVersion + 281).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("RemoteActionCompatParcelizer").set(session, value);

                value = intent.getExtras().getString(decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 12,
                        (char) (getResources().getString(2131821070).substring(10, 11).length() - 1),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(6) + 236).intern());
                ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("MediaBrowserCompat").set(session, value);

                sessions.put(sessionKey, session);
                boolean showNotification = intent.getExtras().getBoolean(decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 12,
                        (char) (getPackageName().length() - 18),
                        getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 312).intern());
                if (showNotification) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        String channelId = LoginService.class.getSimpleName();
                        String channelName = decodeString(getResources().getString(2131820603).substring(4, 5).length() + 11,
                                (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                                getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 332).intern();
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.enableLights(false);
                        channel.enableVibration(false);
                        try {
                            channel.setSound(null, null);

                        } catch (Exception ex) {
                        }
                        try {
                            channel.setVibrationPattern(null);

                        } catch (Exception ex) {
                        }
                        String serviceName = decodeString(getResources().getString(2131820602).substring(0, 14).length() - 2,
                                (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(16) - 118),
                                getResources().getString(2131820602).substring(0, 14).codePointAt(1) - 47772).intern();
                        NotificationManager manager = (NotificationManager) getSystemService(serviceName);
                        manager.createNotificationChannel(channel);

                        Object contextHolder = ((Class) ClassTable.lookup(10, 4304, '\uDB3F')).getField("cancel").get(null);
                        Context context;
                        try {
                            context = (Context) ((Class) ClassTable.lookup(10, 4304, '\uDB3F')).getMethod("INotificationSideChannel").invoke(contextHolder);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Notification.Builder builder = new Notification.Builder(context, channelId);

                        String ticker = decodeString(getPackageName().codePointAt(5) - 101,
                                (char) (getPackageName().length() - 18),
                                getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 356).intern();
                        builder.setTicker(ticker);
                        builder.setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti);
                        PendingIntent pendingIntent = (PendingIntent) intent.getExtras().getParcelable(decodeString(getPackageName().length() + 15,
                                (char) (getPackageName().codePointAt(16) - 110),
                                getPackageName().length() + 386).intern());
                        builder.setContentIntent(pendingIntent);
                        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.stockplus_trade_remoteview_loginservice);
                        remoteView.setImageViewResource(R.id.loginservice_remoteview_img, R.drawable.stockplus_trade_icon_app_gartevik);
                        StringBuilder text = new StringBuilder();
                        Object managerHolder = ((Class) ClassTable.lookup(9, 4295, '\u7E7A')).getField("cancelAll").get(null);
                        SecurityFirmManager firmManager;
                        try {
                            firmManager = (SecurityFirmManager) ((Class) ClassTable.lookup(9, 4295, '\u7E7A')).getMethod("setDefaultImpl").invoke(managerHolder);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        remoteView.setTextViewText(R.id.loginservice_remoteview_text
                                , text
                                        .append((TextUtils.isEmpty(sessionKey) ? null : (SecurityFirmManager.Firm) firmManager.firms.get(sessionKey)).displayName)
                                        .append(decodeString(getPackageName().codePointAt(5) - 111,
                                                (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 51012),
                                                getResources().getString(2131820609).substring(9, 10).length() + 436).intern())
                                        .toString()
                        );
                        PendingIntent logoutIntent = (PendingIntent) intent.getExtras().getParcelable(decodeString(getApplicationInfo().targetSdkVersion - 9,
                                (char) (getResources().getString(2131820609).substring(9, 10).length() + 50749),
                                getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 411).intern());
                        remoteView.setOnClickPendingIntent(R.id.loginservice_remoteview_logout_img, logoutIntent);
                        builder.setCustomContentView(remoteView);
                        builder.setChannelId(channelId);
                        builder.setGroup(LoginService.class.getSimpleName());
                        Notification notification = builder.build();
                        startForeground(64475858, notification);
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
                        String ticker = decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 16,
                                (char) (getApplicationInfo().targetSdkVersion - 29),
                                getApplicationInfo().targetSdkVersion + 359).intern();
                        builder.setTicker(ticker);
                        builder.setSmallIcon(R.drawable.stockplus_trade_ic_launcher_noti);
                        PendingIntent pendingIntent = (PendingIntent) intent.getExtras().getParcelable(decodeString(getApplicationInfo().targetSdkVersion + 4,
                                (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32),
                                getResources().getString(2131820609).substring(9, 10).length() + 403).intern());
                        builder.setContentIntent(pendingIntent);
                        builder.setGroup(LoginService.class.getSimpleName());

                        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.stockplus_trade_remoteview_loginservice);
                        remoteView.setImageViewResource(R.id.loginservice_remoteview_img, R.drawable.stockplus_trade_icon_app_gartevik);
                        StringBuilder text = new StringBuilder();
                        Field field = ((Class) ClassTable.lookup(9, 4295, '\u7E7A')).getField("cancelAll");
                        SecurityFirmManager.Firm firm = null;
                        Object managerHolder = field.get(null);
                        SecurityFirmManager firmManager;
                        try {
                            firmManager = (SecurityFirmManager) ((Class) ClassTable.lookup(9, 4295, '\u7E7A')).getMethod("setDefaultImpl").invoke(managerHolder);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (!TextUtils.isEmpty(sessionKey)) {
                            firm = firmManager.firms.get(sessionKey);
                        }
                        remoteView.setTextViewText(R.id.loginservice_remoteview_text
                                , text
                                        .append(firm.displayName)
                                        .append(decodeString(getApplicationInfo().targetSdkVersion - 23,
                                                (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32),
                                                getPackageName().length() + 419).intern())
                                        .toString()
                        );
                        PendingIntent logoutIntent = (PendingIntent) intent.getExtras().getParcelable(decodeString(getResources().getString(2131820602).substring(0, 14).codePointAt(10) - 51057,
                                (char) (getResources().getString(2131820609).substring(9, 10).length() + 50749),
                                getApplicationInfo().targetSdkVersion + 414).intern());
                        remoteView.setOnClickPendingIntent(R.id.loginservice_remoteview_logout_img, logoutIntent);
                        builder.setContent(remoteView);
                        startForeground(64475858, builder.build());
                    }

                }
                return Service.START_REDELIVER_INTENT;
            }

            String action = decodeString(getResources().getString(2131820604).substring(0, 21).codePointAt(19) - 92,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getApplicationInfo().targetSdkVersion + 434).intern();
            Intent i = new Intent(action);
            i.setPackage(getPackageName());

            i.putExtra(decodeString(getResources().getString(2131821070).substring(10, 11).length() + 15,
                    (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 5288),
                    getResources().getString(2131821070).substring(10, 11).length() + 102).intern(),
                    ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancel").getBoolean(session));
            i.putExtra(decodeString(getPackageName().length() - 5,
                    (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(2) - 111),
                    getResources().getString(2131820609).substring(9, 10).length() + 118).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel").get(session));
            i.putExtra(decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 19,
                    (char) (getResources().getString(2131820609).substring(9, 10).length() + 43884),
                    getPackageName().length() + 114).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("notify").get(session));
            i.putExtra(decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 14,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() + 55773),
                    getPackageName().length() + 127).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancelAll").get(session));
            i.putExtra(decodeString(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 14,
                    (char) (getPackageName().length() - 18),
                    getApplicationInfo().targetSdkVersion + 134).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asBinder").get(session));
            i.putExtra(decodeString(getResources().getString(2131820609).substring(9, 10).length() + 20,
                    (char) (getResources().getString(2131821070).substring(10, 11).length() - 1),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 149).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Stub").get(session));
            i.putExtra(decodeString(getPackageName().length() + 7,
                    (char) (getResources().getString(2131821070).substring(10, 11).length() - 1),
                    getApplicationInfo().targetSdkVersion + 173).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("onTransact").get(session));
            i.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 3,
                    (char) (getPackageName().codePointAt(13) - 97),
                    getResources().getString(2131820602).substring(0, 14).length() + 45).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Default").get(session));
            i.putExtra(decodeString(getPackageName().length() + 5,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(20) + 112).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asInterface").get(session));
            i.putExtra(decodeString(getResources().getString(2131820609).substring(9, 10).length() + 12,
                    (char) (getResources().getString(2131820602).substring(0, 14).length() + 49673),
                    getResources().getString(2131820603).substring(4, 5).length() + 287).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("getInterfaceDescriptor").get(session));
            i.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 20,
                    (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 269).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("read").get(session));
            i.putExtra(decodeString(getPackageName().length() - 4,
                    (char) (getPackageName().codePointAt(12) + 56660),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 278).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("RemoteActionCompatParcelizer").get(session));
            i.putExtra(decodeString(getPackageName().codePointAt(11) - 96,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131820602).substring(0, 14).codePointAt(8) - 45717).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("MediaBrowserCompat").get(session));

            sendBroadcast(i);
            return START_NOT_STICKY;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private PendingIntent createPendingIntent() {
        String action = decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 6,
                (char) (getApplicationInfo().targetSdkVersion - 29),
                getResources().getString(2131820604).substring(0, 21).length() + 472).intern();
        Intent intent = new Intent(action);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private PendingIntent buildSaveIntent(Object session) {
        try {
            String saveBroadcast = decodeString(getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 3,
                    (char) (getPackageName().length() + 6296),
                    getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 487).intern();
            Intent i = new Intent(saveBroadcast);
            i.setPackage(getPackageName());

            i.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 13,
                    (char) (getApplicationInfo().targetSdkVersion + 40479),
                    getPackageName().length() + 85).intern(),
                    ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancel").getBoolean(session));
            i.putExtra(decodeString(getResources().getString(2131820609).substring(9, 10).length() + 12,
                    (char) (getPackageName().codePointAt(0) - 99),
                    getResources().getString(2131820604).substring(0, 21).length() + 98).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel").get(session));
            i.putExtra(decodeString(getPackageName().length() - 5,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 43853),
                    getPackageName().length() + 114).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("notify").get(session));
            i.putExtra(decodeString(getResources().getString(2131821070).substring(10, 11).length() + 22,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131820602).substring(0, 14).length() + 213).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asInterface").get(session));
            i.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 11,
                    (char) (getApplicationInfo().targetSdkVersion + 55745),
                    getApplicationInfo().targetSdkVersion + 116).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("cancelAll").get(session));
            i.putExtra(decodeString(getPackageName().length() + 0,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131821070).substring(10, 11).length() + 162).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("asBinder").get(session));
            i.putExtra(decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 11,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 149).intern(), "");
            i.putExtra(decodeString(getResources().getString(2131821070).substring(10, 11).length() + 24,
                    (char) (getPackageName().codePointAt(4) - 100),
                    getPackageName().codePointAt(14) + 102).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("onTransact").get(session));
            i.putExtra(decodeString(getPackageName().codePointAt(17) - 77,
                    (char) (getPackageName().codePointAt(1) - 111),
                    getPackageName().codePointAt(5) - 58).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Default").get(session));
            i.putExtra(decodeString(getResources().getString(2131820604).substring(0, 21).codePointAt(9) - 33,
                    (char) (getPackageName().length() + 49669),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 256).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("getInterfaceDescriptor").get(session));
            i.putExtra(decodeString(getApplicationInfo().targetSdkVersion - 20,
                    (char) (getPackageName().length() - 18),
                    getPackageName().codePointAt(1) + 190).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("read").get(session));
            i.putExtra(decodeString(getResources().getString(2131820604).substring(0, 21).codePointAt(4) - 86,
                    (char) (getResources().getString(2131821070).substring(10, 11).length() + 56773),
                    getResources().getString(2131820603).substring(4, 5).length() + 309).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("RemoteActionCompatParcelizer").get(session));
            i.putExtra(decodeString(getResources().getString(2131820602).substring(0, 14).length() + 6,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getApplicationInfo().targetSdkVersion + 295).intern(),
                    (String) ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("MediaBrowserCompat").get(session));

            PendingIntent saveIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            return saveIntent;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void scheduleAlarms(LoginService service, Object session) {
        try {
            AlarmManager manager = (AlarmManager) service.getSystemService(decodeString(service.getResources().getString(2131821070).substring(10, 11).length() + 4,
                    (char) (service.getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 47807),
                    service.getApplicationInfo().targetSdkVersion + 459).intern());
            int delay = ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Stub$Proxy").getInt(session) > 0 ? ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("INotificationSideChannel$Stub$Proxy").getInt(session) : 24 * 60 * 60 * 1000;
            manager.cancel(service.createPendingIntent());
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, service.createPendingIntent());
            int saveDelay = ((Class) ClassTable.lookup(14, 6057, '\u0000')).getField("getDefaultImpl").getInt(session);
            if (saveDelay > 0) {
                manager.cancel(service.buildSaveIntent(session));
                manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + saveDelay, service.buildSaveIntent(session));

            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String readStoredValue(LoginService service) {
        SharedPreferences prefs = service.getSharedPreferences(decodeString(service.getPackageName().length() + 8,
                (char) (service.getApplicationInfo().targetSdkVersion - 29),
                service.getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32).intern(), Context.MODE_MULTI_PROCESS);
        return prefs.getString(decodeString(service.getPackageName().codePointAt(7) - 64,
                (char) (service.getApplicationInfo().targetSdkVersion - 29),
                service.getResources().getString(2131821070).substring(10, 11).length() + 25).intern(), "");

    }

    // Decodes length chars of the string table starting at start.
    private static String decodeString(int length, char key, int start) {
        char[] array = new char[length];
        for (int i = 0; i < length; i++) {
            array[i] = (char) (secondArray[i + start] ^ (i * longKey) ^ key);
        }
        return new String(array);
    }

    private static char[] secondArray;
    private static long longKey;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
