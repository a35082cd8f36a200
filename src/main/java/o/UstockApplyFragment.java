package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.ustock.apply.fragment.UstockApplyBaseFragment;

public class UstockApplyFragment extends UstockApplyBaseFragment {
    static int flowSeed = 1;
    static int flowState = 0;
    private String tradeCode;
    private String orderNo;
    private String stockCode;
    private String priceText;
    private String quantityText;
    private int orderType;

    private StockOrderFormBinding binding;

    static void access$3000(UstockApplyFragment fragment, Object result, String text) {
        int i = flowSeed;
        flowState = (i + 57) % 128;
        int i2 = i % 2;
        fragment.onApplyResult(result, text);
        flowState = (flowSeed + 77) % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        flowState = (flowSeed + 59) % 128;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.tradeCode = arguments.getString(decryptString(6, '\u0000', 0).intern());
        this.orderNo = arguments.getString(decryptString(8, '\u0c9c', 6).intern());
        this.stockCode = arguments.getString(decryptString(9, '\ubfbe', 14).intern());
        this.priceText = arguments.getString(decryptString(9, '\u0000', 23).intern());
        this.quantityText = arguments.getString(decryptString(9, '\u1057', 32).intern());
        this.orderType = arguments.getInt(decryptString(8, '\u0ce9', 41).intern());
        flowState = (flowSeed + 11) % 128;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result;
        binding = (StockOrderFormBinding) DataBindingUtil.inflate(inflater, com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_apply, container, false);
        binding.setIcon(getResources().getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_unlock));
        binding.setTitle(decryptString(12, '\u0000', 49).intern());
        ViewFragmentUstockApplyBodyItemBinding priceView = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        priceView.setLabel(decryptString(4, '\u0000', 61).intern());
        priceView.setValue(this.priceText);
        binding.applyBodyLayout.addView(priceView.getRoot());
        ViewFragmentUstockApplyBodyItemBinding quantityView = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        quantityView.setLabel(decryptString(3, '\ue009', 65).intern());
        quantityView.setValue(this.quantityText);
        binding.applyBodyLayout.addView(quantityView.getRoot());
        ViewFragmentUstockApplyBodyItemBinding orderTypeView = (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater, com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        orderTypeView.setLabel(decryptString(2, '\u0000', 68).intern());
        orderTypeView.setValue(CommonUtil.formatNumber(this.orderType));
        binding.applyBodyLayout.addView(orderTypeView.getRoot());
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
        binding.cancelButton.setOnClickListener(new BackClickListener(this));
        result = binding.getRoot();
        int i = flowSeed + 13;
        flowState = i % 128;
        // Odd counter values fail with a NullPointerException, as in the original control flow
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static void decryptAndOpen(UstockApplyFragment fragment) {
        try {
            flowState = (flowSeed + 55) % 128;
            Object accountInfo = fragment.getAccountData();
            if (!(accountInfo == null)) {
                UstockApplyRequest.send(fragment.getActivity(), fragment.tradeCode, fragment.orderNo, (String) ((Class) ClassResolver.resolve(8, 4314, '\u0000')).getField("INotificationSideChannel").get(accountInfo), fragment.stockCode, fragment.orderType, decryptString(1, '\u23fc', 80).intern(), (AccountDetail) ((Class) ClassResolver.resolve(8, 4314, '\u0000')).getField("INotificationSideChannel$Default").get(accountInfo), new ApplyResultCallback(fragment));
            } else {
                flowState = (flowSeed + 103) % 128;
                fragment.showMessage(decryptString(10, '\u0000', 70).intern());
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    static void resetFlow(UstockApplyFragment fragment) {
        flowState = (flowSeed + 113) % 128;
        fragment.finishHost();
        flowSeed = (flowState + 113) % 128;
    }

    // Decodes a string from keyChars by XOR with the position-scaled keyLong and the given key
    private static String decryptString(int size, char key, int offset) {
        char[] result = new char[size];
        flowSeed = (flowState + 91) % 128;
        int i = 0;
        while (true) {
            if (!(i < size)) {
                return new String(result);
            }
            flowState = (flowSeed + 3) % 128;
            result[i] = (char) (key ^ (keyChars[offset + i] ^ (((long) i) * keyLong)));
            i++;
        }
    }

    private static char[] keyChars = {
    };
    private static long keyLong = 1996493292768849357L;

    @Override
    public final void onResult(String str) {
        int i = flowSeed + 89;
        flowState = i % 128;
        // Odd counter values fail with an ArithmeticException, as in the original control flow
        if (i % 2 != 0) {
            int quotient = 74 / 0;
        }
    }

    /** Takes the apply reply and its message; its body is not in this tree. */
    private void onApplyResult(Object result, String message) {
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
