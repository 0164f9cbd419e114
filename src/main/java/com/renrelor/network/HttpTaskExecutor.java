/*
 * Runs each submitted NetworkTask on a shared ThreadPoolExecutor by wrapping it in a RequestTask,
 * recorded in pendingRequests under the task's id until run ends. A RequestTask builds the
 * request, checks the active network, picks an optional mobile proxy and timeouts, then executes
 * it on one DefaultHttpClient shared by all tasks. The parsed response goes to onSuccess and
 * failures go to onError. When 30 tasks are already queued, submit passes the new task to the
 * rejection handler instead.
 */
package com.renrelor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.params.HttpConnectionParams;

import com.renrelor.common.BaseTask;
import com.renrelor.exception.ConnectionException;
import com.renrelor.exception.RequestException;
import com.renrelor.exception.ResponseException;
import com.renrelor.exception.WrappedException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class HttpTaskExecutor implements TaskSubmitter {

	ThreadPoolExecutor executor;
	Context context;
	cz.msebera.android.httpclient.impl.client.DefaultHttpClient httpClient;
	/**
	 * Unfinished tasks keyed by NetworkTask id; every access locks the map because pool threads
	 * remove entries while submit adds them. A second task with the same id replaces the first
	 * entry.
	 */
	Map<Integer, RequestTask<?>> pendingRequests = new HashMap<Integer, RequestTask<?>>();

	/**
	 * Builds one client for all tasks: port 80 plain, port 443 with the default SSL factory, at
	 * most 4 connections in total, which binds before the per-route 6.
	 */
	public HttpTaskExecutor(Context context, ThreadPoolExecutor executor) {
		this.executor = executor;
		this.context = context;
		cz.msebera.android.httpclient.conn.scheme.SchemeRegistry mSchemeRegistry = new cz.msebera.android.httpclient.conn.scheme.SchemeRegistry();
		cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory plainFactory = new cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory();
		mSchemeRegistry.register(new cz.msebera.android.httpclient.conn.scheme.Scheme("http", plainFactory, 80));
		mSchemeRegistry.register(new cz.msebera.android.httpclient.conn.scheme.Scheme("https", cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory.getSocketFactory(), 443));
		cz.msebera.android.httpclient.params.BasicHttpParams params = new cz.msebera.android.httpclient.params.BasicHttpParams();
		// The later setRedirecting(true) overwrites this, so the client is built with redirect
		// following on.
		cz.msebera.android.httpclient.client.params.HttpClientParams.setRedirecting(params, false);
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		cz.msebera.android.httpclient.conn.params.ConnManagerParams.setMaxTotalConnections(params, 4);
		cz.msebera.android.httpclient.conn.params.ConnManagerParams.setMaxConnectionsPerRoute(params, new cz.msebera.android.httpclient.conn.params.ConnPerRouteBean(6));
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		cz.msebera.android.httpclient.client.params.HttpClientParams.setRedirecting(params, true);
		// A thread-safe connection manager is needed because several pool threads call execute on
		// this client at once.
		cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager mClientConnectionManager = new cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager(params, mSchemeRegistry);
		this.httpClient = new cz.msebera.android.httpclient.impl.client.DefaultHttpClient(mClientConnectionManager, params);
	}

	/**
	 * The entry is stored before queuing, so it exists when the task ends and removes it; the id
	 * is returned whichever path is taken.
	 */
	@Override
	public final <T> int submit(NetworkTask<T> mNetworkTask) {
		RequestTask<T> task = new RequestTask<T>(mNetworkTask);
		synchronized (pendingRequests) {
			pendingRequests.put(mNetworkTask.id, task);
		}
		// With 30 or more tasks waiting, the handler is called directly; with DiscardOldestHandler
		// one queued task is evicted and this one is passed to execute.
		if(executor.getQueue().size() >= 30){
			executor.getRejectedExecutionHandler().rejectedExecution(task, executor);
		}else {
			executor.execute(task);
		}
		return mNetworkTask.id;
	}

	/**
	 * Runnable for one NetworkTask; DiscardOldestHandler reads its task field to report eviction.
	 */
	public final class RequestTask<T> extends BaseTask {

		NetworkTask<T> task;
		private HttpUriRequest request;

		public RequestTask(NetworkTask<T> mNetworkTask) {
			super(mNetworkTask.priority);
			this.task = mNetworkTask;
		}

		/** Drops this task from pendingRequests once it has ended, on every path. */
		private void removePending() {
			synchronized (pendingRequests) {
				pendingRequests.remove(task.id);
			}
		}

		/**
		 * A 301 or 302 with a Location header restarts this whole method on the same pool thread.
		 */
		@Override
		public final void run() {
			// A failed createRequest ends the task before any network state is read, so no
			// connection needs releasing.
			try {
				request = task.createRequest();
			} catch (RequestException e) {
				removePending();
				task.onError(e);
				return;
			} catch (ResponseException e1) {
				removePending();
				task.onError(e1);
				return;
			}
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// No active network, or one not CONNECTED, skips the request and reports error code
			// -65535 in the final else branch.
			NetworkInfo info = cm.getActiveNetworkInfo();
			cz.msebera.android.httpclient.impl.conn.AbstractClientConnAdapter conn = null;
			if (info != null
					&& info.getState() == NetworkInfo.State.CONNECTED) {				
				// Takes the first selector proxy with an InetSocketAddress; a direct entry has a
				// null address and is skipped, leaving host null and port 0.
				String proxyHost = null;
				int proxyPort = 0;
				ProxySelector defaultProxySelector = ProxySelector.getDefault();
				List<Proxy> proxyList = defaultProxySelector.select(request.getURI());
				if (proxyList != null && proxyList.size() > 0) {
					for (Iterator<Proxy> iterator = proxyList.iterator(); iterator.hasNext();) {
						Proxy proxy = (Proxy) iterator.next();
						if (proxy.address() != null && proxy.address() instanceof InetSocketAddress) {
							InetSocketAddress address = (InetSocketAddress) proxy.address();
							proxyHost = address.getHostName();
							proxyPort = address.getPort();
							break;
						}
					}
				}
			    int type = info.getType();
			    // The proxy is used only on mobile with a non-empty host and positive port, so
			    // inside this branch only the TYPE_MOBILE case can match.
			    if(type == ConnectivityManager.TYPE_MOBILE && proxyHost != null && proxyHost.length() > 0 && proxyPort > 0){
			    	HttpHost proxy = new HttpHost(proxyHost, proxyPort);
			    	cz.msebera.android.httpclient.params.HttpParams param = new cz.msebera.android.httpclient.params.BasicHttpParams();
			    	param.setParameter("http.route.default-proxy", proxy);
				    switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						HttpConnectionParams.setConnectionTimeout(param, 20000);
				        HttpConnectionParams.setSoTimeout(param, 30000);
						break;
					case ConnectivityManager.TYPE_WIFI:
						HttpConnectionParams.setConnectionTimeout(param, 10000);
				        HttpConnectionParams.setSoTimeout(param, 10000);
						break;
					default:
						HttpConnectionParams.setConnectionTimeout(param, 20000);
				        HttpConnectionParams.setSoTimeout(param, 30000);
						break;
					}
				    request.setParams(param);
            	}else{
            		cz.msebera.android.httpclient.params.BasicHttpParams param = new cz.msebera.android.httpclient.params.BasicHttpParams();
            	    switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						HttpConnectionParams.setConnectionTimeout(param, 20000);
						       HttpConnectionParams.setSoTimeout(param, 30000);
						break;
					case ConnectivityManager.TYPE_WIFI:
						HttpConnectionParams.setConnectionTimeout(param, 10000);
						       HttpConnectionParams.setSoTimeout(param, 10000);
						break;
					default:
						HttpConnectionParams.setConnectionTimeout(param, 20000);
						       HttpConnectionParams.setSoTimeout(param, 30000);
						break;
					}
            	    request.setParams(param);
            	}
			    // Must come after setParams, which replaces the whole parameter set; tagged tasks
			    // on mobile get a 30000 ms read timeout.
			    if(task.tag != null && type == ConnectivityManager.TYPE_MOBILE){
				    request.getParams().setIntParameter("http.socket.timeout", 30000);
			    }
				request.addHeader("Accept-Encoding", "gzip");
				// A fresh context per request holds the client's auth schemes, cookie specs,
				// credentials and one cookie store, so cookies are shared by all tasks.
				cz.msebera.android.httpclient.protocol.HttpContext httpContext = new cz.msebera.android.httpclient.protocol.BasicHttpContext();
				try {
					try {
						httpContext.setAttribute("http.authscheme-registry",httpClient.getAuthSchemes());
						httpContext.setAttribute("http.cookiespec-registry",httpClient.getCookieSpecs());
						httpContext.setAttribute("http.cookie-store", httpClient.getCookieStore());
						httpContext.setAttribute("http.auth.credentials-provider",httpClient.getCredentialsProvider());
						HttpResponse httpResponse = httpClient.execute(request,httpContext);
						httpResponse.getAllHeaders();
						// Read from the context so its timeout can be raised below and it can be
						// released in finally; it stays null if execute throws.
						conn = (cz.msebera.android.httpclient.impl.conn.AbstractClientConnAdapter) httpContext.getAttribute("http.connection");
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							Header length = httpResponse.getFirstHeader("Content-Length");
							if(length != null){
								long contentLength = Long.parseLong(length.getValue());
								// Large responses get a longer socket timeout, scaled by their size
								if(contentLength > 20000L && conn instanceof cz.msebera.android.httpclient.impl.conn.AbstractClientConnAdapter){
									// Example: 5,000,000 bytes on Wi-Fi gives 5,000,000/20,000 =
									// 250, below the 10,000 floor, so 10,000 ms; the floor is
									// exceeded only past 200,000,000 bytes on Wi-Fi or 300,000,000
									// on mobile.
									int speed = 0;
									if(type == ConnectivityManager.TYPE_WIFI){
										speed = (int)(contentLength/20000L);
										speed = speed>10000?speed:10000;
								    }else{
								          speed = (int)(contentLength/10000L);
								          speed = speed>30000?speed:30000;
								    }
									conn.setSocketTimeout(speed);
								}
							}
							Header encoding = httpResponse.getFirstHeader("Content-Encoding");
							T data = null;
							if (encoding != null && encoding.getValue().equalsIgnoreCase("gzip")) {
								data = task.parser.parseGzip(httpResponse.getEntity(), task.responseType);
							}else{
								data = task.parser.parse(httpResponse.getEntity(), task.responseType);
							}
							task.onSuccess(data);
						} else if (httpResponse.getStatusLine().getStatusCode() == 301 || httpResponse.getStatusLine().getStatusCode() == 302) {
							Header length = httpResponse.getFirstHeader("location");
							if (length==null) {
								System.err.println("Location field value is null.");
								Log.e("HTTP", cz.msebera.android.httpclient.util.EntityUtils.toString(httpResponse.getEntity(), (Charset) null));
								httpResponse.getEntity().consumeContent();
								RequestException e = new RequestException(httpResponse.getStatusLine().getStatusCode(), request.getRequestLine().toString());
								httpResponse.getStatusLine();
								task.onError(e);
							}else{
								String redirect = length.getValue();
								System.out.println("The page was redirected to:" + redirect);
								// The body is consumed so the connection can be reused; the nested
								// run starts again from createRequest with the new uri and does
								// its own cleanup before this call's finally runs.
								try {
									cz.msebera.android.httpclient.util.EntityUtils.consume(httpResponse.getEntity());
									task.uri = new URI(redirect);
									run();
								} catch (URISyntaxException e) {
									task.onError(new WrappedException(e));
								}
							}
						}else {
							// Any other status: toString reads the whole body for the log, and the
							// error carries the status code and request line.
							Log.e("HTTP", cz.msebera.android.httpclient.util.EntityUtils.toString(httpResponse.getEntity(), (Charset) null));
							httpResponse.getEntity().consumeContent();
							RequestException e = new RequestException(httpResponse.getStatusLine().getStatusCode(), request.getRequestLine().toString());
							httpResponse.getStatusLine();
							task.onError(e);
						}
					}catch (ClientProtocolException e) {
						task.onError(new WrappedException(e));
					}catch (cz.msebera.android.httpclient.conn.ConnectTimeoutException e) {
						task.onError(new WrappedException(e));
					}catch (ConnectException e) {
						task.onError(new WrappedException(e));
					}catch (SocketTimeoutException e) {
						task.onError(new WrappedException(e));
					}catch (SocketException e) {
						task.onError(new WrappedException(e));
					} catch (IOException e) {
						task.onError(new WrappedException(e));
					} catch (ConnectionException e) {
						task.onError(e);
					} catch (RequestException e) {
						// Both range checks have empty bodies, so every RequestException reaches
						// onError unchanged whatever its code.
						if (RequestException.ERROR_NAMES
								.containsKey(e.code)) {
						} else if ((e.code < 0 || e.code >= 1024)
								&& (e.code < 1024 || e.code >= 2048)
								&& (e.code < 2048 || e.code >= 3072)
								&& e.code >= 3072) {
						}
						task.onError(e);
					} catch (NullPointerException e) {
						e.printStackTrace();
						task.onError(new RequestException(-65535,"NullPointerException"));
					} catch (IllegalStateException e) {
						task.onError(new WrappedException(e));
					}
				}finally{
					// Runs after every caught outcome: drops the pending entry, returns the
					// connection to the manager when one was obtained, and closes expired
					// connections.
					removePending();
					if(conn != null)conn.releaseConnection();
					httpClient.getConnectionManager().closeExpiredConnections();
				}
			} else {
				removePending();
				task.onError(new RequestException(-65535, request.toString()));
			}
		}

	}
}
