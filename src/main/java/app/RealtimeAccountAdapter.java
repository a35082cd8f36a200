/*
 * Shows one row per entry of items, with a title built from two reflectively read fields of the
 * entry and an apply button whose selected state, label and click handler depend on whether the
 * entry's INotificationSideChannel value is in selected. Both click handlers first get an object
 * from the cancel method on the static cancelAll field of a class from ClassResolver, then call
 * search on it. If search returns false they call cancelAll with the adapter's context and stop.
 * Otherwise they read the row position from the button tag and pass the entry to the listener,
 * with true from unselected rows and false from selected ones.
 */
package app;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class RealtimeAccountAdapter extends BaseAdapter implements View.OnClickListener {

  /**
   * realtime is true when the clicked row was unselected, false when it was selected.
   */
  public interface OnItemActionListener {
    void onItemAction(boolean realtime, Object item);
  }

  Context context;
  /**
   * getCount, getItem and getView read this list directly, and nothing here notifies observers
   * when it changes.
   */
  public List<Object> items = new ArrayList<>();
  /**
   * Compared by contains, so by equals, against each entry's INotificationSideChannel field value.
   */
  public List<String> selected = new ArrayList<>();
  /**
   * Only read by the two isExcluded methods, and never filled in this class.
   */
  List<String> excluded = new ArrayList<>();
  OnItemActionListener listener;
  /**
   * Only read by getFlag, and never set in this class.
   */
  public boolean flag = false;

  private LayoutInflater inflater;
  private View.OnClickListener realtimeClick = this;
  /**
   * Handles the apply button on rows whose token is in selected.
   */
  private View.OnClickListener cancelClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      try {
        Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getField("cancelAll").get(null);
        Object manager;
        try {
          manager = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
              .getMethod("cancel").invoke(holder);
        } catch (Throwable e) {
          // invoke wraps an exception thrown by the called method in one that carries it as cause.
          // Rethrowing the cause surfaces the original error, and a throwable with no cause is
          // rethrown as is.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        boolean ready;
        try {
          ready = (Boolean) ((Class<?>) ClassResolver.resolve(45, 6140, '\0'))
              .getMethod("search").invoke(manager);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // On false the listener is not called, and the click ends after cancelAll runs with the
        // adapter's context.
        if (!ready) {
          Object holderAgain = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
              .getField("cancelAll").get(null);
          Object managerAgain;
          try {
            managerAgain = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
                .getMethod("cancel").invoke(holderAgain);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Context currentContext = context;
          try {
            ((Class<?>) ClassResolver.resolve(45, 6140, '\0'))
                .getMethod("cancelAll", Context.class).invoke(managerAgain, currentContext);
            return;
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // getView put the row position in the tag. If items has shrunk since the row was bound,
        // get throws IndexOutOfBoundsException.
        int index = ((Integer) view.getTag()).intValue();
        items.get(index);
        listener.onItemAction(false, items.get(index));
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }
  };

  /**
   * context is stored before the reflective calls. If one throws, construction fails with that
   * throwable and listener and inflater stay unset.
   */
  public RealtimeAccountAdapter(@NonNull Context context, @NonNull OnItemActionListener listener) {
    try {
      this.context = context;
      Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      Object manager;
      try {
        manager = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("cancel").invoke(holder);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The return value of MediaBrowserCompat is not kept.
      try {
        ((Class<?>) ClassResolver.resolve(55, 6085, '\0'))
            .getMethod("MediaBrowserCompat").invoke(manager);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      this.listener = listener;
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    try {
      // A recycled view is reused as is, and only a null view is inflated, with no parent.
      if (view == null) {
        view =
            inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_list_item_realtime_account,
                null);
      }

      TextView title = (TextView) view.findViewById(com.torlavia.trading.R.id.list_item_realtime_account_title);
      TextView apply = (TextView) view.findViewById(com.torlavia.trading.R.id.list_item_realtime_account_apply);

      Object object = items.get(position);

      // Joins the notify and cancelAll field values with one space, so values A and B give "A B",
      // and a null value prints as "null".
      title.setText(String.format("%s %s",
          ((Class<?>) ClassResolver.resolve(8, 4314, '\0')).getField("notify").get(object),
          ((Class<?>) ClassResolver.resolve(8, 4314, '\0')).getField("cancelAll").get(object)));

      // Lets the shared click handlers map the button back to its entry in items.
      apply.setTag(Integer.valueOf(position));
      boolean containsToken = selected.contains(((Class<?>) ClassResolver.resolve(8, 4314, '\0'))
          .getField("INotificationSideChannel").get(object));
      // Each branch sets the selected state, label and handler, so a recycled view never keeps the
      // previous row's button state.
      if (containsToken) {
        apply.setSelected(true);
        apply.setText("\ud574\uc81c\ud558\uae30");
        apply.setOnClickListener(cancelClick);
      } else {
        apply.setSelected(false);
        apply.setText("\uc2e4\uc2dc\uac04");
        apply.setOnClickListener(realtimeClick);
      }
      return view;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Handles the apply button on rows whose token is not in selected.
   */
  @Override
  public void onClick(View view) {
    try {
      Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      Object manager;
      try {
        manager = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("cancel").invoke(holder);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      boolean ready;
      try {
        ready = (Boolean) ((Class<?>) ClassResolver.resolve(45, 6140, '\0'))
            .getMethod("search").invoke(manager);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // On false the listener is not called, and the click ends after cancelAll runs with the
      // adapter's context.
      if (!ready) {
        Object holderAgain = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getField("cancelAll").get(null);
        Object managerAgain;
        try {
          managerAgain = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
              .getMethod("cancel").invoke(holderAgain);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Context currentContext = context;
        try {
          ((Class<?>) ClassResolver.resolve(45, 6140, '\0'))
              .getMethod("cancelAll", Context.class).invoke(managerAgain, currentContext);
          return;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      int index = ((Integer) view.getTag()).intValue();
      // true marks a click from an unselected row.
      listener.onItemAction(true, items.get(index));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean getFlag() {
    return flag;
  }

  public boolean isExcluded(String symbol) {
    // A null list gives false, and a null symbol matches only if the list holds null.
    return this.excluded != null && this.excluded.contains(symbol);
  }

  public boolean isExcludedIfNotEmpty(String symbol) {
    // A null or empty symbol gives false without reading the list. This method does not check the
    // list for null the way isExcluded does.
    return !TextUtils.isEmpty(symbol) && this.excluded.contains(symbol);
  }

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged even when
    // checked. The RuntimeException return type lets callers write throw sneakyThrow(t) so the
    // compiler treats that line as ending the method.
    throw (T) thrown;
  }
}
