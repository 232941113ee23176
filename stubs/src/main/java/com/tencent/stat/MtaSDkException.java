// Stand-in for Tencent MTA (not served, its server can't be had).
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
