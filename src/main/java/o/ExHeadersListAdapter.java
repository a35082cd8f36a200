/*
 * Fixes List<EXTMNU01_RP.ExHeaders> as ParameterizedTypeHolder's type argument and declares no
 * members.
 */
package o;

import com.torlavia.stockplus.trade.api.order.tr.model.stock.EXTMNU01_RP;

import java.util.List;

public final class ExHeadersListAdapter extends ParameterizedTypeHolder<List<EXTMNU01_RP.ExHeaders>>
	{
	
	}
