/*
 * Estimates free memory in bytes from /proc/meminfo. getAvailableMemory prefers the MemAvailable
 * line and otherwise uses nine tenths of MemFree plus Cached, scanning the file afresh for each
 * value.
 */
package com.quanozo.saassdk;

import java.io.BufferedReader;
import java.io.FileReader;

public class MemoryInfo {
    private static final long NOT_FOUND = 10L*1024*1024*1024;

    /*
     * 返回剩余内存
     */
    static long getAvailableMemory() {
        // readMemInfo gives -1 on a read error and NOT_FOUND for a missing line; both fall back to
        // the estimate below.
        long free = readMemInfo("MemAvailable");
        if (free != -1 && free != NOT_FOUND) {
            return free;
        }

        free = readMemInfo("MemFree");
        // With MemFree at 1000 kB and Cached at 2000 kB this gives 9 * (1024000 + 2048000) / 10 =
        // 2764800 bytes.
        return 9 * (free + readMemInfo("Cached")) / 10;
    }

    private static long readMemInfo(String mark){
        long result = 0;
        try
        {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 4096);
            String line;
            while((line = br.readLine()) != null) {
                if(line.contains(mark)) {
                    break;
                }
            }
            br.close();
            if(line == null) {
                //未找到该项时返回一个较大的值
                return NOT_FOUND;
            }
            // The second whitespace-separated field is the kB count, so "MemFree:  2048 kB" gives
            // 2048 * 1024 = 2097152 bytes.
            line = line.split("\\s+")[1];
            result = Long.valueOf(line) * 1024;
        } catch (Exception e){
            result = -1;
            e.printStackTrace();
        }
        return result;
    }

}
