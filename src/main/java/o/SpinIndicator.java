/*
 * Computes and draws one trailing level per data point. Each point moves its value a fraction
 * (speed) of the way toward an extreme (target). Speed grows by the step setting, up to the
 * maximum setting, whenever a new high or low extends the target, and the direction flips when the
 * level reaches into the bar's range. calculateAll rebuilds spinPoints from dataPoints, while
 * calculateLast appends, drops or recomputes only the newest point, so both lists must stay
 * index-aligned. updateRange and draw skip index 0, whose value is left at zero.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 추세 전환점 지표
 * <pre>
 * Settings : 3개, 0 = 가속 증가값, 1 = 가속 최대값, 2 = 점 라인
 * </pre>
 */
public class SpinIndicator extends ChartIndicator {
    /**
     * Holds one SpinPoint per data point at the same index; calculateLast reads the data bar at
     * spinPoints.size() - 1.
     */
    private ArrayList<SpinPoint> spinPoints = new ArrayList<>();
    
    // 데이터 삽입
    @Override
    public final void calculateLast(boolean needsGet, boolean needsLet) {
        // SpinPoint 생성
        if (needsGet) {
            // needsGet appends a point for a new bar; without it the last point is recomputed in
            // place, which is how an update to the newest bar is handled.
            spinPoints.add(new SpinPoint());
        }
        
        // SpinPoint 삭제
        if (needsLet) {
            // needsLet drops the oldest point to match a bar removed from the front of dataPoints,
            // which keeps the indices aligned; the list must not be empty.
            spinPoints.remove(0);
        }
        
        // spinPoints must be non-empty here; prevSpin is null only when this is the sole point,
        // and the branch below handles that case.
        SpinPoint spin = spinPoints.get(spinPoints.size() - 1);
        SpinPoint prevSpin = spinPoints.size() == 1 ? null : spinPoints.get(spinPoints.size() - 2);
        
        if (spinPoints.size() - 1 == 0) {
            // 최초지표
            if (dataPoints.size() > 1) {
                // 상/하방 진행 설정 ( 시작값보다 다음값이 크면 상방 )
                spin.up = dataPoints.get(spinPoints.size() - 1).close < dataPoints.get(spinPoints.size() - 1 + 1).close;
                spin.speed = settings.get(0).value;
                if (spin.up) {
                    spin.target = dataPoints.get(spinPoints.size() - 1).high;
                } else {
                    spin.target = dataPoints.get(spinPoints.size() - 1).low;
                }
            }
        } else {
            // 다음 데이터값 설정
            spin.up = prevSpin.up;
            spin.speed = prevSpin.speed;
            spin.target = prevSpin.target;
            
            if (spin.up && spin.target < dataPoints.get(spinPoints.size() - 1).high) {
                // Speed grows only on a bar that extends the extreme. With step 0.02 and max 0.2,
                // a speed of 0.18 becomes 0.2, and 0.2 stays at min(0.2, 0.22) = 0.2.
                spin.speed = Math.min(settings.get(1).value, spin.speed + settings.get(0).value);
                spin.target = dataPoints.get(spinPoints.size() - 1).high;
            } else if (!spin.up && spin.target > dataPoints.get(spinPoints.size() - 1).low) {
                spin.speed = Math.min(settings.get(1).value, spin.speed + settings.get(0).value);
                spin.target = dataPoints.get(spinPoints.size() - 1).low;
            }
            // The new level uses the previous point's speed and target, so an extreme set on this
            // bar first pulls the level on the next bar. For example, prev value 100, target 110
            // and speed 0.02 give 100 + 0.02 × 10 = 100.2.
            spin.value = prevSpin.value + prevSpin.speed * (prevSpin.target - prevSpin.value);
            
            // 상/하방 전환
            if ((spin.up && spin.value >= dataPoints.get(spinPoints.size() - 1).low) ||
                (!spin.up && spin.value <= dataPoints.get(spinPoints.size() - 1).high)) {
                
                // The flip happens when an up level is at or above the bar's low, or a down level
                // is at or below its high. The level then restarts at the previous extreme, speed
                // resets to the step, and the target becomes this bar's high or low in the new
                // direction.
                spin.up = !spin.up;
                spin.speed = settings.get(0).value;
                if (spin.up) {
                    spin.target = dataPoints.get(spinPoints.size() - 1).high;
                } else {
                    spin.target = dataPoints.get(spinPoints.size() - 1).low;
                }
                spin.value = prevSpin.target;
            }
        }
    }
    
    // 전체데이터 설정
    @Override
    public final void calculateAll() {
        // 기존 데이터 초기화
        spinPoints.clear();
        SpinPoint prevSpin = null;
        
        // These are the same rules as calculateLast, applied to every index in order with prevSpin
        // chaining each point to the one before; both copies must change together or a full
        // rebuild and an incremental update will disagree.
        for (int i = 0; i < dataPoints.size(); i++) {
            // SpinPoint 생성
            SpinPoint spin = new SpinPoint();
            
            if (i == 0) {
                // 최초지표
                if (dataPoints.size() > 1) {
                    // 상/하방 진행 설정 ( 시작값보다 다음값이 크면 상방 )
                    spin.up = dataPoints.get(i).close < dataPoints.get(i + 1).close;
                    spin.speed = settings.get(0).value;
                    if (spin.up) {
                        spin.target = dataPoints.get(i).high;
                    } else {
                        spin.target = dataPoints.get(i).low;
                    }
                }
            } else {
                // 다음 데이터값 설정
                spin.up = prevSpin.up;
                spin.speed = prevSpin.speed;
                spin.target = prevSpin.target;
                
                if (spin.up && spin.target < dataPoints.get(i).high) {
                    spin.speed = Math.min(settings.get(1).value, spin.speed + settings.get(0).value);
                    spin.target = dataPoints.get(i).high;
                } else if (!spin.up && spin.target > dataPoints.get(i).low) {
                    spin.speed = Math.min(settings.get(1).value, spin.speed + settings.get(0).value);
                    spin.target = dataPoints.get(i).low;
                }
                spin.value = prevSpin.value + prevSpin.speed * (prevSpin.target - prevSpin.value);
                
                // 상/하방 전환
                if ((spin.up && spin.value >= dataPoints.get(i).low) || (!spin.up && spin.value <= dataPoints.get(i).high)) {
                    spin.up = !spin.up;
                    spin.speed = settings.get(0).value;
                    if (spin.up) {
                        spin.target = dataPoints.get(i).high;
                    } else {
                        spin.target = dataPoints.get(i).low;
                    }
                    spin.value = prevSpin.target;
                }
            }
            
            spinPoints.add(spin);
            prevSpin = spin;
        }
    }
    
    @Override
    public final void layout(RectF area) {
        super.layout(area);
        
        for (int i = firstIndex; i <= lastIndex; i++) {
            SpinPoint spin = spinPoints.get(i);
            // x is the centre of the point's slot: with spacing 10, the index two past firstIndex
            // gets 10 × 2.5 = 25; y maps the value through valueToY.
            spin.x = spacing * (i - firstIndex + 0.5f);
            spin.y = valueToY(spin.value);
        }
    }
    
    @Override
    public final List<CrosshairInfo> getCrosshairInfos(int index) {
        // Indexes past lastIndex fall back to the base class's info.
        if (index > lastIndex) {
            return super.getCrosshairInfos(index);
        }
        
        SpinPoint spin = spinPoints.get(index);
        
        ArrayList<CrosshairInfo> infos = new ArrayList<>();
        infos.add(new CrosshairInfo(getCrosshairTitle()));
        // Index 0 shows fixed text instead of a number, because its value was never computed.
        infos.add(new CrosshairInfo(StringDecoder.decode(""), index == 0 ? ToolBoxPopup.decodeString("") : valueFormatter.format(spin.value, true)));
        return infos;
    }
    
    @Override
    public final void drawLabel(Canvas canvas, float left, float top) {
        labelPainter.canvas = canvas;
        labelPainter.x = left;
        labelPainter.y = top;
        // The label joins the step and maximum settings with decoded separators and is drawn in
        // the dot colour of setting 2.
        labelPainter.color(getLineColor(2)).text(StringDecoder.decode("") + settings.get(0).value + ToolBoxPopup.decodeString("") + settings.get(1).value + StringDecoder.decode("")).canvas = null;
    }
    
    public static List<SettingInfo> createSettings() {
        ArrayList<SettingInfo> settings = new ArrayList<>();
        ChartWord stepWord = ChartWord.ACCELERATION_STEP;
        // Each label uses the English word only when the language is English and that word has an
        // English form, otherwise the default text; the defaults are a step of 0.02, a maximum of
        // 0.2 and a grey dot line.
        settings.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && stepWord.english != null ? stepWord.english : stepWord.text, SettingInfo.Type.VALUE_FLOAT, 0.02f, 0, 0f, false));
        ChartWord maxWord = ChartWord.ACCELERATION_MAX;
        settings.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && maxWord.english != null ? maxWord.english : maxWord.text, SettingInfo.Type.VALUE_FLOAT, 0.2f, 0, 0f, false));
        ChartWord dotWord = ChartWord.SPIN_DOT;
        settings.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && dotWord.english != null ? dotWord.english : dotWord.text, SettingInfo.Type.LINE, 0f, Color.rgb(119, 119, 119), 4f, false));
        return settings;
    }
    
    public SpinIndicator(ChartView chartView) {
        super(chartView);
    }
    
    // 진동 포인트
    public static final class SpinPoint {
        /**
         * up is the direction, speed the fraction moved per bar, target the extreme being chased
         * and value the plotted level; layout writes x and y as screen coordinates.
         */
        public boolean up;
        public double speed, target, value;
        public float x, y;
    }
    
    @Override
    public final String getKey() {
        return ToolBoxPopup.decodeString("");
    }
    
    @Override
    public final String getTitle() {
        // The English word is used only when the language is English and the word has one.
        ChartWord word = ChartWord.SPIN;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.english != null) {
            return word.english;
        }
        return word.text;
    }
    
    @Override
    public final void updateRange(int updateIndex, int firstIndex) {
        super.updateRange(updateIndex, firstIndex);
        
        // Widens the base range to fit the visible points, skipping index 0 because its zero value
        // would pull minValue down to 0.
        for (int i = this.firstIndex; i <= this.lastIndex; i++) {
            if (i != 0) {
                maxValue = Math.max(maxValue, spinPoints.get(i).value);
                minValue = Math.min(minValue, spinPoints.get(i).value);
            }
        }
    }
    
    @Override
    public final void applySettings(List<SettingInfo> settings) {
        super.applySettings(settings);
        // The step must be positive, so a value of zero or less resets it to 0.02.
        if (settings.get(0).value <= 0) {
            settings.get(0).value = 0.02f;
        }
        
        // The maximum must exceed the step: a step of 0.05 with a max of 0.03 gives a max of 0.1.
        // This check runs after the step correction so it compares against the final step.
        if (settings.get(1).value <= settings.get(0).value) {
            settings.get(1).value = 2 * settings.get(0).value;
        }
    }
    
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        
        for (int i = firstIndex; i <= lastIndex; i++) {
            if (i != 0) {
                SpinPoint spin = spinPoints.get(i);
                paint.setColor(getLineColor(2));
                // The radius comes from setting 2's width, and the shared paint takes the dot
                // colour before each circle.
                canvas.drawCircle(spin.x, spin.y, settings.get(2).width, paint);
            }
        }
    }
    
    static {
        ToolBoxPopup.decodeString("");
    }
}
