package app;

import com.torlavia.trading.manager.SecurityFirmManager;

/**
 * The case numbers SecretCardFragment's switch over the firm type uses: case 1 is taken to be the
 * converted firms (the type whose firms carry a converter, as AccountInfoLoader reads it).
 */
final class SecurityFirmTypeSwitchMap {
    static final int[] $SwitchMap$com$torlavia$trading$manager$SecurityFirmManager$SecurityFrimType =
            new int[SecurityFirmManager.SecurityFrimType.values().length];

    static {
        $SwitchMap$com$torlavia$trading$manager$SecurityFirmManager$SecurityFrimType[SecurityFirmManager.SecurityFrimType.CONVERTED.ordinal()] = 1;
    }

    private SecurityFirmTypeSwitchMap() {
    }
}
