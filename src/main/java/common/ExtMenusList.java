/*
 * Fixes List<INITIATE_RP.ExtMenus> as the holder's type argument, and Java records it in the
 * class's generic signature.
 */
package common;

import com.torlavia.stockplus.trade.api.order.tr.model.connect.INITIATE_RP;

import java.util.List;

public final class ExtMenusList extends o.ParameterizedTypeHolder<List<INITIATE_RP.ExtMenus>> {
}
