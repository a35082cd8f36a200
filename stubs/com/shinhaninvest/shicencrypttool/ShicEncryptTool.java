// Stand-in for com.shinhaninvest.shicencrypttool.ShicEncryptTool (a securities firm's vendor SDK, not served):
// its password encryption is the vendor's and is not available here.
package com.shinhaninvest.shicencrypttool;

public class ShicEncryptTool {
    public String GetSHICEncHexStr(byte[] data) {
        throw new UnsupportedOperationException("ShicEncryptTool vendor SDK is not available: its encryption is not reproduced");
    }
}
