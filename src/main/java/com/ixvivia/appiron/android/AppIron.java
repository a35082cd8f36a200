package com.ixvivia.appiron.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

/**
 * Native Library를 통해 App 인증을 요청하고 그 결과를 반환하는 Singleton Class
 * </br>
 * 패키지 정보와 Manifest meta-data의 릴리스 키를 읽어 Native Engine에 전달한다.
 */
public class AppIron {

    private static AppIron instance = null;
    private Context appContext = null;
    private static int sequence = 1;
    private static int fallback = 0;
    private static String libraryVersion = "AppIron-jni_v2.12.6";
    private String packageName = null;
    private String versionInfo = null;

    /*
	 * AppIron Native Library 로드
	 */
    static {
        if (false) {
            System.loadLibrary("KeySharpCryptoV1_2");
            System.loadLibrary("");
            System.loadLibrary("scspclient");
        } else {
            System.loadLibrary("KeySharp_Android_Core");
        }
        System.loadLibrary(libraryVersion);
    }

    /**
     * AppIron Singleton Instance를 반환한다.
     * @param context Android App으로 부터 전달 받은 App의 시스템 Context
     * @return AppIron Singleton Instance
     */
    public static synchronized AppIron getInstance(Context context) {
        if ( null == instance ) instance = new AppIron(context);
        return instance;
    }

    /**
     * 패키지 정보와 릴리스 키를 읽어 초기화한다.
     * @param context Android App에서 전달 받은 Context객체
     */
    private AppIron(Context context){
        this.appContext = context.getApplicationContext();

        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo packageInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            this.packageName = packageInfo.packageName;
            this.versionInfo = packageInfo.versionName;
            this.versionInfo += "-";
            this.versionInfo += packageInfo.versionCode;
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //패키지 명 뒤에 릴리스 키를 덧붙임
        String releaseKey = null;
        try {
            PackageItemInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if ( null != appInfo && null != appInfo.metaData) {
                releaseKey = appInfo.metaData.getString("APPIRON_RELEASE_KEY");
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) { }

        if ( null != this.packageName && null != releaseKey) {
            StringBuffer buffer = new StringBuffer(this.packageName);
            buffer.append("[").append(releaseKey.toUpperCase()).append("]");
            this.packageName = buffer.toString();
        }
    }


    /**
     * 패키지 정보와 인증 키로 Native Engine에 App 인증을 요청한다.
     * @return  Native Engine 실행 결과
     */
    @Deprecated
    public final synchronized String authenticate(String authKey) {
        return authApp(appContext, authKey, packageName, versionInfo, 30, 30);
    }

    /**
     * Native Engine에 App 인증을 요청하고 그 결과를 반환한다.
     */
    @Deprecated
    public native String authApp(Context context, String authKey, String packageName, String versionInfo,
                                 int connectTimeout, int readTimeout);

    /**
     * Native Engine의 Token을 반환한다.
     * @return Token값
     */
    @Deprecated
    public native String getToken();

    /**
     * Native Engine의 Session ID를 반환한다.
     * @return Session ID값
     */
    @Deprecated
    public native String getSessionId();

}
