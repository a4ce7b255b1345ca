/*
 * Stand-in for the handwriting vendor SDK's recognition result (HwrRecogResult), which cannot be
 * had: the candidates the engine fills in.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import java.util.ArrayList;

public class HwrRecogResult {
    private final ArrayList<HwrRecogResultItem> resultItemList = new ArrayList<>();

    public ArrayList<HwrRecogResultItem> getResultItemList() {
        return resultItemList;
    }
}
