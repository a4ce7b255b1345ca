/*
 * Stand-in for the handwriting vendor SDK's candidate (HwrRecogResultItem), which cannot be had.
 */
package com.velvalia.hcicloudsdk.common.hwr;

public class HwrRecogResultItem {
    private String result;

    public String getResult() {
        return result;
    }
}
