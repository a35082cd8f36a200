/*
 * Fragment hosting a WebView that loads the leave URL from ServiceInfo. The page talks back
 * through a JsBridge whose actions reach jsListener, and only the leave_service action is handled.
 * For that action the listener reads session values through reflective calls. If a check reports
 * not ready, it calls cancelAll with the activity. If a non-empty password value is present, it
 * calls TradeService.leaveService with this fragment as the UrlListener. Otherwise it shows a
 * prompt asking for the account or trading password. Once leaveService delivers a URL, onUrl
 * returns it to the caller and finishes the activity.
 */
package o;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlavia.trading.manager.SecurityFirmManager;

public final class WebFragment extends BaseFragment implements TradeService.UrlListener {
   private WebView webView;
   private String url;
   /**
    * Connected to the bridge in onCreateView, so it only receives actions after the view exists.
    */
   private JsBridge.Listener jsListener = new JsBridge.Listener() {
      @Override
      public final void onAction(String action, JsCallback callback) {
         try {
            // Any other action name is ignored silently.
            if(action.equals("leave_service")) {
               Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
               Object session = callMethod(9, 4295, '\u7e7a', "cancel", instance);
               // The call must return a non-null Boolean; a null result throws when it is unboxed.
               boolean ready = (Boolean) callMethod(45, 6140, '\0', "search", session);
               if(!ready) {
                  Activity activity = WebFragment.this.activity;
                  // Calls the one-argument cancelAll(Context) with the host activity. It then
                  // returns, so no leave request is made.
                  try {
                     ((Class<?>) ClassRegistry.lookup(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(session, activity);
                     return;
                  } catch (Throwable e) {
                     // Unwraps InvocationTargetException in the same way as callMethod.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }

               String userId = (String) callMethod(45, 6140, '\0', "unsubscribe", session);
               byte[] credential = (byte[]) callMethod(45, 6140, '\0', "MediaBrowserCompat$CallbackHandler", session);
               // handleMessage is called twice: once for the null check and again to read the
               // value.
               if(callMethod(45, 6140, '\0', "handleMessage", session) != null) {
                  String password = (String) callMethod(45, 6140, '\0', "handleMessage", session);
                  // An empty password falls through to the prompt, just like a missing one.
                  if(password.length() != 0) {
                     // Passing this fragment as the listener routes the resulting URL to onUrl.
                     TradeService.getInstance().leaveService(WebFragment.this.activity, userId, credential, callback, WebFragment.this);
                     return;
                  }
               }

               Object managerInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
               SecurityFirmManager manager = (SecurityFirmManager) callMethod(9, 4295, '\u7e7a', "setDefaultImpl", managerInstance);
               // The prompt text depends on whether the firm uses an account password or a trading
               // password.
               if(manager.selectedFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                  WebFragment.this.showMessage("계좌 비밀번호를 입력하세요.");
               } else {
                  WebFragment.this.showMessage("거래 비밀번호를 입력하세요");
               }
            }
         } catch (Throwable thrown) {
            // Checked exceptions from reflection leave onAction unwrapped.
            throw rethrow(thrown);
         }
      }
   };

   @Override
   @SuppressLint({"NewApi"})
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      View view = inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_service_webview, container, false);
      this.webView = (WebView)view.findViewById(com.torlavia.trading.R.id.webview);
      // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which renders the WebView without hardware
      // acceleration.
      this.webView.setLayerType(1, null);
      this.webView.getSettings().setDomStorageEnabled(true);
      this.webView.getSettings().setJavaScriptEnabled(true);
      // Page navigation is handled by ExternalLinkWebViewClient, created with the host activity.
      this.webView.setWebViewClient(new app.ExternalLinkWebViewClient(this.getActivity()));
      JsBridge bridge = new JsBridge();
      // The listener is attached before the bridge is exposed, so early calls from the page find
      // it set.
      bridge.listener = this.jsListener;
      // Page scripts reach the bridge under this global name.
      this.webView.addJavascriptInterface(bridge, "__StockPlusTradeV2__");
      // Passing true also clears cached disk files, so the page is loaded fresh.
      this.webView.clearCache(true);
      this.webView.setWebChromeClient(new WebFragment$2());
      // The URL is read only when the view is created. Later changes to leaveUrl take effect
      // only after the view is recreated.
      this.url = common.ServiceInfo.getInstance().leaveUrl;
      this.webView.loadUrl(this.url);
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final void onUrl(String resultUrl) {
      Intent intent = new Intent();
      intent.putExtra("URL", resultUrl);
      // -1 is Activity.RESULT_OK. The caller reads the URL from the "URL" extra.
      this.activity.setResult(-1, intent);
      this.activity.finish();
   }

   // Calls a no-argument method of a looked-up class and rethrows the cause of any failure.
   private static Object callMethod(int index, int seed, char key, String name, Object target) throws Throwable {
      try {
         // Each call looks up the class again; nothing is cached between calls.
         return ((Class<?>) ClassRegistry.lookup(index, seed, key)).getMethod(name).invoke(target);
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the caught throwable is rethrown as it is.
      throw (T) thrown;
   }
}
