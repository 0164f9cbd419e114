/*
 * Keeps a process-wide cache of AmapLoc results keyed by provider string, each key mapping to a
 * list of CacheEntry objects that pair a location with a '#'-separated feature string.
 * cacheLocation filters new results and appends them, optionally persisting through CacheStore;
 * getCachedLocation reads them back, for wifi keys by scoring feature overlap in findBestMatch.
 * Both call isExpired and wipe the whole map when it reports the cache stale. The store and lookup
 * methods are synchronized on the singleton.
 */
package com.brivono;

import android.content.Context;
import android.text.TextUtils;

import com.autonavi.aps.amapapi.model.AmapLoc;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class LocationCache {
	private static LocationCache instance = null;
	private Hashtable<String, ArrayList<CacheEntry>> cacheMap = new Hashtable<String, ArrayList<CacheEntry>>();
	private long lastUpdateTime = 0L;
	boolean dirty = false;

	private LocationCache() {
	}

	/**
	 * Created lazily under the class lock, so every caller shares one map.
	 */
	public synchronized static LocationCache getInstance() {
		if (instance == null) {
			instance = new LocationCache();
		}
		return instance;
	}

	public final synchronized void cacheLocation(String provider, StringBuilder strb, AmapLoc location, Context context,
			boolean dirty) {
		boolean bl = false;
		// Only results whose provider is non-empty, does not start with '#', contains "network"
		// and passes DeviceUtil.isValidLocation go further.
		if (!TextUtils.isEmpty(provider) && DeviceUtil.isValidLocation(location)) {
			if (!provider.startsWith("#")) {
				if (provider.contains("network")) {
					bl = true;
				}
			}
		}
		if (bl&& !location.j().equals("")
				&& !location.j().equals("file")) {
			String val = location.k();
			if (!val.equals("-3")) {
				if (isExpired()) {
					clear();
				}
				JSONObject json = location.z();
				if (DeviceUtil.hasKey(json, "")) {
					json.remove("");
					location.a(json);
				}
				if (provider.contains("wifi")) {
					if (TextUtils.isEmpty(strb)) {
						return;
					}
					// Wifi results are skipped when h() is at least 300 and the feature list holds
					// 8 or more '#'-separated items containing a comma, or when h() is at most 10;
					// for "a,1#b,2" the count is 2.
					if (location.h() >= 300.0F) {
						String[] arr = strb.toString().split("#");
						int i = 0;
						int j = arr.length;
						for (int k = 0; k < j; k++) {
							String str = arr[k];
							if (str.contains(",")) {
								i++;
							}
						}
						if (i >= 8) {
							return;
						}
					} else if (location.h() <= 10.0F)
						return;
					if (provider.contains("")) {
						String mac = location.x();
						if (!TextUtils.isEmpty(mac)) {
							String removeaccess = provider.replace("",
									"");
							AmapLoc innerLocation = location.y();
							if (DeviceUtil.isValidLocation(innerLocation)) {
								// The nested location from y() is cached by a recursive call with
								// an empty feature builder and persistence switched on.
								cacheLocation(removeaccess, new StringBuilder(), innerLocation, context, true);
							}
						}
					}
				}

				else if (provider.contains("")) {
					int pos = strb.indexOf(",");
					if ((pos != -1) || location.k().equals("4"))
						return;
				}

				// A result is appended only if no valid cached location already matches, so
				// repeats do not grow the list; lastUpdateTime moves only on insertion, and
				// isExpired measures from it.
				AmapLoc cacheLoc = getCachedLocation(provider, strb);
				boolean bool2 = DeviceUtil.isValidLocation(cacheLoc);
				if (!bool2) {
					this.lastUpdateTime = DeviceUtil.currentTime();
					CacheEntry cache = new CacheEntry();
					cache.location = location;
					String s = TextUtils.isEmpty(strb) ? null : strb
							.toString();
					if (TextUtils.isEmpty(s))
						cache.features = null;
					else
						cache.features = s.replace("##", "#");
					if (this.cacheMap.containsKey(provider)) {
						ArrayList cacheArr = (ArrayList) this.cacheMap
								.get(provider);
						cacheArr.add(cache);
					} else {
						ArrayList cacheArr = new ArrayList();
						cacheArr.add(cache);
						this.cacheMap.put(provider, cacheArr);
					}

					if (dirty) {
						try {
							CacheStore command = CacheStore.getInstance();
							// Persistence errors are ignored; the in-memory entry is kept either
							// way.
							command.save(provider, location, strb, context);
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	public final synchronized AmapLoc getCachedLocation(String provider, StringBuilder featureList) {
		AmapLoc res = null;
		if (provider.contains("gps"))
			return res;

		if (isExpired()) {
			clear();
			return res;
		}
		if (this.cacheMap.isEmpty())
			return res;

		CacheEntry cache = null;
		boolean bl = provider.contains("");
		if (bl) {
			cache = findBestMatch(featureList, provider);
		} else {

			bl = provider.contains("wifi");
			if (bl) {
				
				cache = findBestMatch(featureList, provider);
			} else {
				bl = provider.contains("");
				if (bl) {
					bl = this.cacheMap.containsKey(provider);
					if (bl) {
						ArrayList items = cacheMap.get(provider);
						cache = (CacheEntry) items.get(0);
					}
				}
			}
		}
		// The stored AmapLoc itself is returned, not a copy, so the f call here and any caller
		// change affect the cached entry; AppConfig.cachedLocationValue is set only while it is
		// empty.
		if (cache != null && DeviceUtil.isValidLocation(cache.location)) {
			res = cache.location;
			res.f("");
			String str = AppConfig.cachedLocationValue;
			if (TextUtils.isEmpty(str))
				AppConfig.cachedLocationValue = String.valueOf(res.w());
		}
		return res;
	}

	/**
	 * A zero lastUpdateTime means nothing was inserted since the last clear, so the cache never
	 * counts as expired then; the 360 limit counts provider keys, not entries, and 36,000,000 ms
	 * is 10 hours.
	 */
	private boolean isExpired() {
		boolean res = false;
		long now = DeviceUtil.currentTime();
		long diff = now - this.lastUpdateTime;
		if (this.lastUpdateTime != 0L) {
			if (this.cacheMap.size() > 360) {

				return true;
			}
			if (diff > 36000000L) {

				return true;
			}
		}
		return res;
	}

	public final void clear() {
		this.lastUpdateTime = 0L;
		if (!this.cacheMap.isEmpty())
			this.cacheMap.clear();
		this.dirty = false;
	}

	/**
	 * Scans the provider's list from newest to oldest and returns the first entry judged close to
	 * featureList, or null when the loop runs out.
	 */
	private synchronized CacheEntry findBestMatch(StringBuilder featureList, String provider) {
		CacheEntry cache = null;
		if (this.cacheMap.isEmpty())
			return cache;
		if (TextUtils.isEmpty(featureList))
			return cache;
		boolean bl = this.cacheMap.containsKey(provider);
		if (!bl)
			return cache;

		Hashtable t1 = new Hashtable();
		Hashtable obj = new Hashtable();
		Hashtable bigFreqError = new Hashtable();
		ArrayList caches = (ArrayList) this.cacheMap.get(provider);
		int i = caches.size() - 1;
		for (; i >= 0; i--) {
			cache = (CacheEntry) caches.get(i);
			String items = cache.features;
			String cachedFeatures = items;
			boolean bl2 = TextUtils.isEmpty(cachedFeatures);
			if (bl2)
				continue;

			int j = 1;
			if (!TextUtils.isEmpty(cachedFeatures)
					&& !TextUtils.isEmpty(featureList)
					&& cachedFeatures.contains(",access")
					&& featureList.indexOf(",access") != -1) {
				// For cached "x,1#ab,access" the token before ",access" is "ab", and j stays 1
				// only if featureList also contains "ab,access".
				String[] files = cachedFeatures.split(",access");
				String fp = files[0];
				if (fp.contains("#")) {
					fp = files[0];
					int k = fp.lastIndexOf("#");
					fp = files[0].substring(1 + k);
				}
				if (TextUtils.isEmpty(fp))
					j = 0;
				else {
					String l = featureList.toString();
					String fp2 = fp + ",access";
					j = l.contains(fp2) ? 1 : 0;
				}
			} else
				j = 0;

			if (j != 0) {
				boolean ret = isSimilarEnough(cache.features,
						featureList);
				if (ret)
					break;
			}
			// Both maps are rebuilt for each entry and merged into a union key set, giving 0/1
			// vectors where position m marks whether that feature occurs in the cached and in the
			// current list.
			fillFeatureMap(cache.features, t1);
			fillFeatureMap(featureList.toString(), obj);
			bigFreqError.clear();
			Iterator keyItor = t1.keySet().iterator();
			while ((keyItor != null) && keyItor.hasNext()) {
				String fp = (String) keyItor.next();
				bigFreqError.put(fp, "");
			}
			Iterator keyItor2 = obj.keySet().iterator();
			while ((keyItor2 != null) && keyItor2.hasNext()) {
				String fp = (String) keyItor2.next();
				bigFreqError.put(fp, "");
			}
			Set keySet = bigFreqError.keySet();
			int keySize = keySet.size();
			double[] cachedVector = new double[keySize];
			double[] currentVector = new double[keySize];
			int m = 0;

			Iterator valueItor = keySet.iterator();
			while ((valueItor != null) && valueItor.hasNext()) {
				String fp = (String) valueItor.next();
				double d1 = (t1.containsKey(fp)) ? 1.0D : 0.0D;
				cachedVector[m] = d1;
				double d0 = (obj.containsKey(fp)) ? 1.0D : 0.0D;
				currentVector[m] = d0;
				++m;
			}
			keySet.clear();
			keySet = null;
			double[] sims = cosineSimilarity((double[]) cachedVector,
					(double[]) currentVector);
			// 0.800000011920929 is the float 0.8 widened to double; a match needs cosine at least
			// 0.8, coverage at least 0.618, or the access check above plus cosine at least 0.618.
			if (sims[0] >= 0.800000011920929D) {
				break;
			}
			if (sims[1] >= 0.618D) {
				break;
			}
			if (((j != 0) && (sims[0] >= 0.618D))) {
				break;
			}

		}
		// no cached entry matched
		if (i < 0)
			cache = null;

		t1.clear();
		t1 = null;
		obj.clear();
		obj = null;
		bigFreqError.clear();
		bigFreqError = null;
		return cache;
	}

	/**
	 * Clears and refills result only for non-empty input, keeping each non-empty part without '|';
	 * an empty string leaves the map as it was.
	 */
	private static void fillFeatureMap(String str, Hashtable<String, String> result) {
		if(!TextUtils.isEmpty(str))
		{
			result.clear();
			String[] parts = str.split("#");
			for (String part : parts) {
				if (!TextUtils.isEmpty(part)&& !part.contains("|")) 
				{
					result.put(part, "");
				}
			}
		}
	}

	/**
	 * Returns cosine similarity, the share of the second vector's features also set in the first,
	 * and that shared count. Cached {a,b,c} against current {b,c,d} gives cosine 2/(√3·√3) and
	 * share 2/3, both about 0.67 before rounding, enough to match. Only the first two values are
	 * capped at 1 and rounded to two decimals through DeviceUtil.formatNumber.
	 */
	private static double[] cosineSimilarity(double[] first,
			double[] second) {
		double[] result = new double[3];
		double d1 = 0.0D;
		double d2 = 0.0D;
		double d3 = 0.0D;
		double d4 = 0.0D;
		double d5 = 0.0D;
		double d6 = 0.0D;

		int k = 0;
		int m = 0;
		for (int n = 0; n < first.length; n++) {
			d1 += first[n] * first[n];
			d2 += second[n] * second[n];
			d3 += first[n] * second[n];
			if (second[n] == 1.0D) {
				k++;
				if (first[n] == 1.0D) {
					m++;
				}
			}
		}
		d4 = Math.sqrt(d1);
		d5 = Math.sqrt(d2);
		d6 = d4 * d5;
		result[0] = (d3 / d6);
		result[1] = (m * 1.0D / k);
		result[2] = m;

		for (int jk = 0; jk < result.length - 1; jk++) {
			if (result[jk] > 1.0D) {
				result[jk] = 1.0D;
			}
			String str = DeviceUtil.formatNumber(Double.valueOf(result[jk]),
					"#.00");
			result[jk] = Double.parseDouble(str);
		}
		return result;
	}

	/**
	 * Counts current tokens picked by the contains tests (m) and how many also appear in the
	 * cached selection (k); similar when 2k ≥ 0.618·(m + cached count). With 5 tokens on each
	 * side, 4 shared gives 8 ≥ 6.18, while 3 gives 6 and fails.
	 */
	public static boolean isSimilarEnough(String templist,
			StringBuilder comlist) {
		boolean bl1 = false;

		String[] templist2 = templist.split("#");
		ArrayList baseBssids = new ArrayList();
		for (int j = 0; j < templist2.length; j++) {
			if ((templist2[j].contains(""))
					|| (templist2[j].contains(",access")))
				baseBssids.add(templist2[j]);
		}
		int k = 0;
		int m = 0;
		String[] comlist2 = comlist.toString().split("#");
		for (int n = 0; n < comlist2.length; n++) {
			if ((comlist2[n].contains(""))
					|| (comlist2[n].contains(",access"))) {
				m++;
				if (baseBssids.contains(comlist2[n])) {
					k++;
				}
			}
		}
		return k * 2 >= (m + baseBssids.size()) * 0.618D ? true : bl1;
	}

	/**
	 * Non-static inner class, so each entry holds a reference to the LocationCache that created
	 * it.
	 */
	public final class CacheEntry {
		AmapLoc location = null;
		String features = null;

		protected CacheEntry() {
		}
	}

}
