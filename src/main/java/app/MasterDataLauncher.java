package app;

import android.app.Activity;
import com.torlavia.trading.manager.SecurityFirmManager;
import java.util.ArrayList;
import o.AlertDialogBuilder;

/** Opens the master-data stock search for a firm, limited to the firm's market list when it has one. */
public final class MasterDataLauncher {
    private MasterDataLauncher() {
    }

    public static void startMasterData(Activity activity, SecurityFirmManager.Firm firm) {
        String range = firm != null && firm.useMarketList ? firm.searchMaketListString : null;
        AlertDialogBuilder.startSearch(activity, new ArrayList<String>(), range, null);
    }
}
