// Stand-in for Huawei Drive Kit's com.huawei.cloud.base.util.DateTime: a point in time (milliseconds since the epoch)
// whose text is RFC 3339 in UTC, e.g. 2024-01-31T09:05:00.000Z.
package com.huawei.cloud.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTime {
    private final long value;

    public DateTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(value));
    }
}
