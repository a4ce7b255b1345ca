/*
 * Stand-in for the handwriting vendor SDK's session handle (Session), which cannot be had.
 */
package com.velvalia.hcicloudsdk.common;

public class Session {
}
