/*
 * Protobuf parser that turns serialized bytes into LoginProto.GetAppAccountsRsp; AbstractParser's
 * public parse methods all route through parsePartialFrom below.
 */
package org.belnora.gamecenter.milink.msg;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class GetAppAccountsRspParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // The message constructor reads the fields from the stream itself, and the check for
        // missing required fields is left to AbstractParser's non-partial callers.
        return new LoginProto.GetAppAccountsRsp(codedInputStream, extensionRegistryLite);
    }
}
