/*
 * Turns server responses and connection failures into user feedback. onResponse reads a result
 * code from the response by reflection, and handleResultCode maps it to a dialog, toast, system
 * notification or RecoveryActivity launch. Subclasses then receive the response through
 * applyResult, along with whether the code was handled. Reflective calls go through invoke, and
 * every failure escapes unchecked through sneakyThrow. Most branches cast context to Activity, so
 * it must be an Activity there.
 */
package o;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.torlavia.trading.manager.SecurityFirmManager;

public abstract class SessionNotifier<T> implements ResponseListener {
    public ResultListener<T> source;
    /**
     * Used as an Activity for dialogs, finishing checks and runOnUiThread, so those paths throw
     * ClassCastException for a plain Context; only the 7000 branch checks it for null.
     */
    public Context context = null;


    public SessionNotifier(Context context, ResultListener<T> source){
        this.source = source;
        this.context = context;
    }



    /**
     * 응답과 결과 코드 처리 여부를 전달한다.
     */
    public abstract void applyResult(Object o, boolean in);


    public final void onConnectionError() {
        try {
            LoadingIndicator.hide();
            // The object returned by the first reflective call becomes the target of the second,
            // so the order matters.
            Object connection = invoke(ClassResolver.resolve(16, 7462, '\uf28b'), "cancel", null, null, null);
            invoke(ClassResolver.resolve(16, 7462, '\uf28b'), "INotificationSideChannel$Stub", null, connection, null);

            // Showing a dialog on a finishing Activity can fail with a bad window token, so the
            // dialog is skipped then.
            if (!((Activity) context).isFinishing()) {
                final SessionNotifier<T> self = this;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The dialog is built inside run because it must be shown on the UI
                            // thread; the firm lookup also happens here, so its failure surfaces
                            // on the UI thread rather than in the caller.
                            new android.app.AlertDialog.Builder(self.context)
                                    .setTitle("알림 - " + firmManager().firm.name)
                                    .setMessage("접속이 되지 않습니다. 네트워크 연결을 확인해주십시요 013")
                                    .setPositiveButton("확인",
                                            null).show();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                });
            }
        } catch (Throwable thrown) {
            // Any failure, including the reflective calls, leaves this method as the original
            // exception, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These three flags each return a constant true; nothing in this class changes them.
     */
    public final boolean isEnabled() {
        return true;
    }

    public final boolean isVisible() {
        return true;
    }

    public final boolean isActive() {
        return true;
    }

    /**
     * 결과 코드 처리 여부와 함께 응답을 전달하고, 알림 문구가 있으면 토스트로 보여준다.
     * @param o
     */
    @Override
    public final void onResponse(Object o) throws IllegalAccessException, NoSuchFieldException{

        // applyResult runs after handleResultCode, so any dialog, toast or notification for the
        // code is raised before the subclass sees the response, and before the loading indicator
        // is hidden.
        applyResult(o, handleResultCode(((Class)ClassResolver.resolve(6, 2239, (char)0))
                .getField("INotificationSideChannel$Default").get(o)));

        LoadingIndicator.hide();

        // The notice toast is independent of the result code; a null notice, null text or empty
        // text shows nothing.
        ResponseMessage notice = (ResponseMessage)((Class)ClassResolver.resolve(6, 2239, (char)0)).getField("cancelAll").get(o);
        if (notice != null && notice.text != null
                && notice.text.length() > 0) {
            Toast.makeText(context, notice.text, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns true when the code was dealt with here (1, 2, 7000, 8000, 8002, 9997, 9998, 9999)
     * and false for 8001 and any other code. For example, 9998 first sends wrong_password, then
     * runs the 9999 block and returns true.
     */
    public final boolean handleResultCode(Object o){
        try {
            int result = ((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("notify").getInt(o);

            switch ( result ) {

                // Codes 1 and 2 run the same reflective chain and differ only in message and
                // listener: 1 uses AuthExpiredDialogListener, 2 uses SessionOutDialogListener, and
                // both send SESSION_OUT on tap.
                case 1:
                case 2: {
                    Object holder = ((Class)ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    Object instance = invoke(ClassResolver.resolve(10, 4304, '\udb3f'), "getDefaultImpl", null, holder, null);
                    invoke(ClassResolver.resolve(16, 7462, '\uf28b'), "asBinder", null, instance, null);

                    Object store = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object target = invoke(ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel", null, store, null);
                    // This call passes a single String argument whose value is null.
                    invoke(ClassResolver.resolve(16, 7446, (char)0), "INotificationSideChannel",
                            new Class[]{String.class}, target, new Object[]{null});

                    if ( !((Activity)context).isFinishing()) {

                        new android.app.AlertDialog.Builder(context)
                                .setTitle("알림!-" + firmManager().firm.name)
                                .setMessage(result == 1
                                        ? "인증유효시간이 만료되어 인증센터 홈으로 이동합니다."
                                        : "접속이 해제 되었습니다. 재 접속 하여 주십시요")
                                .setNeutralButton("확인",
                                        result == 1 ? new AuthExpiredDialogListener() : new SessionOutDialogListener()).show();
                    }
                    // Returns true even when the Activity is finishing and no dialog appears,
                    // since the reflective steps have already run.
                    return true;
                }

                // 단순 메시지
                case 7000:
                    // A toast works with any Context, so this branch needs no Activity cast, only
                    // a null check.
                    if ( null != context ) {

                        CharSequence msg = (CharSequence)((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("INotificationSideChannel").get(o);

                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    }
                    return true;

                // An 8001 message becomes a system notification instead of a dialog, yet the
                // method still returns false for it.
                case 8001: {

                    String msg = (String)((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("INotificationSideChannel").get(o);

                    // 메시지가 없는 경우는 미체크

                    if (msg != null && msg.length() > 0) {

                        // The channel id from noticeChannel matters on Android O and later, where
                        // a notification without a valid channel is not shown.
                        NotificationCompat.Builder mNotifyBuilder =

                                new NotificationCompat.Builder(context, noticeChannel(context))
                                        .setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti)
                                        .setAutoCancel(true) // 사용자가 노티박스를 클릭하면, 노티박스 사라짐
                                        .setContentTitle("알림")
                                        .setContentText( (CharSequence)((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("INotificationSideChannel").get(o));

                        mNotifyBuilder.setSound(RingtoneManager.getDefaultUri (   RingtoneManager.TYPE_NOTIFICATION ) );

                        // The pattern starts after a 0 ms delay, then alternates: vibrate 100 ms,
                        // pause 200 ms, vibrate 300 ms, pause 400 ms.
                        mNotifyBuilder.setVibrate(new long[]{0, 100, 200, 300, 400});

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // calls; FLAG_IMMUTABLE is required when targeting Android 12 or later.
                        PendingIntent pt = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );

                        mNotifyBuilder.setContentIntent(pt);

                        Notification notification = mNotifyBuilder.build();

                        NotificationManager mNotificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        // The notification id is the result code read again, which is 8001 here,
                        // so a new 8001 notice replaces the previous one instead of stacking.
                        mNotificationManager.notify( ((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("notify").getInt(o),
                                notification);
                    }
                    return false;
                }

                // Codes 8002 and 9997 open RecoveryActivity unless the Activity is finishing, and
                // return true either way.
                case 8002:
                case 9997:
                    if ( !((Activity)context).isFinishing()) {
                        Intent toIntent = new Intent(context, RecoveryActivity.class);
                        context.startActivity(toIntent);
                    }
                    return true;

                // 9998 broadcasts wrong_password and then also gets the full 9999 handling below.
                case 9998:
                    MessageSender.send("wrong_password", null);
                    // fall through
                case 8000:
                case 9999: {

                    // The code is read again because three labels share this block: 9998 and 9999
                    // run the same reflective chain as codes 1 and 2, while 8000 skips it and only
                    // shows the message.
                    if ( ((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("notify").getInt(o) != 8000) {
                        Object holder = ((Class)ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                        Object instance = invoke(ClassResolver.resolve(10, 4304, '\udb3f'), "getDefaultImpl", null, holder, null);
                        invoke(ClassResolver.resolve(16, 7462, '\uf28b'), "asBinder", null, instance, null);
                    }

                    // A null or empty message shows no dialog, but the block still returns true.
                    String msg = (String)((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("INotificationSideChannel").get(o);

                    // 메시지가 없는 경우는 미체크
                    if (msg != null && msg.length() > 0
                            && !((Activity)context).isFinishing()) {

                        new android.app.AlertDialog.Builder(context)
                                .setTitle("알림!-" + firmManager().firm.name)
                                .setMessage((CharSequence)((Class)ClassResolver.resolve(16,2193, '\u566e')).getField("INotificationSideChannel").get(o))
                                .setNegativeButton("확인",
                                        null).show();
                    }
                    return true;
                }

                // Any unlisted code, 0 included, returns false so the subclass decides what to do.
                default:{
                    return false;
                }
            }
        } catch (Throwable thrown) {
            // Reflection failures, such as a missing field, are rethrown unchecked rather than
            // reported as an unhandled code.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the session values (app key, session id and key, user key) to the server and hands the
     * answer to the listener. The request's packet class is reached through a hidden class lookup,
     * so sending stops here.
     */
    public static void notify(Context context, String appKey, String sessionId, String sessionKey,
                              String userKey, ResultCallback<?> listener) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }

    // SecurityFirmManager 인스턴스를 리플렉션으로 가져온다.
    /**
     * On O and later a notice needs a channel: creates the one that NotificationHelper posts the 8001
     * notice to (the package name, with the same settings) and returns its id.
     */
    static String noticeChannel(Context context) {
        // Below Android O channels do not exist and NotificationCompat ignores the id, so only the
        // package name is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name is the channel id; re-creating a channel with an existing id does
            // not add a second one, so this can run for every notice.
            NotificationChannel channel = new NotificationChannel(context.getPackageName(), "증권플러스 알림", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(com.torlavia.trading.R.string.stockplus_trade_app_name));
            channel.enableLights(true);
            channel.enableVibration(true);
            // Same vibration pattern as the 8001 notification builder.
            channel.setVibrationPattern(new long[]{0, 100, 200, 300, 400});
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return context.getPackageName();
    }

    /**
     * Reads a static holder from the resolved class and calls its no-argument setDefaultImpl on
     * it; any failure propagates, so a failed title lookup aborts the dialog that needed it.
     */
    private static SecurityFirmManager firmManager() throws Throwable {
        Object holder = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
        return (SecurityFirmManager) invoke(ClassResolver.resolve(9, 4295, '\u7e7a'), "setDefaultImpl", null, holder, null);
    }

    // 리플렉션으로 메서드를 호출하고, 호출된 메서드가 던진 예외가 있으면 그 예외를 그대로 던진다.
    private static Object invoke(Object type, String name, Class[] parameterTypes, Object target, Object[] args) throws Throwable {
        try {
            // A null parameterTypes array selects the no-argument overload, and a null target
            // calls a static method, which is how holders are read here.
            return ((Class) type).getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Unwrapping turns an InvocationTargetException into the called method's own
            // exception; an exception with no cause, such as NoSuchMethodException, is rethrown as
            // is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // 검사 예외를 선언 없이 그대로 던진다.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(t) and
        // satisfy flow analysis; it always throws and never returns.
        throw (E) thrown;
    }

}
