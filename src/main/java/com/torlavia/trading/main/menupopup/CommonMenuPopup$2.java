/*
 * Callback that opens SingleWebViewForStock from the popup's activity once a result arrives,
 * passing the stored title under "TITLE" and the result serialized to JSON with the converter from
 * JsonProvider.get().
 */
package com.torlavia.trading.main.menupopup;

import android.content.Intent;

import com.torlavia.trading.stock.SingleWebViewForStock;

import o.Callback;
import o.JsonConverter;
import o.NullElement;
import o.JsonProvider;

final class CommonMenuPopup$2 implements Callback {
    
    private CommonMenuPopup popup;
    private String title;
    
    CommonMenuPopup$2 ( CommonMenuPopup popup, String title ) {
        this.popup = popup;
        this.title = title;
    }

    @Override
    public final void onResult(Object object) {
        
        Intent intent = new Intent(popup.activity, SingleWebViewForStock.class);
        intent.putExtra("TITLE", title);
        JsonConverter converter = JsonProvider.get();
        // A null result is serialized through NullElement.INSTANCE, because calling getClass on
        // null would throw; otherwise the object's runtime class drives the serialization.
        intent.putExtra("",
                object == null ? converter.elementToJson(NullElement.INSTANCE)
                : converter.toJson(object, object.getClass()));
        popup.activity.startActivity(intent);
    }
}
