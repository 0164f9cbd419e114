/*
 * Marker Binder interface for listener callbacks, declaring no methods itself.
 */
package com.igexin.sdk.b;

import android.os.IInterface;

public abstract interface UserServiceListener extends IInterface {}
