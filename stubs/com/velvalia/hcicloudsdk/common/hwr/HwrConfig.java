/*
 * Stand-in for the handwriting vendor SDK's recognition settings (HwrConfig), which cannot be had.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import com.velvalia.hcicloudsdk.common.InitParam;

public class HwrConfig extends InitParam {
}
