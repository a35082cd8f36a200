/*
 * Fixes List<EXTMNU01_RP.Cookies> as ParameterizedTypeHolder's type argument and declares no
 * members.
 */
package o;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;

import java.util.List;

public final class CookiesListAdapter extends ParameterizedTypeHolder<List<EXTMNU01_RP.Cookies>>
	{
	}
