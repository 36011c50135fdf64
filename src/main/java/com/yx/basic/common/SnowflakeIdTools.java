/*
 * Builds 64-bit ids from the milliseconds since a fixed start time, a data center id, a machine id
 * and a per-millisecond sequence. Each part is shifted into its own bit range and the parts are
 * OR-ed together. nextId is synchronized because lastStamp and sequence are shared between calls.
 * When the clock moves backwards, the two ids are re-drawn at random so later ids are unlikely to
 * repeat earlier ones.
 */
package com.yx.basic.common;

import releaser.ResourceReleaser;

import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.utils.log.YXLog;

import java.security.SecureRandom;

public class SnowflakeIdTools implements Destroyable {

    private final static String TAG = "SnowflakeIdTools";

    //数据中心ID
    private long dataCenterId;
    //序列号
    private long sequence = 0L;
    /**
     * -1 means no id has been issued yet, so the first call always takes the new-millisecond
     * branch.
     */
    private long lastStamp = -1L;

    /**
     * Subtracted from the current time so that the timestamp part starts near zero above bit 22.
     */
    private final static long START_STAMP = 1480166465631L;

    private final static long SEQUENCE_BIT = 12;//序列号位数
    private final static long DATA_CENTER_BIT = 5;
    private final static long MACHINE_BIT = 5;//机器标识位数

    /**
     * Layout from the low end: sequence in bits 0 to 11, machine in 12 to 16, data center in 17 to
     * 21, and the timestamp from bit 22 upward.
     */
    private final static long MACHINE_LEFT = SEQUENCE_BIT;
    private final static long DATA_CENTER_LEFT = SEQUENCE_BIT + MACHINE_BIT;
    private final static long TIMESTAMP_LEFT = DATA_CENTER_LEFT + DATA_CENTER_BIT;

    private long machineId;     //机器标识

    /**
     * 支持的最大数据中心id、机器id和序列号
     */
    public final static long MAX_DATA_CENTER_NUM = -1L ^ (-1L << DATA_CENTER_BIT);
    /**
     * -1L ^ (-1L << 5) is 31, and the same form with 12 bits gives a MAX_SEQUENCE of 4095.
     */
    public final static long MAX_MACHINE_NUM = -1L ^ (-1L << MACHINE_BIT);
    public final static long MAX_SEQUENCE = -1L ^ (-1L << SEQUENCE_BIT);

    public SnowflakeIdTools() {
        // nextInt(31) returns 0 to 30, so the default ids fall in that range.
        this(new SecureRandom().nextInt((int) MAX_DATA_CENTER_NUM), new SecureRandom().nextInt((int) MAX_MACHINE_NUM));
    }

    public SnowflakeIdTools(long dataCenterId, long machineId) {
        initDataCenterAndMachineId(dataCenterId, machineId);
    }

    private long getNewStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Busy-waits until the clock passes lastStamp, used when the 4096 sequence values of a
     * millisecond are used up.
     */
    private long getNextMill() {
        long mill = getNewStamp();
        while (mill <= lastStamp) {
            mill = getNewStamp();
        }
        return mill;
    }

    /**
     * Both ids must lie in 0 to 31, so that they fit their 5-bit fields without overlapping
     * neighbours.
     */
    private void initDataCenterAndMachineId(long dataCenterId, long machineId) {
        if (dataCenterId > MAX_DATA_CENTER_NUM || dataCenterId < 0) {
            throw new IllegalArgumentException("dataCenterId can't be greater than MAX_DATA_CENTER_NUM or less than 0");
        }

        if (machineId > MAX_MACHINE_NUM || machineId < 0) {
            throw new IllegalArgumentException("machineId can't be greater than MAX_MACHINE_NUM or less than 0");
        }

        this.dataCenterId = dataCenterId;
        this.machineId = machineId;
    }

    @Override
    public void destroy() {
        ResourceReleaser.release(this);
    }

    /**
     * The request id is the uid XOR a fresh id, so a uid of 0 yields the plain id.
     */
    public long getRequestId(long uid) {
        return uid ^ nextId();
    }

    /**
     * 产生下一个ID
     */
    public synchronized long nextId() {
        // Resetting lastStamp to -1 makes the comparison below fail, so the sequence restarts at 0
        // under the newly drawn ids.
        long currStamp = getNewStamp();
        if (currStamp < lastStamp) {
            /**
             * 时间回跳的情况下，我们重新生成一个机器号码
             * 尽可能保证不重复
             */
            lastStamp = -1L;
            initDataCenterAndMachineId(new SecureRandom().nextInt((int) MAX_DATA_CENTER_NUM),
                    new SecureRandom().nextInt((int) MAX_MACHINE_NUM));
            YXLog.w(TAG, "Clock moved backwards.");
        }

        if (currStamp == lastStamp) {
            //相同毫秒内，序列号自增
            sequence = (sequence + 1) & MAX_SEQUENCE;
            //同一毫秒的序列数已经达到最大
            if (sequence == 0L) {
                // (4095 + 1) & 4095 wraps to 0, so the id is moved to the next millisecond rather
                // than reusing sequence 0 in this one.
                currStamp = getNextMill();
            }
        } else {
            //不同毫秒内，序列号置为0
            sequence = 0L;
        }

        lastStamp = currStamp;

        // For example, an offset of 1000 ms, data center 3, machine 5 and sequence 7 give
        // 4194304000 | 393216 | 20480 | 7 = 4194717703.
        return (currStamp - START_STAMP) << TIMESTAMP_LEFT //时间戳部分
                | dataCenterId << DATA_CENTER_LEFT       //数据中心部分
                | machineId << MACHINE_LEFT             //机器标识部分
                | sequence;                             //序列号部分
    }
}
