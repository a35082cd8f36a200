/*
 * Bundles a ChannelConfig, a RequestHeader and a MembersArea, plus three string fields, into one
 * object whose fields are tagged with camel-case names through JsonName.
 */
package app;

import o.JsonName;

public class ChannelRequest {
    @JsonName(value = "channel")
    public ChannelConfig channel;
    @JsonName(value = "requestHeader")
    public RequestHeader requestHeader;
    @JsonName(value = "membersArea")
    public MembersArea membersArea;
    @JsonName(value = "signData")
    public String signData;
    @JsonName(value = "publicKey")
    public String publicKey;
    @JsonName(value = "originalData")
    public String originalData;

    /**
     * Only the three passed objects are set, so signData, publicKey and originalData stay null
     * until assigned directly.
     */
    public static ChannelRequest create(RequestHeader header, ChannelConfig channel,
                                        MembersArea membersArea) {
        ChannelRequest request = new ChannelRequest();
        request.channel = channel;
        request.requestHeader = header;
        request.membersArea = membersArea;
        return request;
    }
}
