/*
 * Marker interface for network callbacks, adding nothing to BaseListener.
 */
package com.renrelor.network;

import com.renrelor.common.BaseListener;

public interface NetworkListener extends BaseListener {

}
