// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.constant): transfer state of an
// attachment.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail
}
