package o;

/** Receives what a load brought back (BalanceEditLauncher gets the U-stock account this way). */
interface LoadCallback {
    void onLoaded(Object result);
}
