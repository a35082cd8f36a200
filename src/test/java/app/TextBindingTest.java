package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.manager.order.OrderTypeOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Binding classes of the project on their layouts, through the data-binding runtime in stubs/ and the app's mappers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextBindingTest {

    @Test
    public void boundTextShowsOnTheNextFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(com.torlavia.trading.R.layout.text);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // the mapper builds the binding for the layout's root so
        TextBindingImpl binding = new TextBindingImpl(null, root);
        assertSame(binding, DataBindingUtil.bind(root));

        binding.setText("Apple");
        assertEquals("", binding.textView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Apple", binding.textView.getText().toString());
        assertEquals(false, binding.hasPendingBindings());
    }

    @Test
    public void detachedRootBindsWhenAttachedOrWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(com.torlavia.trading.R.layout.text, null, false);
        TextBindingImpl binding = new TextBindingImpl(null, root);
        binding.setText("Pear");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.textView.getText().toString());

        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pear", binding.textView.getText().toString());

        binding.setText("Plum");
        binding.executePendingBindings();
        assertEquals("Plum", binding.textView.getText().toString());
    }

    @Test
    public void lifecycleOwnerHoldsBindingsUntilStarted() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        activity.setContentView(com.torlavia.trading.R.layout.text);
        TextBindingImpl binding = new TextBindingImpl(null,
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.setLifecycleOwner(activity);
        binding.setText("Fig");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.textView.getText().toString());

        controller.start();
        assertEquals("Fig", binding.textView.getText().toString());
    }

    @Test
    public void comboBoxRowsBindTheirOrderTypeThroughTheMapper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        o.PairDataComboBox box = new o.PairDataComboBox(activity, Robolectric.buildAttributeSet().build());
        box.getItems().add(new OrderTypeOption.Item("03", "Market", OrderTypeOption.SectionType.MODIFY,
                OrderTypeOption.WithPriceType.WITHOUT_PRICE, OrderTypeOption.TradeType.NORMAL, null));
        box.performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(com.torlavia.trading.R.id.pairdata_item_container);
        View row = rows.getChildAt(0);
        // the dialog inflates stockplus_trade_dialog_pairdata_combobox_item: the mapper gives its binding
        assertTrue(DataBindingUtil.getBinding(row) instanceof o.OrderTypeOptionBinding);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Market", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
    }
}
