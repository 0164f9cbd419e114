/*
 * Wraps the single database helper that ServiceLocator.init creates and also hands to AppInfoDao.
 */
package com.igexin.getuiext.data;

/**
 *  数据session，
 *
 */
public final class SessionHolder {
	public com.igexin.getuiext.common.DatabaseHelper UserSession = null;
	
	public SessionHolder(com.igexin.getuiext.common.DatabaseHelper session) {
		this.UserSession = session;
	}
}
