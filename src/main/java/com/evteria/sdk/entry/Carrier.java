package com.evteria.sdk.entry;

/**
 * Constants are parcelled by name and restored with valueOf, so renaming one breaks reading
 * parcels.
 */
public enum Carrier {
    CMCC, // 中国移动
    UNICOM, // 中国联通
    TELECOM // 中国电信
}
