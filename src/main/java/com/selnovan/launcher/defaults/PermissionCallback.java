/*
 * Carries a prompt's outcome: true from confirm, false from cancel or from failed confirm
 * handling.
 */
package com.selnovan.launcher.defaults;

interface PermissionCallback {
    void onResult(boolean proceed);
}
