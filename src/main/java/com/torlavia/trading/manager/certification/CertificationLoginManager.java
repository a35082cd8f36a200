package com.torlavia.trading.manager.certification;

public class CertificationLoginManager {
}
