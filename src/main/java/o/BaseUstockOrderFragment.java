package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlavia.ustock.apply.fragment.UstockApplyBaseFragment;

public abstract class BaseUstockOrderFragment extends UstockApplyBaseFragment {

    private static int flowCounter;
    private static int flowState = 1;
    private static char[] decodeTable = {};
    private static boolean useCharInput = true;
    private static int decodeOffset = 70;
    private static boolean useByteInput = true;
    int secondIntArg;
    private String fifthStringArg;
    String thirdStringArg;
    String firstStringArg;
    StockOrderFormBinding binding;
    String secondStringArg;
    private String fourthStringArg;
    int firstIntArg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = flowState + 125;
        flowCounter = i % 128;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.firstStringArg = arguments.getString(decodeString(new byte[]{}, 127, null, null).intern());
        this.secondStringArg = arguments.getString(decodeString(new byte[]{}, 127, null, null).intern());
        this.thirdStringArg = arguments.getString(decodeString(new byte[]{}, 127, null, null).intern());
        this.fourthStringArg = arguments.getString(decodeString(new byte[]{}, 127, null, null).intern());
        this.fifthStringArg = arguments.getString(decodeString(new byte[]{}, 127, null, null).intern());
        this.firstIntArg = arguments.getInt(decodeString(new byte[]{}, 127, null, null).intern());
        this.secondIntArg = arguments.getInt(decodeString(new byte[]{}, 127, null, null).intern());
        int j = flowCounter + 35;
        flowState = j % 128;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        int i = flowCounter + 67;
        flowState = i % 128;
        binding = DataBindingUtil.inflate(
                inflater, com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_apply, container, false);
        View root = binding.getRoot();
        int j = flowState + 41;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            // Throws a NullPointerException when reached.
            ((BaseUstockOrderFragment) null).superHashCode();
        }
        return root;
    }

    public final String getFourthStringArg() {
        int i = flowState + 69;
        flowCounter = i % 128;
        String str = this.fourthStringArg;
        if (i % 2 != 0) {
            // Throws an ArithmeticException when reached.
            int trap = 33 / 0;
        }
        return str;
    }

    public final String getFifthStringArg() {
        int i = flowState + 83;
        flowCounter = i % 128;
        String str = this.fifthStringArg;
        if (i % 2 != 0) {
            // Throws an ArithmeticException when reached.
            int trap = 56 / 0;
        }
        int j = flowCounter + 93;
        flowState = j % 128;
        if (j % 2 == 0) {
            ((BaseUstockOrderFragment) null).superHashCode();
        }
        return str;
    }

    // Applies the given color, or the default font color when it is 0.
    public final void setTextColor(@NonNull TextView textView, @ColorInt int color) {
        int i = flowState + 117;
        flowCounter = i % 128;
        if (textView != null) {
            int j = flowState + 59;
            flowCounter = j % 128;
            try {
                if (j % 2 != 0) {
                    int trap = 25 / 0;
                }
                if (color != 0) {
                    textView.setTextColor(color);
                    return;
                }
                int k = flowState + 113;
                flowCounter = k % 128;
                textView.setTextColor(getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_font_color_000000));
                if (k % 2 != 0) {
                    ((BaseUstockOrderFragment) null).superHashCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Maps each input value, read from the end, through the decode table.
    private static String decodeString(byte[] byteInput, int shift, int[] intInput, char[] charInput) {
        try {
            int i = flowCounter + 61;
            flowState = i % 128;
            char[] table = decodeTable;
            int offset = decodeOffset;
            if (useByteInput) {
                int length = byteInput.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    decoded[index] = (char) (table[byteInput[length - 1 - index] + shift] - offset);
                }
                return new String(decoded);
            }
            if (useCharInput) {
                int length = charInput.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    int j = flowCounter + 5;
                    flowState = j % 128;
                    if (j % 2 == 0) {
                        decoded[index] = (char) (table[charInput[length * 1 % index] / shift] % offset);
                        index += 29;
                        continue;
                    }
                    decoded[index] = (char) (table[charInput[length - 1 - index] - shift] - offset);
                    index++;
                }
                return new String(decoded);
            }
            int length = intInput.length;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                int j = flowState + 55;
                flowCounter = j % 128;
                decoded[index] = (char) (table[intInput[length - 1 - index] - shift] - offset);
            }
            return new String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
