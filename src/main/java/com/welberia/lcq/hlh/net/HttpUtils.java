/*
 * Static helpers for HTTP calls. get, request and post hand work to one shared AsyncHttpClient and
 * report through the supplied u callback, sending no parameters when the map is null or empty.
 * uploadFiles is synchronous: it writes a multipart/form-data body by hand over HttpURLConnection,
 * reads the whole response and returns it parsed as a JSON object. It blocks the calling thread
 * until the server answers.
 */
package com.welberia.lcq.hlh.net;

import com.loopj.android.http.RequestParams;
import com.c.a.a.u;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtils {
	//异步请求
	private static com.loopj.android.http.AsyncHttpClient asyncClient = new com.loopj.android.http.AsyncHttpClient();

	//get请求
	public static void get(String urlString, Map<String,String> params, u res) {
		// Null and empty maps are treated alike: the request goes out without RequestParams.
		if (params != null && params.size() > 0) {
			asyncClient.get(urlString, new RequestParams(params),res);
		} else {
			asyncClient.get(urlString,null,res);
		}
	}

	//request请求，即get请求
	public static void request(String urlString, Map<String,String> params, u res) {
		get(urlString, params, res);
	}

	/**
	 * post请求
	 * @param urlString web地址
	 * @param params 键值对
	 * @param res 回调接口
     */
	public static void post(String urlString, Map<String,String> params, u res) {
		if (params == null || params.size() <=0) {
			asyncClient.post(urlString,null,res);
		} else {
			asyncClient.post(urlString, new RequestParams(params),res);
		}
	}
	
	
	//发送多文件上传请求
	public static JSONObject uploadFiles(String actionUrl, Map<String,String> paramsMap,
							   Map<String,File> filesMap) 
			throws IOException, JSONException{
		
		// A random UUID boundary is unlikely to appear inside any field value or file, which would
		// otherwise end a part early.
		String BOUNDARY = UUID.randomUUID().toString(); //边界数
		String PREFIX = "--" , LINE_END = "\r\n";
		String CHARSET = "UTF-8"; // 设置编码
		
		URL uri = new URL(actionUrl);
		HttpURLConnection conn = (HttpURLConnection)uri.openConnection();  
		// The 5 * 1000 ms limit applies to waits for response data.
		conn.setReadTimeout(5 * 1000);
		conn.setDoInput(true);// 允许输入流    
		conn.setDoOutput(true);// 允许输出流    
		conn.setUseCaches(false);// 不允许使用缓存  
		conn.setRequestMethod("POST");  // 请求方式  
		conn.setRequestProperty("connection", "keep-alive");    
		conn.setRequestProperty("Charsert", "UTF-8"); 
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);
		
		StringBuilder sb = new StringBuilder();    
        /***遍历Map中所有参数拼接成字符串*/  
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {    
            // Each text field becomes --boundary CRLF, three header lines, a blank line, the value
            // and CRLF; for key "uid" the disposition line reads name="uid".
            sb.append(PREFIX);    
            sb.append(BOUNDARY);    
            sb.append(LINE_END);   
            sb.append("Content-Disposition: form-data; name=\""+ entry.getKey()+ "\"" + LINE_END);  
            sb.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END);    
            sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);    
            sb.append(LINE_END);    
            sb.append(entry.getValue());    
            sb.append(LINE_END);    
        }    

        String str = "";
        DataOutputStream outStream = null;
        try {
            outStream = new DataOutputStream(conn.getOutputStream());
            // getBytes() uses the platform default charset, which is UTF-8 on Android and matches
            // the declared charset.
            outStream.write(sb.toString().getBytes()); 
        
            //发送文件数据  
            for (Map.Entry<String, File> fileEntry : filesMap.entrySet()) {    
                StringBuilder sb1 = new StringBuilder();    
                sb1.append(PREFIX);    
                sb1.append(BOUNDARY);    
                sb1.append(LINE_END);    
                // Every file part uses field name "file"; the map key becomes the filename the
                // server sees.
                sb1.append("Content-Disposition: form-data; name=\"file\"; filename=\""    
                        + fileEntry.getKey() + "\"" + LINE_END);
                sb1.append("Content-Type: multipart/form-data; charset=" + CHARSET + LINE_END);  
                sb1.append(LINE_END);    
                byte[] data = sb1.toString().getBytes();   
                outStream.write(data);  
            
                // The stream is closed even when the copy throws.
                InputStream is = new FileInputStream(fileEntry.getValue());   
                try {
                    int len = 0;    
                    byte[] buffer = new byte[1024];    
                    // Copies the file in 1024-byte chunks straight into the request body, so a
                    // whole file is never held in memory.
                    while ((len = is.read(buffer)) != -1) {    
                        outStream.write(buffer, 0, len);    
                    }    
                } finally {
                    is.close();    
                }
                // The CRLF after the file data ends the part before the next boundary or the
                // closing delimiter.
                outStream.write(LINE_END.getBytes());    
            }
        
            /***写入请求的结束标志****/
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();    
            // The closing delimiter is --boundary-- followed by CRLF, marking the last part.
            outStream.write(end_data);    
            outStream.flush(); 
        
            /****得到响应码***/
            conn.getResponseCode();
            // For error status codes HttpURLConnection throws IOException here instead of
            // returning a stream.
            InputStream in = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
        
            String tempLineString  = "";
            while ((tempLineString  = br.readLine()) != null) {  
            	str = str + tempLineString;
            } 
        } finally {
            // Runs after success or failure, so the output stream is closed and the connection
            // released either way.
            if (outStream != null) {
                outStream.close();
            }
            conn.disconnect();
        }
        
		// A body that is not a JSON object makes this throw JSONException to the caller.
		return new JSONObject(str);
	}

}
