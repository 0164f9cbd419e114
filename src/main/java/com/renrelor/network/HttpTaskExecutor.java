package com.renrelor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import b.a.a.b.c.l;
import b.a.a.b.f_2;
import b.a.a.e_2;
import b.a.a.n_2;
import b.a.a.s;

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
import java.util.concurrent.TimeUnit;

public final class HttpTaskExecutor implements TaskSubmitter {

	ThreadPoolExecutor executor;
	Context context;
	b.a.a.h.b.k httpClient;
	Map<Integer, RequestTask<?>> pendingRequests = new HashMap<Integer, RequestTask<?>>();

	public HttpTaskExecutor(Context context, ThreadPoolExecutor executor) {
		this.executor = executor;
		this.context = context;
		b.a.a.e.c.i mSchemeRegistry = new b.a.a.e.c.i();
		b.a.a.e.c.d plainFactory = new b.a.a.e.c.d();
		mSchemeRegistry.a(new b.a.a.e.c.e("http", plainFactory, 80));
		mSchemeRegistry.a(new b.a.a.e.c.e("https", b.a.a.e.d.h.getSocketFactory(), 443));
		b.a.a.k.b_2 params = new b.a.a.k.b_2();
		b.a.a.b.d.a_2.a(params, false);
		b.a.a.k.c_2.a(params, false);
		b.a.a.e.a.a_2.a(params, 4);
		b.a.a.e.a.a_2.a(params, new b.a.a.e.a.d(6));
		b.a.a.k.c_2.b(params, 8192);
		b.a.a.k.c_2.b(params);
		b.a.a.b.d.a_2.a(params, true);
		b.a.a.h.c.a.h mClientConnectionManager = new b.a.a.h.c.a.h(params, mSchemeRegistry);
		this.httpClient = new b.a.a.h.b.k(mClientConnectionManager, params);
	}

	@Override
	public final <T> int submit(NetworkTask<T> mNetworkTask) {
		RequestTask<T> task = new RequestTask<T>(mNetworkTask);
		synchronized (pendingRequests) {
			pendingRequests.put(mNetworkTask.id, task);
		}
		if(executor.getQueue().size() >= 30){
			executor.getRejectedExecutionHandler().rejectedExecution(task, executor);
		}else {
			executor.execute(task);
		}
		return mNetworkTask.id;
	}

	public final class RequestTask<T> extends BaseTask {

		NetworkTask<T> task;
		private l request;

		public RequestTask(NetworkTask<T> mNetworkTask) {
			super(mNetworkTask.priority);
			this.task = mNetworkTask;
		}

		@Override
		public final void run() {
			try {
				request = task.createRequest();
			} catch (RequestException e) {
				task.onError(e);
				return;
			} catch (ResponseException e1) {
				task.onError(e1);
				return;
			}
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			b.a.a.h.c.a.c_2 conn = null;
			if (info != null
					&& info.getState() == NetworkInfo.State.CONNECTED) {				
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
			    if(type == ConnectivityManager.TYPE_MOBILE && proxyHost != null && proxyHost.length() > 0 && proxyPort > 0){
			    	n_2 proxy = new n_2(proxyHost, proxyPort);
			    	b.a.a.k.d param = new b.a.a.k.b_2();
			    	param.a("http.route.default-proxy", proxy);
				    switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						b.a.a.k.c_2.c(param, 20000);
				        b.a.a.k.c_2.a(param, 30000);
						break;
					case ConnectivityManager.TYPE_WIFI:
						b.a.a.k.c_2.c(param, 10000);
				        b.a.a.k.c_2.a(param, 10000);
						break;
					default:
						b.a.a.k.c_2.c(param, 20000);
				        b.a.a.k.c_2.a(param, 30000);
						break;
					}
				    request.setParams(param);
            	}else{
            		b.a.a.k.b_2 param = new b.a.a.k.b_2();
            	    switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						b.a.a.k.c_2.c(param, 20000);
						       b.a.a.k.c_2.a(param, 30000);
						break;
					case ConnectivityManager.TYPE_WIFI:
						b.a.a.k.c_2.c(param, 10000);
						       b.a.a.k.c_2.a(param, 10000);
						break;
					default:
						b.a.a.k.c_2.c(param, 20000);
						       b.a.a.k.c_2.a(param, 30000);
						break;
					}
            	    request.setParams(param);
            	}
			    if(task.tag != null && type == ConnectivityManager.TYPE_MOBILE){
				    request.getParams().b("http.socket.timeout", 30000);
			    }
				request.addHeader("Accept-Encoding", "gzip");
				b.a.a.m.e httpContext = new b.a.a.m.a_2();
				try {
					try {
						httpContext.a("http.authscheme-registry",httpClient.g());
						httpContext.a("http.cookiespec-registry",httpClient.h());
						httpContext.a("http.cookie-store", httpClient.j());
						httpContext.a("http.auth.credentials-provider",httpClient.k());
						s httpResponse = httpClient.a(request,httpContext);
						httpResponse.getAllHeaders();
						conn = (b.a.a.h.c.a.c_2) httpContext.a("http.connection");
						if (httpResponse.a().b() == 200) {
							e_2 length = httpResponse.getFirstHeader("Content-Length");
							if(length != null){
								long contentLength = Long.parseLong(length.d());
								// Large responses get a longer socket timeout, scaled by their size
								if(contentLength > 20000L && conn instanceof b.a.a.h.c.a.c_2){
									int speed = 0;
									if(type == ConnectivityManager.TYPE_WIFI){
										speed = (int)(contentLength/20000L);
										speed = speed>10000?speed:10000;
								    }else{
								          speed = (int)(contentLength/10000L);
								          speed = speed>30000?speed:30000;
								    }
									conn.b(speed);
								}
							}
							e_2 encoding = httpResponse.getFirstHeader("Content-Encoding");
							T data = null;
							if (encoding != null && encoding.d().equalsIgnoreCase("gzip")) {
								data = task.parser.parseGzip(httpResponse.b(), task.responseType);
							}else{
								data = task.parser.parse(httpResponse.b(), task.responseType);
							}
							task.onSuccess(data);
						} else if (httpResponse.a().b() == 301 || httpResponse.a().b() == 302) {
							e_2 length = httpResponse.getFirstHeader("location");
							if (length==null) {
								System.err.println("Location field value is null.");
								Log.e("HTTP", b.a.a.o.g.a(httpResponse.b(), (Charset) null));
								httpResponse.b().c();
								RequestException e = new RequestException(httpResponse.a().b(), request.getRequestLine().toString());
								httpResponse.a();
								task.onError(e);
							}else{
								String redirect = length.d();
								System.out.println("The page was redirected to:" + redirect);
								try {
									task.uri = new URI(redirect);
									run();
								} catch (URISyntaxException e) {
									task.onError(new WrappedException(e));
								}
							}
						}else {
							Log.e("HTTP", b.a.a.o.g.a(httpResponse.b(), (Charset) null));
							httpResponse.b().c();
							RequestException e = new RequestException(httpResponse.a().b(), request.getRequestLine().toString());
							httpResponse.a();
							task.onError(e);
						}
					}catch (f_2 e) {
						task.onError(new WrappedException(e));
					}catch (b.a.a.e.f e) {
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
					synchronized (pendingRequests) {
						pendingRequests.remove(task.id);
					}
					if(conn != null)conn.i();
					httpClient.b().a(TimeUnit.SECONDS);
				}
			} else {
				task.onError(new RequestException(-65535, request.toString()));
			}
		}

	}
}
