/*
 * Holds one process-wide set of data objects built from a Context. Callers must call init before
 * reading the public fields, because they stay null until then.
 */
package com.igexin.getuiext.data;

import android.content.Context;

public final class ServiceLocator {
	private static ServiceLocator instance = new ServiceLocator();
	public AppInfoDao appInfoDao;
	public com.igexin.getuiext.common.DatabaseHelper UserSession;
	public SessionHolder sessionHolder;
	private boolean initialized = false;

	public static ServiceLocator getInstance() {
		return instance;
	}

	/**
	 * Synchronized, so concurrent first calls build the helper only once; any later call ignores
	 * its Context.
	 */
	public final synchronized void init(Context context) {
		if (!initialized) {
			UserSession = new com.igexin.getuiext.common.DatabaseHelper(context);
			sessionHolder = new SessionHolder(UserSession);
			appInfoDao = new AppInfoDao(UserSession);
			initialized = true;
		}
	}

	private ServiceLocator() {
	}

}
