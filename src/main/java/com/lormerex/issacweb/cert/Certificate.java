package com.lormerex.issacweb.cert;

import com.lormerex.issacweb.IssacWebAPI;

// A certificate object of the native ISSAC library (IssacWebAPI); the work is in the native calls.
public class Certificate {
    private byte[] cert;

    public byte[] getCert() {
        return cert;
    }

    public void certCreate() {
        cert = IssacWebAPI.CertCreate();
    }

    public void readCertFile(String path) {
        IssacWebAPI.ReadCertFile(cert, path);
    }

    public void writeCertFile(String path) {
        IssacWebAPI.WriteCertFile(path, cert);
    }

    // mode: 1 subject, 2 issuer, 3 issue date, 4 expiry, 5 serial, 6 usage, 7 algorithm, 8 constraints, 9 policy.
    public String certGetInfo(int mode) {
        return IssacWebAPI.CertGetInfo(cert, mode);
    }
}
