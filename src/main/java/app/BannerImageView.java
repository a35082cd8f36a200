/*
 * Fetches a list of "top" banners for the current security firm and shows one at random, chosen
 * again whenever the order side changes. loadBanner posts a request built from reflectively
 * obtained firm, user and version values and stores the parsed list in banners. setBannerInfo maps
 * the selected order radio button to a side, and showBanner loads the chosen image with Picasso
 * and builds bannerLink once it arrives. onClick opens that link and records a tracking event. The
 * request and the order side can arrive in either order, because each path checks what the other
 * has already stored.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.google.gson.internal.Primitives;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.StringReader;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import o.JsonConverter;
import o.JsonProvider;
import o.Tracker;

public class BannerImageView extends AppCompatImageView implements
        View.OnClickListener {

    // 문자열 복호화 키
    private static long decodeKey = -6291363101939277263L;

    // 이벤트 페이지 링크
    private String bannerLink;
    // 배너 리스트
    private List<BannerResponse.BannerData> banners;

    // 현재 주문방향
    private String orderSide;

    // 배너 index
    private int currentIndex;

    /**
     * Every constructor starts the view GONE with no link, so nothing shows until a banner image
     * has actually loaded.
     */
    public BannerImageView(Context context) {
        super(context);

        bannerLink = null;
        this.setVisibility(View.GONE);
    }

    public BannerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        bannerLink = null;
        this.setVisibility(View.GONE);
    }

    public BannerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bannerLink = null;
        this.setVisibility(View.GONE);
    }

    /**
     * 배너 정보조회
     */
    public final void loadBanner() {
        try {
            // A non-null list means banners were already fetched, so repeat calls send no new
            // request. After a failed or unsuccessful response the list is reset to null, which
            // lets a later call retry.
            if (banners != null) {
                return;
            }

            Object managerHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl").invoke(managerHolder);
            } catch (Throwable e) {
                throw unwrap(e);
            }

            // Without firm info there is no firmkey to send, so the method returns before
            // registering the click listener or posting anything.
            SecurityFirmManager.SecurityFirm info = manager.securityFirm;
            if (info == null) {
                return;
            }

            Object userHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object user;
            try {
                user = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancel").invoke(userHolder);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            CharSequence spuid;
            try {
                spuid = (CharSequence) ((Class) ClassRegistry.lookup(55, 6085, '\0'))
                        .getMethod("MediaBrowserCompat").invoke(user);
            } catch (Throwable e) {
                throw unwrap(e);
            }

            // The listener is only attached once a request is about to be made. onClick still
            // ignores taps until banners is set.
            this.setOnClickListener(this);

            AbstractMap data = new HashMap<>();
            data.put("firmkey", info.firmKey);
            // spuid is only added when it is non-null and non-empty, so the request can go out
            // without it.
            if (!TextUtils.isEmpty(spuid)) {
                data.put("spuid", spuid);
            }
            data.put(decode(new char[]{}).intern(),
                    decode(new char[]{}).intern());

            Context context = getContext();
            int versionCode;
            try {
                // The static reflective call takes the Context, and its Integer result is sent as
                // the "version" string.
                Object[] args = {context};
                versionCode = (Integer) ((Class) ClassRegistry.lookup(19, 7371, '\0'))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            data.put("version", String.valueOf(versionCode));
            data.put("banner_type", "top");

            // The result arrives through the Observer. Only onNext and onError change state, and
            // onError clears banners so a later loadBanner call can try again.
            ApiClient.post(decode(new char[]{}).intern(), data, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String response) {

                    try {
                        JsonConverter converter = JsonProvider.get();
                        Class type = (Class) ClassRegistry.lookup(0, 36, '\u2a6d');
                        // A null response body skips parsing and leaves parsed null, so the
                        // reflective calls below receive a null target.
                        Object parsed = response == null ? null : converter.fromJson(new StringReader(response), type);
                        Object list = Primitives.wrap(type).cast(parsed);

                        boolean success;
                        try {
                            success = (Boolean) ((Class) ClassRegistry.lookup(0, 36, '\u2a6d'))
                                    .getMethod("cancelAll").invoke(list);
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        // Banners are stored only when both reflective boolean checks pass. A
                        // failed first check clears the list, while a failed second check leaves
                        // banners as it was.
                        if (success) {
                            boolean hasBanners;
                            try {
                                hasBanners = (Boolean) ((Class) ClassRegistry.lookup(0, 36, '\u2a6d'))
                                        .getMethod("INotificationSideChannel$Default").invoke(list);
                            } catch (Throwable e) {
                                throw unwrap(e);
                            }
                            if (hasBanners) {
                                banners = (List) ((Class) ClassRegistry.lookup(0, 36, '\u2a6d'))
                                        .getField("cancelAll").get(list);
                                // The view stays hidden here; showBanner's image callback is what
                                // makes it visible.
                                setVisibility(View.GONE);

                                // 매수, 매도, 정정명령 설정이 완료된 상태인경우 배너를 보여준다
                                if (orderSide != null) {
                                    // setBannerInfo may run before the response arrives. In that
                                    // case it only records orderSide, so the banner is shown here
                                    // once the list is available.
                                    showBanner(orderSide);
                                }
                            }
                        } else {
                            banners = null;
                        }
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();

                    // Clearing the list on error keeps onClick inert and allows loadBanner to run
                    // again.
                    banners = null;
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onClick(View v) {

        // Taps before the list has loaded do nothing.
        if (banners == null) {
            return;
        }

        // Any exception from parsing the link, starting the activity or tracking is swallowed. A
        // failed launch therefore also skips the tracking call.
        try {

            // 배너클릭
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bannerLink));
            getContext().startActivity(intent);

            Tracker logger = Tracker.getInstance();
            Page page = Page.ORDER;
            Category category = Category.BANNER;
            Event event = Event.BANNER_CLICK;
            HashMap<String, Object> params = new HashMap<>();

            if (event != null) {
                logger.track(page, category, event.toString(), null, params);

            } else {
                logger.track(page, category, null, null, params);

            }

        } catch (Exception e) {
        }
    }

    /**
     * 주문화면에서 설정한 주문화면 세팅
     * @param id
     */
    public void setBannerInfo(@IdRes int id) {
        // Radio button ids map to the side strings "buy", "sell" and "modify". Any other id is
        // ignored and keeps the previous side.
        if (id == R.id.view_order_detail_radio_button_buy) {
            showBanner("buy");
            return;
        } else if (id == R.id.view_order_detail_radio_button_sell) {
            showBanner("sell");
            return;
        } else if (id == R.id.view_order_detail_radio_button_modify_cancel) {
            showBanner("modify");
            return;
        }
    }

    /**
     * 선택된 배너를 보여준다
     * @param orderSide
     */
    private void showBanner(@NonNull String orderSide) {

        // The side is saved even when no banners are loaded yet, so loadBanner's callback can show
        // the banner later with it.
        this.orderSide = orderSide;
        if (banners == null) {
            return;
        }

        // 초기화
        this.bannerLink = null;
        // The link is cleared before the new image loads, so a banner that is not clickable leaves
        // no stale link from the previous one. The list must be non-empty, because Random.nextInt
        // needs a positive bound.
        this.currentIndex = 0;

        // 배너 보여주기
        this.currentIndex = new Random().nextInt(banners.size());

        // Picasso loads the image asynchronously into this view, and the callback decides
        // visibility and the click link.
        Picasso.with(getContext())
                .load(banners.get(currentIndex).DTL_URL1_IMG_ADR)
                .into(BannerImageView.this, new Callback() {
                    @Override
                    public void onSuccess() {
                        // 이미지 로딩 성공

                        try {
                            BannerImageView.this.setVisibility(View.VISIBLE);

                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            // The height is set to the current width divided by 3.4. For example,
                            // a width of 1080 gives 317.6, which is truncated to 317 px.
                            layoutParams.height = (int)(getWidth() / 3.4);
                            setLayoutParams(layoutParams);

                            BannerResponse.BannerData data = banners.get(currentIndex);
                            // bannerLink is only built for clickable banners. Otherwise it stays
                            // null from showBanner's reset.
                            if (data.clickable) {

                                // 클릭할수 있음
                                String link = data.linkUrl;
                                StringBuffer buffer = new StringBuffer();
                                buffer.append(link);
                                // A "?" is appended when the link has none, and every param is
                                // then prefixed with "&". Link "ev" with params ["a=1","url=p"]
                                // and side buy becomes "ev?&a=1&url=p%26channel%3Dbuy".
                                if (!link.contains("?")) {
                                    buffer.append("?");
                                }
                                if (data.linkParams != null) {
                                    for (String param : data.linkParams) {
                                        buffer.append("&");
                                        buffer.append(param);
                                        // 내부 url 파라미터에 주문방향을 붙인다
                                        if (param.startsWith("url=")) {
                                            // The channel is URL-encoded so that it stays inside
                                            // the nested url parameter's value and does not become
                                            // a separate top-level parameter.
                                            buffer.append(URLEncoder.encode("&channel=" + BannerImageView.this.orderSide));
                                        }
                                    }
                                }
                                bannerLink = buffer.toString();

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError() {
                        // 이미지 로딩실패
                        BannerImageView.this.setVisibility(View.GONE);
                    }
                });
    }

    // 암호화된 문자열을 복호화한다
    private static String decode(char[] encoded) {
        // After CharCipher.decrypt, the first four chars act as a key. Each later char is XORed
        // with key char i % 4 and with (i - 4) * decodeKey truncated to a char, and the key chars
        // are then dropped from the result.
        char[] chars = CharCipher.decrypt(decodeKey, encoded);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    // 리플렉션 호출 예외의 원인을 꺼낸다
    private static Throwable unwrap(Throwable e) {
        // Reflective invoke wraps the invoked method's exception, so the cause is returned when
        // present and rethrown in place of the wrapper.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    // 검사 예외를 감싸지 않고 그대로 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast rethrows checked exceptions without declaring them. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
