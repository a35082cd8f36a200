/*
 * Formats and colours price rows, and sizes views in proportion to one another. bindPriceRow
 * writes the current price, its change against the purchase price and a fee-adjusted return into
 * up to three TextViews, colouring each by its sign. The return comes from computeRate, which uses
 * feeRate and the fee rate from TradeFeeConfig. applyWeights scales view widths against the
 * largest weight, keeping that maximum in a static field between its two loops. applyTextStyle and
 * formatRate adjust how the resulting texts look.
 */
package o;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;

import java.util.ArrayList;

public final class PriceViewUtils {
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp is converted to pixels using the screen
     * density; the result is boxed to Float.
     */
    public static Float toPx(Context context, float dp) {
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    // 가장 큰 값을 기준으로 각 뷰의 너비를 비율에 맞게 설정합니다.
    public static void applyWeights(int totalWidth, ArrayList<View> priceViews, ArrayList<PriceWeight.Entry> priceWeights,
            ArrayList<View> profitViews, ArrayList<PriceWeight.Entry> profitWeights) {
        // Price views come first, then profit views; the weights are joined in the same order, so
        // index i of both lists refers to the same view.
        ArrayList<View> views = new ArrayList<>();
        views.addAll(priceViews);
        views.addAll(profitViews);

        ArrayList<PriceWeight.Entry> weights = new ArrayList<>();
        weights.addAll(priceWeights);
        weights.addAll(profitWeights);

        // The static maximum is reset on each call, so a value from an earlier call never carries
        // over.
        maxWeight = 0;
        for (int i = 0; i < weights.size(); i++) {
            if (maxWeight < weights.get(i).weight) {
                maxWeight = weights.get(i).weight;
            }
        }

        // Each width is totalWidth * weight / maxWeight. For example, totalWidth 300 and weights
        // 2, 4, 1 give max 4 and widths 150, 300, 75; the float cast keeps the ratio from
        // truncating to 0 before scaling.
        for (int i = 0; i < weights.size(); i++) {
            View view = views.get(i);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // When no weight exceeds zero, maxWeight stays 0 and every width is set to 0 rather
            // than dividing by zero.
            if (maxWeight == 0) {
                layoutParams.width = 0;
            } else {
                layoutParams.width = (int)(totalWidth * ((float)weights.get(i).weight / maxWeight));
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 매입가 대비 가격 정보를 뷰에 설정합니다.
     *
     * @param context         Context
     * @param price           현재가
     * @param purchasedPrice  매입가
     * @param priceView       가격이 표시될 TextView
     * @param rateView        등락 비율이 표시될 TextView
     * @param config          종목 정보가 담긴 Object
     * @param holding         투자 정보가 담긴 Object
     * @param profitView      수익률이 표시될 TextView
     */
    public static void bindPriceRow(Context context, long price, float purchasedPrice,
                                TextView priceView, TextView rateView,
                                TradeItem config, Object holding,
                                TextView profitView) {
        // 매입가 정보가 없다면 설정하지 않습니다.
        if (purchasedPrice <= 0) {
            // Leaves all three views untouched, including any earlier text and colour.
            return;
        }

        if (price > 0) {
            priceView.setText(CommonUtil.formatNumber(price));
            // This is the change in percent against the purchase price. For example, price 11000
            // and purchasedPrice 10000 give 10.0 and the up colour, and a zero difference picks
            // the same colour.
            float rate = (price - purchasedPrice) / purchasedPrice * 100.0F;

            if (rateView != null) {
                rateView.setText(CommonUtil.formatPercent(rate));
            }
            if (rate > 0) {
                priceView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_up));
                if (rateView != null) {
                    rateView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_up));
                }
            } else if (rate < 0) {
                priceView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_down));
                if (rateView != null) {
                    rateView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_down));
                }
            } else {
                priceView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_same));
                if (rateView != null) {
                    rateView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_same));
                }
            }
            if (profitView != null) {
                try {
                    if (holding != null) {
                        // The cash figure is the long field "cancelAll" of the holding, read
                        // through the class that ClassResolver.resolve(10, 93, '\0') returns; any
                        // failure there lands in the catch below.
                        float profit = computeRate(config, price, ((Class) ClassResolver.resolve(10, 93, '\0')).getField("cancelAll").getLong(holding));
                        // Truncates toward zero at two decimals, so 10.777 becomes 10.77 and
                        // -1.239 becomes -1.23, while the colour below still uses the untruncated
                        // profit.
                        float rate2 = (int)(profit * 100) / 100.0f;
                        profitView.setText(CommonUtil.formatPercent(rate2));
                        if (profit > 0f) {
                            profitView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_up));
                        } else if (profit < 0f) {
                            profitView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_down));
                        } else {
                            profitView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_same));
                        }
                    } else {
                        // 투자 정보가 없다면 '-'로 표시한다.
                        profitView.setText("-");
                        profitView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_same));
                    }
                } catch (Exception e) {
                    profitView.setText("-");
                    profitView.setTextColor(context.getResources().getColor(R.color.stockplus_trade_price_color_same));
                }
            }
        } else {
            // 가격 정보가 없다면 모두 공백으로 설정합니다.
            priceView.setText("");
            if (rateView != null) {
                rateView.setText("");
            }
            if (profitView != null) {
                profitView.setText("");
            }
        }

    }

    /**
     * Must run after the text is set, because the style is chosen from the current text; values
     * other than "-" get 10sp right-aligned text with 25dp of right padding.
     */
    public static void applyTextStyle(Context context, TextView priceView) {
        // '-'만 표시될 때는 가운데 정렬합니다.
        if ("-".equals(priceView.getText().toString())) {
            priceView.setTextSize(12);
            priceView.setPadding(0, 0, 0, 0);
            priceView.setGravity(Gravity.CENTER);
        } else {
            priceView.setTextSize(10);
            priceView.setPadding(0, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics()), 0);
            priceView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
    }

    /**
     * Returns the percent return after costs. The buying cost is cashBalance * (1 + feeRate/100)
     * and the proceeds are currentPrice * (1 - feeRate(exchangeInfo)). For example, with a
     * configured fee rate of 0 and a taxable item, feeRate gives 0.003, so currentPrice 10000 and
     * cashBalance 9000 give (9970 - 9000) / 9000 * 100 ≈ 10.78.
     */
    public static float computeRate(TradeItem exchangeInfo, long currentPrice, long cashBalance) {
        TradeFeeConfig.Companion companion = TradeFeeConfig.companion;
        // getFeeRate is treated as a percentage and divided by 100 to become a fraction.
        float rate = (TradeFeeConfig.Companion.getFeeRate().floatValue() + 0) / 100;
        float max = cashBalance * (1 + rate);
        float min = max;
        float fee = (currentPrice * (1 - feeRate(exchangeInfo)) - min) / min * 100;
        return fee;
    }

    /**
     * Gives the combined sell-side rate as a fraction. It adds 0.3 percent to the configured fee
     * rate unless the item is tax exempt or tax free, then divides the sum by 100, so 0.3 + 0.015
     * gives 0.00315.
     */
    private static float feeRate(TradeItem exchangeInfo) {
        float fee = (exchangeInfo.isTaxExempt() || exchangeInfo.isTaxFree()) ? 0 : 0.3f;
        TradeFeeConfig.Companion companion = TradeFeeConfig.companion;
        return (fee + TradeFeeConfig.Companion.getFeeRate().floatValue()) / 100;
    }

    /**
     * Truncates to two decimals before formatting, so 3.459 is formatted from 3.45, the same way
     * bindPriceRow treats the profit text.
     */
    public static String formatRate(float rate) {
        float rate2 = (int)(rate * 100) / 100.0f;
        return CommonUtil.formatPercent(rate2);
    }

    /**
     * Static scratch value holding the largest weight between the two loops of applyWeights; it is
     * read and written only there.
     */
    private static long maxWeight;
}
