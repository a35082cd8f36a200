package o;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Holds the app's remote configuration. */
public final class RemoteConfigHolder {
    public final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
}
