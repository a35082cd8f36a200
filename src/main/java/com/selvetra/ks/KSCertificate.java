package com.selvetra.ks;

public class KSCertificate {
}
