/*
 * Stand-in for the handwriting vendor SDK's engine parameters (HwrInitParam), which cannot be had.
 */
package com.velvalia.hcicloudsdk.common.hwr;

import com.velvalia.hcicloudsdk.common.InitParam;

public class HwrInitParam extends InitParam {
}
