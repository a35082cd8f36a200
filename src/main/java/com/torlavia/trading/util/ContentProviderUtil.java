package com.torlavia.trading.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.List;

import o.HistoryItem;

/**
 * Reads and writes the main app's content provider: the stock search history, the stock and the
 * account chosen here, which the main app shows too.
 */
public final class ContentProviderUtil {
    /** The main app's provider and its paths. */
    public static final class HiistoryScheme {
        public static final String Authority = "com.torlavia.stockplus.provider";
        public static final String Path = "history";
        public static final String StockPath = "stock";
        public static final String AccountPath = "account";

        public static String build(String path) {
            return "content://" + Authority + "/" + path;
        }
    }

    public static final String COLUMN_CODE = "stock_code";
    public static final String COLUMN_NAME = "stock_name";
    public static final String COLUMN_ACCOUNT_NUMBER = "account_number";
    public static final String COLUMN_ACCOUNT_NAME = "account_name";
    /** Query parameter that limits the history to the markets the firm searches. */
    public static final String PARAM_MARKETS = "markets";

    private ContentProviderUtil() {
    }

    private static Uri uri(String path) {
        return Uri.parse(HiistoryScheme.build(path));
    }

    /** The search history, newest first as the provider gives it; empty when the provider is missing. */
    public static List<HistoryItem> loadHistory(Context context, String markets) {
        List<HistoryItem> items = new ArrayList<>();
        Uri uri = uri(HiistoryScheme.Path);
        if (!TextUtils.isEmpty(markets)) {
            uri = uri.buildUpon().appendQueryParameter(PARAM_MARKETS, markets).build();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{COLUMN_CODE, COLUMN_NAME}, null, null, null);
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                items.add(new HistoryItem(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /** Puts a searched stock at the head of the history: an older row of the same code goes first. */
    public static void saveHistory(Context context, String code, String name) {
        Uri uri = uri(HiistoryScheme.Path);
        context.getContentResolver().delete(uri, COLUMN_CODE + " = ?", new String[]{code});
        ContentValues values = new ContentValues();
        values.put(COLUMN_CODE, code);
        values.put(COLUMN_NAME, name);
        context.getContentResolver().insert(uri, values);
    }

    /** Hands the stock shown here to the main app. */
    public static void shareItem(Context context, String code, String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CODE, code);
        values.put(COLUMN_NAME, name);
        context.getContentResolver().insert(uri(HiistoryScheme.StockPath), values);
    }

    /** Hands the chosen account to the main app. */
    public static void saveAccount(Context context, String number, String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ACCOUNT_NUMBER, number);
        values.put(COLUMN_ACCOUNT_NAME, name);
        context.getContentResolver().insert(uri(HiistoryScheme.AccountPath), values);
    }

    /** Tells the observers of the main app's data to read it again; the given observer is skipped. */
    public static void refresh(Context context, ContentObserver skipped) {
        context.getContentResolver().notifyChange(Uri.parse("content://" + HiistoryScheme.Authority), skipped);
    }

    /** The main app's provider can't be reached: asks for the main app from the store, then closes. */
    public static void handleUnavailable(final Activity activity, DialogInterface.OnClickListener listener) {
        if (listener == null) {
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String pkg = activity.getString(R.string.stockplus_trade_gartevik_package_name);
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_market_scheme), pkg))));
                    } catch (android.content.ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_play_web_scheme), pkg))));
                    }
                    activity.finish();
                }
            };
        }
        new AlertDialog.Builder(activity).setMessage(R.string.stockplus_trade_start_with_gartevik)
                .setPositiveButton(android.R.string.ok, listener).setCancelable(false).show();
    }
}
