/*
 * Four checks with no inputs that each return a constant; since none reads the device, the results
 * never change between calls or devices.
 */
package com.selnovan.launcher.defaults.rom;

/**
 * Tells which ROM variant needs its own overlay permission path. It holds no ROM identities, so
 * no variant is recognised and every device takes the standard path.
 */
public class RomDetector {
    public static boolean isVariantARom() {
        return false;
    }

    public static boolean isVariantBRom() {
        return false;
    }

    public static boolean isVariantCRom() {
        return false;
    }

    public static boolean isVariantDRom() {
        return false;
    }
}
